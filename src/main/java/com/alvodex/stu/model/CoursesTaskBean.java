/*
 * Serializable wrapper around a single list of TaskCourse entries. Its toString prints the list,
 * which in turn calls each element's own toString.
 */
package com.alvodex.stu.model;

import java.io.Serializable;
import java.util.List;

public class CoursesTaskBean implements Serializable {

    /**
     * 单计划课程
     */
    public List<TaskCourse> single;

    public List<TaskCourse> getSingle() {
        return single;
    }

    public void setSingle(List<TaskCourse> single) {
        this.single = single;
    }

    @Override
    public String toString() {
        return "CoursesTaskBean{" +
                "single=" + single +
                '}';
    }
}
