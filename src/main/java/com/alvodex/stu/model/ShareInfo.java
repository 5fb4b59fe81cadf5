package com.alvodex.stu.model;

public class ShareInfo {
    private String title;
    private String description;
    private String imageName;
    private String view;
    private String url;

    public ShareInfo() {
    }

    public ShareInfo(String url, String title, String description) {
        this.url = url;
        this.title = title;
        this.description = description;
    }

    public ShareInfo(String url, String title, String description, String imageName) {
        this.url = url;
        this.title = title;
        this.description = description;
        this.imageName = imageName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public void setView(String view) {
        this.view = view;
    }
}
