// Stand-in for the old Aliyun OSS Android SDK's OSSService: the storage service.
package com.alibaba.sdk.android.oss;

import com.alibaba.sdk.android.oss.model.ClientConfiguration;
import com.alibaba.sdk.android.oss.model.TokenGenerator;
import com.alibaba.sdk.android.oss.storage.OSSBucket;
import com.alibaba.sdk.android.oss.storage.OSSFile;

public interface OSSService {
    void setClientConfiguration(ClientConfiguration conf);

    void setGlobalDefaultHostId(String hostId);

    void setGlobalDefaultTokenGenerator(TokenGenerator generator);

    OSSBucket getOssBucket(String bucketName);

    OSSFile getOssFile(OSSBucket bucket, String objectKey);
}
