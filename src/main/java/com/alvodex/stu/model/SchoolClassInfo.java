package com.alvodex.stu.model;

public class SchoolClassInfo {
    private String groupName;
    private String amountFinished;
    private String teacherAvatars;

    public String getGroupName() {
        return groupName;
    }

    public String getAmountFinished() {
        return amountFinished;
    }

    public String getTeacherAvatars() {
        return teacherAvatars;
    }
}
