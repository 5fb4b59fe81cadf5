/*
 * An Rx subscriber that waits for a Boolean stream to complete. It then posts a TodayTaskSummary
 * for the task on the Otto bus and has the TodayTaskPresenter handle it as a class task. Emitted
 * values are ignored, and errors only go to the crash reporter.
 */
package app.presenter2;

import cn.selvonia.commons.OttoManager;

import com.alvodex.stu.model.TodayTask;

import app.event.TodayTaskSummary;
import app.log.CrashReporter;

import rx.Subscriber;

public class TodayTaskCompleteSubscriber extends Subscriber<Boolean> {

    public final TodayTaskPresenter presenter;
    public final TodayTask task;

    public TodayTaskCompleteSubscriber(TodayTaskPresenter todayTaskPresenter, TodayTask task) {
        this.presenter = todayTaskPresenter;
        this.task = task;
    }

    @Override
    public void onCompleted() {
        OttoManager.getInstance().post(new TodayTaskSummary(task));
        presenter.onClassTask(task);
    }

    @Override
    public void onError(Throwable e) {
        CrashReporter.reportException(e);
    }

    @Override
    public void onNext(Boolean aBoolean) {
    }
}
