package com.alvodex.stu.model;

public class VipBuyData {
    private String data;
    private int returnCode;

    public String getData() {
        return data;
    }

    public int getReturnCode() {
        return returnCode;
    }
}
