/*
 * Pairs a finish_study_type String with a finish_study_days count for a share summary, with no
 * checks on either.
 */
package com.alvodex.stu.model;

import java.io.Serializable;

public class TodayTaskShareType implements Serializable {
    public String finish_study_type;
    /**
     * A long starting at 0, so an unset count and a count of zero look alike.
     */
    public long finish_study_days;

    public long getFinish_study_days() {
        return finish_study_days;
    }

    public String getFinish_study_type() {
        return finish_study_type;
    }

    public void setFinish_study_days(long finish_study_days) {
        this.finish_study_days = finish_study_days;
    }

    public void setFinish_study_type(String finish_study_type) {
        this.finish_study_type = finish_study_type;
    }

    @Override
    public String toString() {
        return "TodayTaskShareType{" +
                "finish_study_days=" + finish_study_days +
                ", finish_study_type='" + finish_study_type + '\'' +
                '}';
    }
}
