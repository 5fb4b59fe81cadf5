package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.XsonCallback;
import cn.selvonia.commons.converter.XsonObject;

public class ReturnCodeCallback extends XsonCallback {
    public final ReviewPresenter5 view;

    public ReturnCodeCallback(ReviewPresenter5 presenter) {
        view = presenter;
    }

    @Override
    public void failure(RetrofitError error) {
        view.view.onNetworkError(error);
    }

    @Override
    public void success(XsonObject result) {
        result.getInt("returnCode");
    }
}
