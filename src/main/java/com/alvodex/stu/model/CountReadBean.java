package com.alvodex.stu.model;

public class CountReadBean {
    private int wordCount;
    private int count;
    private int level;
    private String md5;
    private long userId;

    public int getWordCount() {
        return wordCount;
    }

    public void setWordCount(int wordCount) {
        this.wordCount = wordCount;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
