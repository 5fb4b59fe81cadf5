/*
 * Handles the reply of ConsultPresenter's clear-new-flag request. Success shows the empty OCR
 * state whatever the body says; failure logs the message, reports the error and shows the OCR
 * loading state.
 */
package app.presenter2;

import app.util.Logger;
import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;

public class LoadCallback extends StringCallback{
    public final ConsultPresenter presenter;

    public LoadCallback(ConsultPresenter presenter) {this.presenter =presenter;}

    @Override
    public void failure(RetrofitError e) {
        Logger.logDebug(e.getMessage());
        presenter.view.onNetworkError(e);
        presenter.view.showOcrLoading();
    }

    @Override
    public void success(String entity) {
        presenter.view.showOcrEmpty();
    }
}
