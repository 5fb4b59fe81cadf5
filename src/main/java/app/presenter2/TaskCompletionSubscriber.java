/*
 * Rx subscriber for a Boolean stream whose items are ignored; completion alone makes
 * HomePresenter's view load the given task, with the first-login flag read from the presenter at
 * that moment and the completed flag fixed at construction. Errors go to the crash reporter and
 * load nothing.
 */
package app.presenter2;

import com.alvodex.stu.model.TodayTask;

import app.log.CrashReporter;

import rx.Subscriber;

public class TaskCompletionSubscriber extends Subscriber<Boolean> {
    public final HomePresenter presenter;
    public final TodayTask task;
    public final boolean completed;

    public TaskCompletionSubscriber(HomePresenter presenter, TodayTask task, boolean completed) {
        this.presenter = presenter;
        this.task = task;
        this.completed = completed;
    }

    @Override
    public void onCompleted() {
        HomePresenter.getViewCallback(presenter).loadTodayTask(task, HomePresenter.isFirstLogin(presenter), completed);
    }

    @Override
    public void onError(Throwable e) {
        CrashReporter.reportException(e);
    }

    @Override
    public void onNext(Boolean aBoolean) {
    }
}
