/*
 * Pairs a system time with a nested ClassScheduleHistoryBean that holds a flat list of the same
 * schedule items CalendarCourseDetailBean groups by key. Reading the items takes two steps,
 * getClassScheduleHistory and then getList. Either step can yield null when that part was never
 * set.
 */
package com.alvodex.stu.model;

import java.io.Serializable;
import java.util.List;

public class CalendarCourseDetailHistoryBean implements Serializable{

    public long systemTime;
    public ClassScheduleHistoryBean classScheduleHistory;

    public ClassScheduleHistoryBean getClassScheduleHistory() {
        return classScheduleHistory;
    }

    public long getSystemTime() {
        return systemTime;
    }

    public void setClassScheduleHistory(ClassScheduleHistoryBean classScheduleHistory) {
        this.classScheduleHistory = classScheduleHistory;
    }

    public void setSystemTime(long systemTime) {
        this.systemTime = systemTime;
    }

    @Override
    public String toString() {
        // Prints the nested bean through its own toString, giving output such as
        // ClassScheduleHistoryBean{list=[...]} inside the outer braces.
        return "CalendarCourseDetailHistoryBean{" +
                "systemTime=" + systemTime +
                ", classScheduleHistory=" + classScheduleHistory +
                '}';
    }

    /**
     * Static nested and Serializable, so it can be created without an outer instance and is
     * serialized along with its parent.
     */
    public static class ClassScheduleHistoryBean implements Serializable{

        public List<FamousClassBean.ClassSchedule.ClassScheduleItem> list;

        public List<FamousClassBean.ClassSchedule.ClassScheduleItem> getList() {
            return list;
        }

        public void setList(List<FamousClassBean.ClassSchedule.ClassScheduleItem> list) {
            this.list = list;
        }

        @Override
        public String toString() {
            return "ClassScheduleHistoryBean{" +
                    "list=" + list +
                    '}';
        }
    }
}
