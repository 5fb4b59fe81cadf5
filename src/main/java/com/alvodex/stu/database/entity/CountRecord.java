package com.alvodex.stu.database.entity;

public class CountRecord {
    private Long time;

    public Long getTime() {
        return time;
    }

    public void setTime(Long time) {
        this.time = time;
    }
}
