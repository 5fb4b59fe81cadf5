package com.alvodex.stu.model;

import java.util.List;

public class FourSessionCourse {
    private Courses coursesDemo;
    private Courses coursesTask;
    private boolean flagHaveCourse;
    private Courses coursesWord;
    private boolean flagWordHaveCourse;

    public Courses getCoursesDemo() {
        return coursesDemo;
    }

    public Courses getCoursesTask() {
        return coursesTask;
    }

    public boolean getFlagHaveCourse() {
        return flagHaveCourse;
    }

    public Courses getCoursesWord() {
        return coursesWord;
    }

    public boolean getFlagWordHaveCourse() {
        return flagWordHaveCourse;
    }

    public static class Courses {
        public List<IntelligentPaperCourse> single;
    }
}
