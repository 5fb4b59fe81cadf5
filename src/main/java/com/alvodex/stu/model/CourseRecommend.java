package com.alvodex.stu.model;

public class CourseRecommend implements java.io.Serializable {
    private String type;
    private String typeV2;
    private String type_v2;
    private String course_type_v2;
    private String courseTypeV2;
    private String cover;
    private boolean flagNotes;
    private String id;
    private long lastModified;
    private String paperName;
    private String name;
    private String paperCover;
    private String difficulty;
    private double price;
    private boolean finished;
    private String paperType;
    private boolean finishedNotes;
    private String channel;
    private boolean is_paper;
    private String mark;
    private String nationalKnowledge;
    private String internationalKnowledge;
    private String knowledgePoint;

    public String getType() {
        return type;
    }

    public String getTypeV2() {
        return typeV2;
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

    public String getCover() {
        return cover;
    }

    public boolean isFlagNotes() {
        return flagNotes;
    }

    public String getId() {
        return id;
    }

    public long getLastModified() {
        return lastModified;
    }

    public String getPaperName() {
        return paperName;
    }

    public String getName() {
        return name;
    }

    public String getPaperCover() {
        return paperCover;
    }

    public String getDifficulty() {
        return difficulty;
    }

    public double getPrice() {
        return price;
    }

    public boolean isFinished() {
        return finished;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    public String getPaperType() {
        return paperType;
    }

    public boolean isFinishedNotes() {
        return finishedNotes;
    }

    public void setFinishedNotes(boolean finishedNotes) {
        this.finishedNotes = finishedNotes;
    }

    public String getChannel() {
        return channel;
    }

    public boolean isIs_paper() {
        return is_paper;
    }

    public String getMark() {
        return mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public String getNationalKnowledge() {
        return nationalKnowledge;
    }

    public String getInternationalKnowledge() {
        return internationalKnowledge;
    }

    public String getKnowledgePoint() {
        return knowledgePoint;
    }

    public void setKnowledgePoint(String knowledgePoint) {
        this.knowledgePoint = knowledgePoint;
    }
}
