// Stand-in for the old Aliyun OSS Android SDK's OSSBucket: a named bucket.
package com.alibaba.sdk.android.oss.storage;

public class OSSBucket {
    final String name;

    public OSSBucket(String name) {
        this.name = name;
    }
}
