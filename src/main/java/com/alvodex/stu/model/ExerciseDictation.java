package com.alvodex.stu.model;

public class ExerciseDictation {
    private String word;
    private String voice;
    private String explanation;
    private String checksum;

    public String getWord() {
        return word;
    }

    public String getVoice() {
        return voice;
    }

    public String getExplanation() {
        return explanation;
    }

    public String getChecksum() {
        return checksum;
    }
}
