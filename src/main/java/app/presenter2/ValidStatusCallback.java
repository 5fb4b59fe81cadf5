package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.BaseJson;

public class ValidStatusCallback extends StringCallback {
    public final VerifyCodePresenter presenter;

    public ValidStatusCallback(VerifyCodePresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Handle error for the API call
     *
     * @param error A {@link RetrofitError} object containing error info
     */
    @Override
    public void failure(RetrofitError error) {
        presenter.view.onNetworkError(error);
        presenter.view.hideLoadingDialog();
    }

    /**
     * Handle a successful response
     *
     * @param s the response body
     */
    @Override
    public void success(String s) {
        // The dialog is hidden first so it closes on every outcome.
        presenter.view.hideLoadingDialog();

        // Valid only when the status field equals "valid". An empty body, a missing status or any
        // other value goes to onInvalid.
        if (StringUtils.isNotEmpty(s) && StringUtils.isNotEmpty(BaseJson.getString(s, "status")) && StringUtils.equals(BaseJson.getString(s, "status"), "valid")) {
            presenter.view.showProgress();
        } else {
            presenter.view.hideProgress();
        }
    }
}
