// Stand-in for the old Aliyun OSS SDK's OSSServiceProvider: stores objects as <oss.dir property or <tmp>/oss>/<bucket>/<key>.
package com.alibaba.sdk.android.oss;

import com.alibaba.sdk.android.oss.model.ClientConfiguration;
import com.alibaba.sdk.android.oss.model.TokenGenerator;
import com.alibaba.sdk.android.oss.storage.OSSBucket;
import com.alibaba.sdk.android.oss.storage.OSSFile;

public class OSSServiceProvider implements OSSService {
    private static final OSSServiceProvider INSTANCE = new OSSServiceProvider();

    public static OSSServiceProvider getService() {
        return INSTANCE;
    }

    @Override
    public void setClientConfiguration(ClientConfiguration conf) {
    }

    @Override
    public void setGlobalDefaultHostId(String hostId) {
    }

    @Override
    public void setGlobalDefaultTokenGenerator(TokenGenerator generator) {
    }

    @Override
    public OSSBucket getOssBucket(String bucketName) {
        return new OSSBucket(bucketName);
    }

    @Override
    public OSSFile getOssFile(OSSBucket bucket, String objectKey) {
        return new OSSFile(bucket, objectKey);
    }
}
