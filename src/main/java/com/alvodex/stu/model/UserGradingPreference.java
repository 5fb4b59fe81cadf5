/*
 * Stores a grading code and display name, plus a second pair prefixed init_, as four independent
 * strings with accessors. It is Serializable.
 */
package com.alvodex.stu.model;

import java.io.Serializable;

public class UserGradingPreference implements Serializable {

    public String grading;
    public String grading_name;
    /**
     * Setting the current grading never touches the init_ pair, and the reverse also holds. Any
     * syncing between them happens outside this class.
     */
    public String init_grading;
    public String init_grading_name;

    public String getGrading() {
        return grading;
    }

    public void setGrading(String grading) {
        this.grading = grading;
    }

    public String getGrading_name() {
        return grading_name;
    }

    public void setGrading_name(String grading_name) {
        this.grading_name = grading_name;
    }

    public String getInit_grading() {
        return init_grading;
    }

    public void setInit_grading(String init_grading) {
        this.init_grading = init_grading;
    }

    public String getInit_grading_name() {
        return init_grading_name;
    }

    public void setInit_grading_name(String init_grading_name) {
        this.init_grading_name = init_grading_name;
    }
}
