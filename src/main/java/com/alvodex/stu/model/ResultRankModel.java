package com.alvodex.stu.model;

public class ResultRankModel {
    private String user_id;
    private String figure_url;
    private String user_english_name;
    private String user_real_name;
    private String completion_grade_list;
    private String paper_rate_score;
    private String onVideo;

    public String getUser_id() {
        return user_id;
    }

    public String getFigure_url() {
        return figure_url;
    }

    public String getUser_english_name() {
        return user_english_name;
    }

    public String getUser_real_name() {
        return user_real_name;
    }

    public String getCompletion_grade_list() {
        return completion_grade_list;
    }

    public String getPaper_rate_score() {
        return paper_rate_score;
    }

    public String getOnVideo() {
        return onVideo;
    }
}
