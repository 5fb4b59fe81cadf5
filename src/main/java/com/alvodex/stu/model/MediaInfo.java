package com.alvodex.stu.model;

public class MediaInfo {
    private String level;
    private String article;
    private String speed;

    public String getLevel() {
        return level;
    }

    public String getArticle() {
        return article;
    }

    public String getSpeed() {
        return speed;
    }
}
