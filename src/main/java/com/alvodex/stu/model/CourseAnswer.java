package com.alvodex.stu.model;

import java.io.Serializable;

public class CourseAnswer implements Serializable {
    private String answer;
    private String result;

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
