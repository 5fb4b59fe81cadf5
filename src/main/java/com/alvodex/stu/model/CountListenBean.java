package com.alvodex.stu.model;

public class CountListenBean {
    private long duration;
    private int wordCount;
    private int level;
    private String md5;
    private int count;
    private int speed;
    private long userId;

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public int getWordCount() {
        return wordCount;
    }

    public void setWordCount(int wordCount) {
        this.wordCount = wordCount;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
