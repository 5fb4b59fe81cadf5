/*
 * Serializable holder of a count, a map field named list and a string list named type, with plain
 * accessors. count is stored separately, and nothing here ties it to the size of either
 * collection.
 */
package com.alvodex.stu.model;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class TermCourseMultiword implements Serializable {

    public int count;
    /**
     * toString prints this in the map's own format, for example {a=[b, c]}.
     */
    public Map<String, List<String>> list;
    public List<String> type;

    public int getCount() {
        return count;
    }

    public Map<String, List<String>> getList() {
        return list;
    }

    public List<String> getType() {
        return type;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setList(Map<String, List<String>> list) {
        this.list = list;
    }

    public void setType(List<String> type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "TermCourseMultiword{" +
                "count=" + count +
                ", list=" + list +
                ", type=" + type +
                '}';
    }
}
