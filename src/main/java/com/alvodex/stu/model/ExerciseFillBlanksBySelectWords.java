package com.alvodex.stu.model;

import java.util.List;

public class ExerciseFillBlanksBySelectWords {
    private List<String> right;
    private List<String> wrong;
    private String question;
    private String checksum;
    private String answer;
    private String explanation;

    public List<String> getRight() {
        return right;
    }

    public List<String> getWrong() {
        return wrong;
    }

    public String getQuestion() {
        return question;
    }

    public String getChecksum() {
        return checksum;
    }

    public String getAnswer() {
        return answer;
    }

    public String getExplanation() {
        return explanation;
    }
}
