package com.alvodex.stu.model;

public class LearningPartCover {
    private String summary;
    private String title;

    public String getSummary() {
        return summary;
    }

    public String getTitle() {
        return title;
    }
}
