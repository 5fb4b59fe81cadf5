package app.presenter2;

import cn.selvonia.commons.download.update.UpdateAppManager;

import app.log.CrashReporter;
import app.util.Logger;

import okhttp3.Call;
import okhttp3.Response;

/**
 * An exception and a failed response both hide the download progress, but only exceptions go to the
 * crash reporter. onSuccess does nothing.
 */
public class UpdateCheckCallback implements UpdateAppManager.RequestCallBack {

    public final VersionPresenter presenter;

    public UpdateCheckCallback(final VersionPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(final Exception exception) {
        Logger.logSeparator();
        CrashReporter.reportException(exception);
        presenter.view.hideProgress();
    }

    @Override
    public void onFailure(final Call call, final Response response) {
        Logger.logSeparator();
        presenter.view.hideProgress();
    }

    @Override
    public void onSuccess(final Call call, final Response response) {

    }

}
