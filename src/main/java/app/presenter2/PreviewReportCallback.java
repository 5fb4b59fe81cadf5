/*
 * Logs through EventTracker whether reporting a preview-course entry succeeded, adding the error
 * message on failure; it does not touch the presenter or its view.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;

import app.util.EventTracker;

/**
 * 提交课程进课预习的回调
 * */
public class PreviewReportCallback extends StringCallback {
    public final CoursePresenter3 presenter;

    public PreviewReportCallback(CoursePresenter3 presenter) {
        this.presenter = presenter;
    }

    @Override public void success(String json) {
        EventTracker.reportDebug("自主学习  在线上课预习课程进课上报成功");
    }

    @Override public void failure(RetrofitError ex) {
        // The exception's message is appended to the fixed failure text.
        EventTracker.reportDebug("自主学习  在线上课预习课程进课上报失败 " + ex.getMessage());
    }
}
