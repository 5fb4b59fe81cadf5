package com.alvodex.stu.model;

public class SwitchInfo {
    private boolean analytics;

    public boolean getAnalytics() {
        return analytics;
    }
}
