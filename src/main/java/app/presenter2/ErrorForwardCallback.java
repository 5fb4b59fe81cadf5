/*
 * Passes request failures for a ShareRewardPresenter2 to its view as network errors; a successful
 * string response is ignored.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;

public class ErrorForwardCallback extends StringCallback {
    public final ShareRewardPresenter2 presenter;

    public ErrorForwardCallback(ShareRewardPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void failure(RetrofitError retrofitError) {
        presenter.view.onNetworkError(retrofitError);
    }

    @Override
    public void success(String s) {

    }
}
