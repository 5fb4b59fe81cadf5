package com.alvodex.stu.model;

public class CountQuestionArticleBean {
    private long duration;
    private int level;
    private int speed;
    private int wordCount;
    private String md5;

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public int getWordCount() {
        return wordCount;
    }

    public void setWordCount(int wordCount) {
        this.wordCount = wordCount;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }
}
