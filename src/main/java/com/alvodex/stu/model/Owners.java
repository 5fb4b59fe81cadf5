package com.alvodex.stu.model;

public class Owners {
    private String username;

    public String getUsername() {
        return username;
    }
}
