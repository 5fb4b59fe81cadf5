/*
 * Holds one standard-course question's number and whether it was answered correctly.
 */
package com.alvodex.stu.model;

import java.io.Serializable;

/**
 * 描述：标准课题目的状态
 */
public class QuestionsBean implements Serializable {
    /**
     * number : 10852,
     * correct : true
     */
    public String number;               // 题目索引
    /**
     * correct is false until set, so an unset entry reads as wrong.
     */
    public boolean correct;               // 回答的对错状态

    public String getNumber() {
        return number;
    }

    public boolean isCorrect() {
        return correct;
    }

    public void setCorrect(boolean correct) {
        this.correct = correct;
    }

    public void setNumber(String number) {
        this.number = number;
    }
}
