package com.alvodex.stu.model;

public class CourseHistoryDate {
    private String date;
    private String count;

    public String getDate() {
        return date;
    }

    public String getCount() {
        return count;
    }
}
