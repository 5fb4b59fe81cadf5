/*
 * Network callback for a MedalSharePresenter request. It forwards failures to that presenter's
 * view as network errors and does nothing with a successful response.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;

public class ErrorOnlyCallback3 extends StringCallback {
    public final MedalSharePresenter presenter;

    public ErrorOnlyCallback3(MedalSharePresenter presenter) {

        this.presenter = presenter;
    }

    @Override
    public void failure(RetrofitError error) {
        MedalSharePresenter.getView(presenter).onNetworkError(error);
    }

    @Override
    public void success(String s) {

    }
}
