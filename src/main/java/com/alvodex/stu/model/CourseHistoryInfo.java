package com.alvodex.stu.model;

public class CourseHistoryInfo {
    private String type;
    private String type_v2;
    private boolean finished;
    private String courseId;
    private String typeV2;
    private String course_type_v2;
    private String courseTypeV2;
    private String courseName;
    private String cover;
    private String difficulty;
    private double price;
    private boolean review_class;
    private String user_review_class;
    private long lastModified;
    private String level;

    public String getType() {
        return type;
    }

    public String getType_v2() {
        return type_v2;
    }

    public boolean isFinished() {
        return finished;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    public String getCourseId() {
        return courseId;
    }

    public String getTypeV2() {
        return typeV2;
    }

    public String getCourse_type_v2() {
        return course_type_v2;
    }

    public String getCourseTypeV2() {
        return courseTypeV2;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getCover() {
        return cover;
    }

    public String getDifficulty() {
        return difficulty;
    }

    public double getPrice() {
        return price;
    }

    public boolean isReview_class() {
        return review_class;
    }

    public String getUser_review_class() {
        return user_review_class;
    }

    public long getLastModified() {
        return lastModified;
    }

    public String getLevel() {
        return level;
    }
}
