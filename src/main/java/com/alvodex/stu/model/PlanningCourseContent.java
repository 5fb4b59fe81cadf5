/*
 * Holds the description, image and name of one course as strings, with underscore-named accessors.
 */
package com.alvodex.stu.model;

import java.io.Serializable;

public class PlanningCourseContent implements Serializable {
    /**
     * With Gson's default naming, the JSON keys must match these field names exactly, underscores
     * included.
     */
    public String course_description;
    public String course_image;
    public String course_name;

    public String getCourse_description() {
        return this.course_description;
    }

    public String getCourse_image() {
        return this.course_image;
    }

    public String getCourse_name() {
        return this.course_name;
    }

    public void setCourse_description(String course_description) {
        this.course_description = course_description;
    }

    public void setCourse_image(String course_image) {
        this.course_image = course_image;
    }

    public void setCourse_name(String course_name) {
        this.course_name = course_name;
    }
}
