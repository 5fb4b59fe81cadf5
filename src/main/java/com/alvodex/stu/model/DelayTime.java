/*
 * Describes one entry with an int id, a text, a Boolean valid flag and three date strings (date,
 * endDate, realDate), plus accessors and a toString listing every field.
 */
package com.alvodex.stu.model;

import java.io.Serializable;

public class DelayTime implements Serializable {


    @Override
    public String toString() {
        return "DelayTime{" +
                "date='" + date + '\'' +
                ", id=" + id +
                ", text='" + text + '\'' +
                ", valid=" + valid +
                ", endDate='" + endDate + '\'' +
                ", realDate='" + realDate + '\'' +
                '}';
    }

    public String date;
    public int id;
    public String text;
    /**
     * This is a boxed Boolean, so it can be null; code that unboxes isValid() directly, such as in
     * an if test, throws NullPointerException when it is unset.
     */
    public Boolean valid;
    public String endDate;
    public String realDate;

    public String getDate() {
        return date;
    }

    public String getEndDate() {
        return endDate;
    }

    public int getId() {
        return id;
    }

    public String getRealDate() {
        return realDate;
    }

    public String getText() {
        return text;
    }

    /**
     * Although named like a boolean getter, it returns the boxed Boolean, not a primitive.
     */
    public Boolean isValid() {
        return valid;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setRealDate(String realDate) {
        this.realDate = realDate;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setValid(Boolean valid) {
        this.valid = valid;
    }
}
