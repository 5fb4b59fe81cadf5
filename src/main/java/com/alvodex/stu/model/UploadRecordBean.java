/*
 * Holds one spoken-evaluation recording record: a plan id, lesson, text, completion grade and
 * record URL, all as strings. It is Serializable and offers accessors plus a readable toString for
 * logs.
 */
package com.alvodex.stu.model;

import java.io.Serializable;

/**
 * 用来保存口语评测的录音信息
 */

public class UploadRecordBean implements Serializable {
    public String plan_id;
    public String lesson;
    public String text;
    public String completion_grade;
    public String record_url;

    public String getPlan_id() {
        return plan_id;
    }

    public void setPlan_id(String plan_id) {
        this.plan_id = plan_id;
    }

    public String getLesson() {
        return lesson;
    }

    public void setLesson(String lesson) {
        this.lesson = lesson;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getCompletion_grade() {
        return completion_grade;
    }

    public void setCompletion_grade(String completion_grade) {
        this.completion_grade = completion_grade;
    }

    public String getRecord_url() {
        return record_url;
    }

    public void setRecord_url(String record_url) {
        this.record_url = record_url;
    }

    /**
     * Wraps each field value in single quotes in declaration order. A null field prints as the
     * text null inside the quotes. For example, a null plan_id and a lesson of "L1" give
     * UploadRecordBean{plan_id='null', lesson='L1', …}.
     */
    @Override
    public String toString() {
        return "UploadRecordBean{" +
                "plan_id='" + plan_id + '\'' +
                ", lesson='" + lesson + '\'' +
                ", text='" + text + '\'' +
                ", completion_grade='" + completion_grade + '\'' +
                ", record_url='" + record_url + '\'' +
                '}';
    }
}
