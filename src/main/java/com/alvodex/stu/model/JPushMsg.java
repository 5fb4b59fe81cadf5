/*
 * Carries chat room, group, work order and teacher details as public fields with plain getters and
 * setters that return and store values unchanged.
 */
package com.alvodex.stu.model;

import java.io.Serializable;

public class JPushMsg implements Serializable {

    /**
     * The ids use different types: chat_room_id and work_order_id are long, teacher_id is int and
     * group_id is a String, so callers must convert before comparing or passing them on.
     */
    public long chat_room_id;
    public String group_name;
    public long work_order_id;
    public String group_id;
    public int teacher_id;
    public String figure_url;
    /**
     * Unset strings stay null and unset numbers stay 0, so an id of 0 cannot be told apart from an
     * id that was never set.
     */
    public String teacher_name;


    public long getChat_room_id() {
        return chat_room_id;
    }

    public String getFigure_url() {
        return figure_url;
    }

    public String getGroup_id() {
        return group_id;
    }

    public String getGroup_name() {
        return group_name;
    }

    public int getTeacher_id() {
        return teacher_id;
    }

    public String getTeacher_name() {
        return teacher_name;
    }

    public long getWork_order_id() {
        return work_order_id;
    }

    public void setChat_room_id(long chat_room_id) {
        this.chat_room_id = chat_room_id;
    }

    public void setFigure_url(String figure_url) {
        this.figure_url = figure_url;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public void setTeacher_id(int teacher_id) {
        this.teacher_id = teacher_id;
    }

    public void setTeacher_name(String teacher_name) {
        this.teacher_name = teacher_name;
    }

    public void setWork_order_id(long work_order_id) {
        this.work_order_id = work_order_id;
    }
}
