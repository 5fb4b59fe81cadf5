/*
 * Holds knowledge data: a map from string keys to string lists, total and count integers, a type
 * list, and a Grade list of percent-and-text pairs.
 */
package com.alvodex.stu.model;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class Knowledge implements Serializable {

    /**
     * Keys and list values are whatever the caller supplies; nothing here ties the map's size to
     * total or count.
     */
    public Map<String, List<String>> allData;
    public int total;
    public int count;
    public List<String> type;
    /**
     * Share of each mastery stage in percent, in display order; may be null.
     */
    public List<Grade> grade;

    /**
     * Grade has public fields only and no accessors, and the grade list has no getter or setter
     * either, so both are read and written directly.
     */
    public static class Grade implements Serializable {
        public int percent;
        public String text;
    }

    public Map<String, List<String>> getAllData() {
        return allData;
    }

    public int getCount() {
        return count;
    }

    public int getTotal() {
        return total;
    }

    public List<String> getType() {
        return type;
    }

    public void setAllData(Map<String, List<String>> allData) {
        this.allData = allData;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setType(List<String> type) {
        this.type = type;
    }

}
