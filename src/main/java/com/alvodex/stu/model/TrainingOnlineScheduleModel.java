package com.alvodex.stu.model;

public class TrainingOnlineScheduleModel {
    private String status;
    public ClassTrainingOnlineAndOfflineClassScheduleDetailModel classSchedule;

    public String getStatus() {
        return status;
    }
}
