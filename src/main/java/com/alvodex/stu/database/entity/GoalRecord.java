package com.alvodex.stu.database.entity;

public class GoalRecord {
    private int gold;
    private String grade;
    private String figure_url;
    private String nickname;
    private String username;
    private Long goalid;
    private long current_step;
    private double goal_step;

    public void setGold(int gold) {
        this.gold = gold;
    }

    public String getGrade() {
        return grade;
    }

    public String getFigure_url() {
        return figure_url;
    }

    public String getNickname() {
        return nickname;
    }

    public String getUsername() {
        return username;
    }

    public Long getGoalid() {
        return goalid;
    }

    public void setCurrent_step(long current_step) {
        this.current_step = current_step;
    }

    public double getGoal_step() {
        return goal_step;
    }
}
