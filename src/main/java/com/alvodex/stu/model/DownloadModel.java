/*
 * Pairs a course id with a resource id, both strings, settable through public fields or setters.
 */
package com.alvodex.stu.model;

import java.io.Serializable;

public class DownloadModel implements Serializable {
    /**
     * Both are null until set.
     */
    public String courseId;
    public String resourceId;

    public String getCourseId() {
        return courseId;
    }

    public String getResourceId() {
        return resourceId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }
}
