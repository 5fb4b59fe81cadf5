/*
 * Groups the free-experience check result and today's task into one object, so a single response
 * can return both; either field is null when its key is absent.
 */
package com.alvodex.stu.model;

import java.io.Serializable;

public class CourseListVipAndFreeCourse implements Serializable {

    public CheckFreeExperience freeExperience;
    public TodayTask todayTask;

    public CheckFreeExperience getFreeExperience() {
        return freeExperience;
    }

    public void setFreeExperience(CheckFreeExperience freeExperience) {
        this.freeExperience = freeExperience;
    }

    public TodayTask getTodayTask() {
        return todayTask;
    }

    public void setTodayTask(TodayTask todayTask) {
        this.todayTask = todayTask;
    }
}
