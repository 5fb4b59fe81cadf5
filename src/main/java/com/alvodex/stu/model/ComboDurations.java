/*
 * Holds one duration option for a combo, identified by comboCode, with a week count, a per-week
 * course count and a free-text description. It is the element type of Combo's comboDurations list.
 * Its getters return the fields as stored, without the "" fallback for nulls that Combo uses.
 */
package com.alvodex.stu.model;

import java.io.Serializable;

public class ComboDurations implements Serializable{
    public int id;
    public String comboCode;
    public int durationWeeks;
    public int perWeekCourseCount;

    public String getComboCode() {
        return this.comboCode;
    }

    public void setComboCode(String comboCode) {
        this.comboCode = comboCode;
    }

    public String getDurationDescription() {
        return this.durationDescription;
    }

    public void setDurationDescription(String durationDescription) {
        this.durationDescription = durationDescription;
    }

    public int getDurationWeeks() {
        return this.durationWeeks;
    }

    public void setDurationWeeks(int durationWeeks) {
        this.durationWeeks = durationWeeks;
    }

    public int getId() {
        return this.id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getPerWeekCourseCount() {
        return this.perWeekCourseCount;
    }

    public void setPerWeekCourseCount(int perWeekCourseCount) {
        this.perWeekCourseCount = perWeekCourseCount;
    }

    public String durationDescription;

    @Override
    public String toString() {
        // Quotes comboCode and durationDescription and prints the two counts as bare numbers. No
        // total, such as weeks times courses per week, is computed here or anywhere else in this
        // class.
        return "{" +
                "\"id\":" + id +
                ", \"comboCode\":\"" + comboCode + "\"" +
                ", \"durationWeeks\":" + durationWeeks +
                ", \"perWeekCourseCount\":" + perWeekCourseCount +
                ", \"durationDescription\":\"" + durationDescription + "\"" +
                '}';
    }
}
