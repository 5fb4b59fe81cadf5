package com.alvodex.stu.model;

public class KindergartenHistory {
    private String cover;
    private String name;
    private String level;
    private String finished_at;
    private String id;
    private String type;
    private Number price;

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

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public Number getPrice() {
        return price;
    }
}
