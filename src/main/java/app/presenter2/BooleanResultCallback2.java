/*
 * Handles a QuestionSharePresenter reply by showing or hiding the share list on its view24.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;
import cn.selvonia.commons.tools.BaseJson;

public class BooleanResultCallback2 extends StringCallback {

    public final QuestionSharePresenter presenter;

    public BooleanResultCallback2(QuestionSharePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void failure(RetrofitError error) {
        presenter.view24.onNetworkError(error);
    }

    @Override
    public void success(String content) {
        // The list is shown only when returnCode is 200 and the boolean data field is true; any
        // other code, or data false, hides it.
        int code = BaseJson.getInt(content, "returnCode");
        boolean result = BaseJson.getBoolean(content, "data");
        if (code == 200 && result) {
            presenter.view24.showShareList();
        } else {
            presenter.view24.hideShareList();
        }
    }

}
