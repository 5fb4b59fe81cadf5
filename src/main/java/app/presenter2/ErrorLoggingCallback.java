/*
 * StringCallback for MedalSharePresenter2. It logs the raw reply on success and hands a failed
 * request's error to the presenter's view as a network error.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;

import app.util.Logger;

public class ErrorLoggingCallback extends StringCallback {
    public final MedalSharePresenter2 presenter;

    public ErrorLoggingCallback(MedalSharePresenter2 medalSharePresenter2) {
        presenter = medalSharePresenter2;
    }

    @Override
    public void failure(RetrofitError error) {
        MedalSharePresenter2.getView(presenter).onNetworkError(error);
    }

    @Override
    public void success(String commonRes) {
        Logger.logInfo(commonRes);
    }
}
