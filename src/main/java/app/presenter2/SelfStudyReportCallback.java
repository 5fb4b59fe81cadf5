/*
 * Callback for a completion report on ResultPresenter. Success only sends a fixed debug message.
 * Failure shows the network error and sends a fixed message followed by the error message; nothing
 * is retried.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;

import app.util.EventTracker;

public class SelfStudyReportCallback extends StringCallback {
    public final ResultPresenter presenter;

    public SelfStudyReportCallback(ResultPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void success(String json) {
        EventTracker.reportDebug("自主学习  在线上课预习课程完成上报成功");
    }

    @Override
    public void failure(RetrofitError error) {
        ResultPresenter.getView(presenter).onNetworkError(error);
        EventTracker.reportDebug("自主学习  在线上课预习课程完成上报失败 " + error.getMessage());
    }
}
