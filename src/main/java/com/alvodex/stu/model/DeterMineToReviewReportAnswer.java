/*
 * Groups a question id, a student answer and a correct rate, set by its only constructor; the
 * fields are public, not final, and have no getters.
 */
package com.alvodex.stu.model;

import java.io.Serializable;

/**
 * 去到报告返回数据
 */

public class DeterMineToReviewReportAnswer implements Serializable {
    public String questionId;//问题Id
    public String studentAnswer;//学生回答问题的答案
    public double correctRate;//问题所占正确比率



    public DeterMineToReviewReportAnswer(String questionId, String studentAnswer, double correctRate) {
        this.questionId = questionId;
        this.studentAnswer = studentAnswer;
        this.correctRate = correctRate;
    }
}
