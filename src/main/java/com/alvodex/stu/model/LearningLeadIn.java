package com.alvodex.stu.model;

public class LearningLeadIn {
    private String summary;

    public String getSummary() {
        return summary;
    }
}
