/*
 * Holds one picked time choice: a date string, a numeric slot id and a week-and-time label. Each
 * is a public field with a plain getter and setter, and nothing ties the three together.
 */
package com.alvodex.stu.model;

import java.io.Serializable;

public class SelectTime implements Serializable {
    public String selectedDate;
    /**
     * Primitive int, so it reads 0 when it was never set.
     */
    public int timeSlotId;
    public String weekAndTime;

    public String getSelectedDate() {
        return selectedDate;
    }

    public int getTimeSlotId() {
        return timeSlotId;
    }

    public String getWeekAndTime() {
        return weekAndTime;
    }

    public void setSelectedDate(String selectedDate) {
        this.selectedDate = selectedDate;
    }

    public void setTimeSlotId(int timeSlotId) {
        this.timeSlotId = timeSlotId;
    }

    public void setWeekAndTime(String weekAndTime) {
        this.weekAndTime = weekAndTime;
    }
}
