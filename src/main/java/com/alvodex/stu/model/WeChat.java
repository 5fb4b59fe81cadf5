package com.alvodex.stu.model;

public class WeChat {
    private int returnCode;
    private WeChatSign data;

    public int getReturnCode() {
        return returnCode;
    }

    public WeChatSign getData() {
        return data;
    }
}
