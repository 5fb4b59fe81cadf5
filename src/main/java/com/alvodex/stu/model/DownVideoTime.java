/*
 * Carries two ints, autoUnderWheatInterval and onlineStudentsCount, with accessors and a toString.
 */
package com.alvodex.stu.model;

import java.io.Serializable;

public class DownVideoTime implements Serializable {
    @Override
    public String toString() {
        return "DownVideoTime{" +
                ", autoUnderWheatInterval=" + autoUnderWheatInterval +
                ", onlineStudentsCount=" + onlineStudentsCount +
                '}';
    }

    /**
     * Both are primitives, so they read 0 until set, and no unit for the interval is given in this
     * code.
     */
    public int autoUnderWheatInterval;
    public int onlineStudentsCount;

    public int getAutoUnderWheatInterval() {
        return autoUnderWheatInterval;
    }

    public int getOnlineStudentsCount() {
        return onlineStudentsCount;
    }

    public void setAutoUnderWheatInterval(int autoUnderWheatInterval) {
        this.autoUnderWheatInterval = autoUnderWheatInterval;
    }

    public void setOnlineStudentsCount(int onlineStudentsCount) {
        this.onlineStudentsCount = onlineStudentsCount;
    }
}
