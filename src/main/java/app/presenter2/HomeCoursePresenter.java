/*
 * Loads today's task and arrangement for a TaskCourseView through TodayTaskService, with
 * TodayTaskSubscriber5 handling the result, and cancels pending loads in onDestroy.
 */
package app.presenter2;

import com.alvodex.stu.StudentApplication;

import app.core.speech.BasePresenter;
import app.presenter.ReloadView;
import app.ui.contract.TaskCourseView;
import app.api.TodayTaskService;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class HomeCoursePresenter extends BasePresenter implements ReloadView {

    TaskCourseView view;
    private TodayTaskService repository;
    private CompositeSubscription subscriptions;

    public HomeCoursePresenter(TaskCourseView view, TodayTaskService repository) {
        this.view = view;
        this.repository = repository;
        subscriptions = new CompositeSubscription();
    }

    @Override
    public void loadTaskCourses() {
        // Offline calls return at once, with no loading dialog and no request.
        if (!StudentApplication.checkNetwork()) {
            return;
        }
        view.showLoadingDialog("");
        // Added to the composite so that onDestroy's clear can unsubscribe it; clear keeps the
        // composite usable for later loads.
        Subscription subscription = repository.loadTodayTaskAndArrange(false).compose(ioTransformer()).subscribe(new TodayTaskSubscriber5(this));
        if (subscriptions != null) {
            subscriptions.add(subscription);
        }
    }

    @Override
    public void onDestroy() {
        if (subscriptions != null) {
            subscriptions.clear();
        }
    }
}
