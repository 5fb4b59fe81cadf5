package com.alvodex.stu.model;

public class AddComment {
    private String courseId;
    private String courseName;
    private String questionId;
    private String questionName;
    private String cover;
    private String askVoicePath;
    private String voiceTime;
    private String courseType;
    private String courseDifficult;
    private String questionCode;
    private int questionType;

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public void setQuestionName(String questionName) {
        this.questionName = questionName;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setAskVoicePath(String askVoicePath) {
        this.askVoicePath = askVoicePath;
    }

    public void setVoiceTime(String voiceTime) {
        this.voiceTime = voiceTime;
    }

    public void setCourseType(String courseType) {
        this.courseType = courseType;
    }

    public void setCourseDifficult(String courseDifficult) {
        this.courseDifficult = courseDifficult;
    }

    public void setQuestionCode(String questionCode) {
        this.questionCode = questionCode;
    }

    public void setQuestionType(int questionType) {
        this.questionType = questionType;
    }
}
