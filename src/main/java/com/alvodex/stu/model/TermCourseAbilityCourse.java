/*
 * Groups the completed courses of one type inside an ability group: the type name, a count and the
 * list of course details. count is stored as given and is not computed from list, so the two can
 * disagree if only one of them is set.
 */
package com.alvodex.stu.model;

import java.io.Serializable;
import java.util.List;

public class TermCourseAbilityCourse implements Serializable {
    /**
     * 时态的getTitle()
     */
    public String type;
    /**
     * 已经完成了的
     */
    public int count;
    /**
     * 已完成的课程
     */
    public List<TermCourseAbilityCourseDetail> list;

    public int getCount() {
        return count;
    }

    public List<TermCourseAbilityCourseDetail> getList() {
        return list;
    }

    public String getType() {
        return type;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setList(List<TermCourseAbilityCourseDetail> list) {
        this.list = list;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "TermCourseAbilityCourse{" +
                "type='" + type + '\'' +
                ", count=" + count +
                ", list=" + list +
                '}';
    }


}
