package com.alvodex.stu.database.entity;

public class OwnerRecord {
    private String username;

    public String getUsername() {
        return username;
    }
}
