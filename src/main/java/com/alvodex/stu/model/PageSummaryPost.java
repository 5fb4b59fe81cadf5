/*
 * Carries a list of grade strings and a paper type string.
 */
package com.alvodex.stu.model;

import java.io.Serializable;
import java.util.List;

public class PageSummaryPost implements Serializable{

    /**
     * The setter keeps the caller's list itself, so later edits to that list show up here.
     */
    public List<String> gradeList;
    public String paperType;

    public List<String> getGradeList() {
        return gradeList;
    }

    public String getPaperType() {
        return paperType;
    }

    public void setGradeList(List<String> gradeList) {
        this.gradeList = gradeList;
    }

    public void setPaperType(String paperType) {
        this.paperType = paperType;
    }
}
