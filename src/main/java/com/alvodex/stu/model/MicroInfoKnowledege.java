package com.alvodex.stu.model;

public class MicroInfoKnowledege {
    private String micro;
    private String microReading;

    public MicroInfoKnowledege(String micro, String microReading) {
        this.micro = micro;
        this.microReading = microReading;
    }

    public String getMicro() {
        return micro;
    }

    public String getMicroReading() {
        return microReading;
    }
}
