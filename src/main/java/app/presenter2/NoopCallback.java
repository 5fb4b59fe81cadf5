/*
 * String callback for CoursePresenter3 requests whose outcome is dropped: both success and failure
 * do nothing, so errors are neither shown nor retried.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;

public class NoopCallback extends StringCallback {
    public final CoursePresenter3 presenter;

    public NoopCallback(CoursePresenter3 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void success(String json) {
    }

    @Override
    public void failure(RetrofitError error) {
    }
}
