package com.alvodex.stu.model;

public class StepFootprintBean {
    private long step;
    private String date;

    public long getStep() {
        return step;
    }

    public String getDate() {
        return date;
    }
}
