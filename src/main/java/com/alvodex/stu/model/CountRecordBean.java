package com.alvodex.stu.model;

public class CountRecordBean {
    private String lesson;
    private String original;
    private String transcription;
    private String equal;
    private String score;
    private String count;
    private String duration;
    private String createTime;
    private String completionGrade;
    private String translation;
    private long userId;

    public void setLesson(String lesson) {
        this.lesson = lesson;
    }

    public void setOriginal(String original) {
        this.original = original;
    }

    public void setTranscription(String transcription) {
        this.transcription = transcription;
    }

    public void setEqual(String equal) {
        this.equal = equal;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCompletionGrade(String completionGrade) {
        this.completionGrade = completionGrade;
    }

    public void setTranslation(String translation) {
        this.translation = translation;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
