/*
 * Serializable record for one course entry: identifiers, names in two languages, type codes, a
 * date, a difficulty, two knowledge descriptions, a thumbnail reference and a numeric work-order
 * id. Each has a plain getter and setter, with no validation and no derived values.
 */
package com.alvodex.stu.model;

import java.io.Serializable;

public class InstantCourseInfo implements Serializable {

    public String courseEnglishName;
    /**
     * courseId is text while workOrderId is a long. They are separate identifiers, and nothing
     * here links or converts between them.
     */
    public String courseId;
    public String courseName;
    public String courseType;
    /**
     * courseType and courseTypeV2 are independent fields; setting one never updates the other, so
     * code reading either must know which one the data source fills.
     */
    public String courseTypeV2;
    public String dateInfo;
    public String difficulty;
    public String internationalKnowledge;
    public String nationalKnowledge;
    public String thumbnail;
    /**
     * As a primitive long, workOrderId defaults to 0 when never set, so 0 cannot be told apart
     * from an absent value.
     */
    public long workOrderId;

    public String getCourseEnglishName() {
        return courseEnglishName;
    }

    public String getCourseId() {
        return courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getCourseType() {
        return courseType;
    }

    public String getCourseTypeV2() {
        return courseTypeV2;
    }

    public String getDateInfo() {
        return dateInfo;
    }

    public String getDifficulty() {
        return difficulty;
    }

    public String getInternationalKnowledge() {
        return internationalKnowledge;
    }

    public String getNationalKnowledge() {
        return nationalKnowledge;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public long getWorkOrderId() {
        return workOrderId;
    }

    public void setCourseEnglishName(String courseEnglishName) {
        this.courseEnglishName = courseEnglishName;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setCourseType(String courseType) {
        this.courseType = courseType;
    }

    public void setCourseTypeV2(String courseTypeV2) {
        this.courseTypeV2 = courseTypeV2;
    }

    public void setDateInfo(String dateInfo) {
        this.dateInfo = dateInfo;
    }

    public void setDifficulty(String difficulty) {
        this.difficulty = difficulty;
    }

    public void setInternationalKnowledge(String internationalKnowledge) {
        this.internationalKnowledge = internationalKnowledge;
    }

    public void setNationalKnowledge(String nationalKnowledge) {
        this.nationalKnowledge = nationalKnowledge;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setWorkOrderId(long workOrderId) {
        this.workOrderId = workOrderId;
    }
}
