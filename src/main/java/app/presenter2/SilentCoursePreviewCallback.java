/*
 * Callback for a course preview request whose response and failure are both ignored: neither
 * method has a body, so the caller gets no feedback either way.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;

/**
 * 自主学习回调
 * */
public class SilentCoursePreviewCallback extends StringCallback {
    public final CoursePresenter3 presenter;

    public SilentCoursePreviewCallback(CoursePresenter3 presenter) {
        this.presenter = presenter;
    }

    @Override public void success(String json) {}

    @Override public void failure(RetrofitError ex) {}
}
