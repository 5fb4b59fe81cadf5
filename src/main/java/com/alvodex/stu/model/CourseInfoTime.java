/*
 * Holds a course's id, name, thumbnail, type and difficulty lists, and a last-modified number,
 * with every field marked @Expose.
 */
package com.alvodex.stu.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.List;

public class CourseInfoTime implements Serializable{

    @Expose
    public String courseId;
    @Expose
    public List<String> courseType;
    @Expose
    public List<String> difficulty;
    /**
     * Boxed Long, so it is null when the JSON omits it, and unboxing it into a long then throws
     * NullPointerException.
     */
    @Expose
    public Long lastModified;
    @Expose
    public String name;
    @Expose
    public String thumbnail;

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public List<String> getCourseType() {
        return courseType;
    }

    public void setCourseType(List<String> courseType) {
        this.courseType = courseType;
    }

    public List<String> getDifficulty() {
        return difficulty;
    }

    public void setDifficulty(List<String> difficulty) {
        this.difficulty = difficulty;
    }

    public Long getLastModified() {
        return lastModified;
    }

    public void setLastModified(Long lastModified) {
        this.lastModified = lastModified;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

}
