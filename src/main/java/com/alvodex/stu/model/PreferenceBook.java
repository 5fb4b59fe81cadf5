package com.alvodex.stu.model;

public class PreferenceBook {
    private String grade;
    private String text;

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getGrade() {
        return grade;
    }

    public String getText() {
        return text;
    }
}
