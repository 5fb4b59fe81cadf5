/*
 * Forwards network failures of a request sent for QuestionSharePresenter to its view24; a
 * successful reply is ignored.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;

public class ReportErrorCallback extends StringCallback {
    public final QuestionSharePresenter presenter;

    public ReportErrorCallback(QuestionSharePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void failure(RetrofitError retrofitError) {
        presenter.view24.onNetworkError(retrofitError);
    }

    @Override
    public void success(String s) {
    }
}
