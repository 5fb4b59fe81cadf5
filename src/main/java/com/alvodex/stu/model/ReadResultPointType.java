package com.alvodex.stu.model;

public class ReadResultPointType {
    private ReadResultPointDetail recite;
    private ReadResultPointDetail speech;

    public ReadResultPointDetail getRecite() {
        return recite;
    }

    public ReadResultPointDetail getSpeech() {
        return speech;
    }
}
