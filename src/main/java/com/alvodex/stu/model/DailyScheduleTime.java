/*
 * Mutable holder for one time slot of a day: start and end strings, two int status codes, a
 * selection flag, a course flag and a slot id, all public and also reachable through getters and
 * setters.
 */
package com.alvodex.stu.model;

import java.io.Serializable;

public class DailyScheduleTime implements Serializable {
    /**
     * Times are kept as strings, and no code here parses or compares them, so nothing checks that
     * startTime comes before endTime.
     */
    public String startTime;
    public String endTime;
    /**
     * status and courseScheduleStatus are separate codes; setting one never changes the other.
     */
    public int status;
    public boolean selected;//是否选中
    public int courseScheduleStatus;
    public boolean haveCourse;//是否有课程
    public int slotId;//日程的时间段标识ID

    public int getCourseScheduleStatus() {
        return courseScheduleStatus;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getSlotId() {
        return slotId;
    }

    public String getStartTime() {
        return startTime;
    }

    public int getStatus() {
        return status;
    }

    public boolean isHaveCourse() {
        return haveCourse;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setCourseScheduleStatus(int courseScheduleStatus) {
        this.courseScheduleStatus = courseScheduleStatus;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setHaveCourse(boolean haveCourse) {
        this.haveCourse = haveCourse;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setSlotId(int slotId) {
        this.slotId = slotId;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
