/*
 * Callback whose success and failure handlers are both empty, so the response and any error are
 * dropped without touching the presenter.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;

public class PlaceholderCallback extends StringCallback {
    public final CallStudentPresenter presenter;


    public PlaceholderCallback(CallStudentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void success(String result) {
    }

    @Override
    public void failure(RetrofitError error) {

    }
}
