/*
 * Holds five text fields named book, diff, goal, grade and pub, with plain accessors.
 */
package com.alvodex.stu.model;

import java.io.Serializable;

public class PersonInfo implements Serializable {
    public String book;
    public String diff;
    public String goal;
    public String grade;
    public String pub;

    public String getBook() {
        return book;
    }

    public String getDiff() {
        return diff;
    }

    public String getGoal() {
        return goal;
    }

    public String getGrade() {
        return grade;
    }

    public String getPub() {
        return pub;
    }

    public void setBook(String book) {
        this.book = book;
    }

    public void setDiff(String diff) {
        this.diff = diff;
    }

    public void setGoal(String goal) {
        this.goal = goal;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public void setPub(String pub) {
        this.pub = pub;
    }

    /**
     * Prints the fields in the order book, grade, pub, diff, goal, not in declaration order, each
     * in single quotes. A fresh object gives PersonInfo{book='null', grade='null', ...}.
     */
    @Override
    public String toString() {
        return "PersonInfo{" +
                "book='" + book + '\'' +
                ", grade='" + grade + '\'' +
                ", pub='" + pub + '\'' +
                ", diff='" + diff + '\'' +
                ", goal='" + goal + '\'' +
                '}';
    }
}
