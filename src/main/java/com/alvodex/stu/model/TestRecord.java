package com.alvodex.stu.model;

public class TestRecord {
    private String questionid;
    private String answer;
    private String result;
    private String clozeid;
    private String type;
    private String courseid;

    public String getQuestionid() {
        return questionid;
    }

    public void setQuestionid(String questionid) {
        this.questionid = questionid;
    }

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

    public void setClozeid(String clozeid) {
        this.clozeid = clozeid;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setCourseid(String courseid) {
        this.courseid = courseid;
    }
}
