/*
 * Holds one answer with its question id, a correct rate, the answer text and a flag for whether an
 * answer was chosen. Its three constructors fill nothing, only the answer, or the question id,
 * answer and flag.
 */
package com.alvodex.stu.model;

import java.io.Serializable;

/**
 * 定级面测json对象
 */

public class DeterMineToReviewAnswer implements Serializable{

    @Override
    public String toString() {
        // Shows only answers and isSelect.
        return "DeterMineToReviewAnswer{" +
                "answers='" + answers + '\'' +
                ", isSelect=" + isSelect +
                '}';
    }

    public String questionId;
    public double correctRate;
    public String answers; //答案数据，（文字填写或者选择的ABCD答案）
    /**
     * The field is named isSelect, but its accessors are isSelect() and setSelect(), so bean-style
     * tools see the property as select.
     */
    public boolean isSelect;//判断，是否选择了答案（去选择做判断）

    public DeterMineToReviewAnswer(String answers) {
        this.answers = answers;
    }

    public DeterMineToReviewAnswer() {
    }

    /**
     * correctRate is not set here and stays 0.0.
     */
    public DeterMineToReviewAnswer(String questionId, String answers, boolean isSelect) {
        this.questionId = questionId;
        this.answers = answers;
        this.isSelect = isSelect;
    }

    public String getAnswers() {
        return answers;
    }

    public double getCorrectRate() {
        return correctRate;
    }

    public String getQuestionId() {
        return questionId;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setAnswers(String answers) {
        this.answers = answers;
    }

    public void setCorrectRate(double correctRate) {
        this.correctRate = correctRate;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
