package com.alvodex.stu.model;

public class SchoolClassInfo {
    private String groupName;
    private int amountFinished;
    private String teacherAvatars;

    public String getGroupName() {
        return groupName;
    }

    public int getAmountFinished() {
        return amountFinished;
    }

    public String getTeacherAvatars() {
        return teacherAvatars;
    }
}
