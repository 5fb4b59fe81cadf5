/*
 * Holds status, title and message strings, a system time and two long counters in a Serializable
 * object. Each accessor reads or writes its field directly, with no checks.
 */
package com.alvodex.stu.model;

import java.io.Serializable;

public class FamousClassCheck implements Serializable {
    public String status;//上课状态
    public String title;//上课状态
    public String message;// 系统消息
    public long systemTime;//系统时间
    public long millisecondToDeadTime;//距离上课截止倒计时（从系统时间开始算起）
    public long minutesForceOffline;//距离被踢下线过去的分钟数（从系统时间开始算起）

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public long getSystemTime() {
        return systemTime;
    }

    public void setSystemTime(long systemTime) {
        this.systemTime = systemTime;
    }

    public long getMillisecondToDeadTime() {
        return millisecondToDeadTime;
    }

    /**
     * Takes an int that widens into the long field, so any value set through here stays within int
     * range, at most 2,147,483,647.
     */
    public void setMillisecondToDeadTime(int millisecondToDeadTime) {
        this.millisecondToDeadTime = millisecondToDeadTime;
    }

    public long getMinutesForceOffline() {
        return minutesForceOffline;
    }

    /**
     * Takes an int like the deadline setter, so values set this way also fit in int range.
     */
    public void setMinutesForceOffline(int minutesForceOffline) {
        this.minutesForceOffline = minutesForceOffline;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
