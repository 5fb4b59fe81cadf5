package com.alvodex.stu.model;

public class OralEnglishCity {
    private String name;
    private String id;

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }
}
