package com.alvodex.stu.model;

public class Band {
    private String bankName;

    public String getBankName() {
        return bankName;
    }
}
