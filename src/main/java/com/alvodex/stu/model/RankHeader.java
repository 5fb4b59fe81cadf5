/*
 * Holds what a ranking header shows for one student: class name, avatar, student name and whether
 * this is the first entry. The no-argument constructor leaves every field unset for later
 * assignment, while the two-argument one fills only the name and the flag.
 */
package com.alvodex.stu.model;

import java.io.Serializable;

public class RankHeader  implements Serializable {

    public RankHeader() {
    }

    public String rankClassName;
    public String rankStudentAvatar;
    public String rankStudentName;
    /**
     * Defaults to false; set through setFirst or the two-argument constructor.
     */
    public boolean isFirst;

    public String getRankClassName() {
        return rankClassName;
    }

    public String getRankStudentAvatar() {
        return rankStudentAvatar;
    }

    public String getRankStudentName() {
        return rankStudentName;
    }

    public boolean isFirst() {
        return isFirst;
    }

    public void setFirst(boolean first) {
        isFirst = first;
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
        // Leaves out isFirst, so headers that differ only in that flag print alike.
        return "RankHeader{" + "rankClassName='" + rankClassName + '\'' + ", rankStudentAvator='" + rankStudentAvatar + '\''
                + ", rankStudentName='" + rankStudentName + '\'' + '}';
    }

    /**
     * Leaves rankClassName and rankStudentAvatar null.
     */
    public RankHeader(String rankStudentName, boolean isFirst) {
        this.rankStudentName = rankStudentName;
        this.isFirst = isFirst;
    }
}
