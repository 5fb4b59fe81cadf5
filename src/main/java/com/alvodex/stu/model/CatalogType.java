/*
 * Pairs a course type string with a catalog name; the getters and setters read and write the
 * fields directly, and toString shows both values quoted.
 */
package com.alvodex.stu.model;

import java.io.Serializable;

public class CatalogType implements Serializable{

    public String courseType;
    public String catalogName;

    public String getCatalogName() {
        return catalogName;
    }

    public String getCourseType() {
        return courseType;
    }

    public void setCatalogName(String catalogName) {
        this.catalogName = catalogName;
    }

    public void setCourseType(String courseType) {
        this.courseType = courseType;
    }

    @Override
    public String toString() {
        return "CatalogType{" +
                "courseType='" + courseType + '\'' +
                ", catalogName='" + catalogName + '\'' +
                '}';
    }
}
