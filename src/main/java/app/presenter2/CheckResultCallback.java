/*
 * Callback for a check request on a review screen. Network failures go to the view's error
 * handler, and a reply with returnCode 200 and a true data flag shows the empty review state.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.JsonCallback;
import cn.selvonia.commons.converter.JsonObject;

public class CheckResultCallback extends JsonCallback {

    public final ReviewPresenter5 presenter;

    public CheckResultCallback(ReviewPresenter5 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void failure(RetrofitError error) {
        presenter.view.onNetworkError(error);
    }

    @Override
    public void success(JsonObject jsonObject) {
        int returnCode = jsonObject.getInt("returnCode");
        // Any other return code, or a false flag, leaves the view unchanged.
        if (returnCode == 200) {
            boolean data = jsonObject.getBoolean("data");
            if (data) {
                presenter.view.showReviewEmpty();
            }
        }
    }
}
