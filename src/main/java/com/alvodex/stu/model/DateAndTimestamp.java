/*
 * Pairs a long timestamp with a date string; nothing here derives one from the other, so callers
 * must keep them consistent.
 */
package com.alvodex.stu.model;

import java.io.Serializable;

public class DateAndTimestamp implements Serializable {


    /**
     * This is a primitive long, so it reads 0 rather than null until set.
     */
    public long timestamp;
    public String date;

    public String getDate() {
        return date;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public String toString() {
        return "DateAndTimestamp{" +
                "timestamp=" + timestamp +
                ", date='" + date + '\'' +
                '}';
    }
}
