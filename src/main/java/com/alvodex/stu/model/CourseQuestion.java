package com.alvodex.stu.model;

import java.io.Serializable;
import java.util.List;

public class CourseQuestion implements Serializable {
    private String id;
    private String question;
    private List<CourseAnswer> answers;
    private String sequence;

    public String getId() {
        return id;
    }

    public String getQuestion() {
        return question;
    }

    public List<CourseAnswer> getAnswers() {
        return answers;
    }

    public void setAnswers(List<CourseAnswer> answers) {
        this.answers = answers;
    }

    public String getSequence() {
        return sequence;
    }
}
