package com.alvodex.stu.model;

public class BasePreferenceModel {
    private String value;
    private String text;

    public String getValue() {
        return value;
    }

    public String getText() {
        return text;
    }
}
