package com.alvodex.stu.model;

import com.google.gson.annotations.SerializedName;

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
    @SerializedName("is_paper")
    private boolean _paper;
    private String paperStatus;
    private boolean finishedAllV2;
    private double correctRate;
    private String paperType;
    private String scoreNotes;
    private double scoreFinal;
    private boolean flagNotes;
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
    private List<String> pageIdTotal;
    private List<String> pageIdUnFinished;
    private boolean allFinished;
    private boolean basic_knowledge;
    private boolean basic_word;
    private boolean free;
    private String difficulty;
    private double price;
    private String origin;
    private boolean finishedAll;
    private String englishName;
    private String courseType;
    private String unitName;
    private boolean finishedWord;
    private boolean finishedKnowledge;
    private boolean showMicroText;

    public IntelligentPaperCourse() {
    }

    public IntelligentPaperCourse(String type, String cover, String paperName, String courseId, String courseName, String paperCover, String description, int scoreSelf, List<String> nationalKnowledge, boolean finished, boolean finishedNotes, String paperStatus, String paperType, boolean finishedPaper, boolean _paper, boolean finishedAllV2, String scoreNotes, boolean flagNotes, boolean flagFree, String mark, List<String> pageIdTotal, List<String> pageIdUnFinished, String origin, String model, String paperId, String paperOrder, boolean failCover, boolean allFinished, boolean finishedAll, int correctRate, String course_type_v3, double scoreFinal, double price, boolean basic_knowledge, String difficulty, String englishName, String courseType, String unitName, boolean basic_word, boolean free, boolean finishedWord, boolean finishedKnowledge, boolean showMicroText) {
        this.type = type;
        this.cover = cover;
        this.paperName = paperName;
        this.courseId = courseId;
        this.courseName = courseName;
        this.paperCover = paperCover;
        this.description = description;
        this.scoreSelf = scoreSelf;
        this.nationalKnowledge = nationalKnowledge;
        this.finished = finished;
        this.finishedNotes = finishedNotes;
        this.paperStatus = paperStatus;
        this.paperType = paperType;
        this.finishedPaper = finishedPaper;
        this._paper = _paper;
        this.finishedAllV2 = finishedAllV2;
        this.scoreNotes = scoreNotes;
        this.flagNotes = flagNotes;
        this.flagFree = flagFree;
        this.mark = mark;
        this.pageIdTotal = pageIdTotal;
        this.pageIdUnFinished = pageIdUnFinished;
        this.origin = origin;
        this.model = model;
        this.paperId = paperId;
        this.paperOrder = paperOrder;
        this.failCover = failCover;
        this.allFinished = allFinished;
        this.finishedAll = finishedAll;
        this.correctRate = correctRate;
        this.course_type_v3 = course_type_v3;
        this.scoreFinal = scoreFinal;
        this.price = price;
        this.basic_knowledge = basic_knowledge;
        this.difficulty = difficulty;
        this.englishName = englishName;
        this.courseType = courseType;
        this.unitName = unitName;
        this.basic_word = basic_word;
        this.free = free;
        this.finishedWord = finishedWord;
        this.finishedKnowledge = finishedKnowledge;
        this.showMicroText = showMicroText;
    }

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

    public double getCorrectRate() {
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

    public boolean getFlagNotes() {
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

    public List<String> getPageIdTotal() {
        return pageIdTotal;
    }

    public List<String> getPageIdUnFinished() {
        return pageIdUnFinished;
    }

    public boolean isAllFinished() {
        return allFinished;
    }

    public void setAllFinished(boolean allFinished) {
        this.allFinished = allFinished;
    }

    public boolean getBasic_knowledge() {
        return basic_knowledge;
    }

    public boolean getBasic_word() {
        return basic_word;
    }

    public boolean getFree() {
        return free;
    }

    public String getDifficulty() {
        return difficulty;
    }

    public double getPrice() {
        return price;
    }

    public String getOrigin() {
        return origin;
    }

    public boolean getFinishedAll() {
        return finishedAll;
    }

    public String getEnglishName() {
        return englishName;
    }
}
