package com.alvodex.stu.model;

public class LearnOmnipotentImInterpreter {
    private String name;
    private String title;
    private String avatar;

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public String getAvatar() {
        return avatar;
    }
}
