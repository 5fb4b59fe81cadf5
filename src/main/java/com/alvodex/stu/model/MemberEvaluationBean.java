/*
 * Groups three lists that all use MiddleStudentsBean as their element type, exposed through plain
 * getters and setters.
 */
package com.alvodex.stu.model;

import java.io.Serializable;
import java.util.List;

public class MemberEvaluationBean implements Serializable {

    /**
     * Uses the same MiddleStudentsBean element type as the two student lists, so the list a value
     * sits in is the only thing that separates these groups.
     */
    public List<MiddleStudentsBean> eliteTeachers;

    public List<MiddleStudentsBean> middleStudents;

    public List<MiddleStudentsBean> primaryStudents;

    public List<MiddleStudentsBean> getEliteTeachers() {
        return eliteTeachers;
    }

    public List<MiddleStudentsBean> getMiddleStudents() {
        return middleStudents;
    }

    public List<MiddleStudentsBean> getPrimaryStudents() {
        return primaryStudents;
    }

    public void setEliteTeachers(List<MiddleStudentsBean> eliteTeachers) {
        this.eliteTeachers = eliteTeachers;
    }

    public void setMiddleStudents(List<MiddleStudentsBean> middleStudents) {
        this.middleStudents = middleStudents;
    }

    public void setPrimaryStudents(List<MiddleStudentsBean> primaryStudents) {
        this.primaryStudents = primaryStudents;
    }

}
