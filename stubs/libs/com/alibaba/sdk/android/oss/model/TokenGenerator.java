// Stand-in for the old Aliyun OSS Android SDK's TokenGenerator: signs a request.
package com.alibaba.sdk.android.oss.model;

public abstract class TokenGenerator {
    public abstract String generateToken(String httpMethod, String md5, String type, String date, String ossHeaders, String resource);
}
