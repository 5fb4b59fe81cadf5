/*
 * Handles a count-refresh reply by resetting the view's progress to zero. A failure always resets
 * it after reporting the network error, while a reply resets it only when its "msg" field reads
 * "success".
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;
import cn.selvonia.commons.tools.BaseJson;

import app.util.Logger;

 public class CountRefreshCallback extends StringCallback {

    public final LearnRankPresenter presenter;

    public CountRefreshCallback(LearnRankPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void failure(RetrofitError error) {
        presenter.view.onNetworkError(error);
        presenter.view.showProgress(0, 0);
    }

    @Override
    public void success(String response) {
        Logger.logInfo("  response " + response);
        // Any other msg, including a missing one, leaves the progress as it was.
        if ("success".equals(BaseJson.getString(response, "msg"))) {
            presenter.view.showProgress(0, 0);
        }
    }
}
