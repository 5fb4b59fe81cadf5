package com.alvodex.stu.event;

public class RecommendEvent {
    public String type;
    public String username;

    public RecommendEvent(String type, String username) {
        this.type = type;
        this.username = username;
    }
}
