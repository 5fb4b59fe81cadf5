/*
 * Serializable set of four strings for one course type rule, type, display, chinese and catalog,
 * each with a plain getter and setter.
 */
package com.alvodex.stu.model;

import java.io.Serializable;

public class CourseTypeRule implements Serializable {
    public String type;
    public String display;
    public String chinese;
    public String catalog;

    public String getCatalog() {
        return catalog;
    }

    public String getChinese() {
        return chinese;
    }

    public String getdisplay() {
        return display;
    }

    public String gettype() {
        return type;
    }

    public void setCatalog(String catalog) {
        this.catalog = catalog;
    }

    public void setChinese(String chinese) {
        this.chinese = chinese;
    }

    public void setdisplay(String display) {
        this.display = display;
    }

    public void settype(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // The prefix printed first is display, not the class name, so log output from this bean
        // starts with display{.
        return "display{" +
                "type='" + type + '\'' +
                ", display='" + display + '\'' +
                ", chinese='" + chinese + '\'' +
                ", catalog='" + catalog + '\'' +
                '}';
    }
}
