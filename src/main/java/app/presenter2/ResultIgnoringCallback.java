/*
 * Callback for a MedalSharePresenter3 request whose reply is ignored: success does nothing, and
 * only a failure reaches the view, through MedalSharePresenter3.getView, as a network error.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;

public class ResultIgnoringCallback extends StringCallback {
    public final MedalSharePresenter3 presenter;

    public ResultIgnoringCallback(MedalSharePresenter3 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void failure(RetrofitError retrofitError) {
        MedalSharePresenter3.getView(presenter).onNetworkError(retrofitError);
    }

    @Override
    public void success(String json) {
    }
}
