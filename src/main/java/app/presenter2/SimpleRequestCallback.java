/*
 * Reports a PreferencePresenter2 request to its view. Both outcomes hide the loading dialog first.
 * A failure then passes the error on, and a success calls success() without reading the reply.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;

public class SimpleRequestCallback extends StringCallback {

    public final PreferencePresenter2 view;

    public SimpleRequestCallback(final PreferencePresenter2 view) {
        this.view = view;
    }

    @Override
    public void failure(final RetrofitError exception) {
        view.view.hideLoadingDialog();
        view.view.onNetworkError(exception);
    }

    @Override
    public void success(final String result) {
        view.view.hideLoadingDialog();
        view.view.success();
    }

}
