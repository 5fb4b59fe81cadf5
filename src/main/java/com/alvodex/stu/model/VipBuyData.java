package com.alvodex.stu.model;

public class VipBuyData {
    private VipDataBean data;
    private int returnCode;

    public VipDataBean getData() {
        return data;
    }

    public int getReturnCode() {
        return returnCode;
    }
}
