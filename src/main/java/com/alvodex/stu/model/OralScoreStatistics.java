package com.alvodex.stu.model;

import java.io.Serializable;

public class OralScoreStatistics implements Serializable {
    private OralAllTestRecordBean oralAllTestRecordBean;
    private float read;
    private float dialog;
    private float composition;
    private float fb;
    private float mc;
    private String courseId;

    public OralScoreStatistics() {
    }

    public OralScoreStatistics(String courseId) {
        this.courseId = courseId;
        this.oralAllTestRecordBean = new OralAllTestRecordBean(courseId);
    }

    public OralAllTestRecordBean getOralAllTestRecordBean() {
        return oralAllTestRecordBean;
    }

    public float getRead() {
        return read;
    }

    public void setRead(float read) {
        this.read = read;
    }

    public float getDialog() {
        return dialog;
    }

    public void setDialog(float dialog) {
        this.dialog = dialog;
    }

    public float getComposition() {
        return composition;
    }

    public void setComposition(float composition) {
        this.composition = composition;
    }

    public float getFb() {
        return fb;
    }

    public void setFb(float fb) {
        this.fb = fb;
    }

    public float getMc() {
        return mc;
    }

    public void setMc(float mc) {
        this.mc = mc;
    }
}
