/*
 * Wraps a long system time together with a map from string keys to lists of
 * FamousClassBean.ClassSchedule.ClassScheduleItem entries, so a single object carries grouped
 * schedule items and that time.
 */
package com.alvodex.stu.model;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class CalendarCourseDetailBean implements Serializable{

    public long systemTime;
    /**
     * The getter returns this map itself and the setter stores the caller's map, so edits made
     * through either are shared.
     */
    public Map<String,List<FamousClassBean.ClassSchedule.ClassScheduleItem>> classScheduleMap;

    public Map<String, List<FamousClassBean.ClassSchedule.ClassScheduleItem>> getClassScheduleMap() {
        return classScheduleMap;
    }

    public long getSystemTime() {
        return systemTime;
    }

    public void setClassScheduleMap(Map<String, List<FamousClassBean.ClassSchedule.ClassScheduleItem>> classScheduleMap) {
        this.classScheduleMap = classScheduleMap;
    }

    public void setSystemTime(long systemTime) {
        this.systemTime = systemTime;
    }

    @Override
    public String toString() {
        return "CalendarCourseDetailBean{" +
                "systemTime=" + systemTime +
                ", classScheduleMap=" + classScheduleMap +
                '}';
    }
}
