/*
 * Callback for a ShareTrackPresenter request. Any success, whatever the body, sets the view's
 * progress to zero without reading the response. A failure reports the network error and sets the
 * view's text to an empty string.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;

public class ProgressCallback extends StringCallback {
    public final ShareTrackPresenter presenter;

    public ProgressCallback(ShareTrackPresenter presenter) {

        this.presenter = presenter;

    }

    @Override
    public void success(String string) {

        ShareTrackPresenter.getView(presenter).showProgress(0, 0);
    }

    @Override
    public void failure(RetrofitError error) {
        ShareTrackPresenter.getView(presenter).onNetworkError(error);
        ShareTrackPresenter.getView(presenter).showText("");
    }

}
