/*
 * Handles the request to receive a practice course. Success tells the ResultPresenter's view that
 * the course was received and ignores the body. Failure shows the network error and a fixed tip,
 * then logs a debug event.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;

import app.util.EventTracker;

/**
 * 领取学练课的回调
 *
 * */
public class ReceiveCourseCallback2 extends StringCallback {
    public final ResultPresenter presenter;

    public ReceiveCourseCallback2(ResultPresenter presenter) {
        this.presenter = presenter;
    }
    @Override public void failure(RetrofitError ex) {
        ResultPresenter.getView(presenter).onNetworkError(ex);
        ResultPresenter.getView(presenter).onTip("领取失败。");
        EventTracker.reportDebug("领取学练课2失败");
    }

    @Override public void success(String json) {
        ResultPresenter.getView(presenter).onPracticeCourseReceived();
    }
}
