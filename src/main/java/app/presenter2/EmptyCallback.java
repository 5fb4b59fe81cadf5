/*
 * A StringCallback bound to a CoursePresenter whose success and failure handlers both do nothing,
 * so the reply is ignored either way.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;

public class EmptyCallback extends StringCallback{
    public final CoursePresenter presenter;

    public EmptyCallback(CoursePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void success(String response) {

    }

    @Override
    public void failure(RetrofitError e) {

    }
}
