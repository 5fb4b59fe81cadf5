/*
 * Serializable record of a type string with two int values, count and scale. The accessors only
 * read or assign the public fields, with no range checks, and toString prints all three, e.g.
 * TermCourseDataDetail{type='x', count=2, scale=5}.
 */
package com.alvodex.stu.model;

import java.io.Serializable;

public class TermCourseDataDetail implements Serializable {

    public String type;
    public int count;
    public int scale;

    public int getCount() {
        return count;
    }

    public int getScale() {
        return scale;
    }

    public String getType() {
        return type;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setScale(int scale) {
        this.scale = scale;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "TermCourseDataDetail{" +
                "type='" + type + '\'' +
                ", count=" + count +
                ", scale=" + scale +
                '}';
    }
}
