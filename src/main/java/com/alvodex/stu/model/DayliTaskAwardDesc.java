/*
 * Holds two lists of strings, largerThanFive and lessThanFive, with accessors and a toString that
 * prints both.
 */
package com.alvodex.stu.model;

import java.io.Serializable;
import java.util.List;

public class DayliTaskAwardDesc implements Serializable {


    public List<String> largerThanFive;
    public List<String> lessThanFive;

    /**
     * Returns the stored list itself rather than a copy, so changes made by the caller show up in
     * this object; it is null until set.
     */
    public List<String> getLargerThanFive() {
        return largerThanFive;
    }

    public List<String> getLessThanFive() {
        return lessThanFive;
    }

    public void setLargerThanFive(List<String> largerThanFive) {
        this.largerThanFive = largerThanFive;
    }

    public void setLessThanFive(List<String> lessThanFive) {
        this.lessThanFive = lessThanFive;
    }

    @Override
    public String toString() {
        return "DayliTaskAwardDesc{" +
                "largerThanFive=" + largerThanFive +
                ", lessThanFive=" + lessThanFive +
                '}';
    }
}
