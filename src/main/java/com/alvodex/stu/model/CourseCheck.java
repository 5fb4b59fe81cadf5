/*
 * Records whether one course has been updated, alongside its id, two type strings and a numeric
 * lastModified, as public fields with accessors.
 */
package com.alvodex.stu.model;

import java.io.Serializable;

public class CourseCheck implements Serializable {
    public String courseID;
    public String type;
    public long lastModified;
    public boolean isUpdated;
    public String courseType;

    public String getCourseID() {
        return courseID;
    }

    public String getCourseType() {
        return courseType;
    }

    public long getLastModified() {
        return lastModified;
    }

    public String getType() {
        return type;
    }

    /**
     * isUpdated() and isIsUpdated() both return the same field, and setIsUpdated and setUpdated
     * both write it, so the flag can be read or set under either property name.
     */
    public boolean isUpdated() {
        return isUpdated;
    }

    public boolean isIsUpdated() {
        return isUpdated;
    }

    public void setCourseID(String courseID) {
        this.courseID = courseID;
    }

    public void setCourseType(String courseType) {
        this.courseType = courseType;
    }

    public void setIsUpdated(boolean isUpdated) {
        this.isUpdated = isUpdated;
    }

    public void setLastModified(long lastModified) {
        this.lastModified = lastModified;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUpdated(boolean updated) {
        isUpdated = updated;
    }

    /**
     * courseType is not printed, so two checks that differ only in it produce identical text.
     */
    @Override
    public String toString() {
        return "CourseCheck{" +
                "courseID='" + courseID + '\'' +
                ", type='" + type + '\'' +
                ", lastModified=" + lastModified +
                ", isUpdated=" + isUpdated +
                '}';
    }
}
