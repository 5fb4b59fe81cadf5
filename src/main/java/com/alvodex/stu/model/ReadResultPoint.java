package com.alvodex.stu.model;

public class ReadResultPoint {
    private ReadResultPointType article;
    private ReadResultPointType sentence;
    private double course;

    public ReadResultPointType getArticle() {
        return article;
    }

    public ReadResultPointType getSentence() {
        return sentence;
    }

    public double getCourse() {
        return course;
    }
}
