package com.alvodex.stu.model;

import java.io.Serializable;

public class OralTestRecordBean implements Serializable {
    private float ratingBar;
    private long gold;
    private String quiz_type;
    private String quiz_id;
    private String original;
    private long duration;
    private long finished_time;
    private String audio_url;
    private double equal;
    private String channel;
    private Double fact_score;
    private Integer credit;
    private String title;
    private String answer;
    private float total_score;
    private long start_time;
    private long time_cost;

    public OralTestRecordBean() {
    }

    public OralTestRecordBean(String quiz_id, String quiz_type, String audio_url, Double fact_score, float total_score, long gold, long credit, String original, double equal, long duration, String channel, long time_cost) {
        this.quiz_id = quiz_id;
        this.quiz_type = quiz_type;
        this.audio_url = audio_url;
        this.fact_score = fact_score;
        this.total_score = total_score;
        this.gold = gold;
        this.credit = (int) credit;
        this.original = original;
        this.equal = equal;
        this.duration = duration;
        this.channel = channel;
        this.time_cost = time_cost;
    }

    public float getRatingBar() {
        return ratingBar;
    }

    public void setRatingBar(float ratingBar) {
        this.ratingBar = ratingBar;
    }

    public void setGold(long gold) {
        this.gold = gold;
    }

    public String getQuiz_type() {
        return quiz_type;
    }

    public void setQuiz_type(String quiz_type) {
        this.quiz_type = quiz_type;
    }

    public void setQuiz_id(String quiz_id) {
        this.quiz_id = quiz_id;
    }

    public void setOriginal(String original) {
        this.original = original;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setFinished_time(long finished_time) {
        this.finished_time = finished_time;
    }

    public void setAudio_url(String audio_url) {
        this.audio_url = audio_url;
    }

    public void setEqual(double equal) {
        this.equal = equal;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public Double getFact_score() {
        return fact_score;
    }

    public void setFact_score(Double fact_score) {
        this.fact_score = fact_score;
    }

    public void setCredit(Integer credit) {
        this.credit = credit;
    }
}
