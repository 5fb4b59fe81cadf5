/*
 * Delivers today's task list from an Rx stream to the home presenter. A non-null task goes to
 * callHandleTodayTask. A null task or a stream error makes the view load a null task list with two
 * first-login flags, the presenter's and the one captured at construction, and logs a debug event.
 * The loading dialog is hidden only on completion or error.
 */
package app.presenter2;

import com.alvodex.stu.model.TodayTask;

import rx.Observer;

import app.util.EventTracker;

public class TodayTaskSubscriber3 implements Observer<TodayTask> {

    public final HomePresenter presenter;

    public final boolean isFirstLogin;

    public TodayTaskSubscriber3(HomePresenter presenter, boolean isFirstLogin) {
        this.presenter = presenter;
        this.isFirstLogin = isFirstLogin;
    }

    @Override
    public void onNext(TodayTask todayTask) {
        if (todayTask != null) {
            HomePresenter.callHandleTodayTask(presenter, todayTask, isFirstLogin);
        } else {
            HomePresenter.getViewCallback(presenter).loadTodayTask(null, HomePresenter.isFirstLogin(presenter), isFirstLogin);
            EventTracker.reportDebug("自主学习 首页今日任务列表数据转换失败 是否是新注册用户 isFirstLogin " + HomePresenter.isFirstLogin(presenter));
        }
    }

    @Override
    public void onError(Throwable throwable) {
        HomePresenter.getViewCallback(presenter).hideLoadingDialog();
        HomePresenter.getViewCallback(presenter).loadTodayTask(null, HomePresenter.isFirstLogin(presenter), isFirstLogin);
        HomePresenter.getViewCallback(presenter).onError2(throwable);
        EventTracker.reportDebug("自主学习 首页今日任务列表弹框接口失败 是否是新注册用户 isFirstLogin " + HomePresenter.isFirstLogin(presenter));
    }

    @Override
    public void onCompleted() {
        HomePresenter.getViewCallback(presenter).hideLoadingDialog();
    }
}
