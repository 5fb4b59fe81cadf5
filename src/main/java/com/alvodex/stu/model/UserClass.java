package com.alvodex.stu.model;

public class UserClass {
    private String name;
    private long id;

    public String getName() {
        return name;
    }

    public long getId() {
        return id;
    }
}
