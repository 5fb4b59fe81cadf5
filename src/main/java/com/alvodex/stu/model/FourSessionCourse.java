package com.alvodex.stu.model;

public class FourSessionCourse {
    private String coursesDemo;
    private String coursesTask;
    private boolean flagHaveCourse;
    private String coursesWord;
    private boolean flagWordHaveCourse;

    public String getCoursesDemo() {
        return coursesDemo;
    }

    public String getCoursesTask() {
        return coursesTask;
    }

    public boolean getFlagHaveCourse() {
        return flagHaveCourse;
    }

    public String getCoursesWord() {
        return coursesWord;
    }

    public boolean getFlagWordHaveCourse() {
        return flagWordHaveCourse;
    }
}
