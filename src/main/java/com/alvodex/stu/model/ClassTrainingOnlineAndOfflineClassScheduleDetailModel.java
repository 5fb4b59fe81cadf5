package com.alvodex.stu.model;

public class ClassTrainingOnlineAndOfflineClassScheduleDetailModel {
    private String list;

    public String getList() {
        return list;
    }
}
