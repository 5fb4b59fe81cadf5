package com.alvodex.stu.model;

public class TrainingOnlineScheduleModel {
    private String status;

    public String getStatus() {
        return status;
    }
}
