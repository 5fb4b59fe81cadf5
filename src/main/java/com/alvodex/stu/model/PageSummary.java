/*
 * Carries an advanced-paper flag, a course type string and a list of grade strings.
 */
package com.alvodex.stu.model;

import java.io.Serializable;
import java.util.List;

public class PageSummary implements Serializable{
    /**
     * Its getter is isAppIsAdvancedPaper, the is-prefix used for primitive booleans, and it
     * defaults to false.
     */
    public boolean appIsAdvancedPaper;
    public String courseTypeV3;
    /**
     * The list is stored as given, and the getter returns that same list, so a caller's later
     * changes show up here.
     */
    public List<String> gradeList;

    public String getCourseTypeV3() {
        return courseTypeV3;
    }

    public List<String> getGradeList() {
        return gradeList;
    }

    public boolean isAppIsAdvancedPaper() {
        return appIsAdvancedPaper;
    }

    public void setAppIsAdvancedPaper(boolean appIsAdvancedPaper) {
        this.appIsAdvancedPaper = appIsAdvancedPaper;
    }

    public void setCourseTypeV3(String courseTypeV3) {
        this.courseTypeV3 = courseTypeV3;
    }

    public void setGradeList(List<String> gradeList) {
        this.gradeList = gradeList;
    }
}
