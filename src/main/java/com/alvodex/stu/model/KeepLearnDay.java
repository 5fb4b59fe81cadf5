package com.alvodex.stu.model;

public class KeepLearnDay {
    private boolean flag;
    private int amount;

    public boolean getFlag() {
        return flag;
    }

    public int getAmount() {
        return amount;
    }
}
