package com.alvodex.stu.model;

public class ScoreListBean {
    private String nickname;
    private String figureUrl;
    private long userId;
    private long number;
    private long score;
    private String showType;
    private String realName;
    private boolean last;

    public String getNickname() {
        return nickname;
    }

    public String getFigureUrl() {
        return figureUrl;
    }

    public long getUserId() {
        return userId;
    }

    public long getNumber() {
        return number;
    }

    public long getScore() {
        return score;
    }

    public String getShowType() {
        return showType;
    }

    public String getRealName() {
        return realName;
    }

    public boolean isLast() {
        return last;
    }

    public void setLast(boolean last) {
        this.last = last;
    }
}
