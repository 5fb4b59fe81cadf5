package com.alvodex.stu.model;

public class BookCatalog {
    private String course_type;
    private String course_type_v2;
    private String typeV2;
    private String courseTypeV2;
    private String type_v2;
    private String name;
    private String id;
    private String lastModified;
    private String cover;
    private String level;
    private String price;
    private boolean finished;
    private String completion_grade;
    private String nationalKnowledge;
    private String internationalKnowledge;
    private int knowledgePoint;
    private boolean free;
    private boolean showFree;
    private String type;
    private boolean review_class;

    public String getType() {
        return type;
    }

    public boolean isReview_class() {
        return review_class;
    }

    public String getCourse_type() {
        return course_type;
    }

    public String getCourse_type_v2() {
        return course_type_v2;
    }

    public String getTypeV2() {
        return typeV2;
    }

    public String getCourseTypeV2() {
        return courseTypeV2;
    }

    public String getType_v2() {
        return type_v2;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    public String getLastModified() {
        return lastModified;
    }

    public String getCover() {
        return cover;
    }

    public String getLevel() {
        return level;
    }

    public String getPrice() {
        return price;
    }

    public boolean isFinished() {
        return finished;
    }

    public String getCompletion_grade() {
        return completion_grade;
    }

    public String getNationalKnowledge() {
        return nationalKnowledge;
    }

    public String getInternationalKnowledge() {
        return internationalKnowledge;
    }

    public int getKnowledgePoint() {
        return knowledgePoint;
    }

    public boolean isFree() {
        return free;
    }

    public boolean getShowFree() {
        return showFree;
    }

    public void setShowFree(boolean showFree) {
        this.showFree = showFree;
    }
}
