/*
 * Handles the response to the friend-alias change started by AliasPresenter and drives that
 * presenter's view. On success it hides both loading indicators. On failure it maps the error code
 * to a network tip, the loading-state display or the generic network error handler.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;

import com.alvodex.stu.R;

/**
 * 修改好友备注回调
 */
public class AliasCallback extends StringCallback {
    public final AliasPresenter presenter;

    public AliasCallback(AliasPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void success(String response) {
        presenter.view.hideLoadingState();
        presenter.view.hideLoadingDialog();
    }

    @Override
    public void failure(RetrofitError error) {
        presenter.view.hideLoadingDialog();
        int errorCode = error.getCode();
        // Codes 1 and 2 show the network-unavailable tip, and 403 switches the view to its
        // loading-state display.
        if (errorCode == 1 || errorCode == 2) {
            presenter.view.onTip(AliasPresenter.getString(presenter, R.string.network_unavailable));
        } else if (errorCode == 403) {
            presenter.view.showLoadingState();
        } else {
            presenter.view.onNetworkError(error);
        }
    }
}
