package com.alvodex.stu.model;

public class KindergartenHistory {
    private String cover;
    private String name;
    private String level;
    private String finished_at;

    public String getCover() {
        return cover;
    }

    public String getName() {
        return name;
    }

    public String getLevel() {
        return level;
    }

    public String getFinished_at() {
        return finished_at;
    }
}
