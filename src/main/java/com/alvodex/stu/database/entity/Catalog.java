package com.alvodex.stu.database.entity;

public class Catalog {
    private long id;
    private String name;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
