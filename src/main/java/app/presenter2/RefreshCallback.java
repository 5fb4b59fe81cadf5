/*
 * Hides the PageLoadPresenter view's loading dialog when a request ends. It then asks the view to
 * retry loading on success, or reports the network error on failure; the response body is never
 * read.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;

public class RefreshCallback extends StringCallback {
    public final PageLoadPresenter presenter;

    public RefreshCallback(PageLoadPresenter contract) {
        this.presenter = contract;
    }

    @Override
    public void failure(RetrofitError error) {
        PageLoadPresenter.getView(presenter).hideLoadingDialog();
        PageLoadPresenter.getView(presenter).onNetworkError(error);

    }

    @Override
    public void success(String s) {
        PageLoadPresenter.getView(presenter).hideLoadingDialog();
        PageLoadPresenter.getView(presenter).retryLoad();
    }
}
