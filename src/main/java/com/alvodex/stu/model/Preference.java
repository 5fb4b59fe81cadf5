package com.alvodex.stu.model;

public class Preference {
    private String courseLevel;
    private Long goal;
    private String publication;
    private String grade;
    private String rate;
    private String trem;
    private String purchase;
    private String schedule;
    private String purchase_v2;
    private String starting;
    private String national_stage;

    public String getCourseLevel() {
        return courseLevel;
    }

    public void setCourseLevel(String courseLevel) {
        this.courseLevel = courseLevel;
    }

    public Long getGoal() {
        return goal;
    }

    public void setGoal(Long goal) {
        this.goal = goal;
    }

    public String getPublication() {
        return publication;
    }

    public void setPublication(String publication) {
        this.publication = publication;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public String getTrem() {
        return trem;
    }

    public void setTrem(String trem) {
        this.trem = trem;
    }

    public String getPurchase() {
        return purchase;
    }

    public void setPurchase(String purchase) {
        this.purchase = purchase;
    }

    public String getSchedule() {
        return schedule;
    }

    public void setSchedule(String schedule) {
        this.schedule = schedule;
    }

    public String getPurchase_v2() {
        return purchase_v2;
    }

    public void setPurchase_v2(String purchase_v2) {
        this.purchase_v2 = purchase_v2;
    }

    public String getStarting() {
        return starting;
    }

    public void setStarting(String starting) {
        this.starting = starting;
    }

    public String getNational_stage() {
        return national_stage;
    }

    public void setNational_stage(String national_stage) {
        this.national_stage = national_stage;
    }
}
