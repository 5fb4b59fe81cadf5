package com.alvodex.stu.database.entity;

public class ContactEntity {
    private String type;
    private String figure_url;
    private String easemob_username;

    public String getType() {
        return type;
    }

    public String getFigure_url() {
        return figure_url;
    }

    public String getEasemob_username() {
        return easemob_username;
    }
}
