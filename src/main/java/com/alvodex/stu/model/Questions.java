package com.alvodex.stu.model;

public class Questions {
    private String question;

    public String getQuestion() {
        return question;
    }
}
