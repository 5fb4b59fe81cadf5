/*
 * Holds stage progress data: an IncrementBean, a weeks string, an integer level and a stage
 * string, all passed through unchanged. Serializing it also writes the IncrementBean, which must
 * itself be Serializable at runtime.
 */
package com.alvodex.stu.model;

import java.io.Serializable;

public class StageMultiwordInfo implements Serializable{

    public IncrementBean increment;
    public String weeks;
    public int level;
    public String stage;

    public IncrementBean getIncrement() {
        return increment;
    }

    public int getLevel() {
        return level;
    }

    public String getStage() {
        return stage;
    }

    public String getWeeks() {
        return weeks;
    }

    public void setIncrement(IncrementBean increment) {
        this.increment = increment;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setStage(String stage) {
        this.stage = stage;
    }

    public void setWeeks(String weeks) {
        this.weeks = weeks;
    }

    @Override
    public String toString() {
        // Prints increment through its own toString, or as null when unset.
        return "StageMultiwordInfo{" + "increment=" + increment + ", weeks='" + weeks + '\'' + ", level=" + level + ", stage='" + stage + '\'' + '}';
    }
}
