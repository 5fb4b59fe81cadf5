package com.alvodex.stu.model;

public class LanguageSingleItem {
    private String type;
    private String name;
    private int id;

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public int getId() {
        return id;
    }
}
