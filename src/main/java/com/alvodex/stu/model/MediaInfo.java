package com.alvodex.stu.model;

public class MediaInfo {
    private int level;
    private String article;
    private int speed;

    public int getLevel() {
        return level;
    }

    public String getArticle() {
        return article;
    }

    public int getSpeed() {
        return speed;
    }
}
