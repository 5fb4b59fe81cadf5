/*
 * Gathers identifiers for a class, course, class group, classroom and teacher, plus a class type,
 * an evaluation string and three lists of strings. All of them are public fields with plain
 * accessors. Nothing here checks that the ids match each other or that the lists are non-null.
 */
package com.alvodex.stu.model;

import java.io.Serializable;
import java.util.List;

public class SubmitTags implements Serializable {

    public String classId;
    public String courseId;
    public String classGroupId;
    public String classType;
    public String classEvaluation;
    /**
     * classRoomId and teacherId are boxed Long, unlike the String ids, so they can be null.
     * Unboxing a null one into a long throws NullPointerException.
     */
    public Long classRoomId;

    /**
     * The three lists are stored and returned by reference: a setter keeps the caller's list, so
     * later edits to it show through the getters.
     */
    public List<String> listClass;
    public List<String> listContent;
    public List<String> listTeacher;

    /**
     * As with classRoomId, null here means unset; there is no primitive default of 0.
     */
    public Long teacherId;

    public String getClassEvaluation() {
        return classEvaluation;
    }

    public String getClassGroupId() {
        return classGroupId;
    }

    public String getClassId() {
        return classId;
    }

    public Long getClassRoomId() {
        return classRoomId;
    }

    public String getClassType() {
        return classType;
    }

    public String getCourseId() {
        return courseId;
    }

    public List<String> getListClass() {
        return listClass;
    }

    public List<String> getListContent() {
        return listContent;
    }

    public List<String> getListTeacher() {
        return listTeacher;
    }

    public Long getTeacherId() {
        return teacherId;
    }

    public void setClassEvaluation(String classEvaluation) {
        this.classEvaluation = classEvaluation;
    }

    public void setClassGroupId(String classGroupId) {
        this.classGroupId = classGroupId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public void setClassRoomId(Long classRoomId) {
        this.classRoomId = classRoomId;
    }

    public void setClassType(String classType) {
        this.classType = classType;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setListClass(List<String> listClass) {
        this.listClass = listClass;
    }

    public void setListContent(List<String> listContent) {
        this.listContent = listContent;
    }

    public void setListTeacher(List<String> listTeacher) {
        this.listTeacher = listTeacher;
    }

    public void setTeacherId(Long teacherId) {
        this.teacherId = teacherId;
    }
}
