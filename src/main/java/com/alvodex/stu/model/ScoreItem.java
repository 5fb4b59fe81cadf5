package com.alvodex.stu.model;

public class ScoreItem {
    private String nickname;
    private String score;
    private String userId;
    private String figureUrl;

    public String getNickname() {
        return nickname;
    }

    public String getScore() {
        return score;
    }

    public String getUserId() {
        return userId;
    }

    public String getFigureUrl() {
        return figureUrl;
    }
}
