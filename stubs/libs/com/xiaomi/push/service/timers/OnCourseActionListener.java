// Stand-in for Xiaomi push's timer holder: the heartbeat scheduler interface its timers implement.
package com.xiaomi.push.service.timers;

public class OnCourseActionListener {
    public interface Scheduler {
        void cancelJob();

        boolean isScheduled();

        void refreshSchedule(boolean reset);
    }
}
