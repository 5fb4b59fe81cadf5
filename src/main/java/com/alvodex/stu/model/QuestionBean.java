package com.alvodex.stu.model;

import java.util.List;

public class QuestionBean {
    private String question;
    private List<String> right;
    private List<String> wrong;
    private String id;

    public String getQuestion() {
        return question;
    }

    public List<String> getRight() {
        return right;
    }

    public List<String> getWrong() {
        return wrong;
    }

    public String getId() {
        return id;
    }
}
