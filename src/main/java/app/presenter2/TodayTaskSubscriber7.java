/*
 * Subscriber that ignores each emitted Boolean and, once the stream completes, passes its task to
 * KinderHomePresenter.onStageTask; on error the throwable is only reported, so onStageTask is not
 * called.
 */
package app.presenter2;

import com.alvodex.stu.model.TodayTask;

import app.log.CrashReporter;

import rx.Subscriber;

public class TodayTaskSubscriber7 extends Subscriber<Boolean> {

    public final KinderHomePresenter listener;
    public final TodayTask task;

    public TodayTaskSubscriber7(KinderHomePresenter listener, TodayTask task) {
        this.listener = listener;
        this.task = task;
    }

    @Override
    public void onCompleted() {
        listener.onStageTask(task);
    }

    @Override
    public void onError(Throwable base) {
        CrashReporter.reportException(base);
    }

    @Override
    public void onNext(Boolean filepath) {
    }
}
