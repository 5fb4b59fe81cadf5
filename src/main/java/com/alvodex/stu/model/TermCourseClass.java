/*
 * Summarises course levels for a term: a total count, a map from string keys to course detail
 * lists, and a list of type strings. count is stored as given, not derived from the map. The map
 * and the list are returned as the same objects held here, so edits made through a getter change
 * this instance.
 */
package com.alvodex.stu.model;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class TermCourseClass implements Serializable {
    /**
     * 课程总量
     */
    public int count;
    /**
     * 语义网络
     * Map<String,List<TermCourseClassListTypeCourseDetail>>
     */
    public Map<String, List<TermCourseClassListTypeCourseDetail>> list;

    /**
     * 类型
     * F-E Colleague
     * Where-F-E School
     * ...
     */
    public List<String> type;

    public int getCount() {
        return count;
    }

    public Map<String, List<TermCourseClassListTypeCourseDetail>> getList() {
        return list;
    }

    public List<String> getType() {
        return type;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setList(Map<String, List<TermCourseClassListTypeCourseDetail>> list) {
        this.list = list;
    }

    public void setType(List<String> type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "TermCourseClass{" +
                "count=" + count +
                ", list=" + list +
                ", type=" + type +
                '}';
    }
}
