/*
 * Passes only failures to SharePresenter's view as network errors. A successful reply is ignored.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;

/**
 * 只把失败交给界面处理的回调
 */

public class FailureForwardCallback extends StringCallback {
    public final SharePresenter presenter;

    public FailureForwardCallback(SharePresenter presenter) {
        super();
        this.presenter = presenter;
    }
    @Override
    public void failure(RetrofitError err) {
        presenter.view.onNetworkError(err);
    }

    @Override
    public void success(String response) {

    }
}
