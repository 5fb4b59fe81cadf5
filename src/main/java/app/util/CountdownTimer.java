/*
 * Runs one shared countdown at a time, calling the listener on the main thread once per second
 * with the remaining milliseconds; start ends any earlier run through stop first.
 */
package app.util;

import java.util.concurrent.TimeUnit;

import rx.Subscription;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * 倒计时计时器
 */
public class CountdownTimer {

    public static interface TickListener {
        void onTick(long current);
    }

    public static Subscription subscription;

    /**
     * 开始倒计时
     * @param endTime 倒计时时长，单位毫秒
     */
    public static void start(long endTime, TickListener tickListener) {
        stop();
        // The first value comes at once and each later one drops a whole second: endTime 3500
        // gives 3500, 2500, 1500, 500, then the stream completes.
        subscription = Observable.interval(0, 1, TimeUnit.SECONDS)
                .take((int) (endTime / 1000) + 1)
                .map(tick -> endTime - TimeUnit.SECONDS.toMillis(tick))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tickListener::onTick);
    }

    /**
     * 停止倒计时
     */
    public static void stop() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }
}
