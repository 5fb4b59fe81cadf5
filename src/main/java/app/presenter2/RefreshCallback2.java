/*
 * Handles a refresh request for a KindergartenResultPresenter. On success it calls showProgress(0,
 * 0) without reading the body. On failure it reports the network error and shows empty text.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;

public class RefreshCallback2 extends StringCallback {
    public final KindergartenResultPresenter view;

    public RefreshCallback2(KindergartenResultPresenter presenter) {
        view = presenter;
    }

    @Override
    public void failure(RetrofitError error) {
        view.getView(view).onNetworkError(error);
        view.getView(view).showText("");
    }

    @Override
    public void success(String result) {
        view.getView(view).showProgress(0, 0);
    }
}
