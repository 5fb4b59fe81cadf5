/*
 * Reports only network failures of a MedalSharePresenter request to its view. A successful reply
 * body is discarded and nothing is shown.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;

public class ErrorOnlyCallback4 extends StringCallback {
    public final MedalSharePresenter presenter;

    public ErrorOnlyCallback4(MedalSharePresenter medalSharePresenter) {
        this.presenter = medalSharePresenter;
    }

    @Override
    public void failure(RetrofitError error) {
        MedalSharePresenter.getView(presenter).onNetworkError(error);
    }

    @Override
    public void success(String useless) {
    }
}
