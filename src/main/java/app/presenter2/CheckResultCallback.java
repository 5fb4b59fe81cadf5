package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.XsonCallback;
import cn.selvonia.commons.converter.XsonObject;

public class CheckResultCallback extends XsonCallback {

    public final ReviewPresenter5 presenter;

    public CheckResultCallback(ReviewPresenter5 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void failure(RetrofitError error) {
        presenter.view.onNetworkError(error);
    }

    @Override
    public void success(XsonObject xsonObject) {
        int returnCode = xsonObject.getInt("returnCode");
        // Only a 200 whose data is true reaches the view. A false result or another code is
        // silent, and failures go to handleError.
        if (returnCode == 200) {
            boolean data = xsonObject.getBoolean("data");
            if (data) {
                presenter.view.showReviewEmpty();
            }
        }
    }
}
