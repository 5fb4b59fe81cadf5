/*
 * Holds a ranking header's class name, avatar and student name with no first-entry flag, built
 * either empty or from a student name alone.
 */
package com.alvodex.stu.model;

import java.io.Serializable;

public class RankHeaderQueue implements Serializable {

    public RankHeaderQueue() {
    }

    public String rankClassName;
    public String rankStudentAvatar;
    public String rankStudentName;

    public String getRankClassName() {
        return rankClassName;
    }

    public String getRankStudentAvatar() {
        return rankStudentAvatar;
    }

    public String getRankStudentName() {
        return rankStudentName;
    }

    public void setRankClassName(String rankClassName) {
        this.rankClassName = rankClassName;
    }

    public void setRankStudentAvatar(String rankStudentAvator) {
        this.rankStudentAvatar = rankStudentAvator;
    }

    public void setRankStudentName(String rankStudentName) {
        this.rankStudentName = rankStudentName;
    }

    @java.lang.Override
    public java.lang.String toString() {
        // Prints with the prefix RankHeader{, so its lines read the same as a RankHeader dump of
        // the same three fields.
        return "RankHeader{" +
                "rankClassName='" + rankClassName + '\'' +
                ", rankStudentAvator='" + rankStudentAvatar + '\'' +
                ", rankStudentName='" + rankStudentName + '\'' +
                '}';
    }

    /**
     * Sets only the name; class name and avatar stay null until their setters run.
     */
    public RankHeaderQueue(String rankStudentName) {
        this.rankStudentName = rankStudentName;
    }
}
