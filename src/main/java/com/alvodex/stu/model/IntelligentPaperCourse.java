package com.alvodex.stu.model;

import java.util.List;

public class IntelligentPaperCourse {
    private String type;
    private String cover;
    private String paperName;
    private List<String> nationalKnowledge;
    private boolean finished;
    private boolean finishedNotes;
    private boolean finishedPaper;
    private int scoreSelf;
    private boolean _paper;
    private String paperStatus;
    private boolean finishedAllV2;
    private int correctRate;
    private String paperType;
    private String scoreNotes;
    private double scoreFinal;
    private String flagNotes;
    private String mark;
    private String model;
    private String courseId;
    private String paperId;
    private String description;
    private String courseName;
    private String paperCover;
    private boolean flagFree;
    private String paperOrder;
    private boolean failCover;
    private String course_type_v3;
    private String pageIdTotal;
    private String pageIdUnFinished;
    private boolean allFinished;
    private String basic_knowledge;
    private String basic_word;
    private String free;
    private String difficulty;
    private String price;
    private String is_paper;
    private String origin;

    public String getType() {
        return type;
    }

    public String getCover() {
        return cover;
    }

    public String getPaperName() {
        return paperName;
    }

    public List<String> getNationalKnowledge() {
        return nationalKnowledge;
    }

    public boolean getFinished() {
        return finished;
    }

    public boolean getFinishedNotes() {
        return finishedNotes;
    }

    public boolean getFinishedPaper() {
        return finishedPaper;
    }

    public int getScoreSelf() {
        return scoreSelf;
    }

    public boolean is_paper() {
        return _paper;
    }

    public String getPaperStatus() {
        return paperStatus;
    }

    public boolean getFinishedAllV2() {
        return finishedAllV2;
    }

    public int getCorrectRate() {
        return correctRate;
    }

    public String getPaperType() {
        return paperType;
    }

    public String getScoreNotes() {
        return scoreNotes;
    }

    public double getScoreFinal() {
        return scoreFinal;
    }

    public String getFlagNotes() {
        return flagNotes;
    }

    public String getMark() {
        return mark;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getCourseId() {
        return courseId;
    }

    public String getPaperId() {
        return paperId;
    }

    public String getDescription() {
        return description;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getPaperCover() {
        return paperCover;
    }

    public boolean getFlagFree() {
        return flagFree;
    }

    public String getPaperOrder() {
        return paperOrder;
    }

    public boolean isFailCover() {
        return failCover;
    }

    public void setFailCover(boolean failCover) {
        this.failCover = failCover;
    }

    public String getCourse_type_v3() {
        return course_type_v3;
    }

    public String getPageIdTotal() {
        return pageIdTotal;
    }

    public String getPageIdUnFinished() {
        return pageIdUnFinished;
    }

    public boolean isAllFinished() {
        return allFinished;
    }

    public void setAllFinished(boolean allFinished) {
        this.allFinished = allFinished;
    }

    public String getBasic_knowledge() {
        return basic_knowledge;
    }

    public String getBasic_word() {
        return basic_word;
    }

    public String getFree() {
        return free;
    }

    public String getDifficulty() {
        return difficulty;
    }

    public String getPrice() {
        return price;
    }

    public String getIs_paper() {
        return is_paper;
    }

    public String getOrigin() {
        return origin;
    }
}
