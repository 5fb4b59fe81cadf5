/*
 * Pairs an int course count with a float progress increment; unset values read as 0 and 0.0.
 * MemberShipPredictionBean holds one of these per field.
 */
package com.alvodex.stu.model;

import java.io.Serializable;

public class MemberMonthBean implements Serializable {

    public int course_count;
    public float progress_increament;

    public int getCourse_count() {
        return course_count;
    }

    public float getProgress_increament() {
        return progress_increament;
    }

    public void setCourse_count(int course_count) {
        this.course_count = course_count;
    }

    public void setProgress_increament(float progress_increament) {
        this.progress_increament = progress_increament;
    }
}
