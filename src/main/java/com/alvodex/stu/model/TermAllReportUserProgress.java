/*
 * Holds the user's current progress as one unparsed string. The accessors read and write it
 * directly, and toString shows it in quotes, printing null when it is unset.
 */
package com.alvodex.stu.model;

import java.io.Serializable;

public class TermAllReportUserProgress implements Serializable{
    public String currentProgress;

    @Override
    public String toString() {
        return "TermAllReportUserProgress{" +
                "currentProgress='" + currentProgress + '\'' +
                '}';
    }

    public String getCurrentProgress() {
        return currentProgress;
    }

    public void setCurrentProgress(String currentProgress) {
        this.currentProgress = currentProgress;
    }
}
