package com.alvodex.stu.model;

public class RelationshipUserBean {
    private Long id;
    private String username;
    private String nickname;
    private String figure_url;

    public Long getId() {
        return id;
    }

    public String getUsername() {
        return username;
    }

    public String getNickname() {
        return nickname;
    }

    public String getFigure_url() {
        return figure_url;
    }
}
