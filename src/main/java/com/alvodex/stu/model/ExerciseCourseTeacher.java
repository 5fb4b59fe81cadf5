package com.alvodex.stu.model;

public class ExerciseCourseTeacher {
    private String figure_url;

    public String getFigure_url() {
        return figure_url;
    }
}
