/*
 * Holds a teacher's picture URL, name and a list of labels for a share entry, stored exactly as
 * set.
 */
package com.alvodex.stu.model;

import java.io.Serializable;
import java.util.List;

public class TodayTaskShareTeacher implements Serializable {
    public String figure_url;
    public String name;
    /**
     * Starts null; the getter returns this list itself, not a copy.
     */
    public List<String> labels;

    public String getFigure_url() {
        return figure_url;
    }

    public List<String> getLabels() {
        return labels;
    }

    public String getName() {
        return name;
    }

    public void setFigure_url(String figure_url) {
        this.figure_url = figure_url;
    }

    public void setLabels(List<String> labels) {
        this.labels = labels;
    }

    public void setName(String name) {
        this.name = name;
    }
}
