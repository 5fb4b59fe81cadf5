/*
 * Holds one ordered course entry: its course info, course type, id and time, as public fields with
 * plain getters and setters.
 */
package com.alvodex.stu.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class OrdersCourse implements Serializable{

    @Expose
    public CourseInfoTime courseInfo;
    @Expose
    public String courseType;
    @Expose
    public Long id;
    @Expose
    public String time;

    public CourseInfoTime getCourseInfo() {
        return courseInfo;
    }

    public String getCourseType() {
        return courseType;
    }

    public Long getId() {
        return id;
    }

    public String getTime() {
        return time;
    }

    public void setCourseInfo(CourseInfoTime courseInfo) {
        this.courseInfo = courseInfo;
    }

    public void setCourseType(String courseType) {
        this.courseType = courseType;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
