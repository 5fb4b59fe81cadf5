package com.alvodex.stu.model;

public class OssPolicy {
    private OssConfig ossConfig;

    public OssConfig getOssConfig() {
        return ossConfig;
    }

    public void setOssConfig(OssConfig ossConfig) {
        this.ossConfig = ossConfig;
    }
}
