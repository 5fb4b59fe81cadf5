/*
 * Handles a request for a ReviewPresenter5 whose success leaves the view untouched. Only a network
 * failure reaches the view, through onNetworkError.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.JsonCallback;
import cn.selvonia.commons.converter.JsonObject;

public class ReturnCodeCallback extends JsonCallback {
    public final ReviewPresenter5 view;

    public ReturnCodeCallback(ReviewPresenter5 presenter) {
        view = presenter;
    }

    @Override
    public void failure(RetrofitError error) {
        view.view.onNetworkError(error);
    }

    @Override
    public void success(JsonObject result) {
        result.getInt("returnCode");
    }
}
