/*
 * Only logs whether reporting a finished course succeeded. Neither outcome touches the view, the
 * presenter or any cache, so a failed report is not retried here.
 */
package app.core.presenter;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;

import app.util.EventTracker;

public class UploadCourseCallback extends StringCallback {
    public final LearnPresenter presenter;

    public UploadCourseCallback(LearnPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void success(String s) {
        EventTracker.reportDebug("全能思维课  上报课程完成成功，课程完成");
    }

    @Override
    public void failure(RetrofitError error) {
        EventTracker.reportDebug("全能思维课  上报课程完成失败，课程未完成");
    }
}
