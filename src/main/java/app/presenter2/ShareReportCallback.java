/*
 * Callback for share-success reports from ShareRewardPresenter: success is ignored and failure is
 * forwarded to the view's onNetworkError.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;

public class ShareReportCallback extends StringCallback {
    public final ShareRewardPresenter presenter;

    public ShareReportCallback(ShareRewardPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void success(String json) {
    }

    @Override
    public void failure(RetrofitError error) {
        presenter.view.onNetworkError(error);
    }
}
