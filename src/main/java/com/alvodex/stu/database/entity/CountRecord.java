package com.alvodex.stu.database.entity;

public class CountRecord {
    private String time;

    public String getTime() {
        return time;
    }
}
