package com.alvodex.stu.model;

public class ClientTask {
    private String key;
    private String msg;

    public String getKey() {
        return key;
    }

    public String getMsg() {
        return msg;
    }
}
