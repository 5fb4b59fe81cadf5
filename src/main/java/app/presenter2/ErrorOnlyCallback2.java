/*
 * Callback for TodayTaskSharePresenter requests whose reply is not used: a failure is reported to
 * the view as a network error, and success does nothing.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;

public class ErrorOnlyCallback2 extends StringCallback {
    public final TodayTaskSharePresenter presenter;

    public ErrorOnlyCallback2(TodayTaskSharePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void failure(RetrofitError retrofitError) {
        TodayTaskSharePresenter.getView(presenter).onNetworkError(retrofitError);
    }
    @Override
    public void success(String response) {

    }
}
