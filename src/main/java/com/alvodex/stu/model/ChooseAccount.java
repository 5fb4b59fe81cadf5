package com.alvodex.stu.model;

public class ChooseAccount {
    private String score;
    private String gold;
    private String level;
    private String user_id;

    public String getScore() {
        return score;
    }

    public String getGold() {
        return gold;
    }

    public String getLevel() {
        return level;
    }

    public String getUser_id() {
        return user_id;
    }
}
