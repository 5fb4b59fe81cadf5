/*
 * Extends PlayerCallback, so implementers also supply every player event, plus today show, refresh
 * and course-time loading.
 */
package app.presenter;

import com.alvodex.stu.model.TodayTask;

public interface TodayCallback extends PlayerCallback {
    void onTodayShow(boolean isShow, TodayTask todayTask);

    void onTodayRefresh();
    void loadCourseTime();
}
