package com.alvodex.stu.database.entity;

public class RecommendRecord {
    private String id;

    public String getId() {
        return id;
    }
}
