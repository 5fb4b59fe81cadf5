package com.alvodex.stu.model;

public class LearningVideoAppreciation {
    private String title;
    private String subtitle;

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }
}
