/*
 * Carries one day of recommended courses: the course list, a date string, a course count and a
 * completion flag. All four fields carry Gson's @Expose, so a Gson instance built to skip
 * unexposed fields still reads and writes each of them.
 */
package com.alvodex.stu.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.List;

public class TeacherRecommendDay implements Serializable {

    @Expose
    public List<CourseRecommend> courses;
    @Expose
    public String date;
    /**
     * Boxed, so it can be null when absent, unlike the primitive complete flag, which defaults to
     * false.
     */
    @Expose
    public Integer courseCount;
    @Expose
    public boolean complete;

    public Integer getCourseCount() {
        return courseCount;
    }

    public List<CourseRecommend> getCourses() {
        return courses;
    }

    /**
     * Returns "" instead of null so callers can use the date without a null check. The field
     * itself still holds null.
     */
    public String getDate() {
        if (date == null) return "";
        return date;
    }

    public boolean isComplete() {
        return complete;
    }

    public void setComplete(boolean complete) {
        this.complete = complete;
    }

    public void setCourseCount(Integer courseCount) {
        this.courseCount = courseCount;
    }

    public void setCourses(List<CourseRecommend> courses) {
        this.courses = courses;
    }

    public void setDate(String date) {
        this.date = date;
    }

    @Override
    public String toString() {
        // Builds JSON-like text from the raw fields. date is read directly rather than through
        // getDate, so a null date prints as "null" in quotes. The courses part is whatever the
        // list's own toString produces.
        return "{" +
                "\"courses\":" + courses +
                ", \"date\":\"" + date + '\"' +
                ", \"courseCount\":" + courseCount +
                ", \"complete\":" + complete +
                '}';
    }
}
