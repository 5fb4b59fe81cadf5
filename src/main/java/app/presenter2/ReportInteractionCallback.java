package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;

import app.util.EventTracker;

/**
 * Callback for interaction reports. Content is kept only to be logged on success.
 */
public class ReportInteractionCallback extends StringCallback {
    public final CoursePresenter10 presenter;
    public final String content;

    public ReportInteractionCallback(CoursePresenter10 presenter, String content) {
        this.presenter = presenter;
        this.content = content;
    }

    /**
     * Handle error for the API call
     *
     * @param error A {@link RetrofitError} object containing error info
     */
    @Override
    public void failure(RetrofitError error) {
        // The error is appended to the debug log before the view is told.
        EventTracker.reportDebug("互动学习上报失败" + error);
        presenter.view.onNetworkError(error);
    }

    /**
     * Handle a successful response
     *
     * @param s the response body
     */
    @Override
    public void success(String s) {
        EventTracker.reportDebug("互动学习上报成功" + content);
    }
}
