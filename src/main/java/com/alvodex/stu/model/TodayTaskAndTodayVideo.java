/*
 * Pairs a TodayTask with a video payload so both can be passed and stored as one Serializable
 * object. The video part is kept as a raw String and is never parsed here.
 */
package com.alvodex.stu.model;

import java.io.Serializable;

/**
 * 今日任务类和今日视频类包装类
 * 用于同时取到两个数据
 */
public class TodayTaskAndTodayVideo implements Serializable {

    public TodayTask todayTask;
    /**
     * A plain String that nothing here turns into an object.
     */
    public String todayVideoStr;

    public TodayTask getTodayTask() {
        return todayTask;
    }

    public String getTodayVideoStr() {
        return todayVideoStr;
    }

    public void setTodayTask(TodayTask todayTask) {
        this.todayTask = todayTask;
    }

    public void setTodayVideoStr(String todayVideoStr) {
        this.todayVideoStr = todayVideoStr;
    }

    @Override
    public String toString() {
        // Labels todayVideoStr as todayVideo in its output.
        return "TodayTaskAndTodayVideo{" +
                "todayTask=" + todayTask +
                ", todayVideo='" + todayVideoStr + '\'' +
                '}';
    }
}
