package com.alvodex.stu.model;

public class CheckCourseBean {
    private String status;
    private String type;
    private String message;

    public String getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }

    public String getMessage() {
        return message;
    }
}
