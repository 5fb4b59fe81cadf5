/*
 * Handles AccountPresenter's unbound-account request. The loading dialog is hidden first on both
 * paths, and success always ends in onBindSkipped whatever the body holds. A failure with code 401
 * goes to onTokenError, while any other code goes to onNetworkError.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.JsonCallback;
import cn.selvonia.commons.converter.JsonObject;

public class TaskResultCallback extends JsonCallback {
    private final AccountPresenter presenter;

    public TaskResultCallback(AccountPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void success(JsonObject response) {
        AccountPresenter.getView(presenter).hideLoadingDialog();
        AccountPresenter.getView(presenter).onBindSkipped();
    }

    @Override
    public void failure(RetrofitError error) {
        AccountPresenter.getView(presenter).hideLoadingDialog();
        if (error.getCode() == 401) {
            AccountPresenter.getView(presenter).onTokenError();
        } else {
            AccountPresenter.getView(presenter).onNetworkError(error);
        }
    }
}
