package com.alvodex.stu.model;

public class TrainingOnlineCourseCheckModel {
    private String status;

    public String getStatus() {
        return status;
    }
}
