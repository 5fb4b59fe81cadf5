package com.alvodex.stu.model;

import java.util.List;

public class ExerciseSelectImageByWord {
    private List<String> right;
    private List<String> wrong;
    private String word;
    private String explanation;
    private String checksum;

    public List<String> getRight() {
        return right;
    }

    public List<String> getWrong() {
        return wrong;
    }

    public String getWord() {
        return word;
    }

    public String getExplanation() {
        return explanation;
    }

    public String getChecksum() {
        return checksum;
    }
}
