/*
 * Holds one calendar cell's state for renderers and click listeners. Its setters return the object
 * so that calls chain, as the calendar does when it fills cells.
 */
package app.common.widget;

import java.util.Calendar;

/**
 * 单元格事件
 */
public class CalendarCellData {
    /**
     * Null for padding cells, which are built without a date.
     */
    public Calendar date;
    /**
     * Padding cells outside the month hold -1; month days hold 1 up to the month's length.
     */
    public Integer day;
    public boolean enabled = true;
    public Object tag;

    public Calendar getDate() {
        return this.date;
    }

    public Integer getDay() {
        return this.day;
    }

    public CalendarCellData setDay(Integer day) {
        this.day = day;
        return this;
    }

    public CalendarCellData(Integer day) {
        this.setDay(day);
    }

    public boolean isEnabled() {
        return enabled;
    }

    public Object getTag() {
        return this.tag;
    }

    public CalendarCellData setTag(Object tag) {
        this.tag = tag;
        return this;
    }

    public CalendarCellData setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public CalendarCellData setDate(Calendar date) {
        this.date = date;
        return this;
    }
}
