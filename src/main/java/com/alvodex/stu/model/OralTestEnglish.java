package com.alvodex.stu.model;

public class OralTestEnglish {
    private String type;
    private String typeV2;
    private String type_v2;
    private String course_type_v2;
    private String courseTypeV2;
    private String id;
    private String name;
    private String cover;
    private boolean learned;
    private boolean lock;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTypeV2() {
        return typeV2;
    }

    public void setTypeV2(String typeV2) {
        this.typeV2 = typeV2;
    }

    public String getType_v2() {
        return type_v2;
    }

    public String getCourse_type_v2() {
        return course_type_v2;
    }

    public String getCourseTypeV2() {
        return courseTypeV2;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setLearned(boolean learned) {
        this.learned = learned;
    }

    public void setLock(boolean lock) {
        this.lock = lock;
    }

    public boolean isLearned() {
        return learned;
    }

    public boolean isLock() {
        return lock;
    }
}
