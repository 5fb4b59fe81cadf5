/*
 * Pairs a day string with a list of DailyScheduleTimeBean entries; both are public fields with
 * getters and setters, and both start as null.
 */
package com.alvodex.stu.model;

import java.io.Serializable;
import java.util.List;

public class ScheduleTypeData implements Serializable {

    public String day;
    public List<DailyScheduleTimeBean> dailyScheduleTime;

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public List<DailyScheduleTimeBean> getDailyScheduleTime() {
        return dailyScheduleTime;
    }

    public void setDailyScheduleTime(List<DailyScheduleTimeBean> dailyScheduleTime) {
        this.dailyScheduleTime = dailyScheduleTime;
    }


}
