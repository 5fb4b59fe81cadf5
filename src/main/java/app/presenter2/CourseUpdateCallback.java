package app.presenter2;

import app.util.EventTracker;

import rx.Subscriber;

/**
 * 幼儿园课程完成上报的回调
 */
public class CourseUpdateCallback extends Subscriber<String> {
    public final CoursePresenter3 presenter;

    public CourseUpdateCallback(CoursePresenter3 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        EventTracker.reportDebug("自主学习  幼儿园课程完成上报失败 " + e.getMessage());
    }

    @Override
    public void onNext(String s) {
        EventTracker.reportDebug("自主学习  幼儿园课程完成上报成功");
    }
}
