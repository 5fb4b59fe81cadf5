package com.alvodex.stu.model;

public class InternationalCourseStageItem {
    private int id;
    private String name;
    private String type;
    private String cover;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setCover(int cover) {
        this.cover = String.valueOf(cover);
    }
}
