/*
 * Pairs a day string with a list of key strings and prints both for logging.
 */
package com.alvodex.stu.model;

import java.io.Serializable;
import java.util.List;

public class CourseInfoForTodayHomework implements Serializable {
    public String day;
    public List<String> keys;

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public List<String> getKeys() {
        return keys;
    }

    public void setKeys(List<String> keys) {
        this.keys = keys;
    }

    @Override
    public String toString() {
        // A null list prints as "null" and a non-null one prints through List.toString, for
        // example keys=[a, b].
        return "CourseInfoForTodayHomework{" +
                "day='" + day + '\'' +
                ", keys=" + keys +
                '}';
    }
}
