package com.alvodex.stu.model;

public class CourseOnlineUpload {
    private String gold;
    private String message;
    private String score;
    private String type;
    private Long userId;

    public void setGold(String gold) {
        this.gold = gold;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
