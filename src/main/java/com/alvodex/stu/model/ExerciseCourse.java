package com.alvodex.stu.model;

import java.util.List;

public class ExerciseCourse {
    private String name;

    public String getName() {
        return name;
    }

    public ExerciseCourse() {
    }

    public ExerciseCourse(String id, String name, String cover, boolean finished, boolean locked, boolean free,
                          boolean show, List<Object> knowledges, List<Object> questions, String type, String paperId) {
        this.name = name;
    }
}
