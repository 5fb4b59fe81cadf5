/*
 * Holds one list of TermCourseAbilityCourse entries behind a public field and a getter/setter pair
 * that store and return the same list reference, and prints it through toString.
 */
package com.alvodex.stu.model;

import java.io.Serializable;
import java.util.List;

/**
 * Info:国际学习计划对应课程
 */
public class InternationalPlanCourse implements Serializable {

    @Override
    public String toString() {
        // Relies on the list's own toString, so a null list prints as course=null and an empty one
        // as course=[].
        return "InternationalPlanCourse{" +
                "course=" + course +
                '}';
    }

    public List<TermCourseAbilityCourse> course;

    public List<TermCourseAbilityCourse> getCourse() {
        return course;
    }

    public void setCourse(List<TermCourseAbilityCourse> course) {
        this.course = course;
    }

}
