package com.alvodex.stu.model;

public class LearnOmnipotentModel {
    private String resource;
    private String type;

    public void setResource(String resource) {
        this.resource = resource;
    }

    public void setType(String type) {
        this.type = type;
    }
}
