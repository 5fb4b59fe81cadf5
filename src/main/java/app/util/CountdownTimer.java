package app.util;

import java.util.concurrent.TimeUnit;

import u.Ua;
import u.na;
import u.a.b.a_2;

/**
 * 倒计时计时器
 */
public class CountdownTimer {

    public static interface TickListener {
        void onTick(long current);
    }

    /**
     * Holds only the subscription from the latest start(), and stop() acts on that one. endTime is
     * a duration in milliseconds.
     */
    public static Ua subscription;

    /**
     * 开始倒计时
     * @param endTime 倒计时时长，单位毫秒
     */
    public static void start(long endTime, TickListener tickListener) {
        subscription = na.g(endTime, TimeUnit.MILLISECONDS)
                .a(a_2.b())
                .g(new LongCallback(tickListener));
    }

    /**
     * 停止倒计时
     */
    public static void stop() {
        // Does nothing when start() was never called or the subscription has already ended.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }
}
