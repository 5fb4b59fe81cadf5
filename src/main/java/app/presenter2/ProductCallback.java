/*
 * Callback for a CoursePresenter request whose response body is ignored. Success hides the prompt
 * and the loading dialog, and failure reports the network error and hides loading. It reaches the
 * view through CoursePresenter.getView.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;

public class ProductCallback extends StringCallback {
    public final CoursePresenter presenter;
    public ProductCallback(CoursePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void success(String data) {
        CoursePresenter.getView(presenter).hidePrompt();
        CoursePresenter.getView(presenter).hideLoadingDialog();
    }

    @Override
    public void failure(RetrofitError error) {
        CoursePresenter.getView(presenter).onNetworkError(error);
        CoursePresenter.getView(presenter).hideLoadingDialog();
    }
}
