/*
 * Holds the data for one course and its paper: paper and course identifiers, the grade as both an
 * int index and a String, type and project strings, a nested ScanCourseInfoTag, a message and a
 * boolean flag. Fields are public and also have getters and setters, so both routes share the same
 * unchecked state. Serializing this object also serializes courseTag, and that works because
 * ScanCourseInfoTag implements Serializable.
 */
package com.alvodex.stu.model;

import java.io.Serializable;

public class ScanCourseInfo implements Serializable {

    public String paperName;
    public String paperId;
    public String courseId;
    public String courseCode;
    /**
     * gradeIndex and grade are set separately, and nothing here derives one from the other;
     * gradeIndex reads 0 when never set.
     */
    public int gradeIndex;
    public String grade;
    public String courseTypeV3;
    public String courseProjectName;
    /**
     * Null until set, so callers reading the tag's fields must check it first.
     */
    public ScanCourseInfoTag courseTag;
    public String message;
    /**
     * Read through isFlagQrCourseAuth, the JavaBeans name for a boolean getter; false until set.
     */
    public boolean flagQrCourseAuth;


    public String getPaperName() {
        return paperName;
    }

    public void setPaperName(String paperName) {
        this.paperName = paperName;
    }

    public String getPaperId() {
        return paperId;
    }

    public void setPaperId(String paperId) {
        this.paperId = paperId;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getCourseCode() {
        return courseCode;
    }

    public void setCourseCode(String courseCode) {
        this.courseCode = courseCode;
    }

    public int getGradeIndex() {
        return gradeIndex;
    }

    public void setGradeIndex(int gradeIndex) {
        this.gradeIndex = gradeIndex;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getCourseTypeV3() {
        return courseTypeV3;
    }

    public void setCourseTypeV3(String courseTypeV3) {
        this.courseTypeV3 = courseTypeV3;
    }

    public String getCourseProjectName() {
        return courseProjectName;
    }

    public void setCourseProjectName(String courseProjectName) {
        this.courseProjectName = courseProjectName;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ScanCourseInfoTag getCourseTag() {
        return courseTag;
    }

    public void setCourseTag(ScanCourseInfoTag courseTag) {
        this.courseTag = courseTag;
    }

    public boolean isFlagQrCourseAuth() {
        return flagQrCourseAuth;
    }

    public void setFlagQrCourseAuth(boolean flagQrCourseAuth) {
        this.flagQrCourseAuth = flagQrCourseAuth;
    }
}
