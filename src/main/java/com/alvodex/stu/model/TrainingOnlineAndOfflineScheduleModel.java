package com.alvodex.stu.model;

public class TrainingOnlineAndOfflineScheduleModel {
    private String status;
    private String classScheduleStatus;
    private String classScheduleListInfo;
    private String systemTime;

    public String getStatus() {
        return status;
    }

    public String getClassScheduleStatus() {
        return classScheduleStatus;
    }

    public String getClassScheduleListInfo() {
        return classScheduleListInfo;
    }

    public String getSystemTime() {
        return systemTime;
    }
}
