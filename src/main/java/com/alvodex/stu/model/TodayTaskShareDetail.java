/*
 * Describes one lesson entry in a share summary: its name, cover, type, id, channel fields,
 * completion grade and a nested TodayTaskShareTeacher. Every value is stored as it was set, with
 * no parsing or checks.
 */
package com.alvodex.stu.model;

import java.io.Serializable;

public class TodayTaskShareDetail implements Serializable {
    public String lesson_name;
    public String lesson_cover;
    /**
     * lesson_type, lesson_id and completion_grade are all Strings, so numeric looking values must
     * be compared as text or parsed by the caller.
     */
    public String lesson_type;
    public String lesson_id;
    /**
     * channel and channel_type are separate Strings that are not kept in agreement here.
     */
    public String channel;
    public String channel_type;
    public String completion_grade;
    /**
     * Starts null; TodayTaskShareTeacher does not override toString, so it would print with the
     * default Object form.
     */
    public TodayTaskShareTeacher anchor;

    public TodayTaskShareTeacher getAnchor() {
        return anchor;
    }

    public String getChannel() {
        return channel;
    }

    public String getChannel_type() {
        return channel_type;
    }

    public String getCompletion_grade() {
        return completion_grade;
    }

    public String getLesson_cover() {
        return lesson_cover;
    }

    public String getLesson_id() {
        return lesson_id;
    }

    public String getLesson_name() {
        return lesson_name;
    }

    public String getLesson_type() {
        return lesson_type;
    }

    public void setAnchor(TodayTaskShareTeacher anchor) {
        this.anchor = anchor;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setChannel_type(String channel_type) {
        this.channel_type = channel_type;
    }

    public void setCompletion_grade(String completion_grade) {
        this.completion_grade = completion_grade;
    }

    public void setLesson_cover(String lesson_cover) {
        this.lesson_cover = lesson_cover;
    }

    public void setLesson_id(String lesson_id) {
        this.lesson_id = lesson_id;
    }

    public void setLesson_name(String lesson_name) {
        this.lesson_name = lesson_name;
    }

    public void setLesson_type(String lesson_type) {
        this.lesson_type = lesson_type;
    }

    @Override
    public String toString() {
        // Prints only lesson_name, lesson_cover, lesson_type and lesson_id, so channel,
        // channel_type, completion_grade and anchor never appear.
        return "TodayTaskShareDetail{" +
                "lesson_name='" + lesson_name + '\'' +
                ", lesson_cover='" + lesson_cover + '\'' +
                ", lesson_type='" + lesson_type + '\'' +
                ", lesson_id='" + lesson_id + '\'' +
                '}';
    }
}
