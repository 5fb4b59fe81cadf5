/*
 * Serializable holder for a homework summary: an amount kept as text, a teacher nickname and a
 * flag, each reached through a plain getter and setter.
 */
package com.alvodex.stu.model;

import java.io.Serializable;

public class HomeworkMainData implements Serializable {
    /**
     * Stored as a String rather than a number, so callers that need arithmetic must parse it and
     * handle null or non-numeric text themselves.
     */
    public String amountHomework;
    public String teacherNickname;
    public boolean homeworkIsBlank; //是否没有作业

    public String getAmountHomework() {
        return amountHomework;
    }

    public String getTeacherNickname() {
        return teacherNickname;
    }

    public boolean isHomeworkIsBlank() {
        return homeworkIsBlank;
    }

    public void setAmountHomework(String amountHomework) {
        this.amountHomework = amountHomework;
    }

    public void setHomeworkIsBlank(boolean homeworkIsBlank) {
        this.homeworkIsBlank = homeworkIsBlank;
    }

    public void setTeacherNickname(String teacherNickname) {
        this.teacherNickname = teacherNickname;
    }
}
