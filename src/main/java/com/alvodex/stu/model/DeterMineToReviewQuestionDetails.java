/*
 * One question of an assessment: its id, its text, the student's answer, a correct rate, lists of
 * right and wrong options, and a finished flag. Instances live in the questionList of
 * DeterMineToReviewAssessmentDetails, and every field is public as well as reachable through
 * accessors.
 */
package com.alvodex.stu.model;

import java.io.Serializable;
import java.util.List;

public class DeterMineToReviewQuestionDetails implements Serializable {


    public String questionId;
    /**
     * This is a double with no range enforced, so nothing here keeps it between 0 and 1 or between
     * 0 and 100.
     */
    public double correctRate;
    public String questionText;//文字题目
    public String studentAnswer;//学生选择的答案
    /**
     * Both lists are null until set and are returned by reference, not copied.
     */
    public List<String> wrongList;//不正确项  选择题才有意义
    public List<String> rightList;//正确项    选择题才有意义
    /**
     * Its accessor is isFlagFinished, and toString leaves it out.
     */
    public boolean flagFinished;

    public boolean isFlagFinished() {
        return flagFinished;
    }

    public double getCorrectRate() {
        return correctRate;
    }

    public List<String> getRightList() {
        return rightList;
    }

    public List<String> getWrongList() {
        return wrongList;
    }

    public String getQuestionId() {

        return questionId;
    }

    public String getQuestionText() {
        return questionText;
    }

    public String getStudentAnswer() {
        return studentAnswer;
    }

    public void setCorrectRate(double correctRate) {
        this.correctRate = correctRate;
    }

    public void setFlagFinished(boolean flagFinished) {
        this.flagFinished = flagFinished;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public void setQuestionText(String questionText) {
        this.questionText = questionText;
    }

    public void setRightList(List<String> rightList) {
        this.rightList = rightList;
    }

    public void setStudentAnswer(String studentAnswer) {
        this.studentAnswer = studentAnswer;
    }

    public void setWrongList(List<String> wrongList) {
        this.wrongList = wrongList;
    }

    @Override
    public String toString() {
        // correctRate is printed inside quotes, so 0.5 shows as correctRate='0.5'.
        return "DeterMineToReviewQuestionDetails{" +
                "questionId='" + questionId + '\'' +
                ", questionText='" + questionText + '\'' +
                ", studentAnswer='" + studentAnswer + '\'' +
                ", correctRate='" + correctRate + '\'' +
                ", wrongList=" + wrongList +
                ", rightList=" + rightList +
                '}';
    }
}
