package com.alvodex.stu.model;

import java.util.List;

public class IntensifyExerciseCourse {
    private int unfinished;
    private List<ExerciseCourse> courses;
    private ExerciseCourseTeacher review_class_teacher;

    public int getUnfinished() {
        return unfinished;
    }

    public List<ExerciseCourse> getCourses() {
        return courses;
    }

    public ExerciseCourseTeacher getReview_class_teacher() {
        return review_class_teacher;
    }
}
