package com.alvodex.stu.model;

public class Collection {
    private String name;
    private String diff;
    private String type;

    public String getName() {
        return name;
    }

    public String getDiff() {
        return diff;
    }

    public String getType() {
        return type;
    }
}
