/*
 * Waits for a Boolean stream about a task to finish, then posts a summary event for the task and
 * has the presenter dispatch it. The stream's values are ignored. An error is only reported, so
 * neither step runs in that case.
 */
package app.presenter2;

import cn.selvonia.commons.OttoManager;

import com.alvodex.stu.model.TodayTask;

import app.event.TodayTaskSummary;
import app.log.CrashReporter;

import rx.Subscriber;

public class TaskCompleteSubscriber extends Subscriber<Boolean> {

    public final CourseListPresenter2 presenter;
    public final TodayTask task;

    public TaskCompleteSubscriber(CourseListPresenter2 presenter, TodayTask task) {
        this.presenter = presenter;
        this.task = task;
    }

    @Override
    public void onCompleted() {
        OttoManager.getInstance().post(new TodayTaskSummary(task));
        CourseListPresenter2.accessDispatchTask(presenter, task);
    }

    @Override
    public void onError(Throwable e) {
        CrashReporter.reportException(e);
    }

    @Override
    public void onNext(Boolean b) {
    }
}
