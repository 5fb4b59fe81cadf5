/*
 * A selectable entry for how often a course runs: an id, a description text, a weekly count and a
 * checked flag, with accessors.
 */
package com.alvodex.stu.model;

import java.io.Serializable;

/**
 * 课节 item 实体 【单双节、一周三节、一周五节】
 */

public class VipCourseFrequencyBean implements Serializable {

    public int id;
    public String courseFrequencyDesc;
    public int courseFrequencyForWeek;
    /**
     * The boolean field is named isChecked, so its accessors are isChecked() and setChecked().
     * Setting one entry's flag does nothing to the other entries in the same list.
     */
    public boolean isChecked ;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCourseFrequencyDesc() {
        return courseFrequencyDesc;
    }

    public void setCourseFrequencyDesc(String courseFrequencyDesc) {
        this.courseFrequencyDesc = courseFrequencyDesc;
    }

    public int getCourseFrequencyForWeek() {
        return courseFrequencyForWeek;
    }

    public void setCourseFrequencyForWeek(int courseFrequencyForWeek) {
        this.courseFrequencyForWeek = courseFrequencyForWeek;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
