package com.alvodex.stu.model;

import java.util.List;

public class ExerciseSelectImageBySound {
    private String voice;
    private String explanation;
    private List<String> right;
    private List<String> wrong;
    private String checksum;

    public String getVoice() {
        return voice;
    }

    public String getExplanation() {
        return explanation;
    }

    public List<String> getRight() {
        return right;
    }

    public List<String> getWrong() {
        return wrong;
    }

    public String getChecksum() {
        return checksum;
    }
}
