package com.alvodex.stu.model;

import java.util.List;

public class ShareMedalBean {
    private String title;
    private String description;
    private String imageName;
    private String course_id;
    private String course_name;
    private String cover;
    private String share_type;
    private String knowledge;
    private String video;
    private List<MedalBean.MedalsRecord> medals;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public void setCourse_id(String course_id) {
        this.course_id = course_id;
    }

    public void setCourse_name(String course_name) {
        this.course_name = course_name;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setShare_type(String share_type) {
        this.share_type = share_type;
    }

    public void setKnowledge(String knowledge) {
        this.knowledge = knowledge;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public void setMedals(List<MedalBean.MedalsRecord> medals) {
        this.medals = medals;
    }
}
