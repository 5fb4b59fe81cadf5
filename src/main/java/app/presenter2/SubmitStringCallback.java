/*
 * Reports a review submission's outcome: returnCode 200 means success and any other code means
 * failure. A network failure first passes the error to the view and then also signals failure.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;
import cn.selvonia.commons.tools.BaseJson;

class SubmitStringCallback extends StringCallback {
    private final ReviewPresenter4 presenter;

    public SubmitStringCallback(ReviewPresenter4 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void success(String s) {
        int returnCode = BaseJson.getInt(s, "returnCode");
        if (returnCode == 200) {
            presenter.view.onSubmitSuccess();
        } else {
            presenter.view.onSubmitFailed();
        }
    }

    @Override
    public void failure(RetrofitError error) {
        //提示用户提交失败
        presenter.view.onNetworkError(error);
        presenter.view.onSubmitFailed();
    }
}
