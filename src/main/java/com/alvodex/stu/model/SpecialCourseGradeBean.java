/*
 * Pairs a title with a catalog list of SpecialCourseBean groups. Like its elements, it is not
 * Serializable, and it only stores what it is given.
 */
package com.alvodex.stu.model;

import java.util.List;

public class SpecialCourseGradeBean {

    public String title;
    public List<SpecialCourseBean> catalog;

    public List<SpecialCourseBean> getCatalog() {
        return catalog;
    }

    public String getTitle() {
        return title;
    }

    public void setCatalog(List<SpecialCourseBean> catalog) {
        this.catalog = catalog;
    }

    public void setTitle(String title) {
        this.title = title;
    }


}
