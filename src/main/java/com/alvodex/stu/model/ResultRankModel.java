package com.alvodex.stu.model;

import java.util.List;

public class ResultRankModel {
    private String user_id;
    private String figure_url;
    private String user_english_name;
    private String user_real_name;
    private List<CompletionGrade> completion_grade_list;
    private Integer paper_rate_score;
    private boolean onVideo;
    private Double star;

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

    public List<CompletionGrade> getCompletion_grade_list() {
        return completion_grade_list;
    }

    public Integer getPaper_rate_score() {
        return paper_rate_score;
    }

    public boolean getOnVideo() {
        return onVideo;
    }

    public Double getStar() {
        return star;
    }

    public static class CompletionGrade {
        public String completion_grade;
        public int count;
    }
}
