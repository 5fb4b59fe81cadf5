package com.alvodex.stu.model;

import java.util.List;

public class TrainingOnlineAndOfflineScheduleModel {
    private String status;
    private String classScheduleStatus;
    private ClassScheduleListInfo classScheduleListInfo;
    private long systemTime;

    public String getStatus() {
        return status;
    }

    public String getClassScheduleStatus() {
        return classScheduleStatus;
    }

    public ClassScheduleListInfo getClassScheduleListInfo() {
        return classScheduleListInfo;
    }

    public long getSystemTime() {
        return systemTime;
    }

    public static class ClassScheduleListInfo {
        public String localDate;
        public int amountCourse;
        public List<ClassTrainingOnlineAndOfflineClassScheduleDetailModel> classScheduleList;
    }
}
