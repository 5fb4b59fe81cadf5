package com.alvodex.stu.model;

public class DataRefreshConfig {
    private String key;
    private String value;

    public DataRefreshConfig() {
    }

    public DataRefreshConfig(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
