/*
 * Extends PlayerCallback with today play, start, stop, tick and end events. Play, start and stop
 * carry an active flag, and play also carries a TodayTask.
 */
package app.presenter;

import com.alvodex.stu.model.TodayTask;

public interface TodayPlayerCallback extends PlayerCallback {
    void onTodayPlay(boolean isActive, boolean isShow, TodayTask todayTask);

    void onTodayStart(boolean isActive);

    void onTodayStop(boolean isActive);

    void onTodayTick();

    void onTodayEnd();
}
