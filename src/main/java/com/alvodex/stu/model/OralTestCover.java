package com.alvodex.stu.model;

public class OralTestCover {
    private String title;
    private String subtitle;
    private String summary;
    private int score;

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getSummary() {
        return summary;
    }

    public int getScore() {
        return score;
    }
}
