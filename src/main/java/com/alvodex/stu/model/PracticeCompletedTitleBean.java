/*
 * Carries a date heading for completed standard-course answers together with a lesson count, with
 * getters, setters and a toString that prints both.
 */
package com.alvodex.stu.model;

import java.io.Serializable;

/**
 * 描述：标准课已完成课程答案课上日期
 */
public class PracticeCompletedTitleBean implements Serializable{
    /**
     * date : 2018-04-23
     * lessonNum : 2
     */

    public String date;
    /**
     * lessonNum is 0 when never set; the sample value is 2.
     */
    public int lessonNum;

    public String getDate() {
        return date;
    }

    public int getLessonNum() {
        return lessonNum;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setLessonNum(int lessonNum) {
        this.lessonNum = lessonNum;
    }

    @Override
    public String toString() {
        return "PracticeCompletedTitleBean{" +
                "date='" + date + '\'' +
                ", lessonNum=" + lessonNum +
                '}';
    }
}
