package com.alvodex.stu.model;

public class TrainingOnlineCourseCheckModel {
    private String status;
    public String classStatus;
    public String title;
    public String description;
    public String classId;
    public boolean flagAssistant;

    public String getStatus() {
        return status;
    }
}
