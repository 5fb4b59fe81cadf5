package com.alvodex.stu.model;

import java.util.List;

public class TestCloze {
    private String text;
    private String id;
    private List<CourseQuestion> questions;

    public String getText() {
        return text;
    }

    public String getId() {
        return id;
    }

    public List<CourseQuestion> getQuestions() {
        return questions;
    }

    public void setQuestions(List<CourseQuestion> questions) {
        this.questions = questions;
    }
}
