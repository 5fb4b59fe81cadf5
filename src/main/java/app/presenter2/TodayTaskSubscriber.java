/*
 * An observer that delivers today's task to a TodayTaskPresenter. A non-null task goes to
 * callShowTodayTask. A null task marks the list as empty. An error finishes the task flow and is
 * passed to the view. The loading dialog is hidden on completion or error only when showLoading is
 * set.
 */
package app.presenter2;

import com.alvodex.stu.model.TodayTask;

import rx.Observer;

import app.util.EventTracker;

public class TodayTaskSubscriber implements Observer<TodayTask> {

    public final TodayTaskPresenter presenter;
    public final boolean showLoading;

    public TodayTaskSubscriber(TodayTaskPresenter todayTaskPresenter, boolean showLoading) {
        this.presenter = todayTaskPresenter;
        this.showLoading = showLoading;
    }

    @Override
    public void onCompleted() {
        if (showLoading) {
            presenter.view.hideLoadingDialog();
        }
    }

    @Override
    public void onError(Throwable e) {
        if (showLoading) {
            presenter.view.hideLoadingDialog();
        }
            presenter.view.onTaskFinished();
            presenter.view.onError2(e);

        // Both debug reports include the presenter's isFirstLogin value.
        EventTracker.reportDebug("自主学习 首页今日任务列表弹框接口失败 是否是新注册用户 isFirstLogin "+TodayTaskPresenter.isFirstLogin(presenter));
    }

    @Override
    public void onNext(TodayTask todayTask) {
        if (todayTask != null) {
            TodayTaskPresenter.callShowTodayTask(presenter, todayTask);
        } else {
            presenter.view.onTaskEmpty();
            EventTracker.reportDebug("自主学习 首页今日任务列表数据转换失败 是否是新注册用户 isFirstLogin "+TodayTaskPresenter.isFirstLogin(presenter));
        }
    }
}
