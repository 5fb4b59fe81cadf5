// Stand-in for the old Aliyun OSS Android SDK's ClientConfiguration: network timeouts.
package com.alibaba.sdk.android.oss.model;

public class ClientConfiguration {
    private int connectTimeout;
    private int socketTimeout;

    public void setConnectTimeout(int connectTimeout) {
        this.connectTimeout = connectTimeout;
    }

    public void setSocketTimeout(int socketTimeout) {
        this.socketTimeout = socketTimeout;
    }
}
