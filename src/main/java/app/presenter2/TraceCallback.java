/*
 * Reports the outcome of a stream-mixing request from ReviewPresenter3 as debug events. Only a
 * failure also reaches the view, as a network error.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;

import app.util.EventTracker;

public class TraceCallback extends StringCallback {

    public final ReviewPresenter3 presenter;

    public TraceCallback(ReviewPresenter3 reviewPresenter3) {
        this.presenter = reviewPresenter3;
    }

    @Override
    public void failure(RetrofitError error) {
        EventTracker.reportDebug("混流失败" + error.toString());
        presenter.view.onNetworkError(error);
    }

    @Override
    public void success(String commonRes) {
        EventTracker.reportDebug("混流成功" + commonRes);
    }
}
