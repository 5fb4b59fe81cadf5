package com.alvodex.stu.database.entity;

public class LoginResponse {
    private long id;
    private String token;
    private String msg;

    public long getId() {
        return id;
    }

    public String getToken() {
        return token;
    }

    public String getMsg() {
        return msg;
    }

    public boolean login() {
        return token != null && token.length() > 0;
    }
}
