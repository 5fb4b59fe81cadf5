/*
 * Ignores successful responses and only forwards request failures to the network-error handler of
 * the TodayTaskSharePresenter view.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;

/**
 * 只处理网络请求失败的 StringCallback
 *
 * */
public class ErrorOnlyCallback extends StringCallback {
    public final TodayTaskSharePresenter presenter;

    public ErrorOnlyCallback(TodayTaskSharePresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * The response body is discarded; nothing is shown on success.
     */
    @Override
    public void success(String json) {

    }

    @Override
    public void failure(RetrofitError ex) {
        TodayTaskSharePresenter.getView(presenter).onNetworkError(ex);
    }
}
