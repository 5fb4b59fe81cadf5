package com.alvodex.stu.model;

import java.io.Serializable;
import java.util.List;

public class ScheduleInfo implements Serializable {
    public String day;
    public int todoCount;
    /**
     * A long, so millisecond-sized values fit; day and dayStamp are set separately and never
     * cross-checked.
     */
    public long dayStamp;
    public List<DailyScheduleTime> dailyScheduleTime;

    public String getDay() {
        return day;
    }

    public List<DailyScheduleTime> getDailyScheduleTime() {
        return dailyScheduleTime;
    }

    public void setDailyScheduleTime(List<DailyScheduleTime> dailyScheduleTime) {
        this.dailyScheduleTime = dailyScheduleTime;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public long getDayStamp() {
        return dayStamp;
    }

    public void setDayStamp(long dayStamp) {
        this.dayStamp = dayStamp;
    }

    public int getTodoCount() {
        return todoCount;
    }

    public void setTodoCount(int todoCount) {
        this.todoCount = todoCount;
    }
}
