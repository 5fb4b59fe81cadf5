package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;
import cn.selvonia.commons.tools.BaseJson;

import app.util.Logger;

public class ResponseMsgCallback extends StringCallback {
    public final AchievementPresenter2 presenter;

    public ResponseMsgCallback(AchievementPresenter2 presenter) {
        this.presenter = presenter;
    }

    /**
     * Handle error for the API call
     *
     * @param error A {@link RetrofitError} object containing error info
     */
    @Override
    public void failure(RetrofitError error) {
        presenter.view.onNetworkError(error);
        // showProgress(0, 0) runs on failure as well as on a "success" msg, so the view resets its
        // progress either way.
        presenter.view.showProgress(0,0);
    }

    /**
     * Handle a successful response
     *
     * @param s the response body
     */
    @Override
    public void success(String s) {
        Logger.logInfo("  response " + s);
        String msg = BaseJson.getString(s, "msg");
        // Any msg other than "success", including a missing field, leaves the view untouched.
        if ("success".equals(msg)) {
            presenter.view.showProgress(0,0);
        }
    }
}
