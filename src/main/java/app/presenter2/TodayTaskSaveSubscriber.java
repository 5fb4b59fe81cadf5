/*
 * Waits for a background save of a TodayTask for TodayTaskSharePresenter. Completion posts a
 * TodayTaskSummary of the task on the Otto bus and then applies the task to the presenter. Errors
 * go to CrashReporter, and onNext ignores the Boolean.
 */
package app.presenter2;

import app.event.TodayTaskSummary;
import app.log.CrashReporter;
import cn.selvonia.commons.OttoManager;

import com.alvodex.stu.model.TodayTask;

import rx.Subscriber;

public class TodayTaskSaveSubscriber extends Subscriber<Boolean> {

    public final TodayTaskSharePresenter presenter;
    public final TodayTask task;

    public TodayTaskSaveSubscriber(TodayTaskSharePresenter presenter, TodayTask task) {
        this.presenter = presenter;
        this.task = task;
    }

    @Override
    public void onCompleted() {
        OttoManager.getInstance().post(new TodayTaskSummary(task));
        TodayTaskSharePresenter.applyTaskTo(presenter, task);
    }

    @Override
    public void onError(Throwable e) {
        CrashReporter.reportException(e);
    }

    @Override
    public void onNext(Boolean success) { }

}
