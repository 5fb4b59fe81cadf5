/*
 * Pairs an int id and a time string with a CourseInfoTime object, exposed as public fields and
 * bean accessors.
 */
package com.alvodex.stu.model;

import java.io.Serializable;

public class DailyScheduleTimeBean  implements Serializable {
    public int id;
    public String time;
    /**
     * Serializing this bean also writes courseInfoTime, so a non-null value must be Serializable.
     */
    public CourseInfoTime courseInfoTime;

    public CourseInfoTime getCourseInfoTime() {
        return courseInfoTime;
    }

    public int getId() {
        return id;
    }

    public String getTime() {
        return time;
    }

    public void setCourseInfoTime(CourseInfoTime courseInfoTime) {
        this.courseInfoTime = courseInfoTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
