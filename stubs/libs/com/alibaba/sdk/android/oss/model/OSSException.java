// Stand-in for the old Aliyun OSS Android SDK's OSSException: a failed storage request.
package com.alibaba.sdk.android.oss.model;

public class OSSException extends Exception {
    public OSSException(Throwable cause) {
        super(cause);
    }
}
