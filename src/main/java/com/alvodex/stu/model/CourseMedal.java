/*
 * Serializable holder that ties a work order id and a lesson id to a list of medal records and one
 * boolean flag. The setters store the given references as they are, so a caller that keeps the
 * list it passed in shares it with this bean.
 */
package com.alvodex.stu.model;

import java.io.Serializable;
import java.util.List;

public class CourseMedal implements Serializable {
    public long work_order_id;
    public String lesson_id;
    /**
     * A primitive boolean, so it reads false until set.
     */
    public boolean comment_deal_flag;
    public List<MedalBean.MedalsRecord> medalsRecord;

    public String getLesson_id() {
        return lesson_id;
    }

    public List<MedalBean.MedalsRecord> getMedalsRecord() {
        return medalsRecord;
    }

    public long getWork_order_id() {
        return work_order_id;
    }

    public boolean isComment_deal_flag() {
        return comment_deal_flag;
    }

    public void setComment_deal_flag(boolean comment_deal_flag) {
        this.comment_deal_flag = comment_deal_flag;
    }

    public void setLesson_id(String lesson_id) {
        this.lesson_id = lesson_id;
    }

    public void setMedalsRecord(List<MedalBean.MedalsRecord> medalsRecord) {
        this.medalsRecord = medalsRecord;
    }

    public void setWork_order_id(long work_order_id) {
        this.work_order_id = work_order_id;
    }
}
