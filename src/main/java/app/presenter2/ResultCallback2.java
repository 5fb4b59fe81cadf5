/*
 * Maps a share request's reply onto SharePresenter's view.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.JsonCallback;
import cn.selvonia.commons.converter.JsonObject;
import org.apache.commons.lang3.StringUtils;

public class ResultCallback2 extends JsonCallback {
    public final SharePresenter presenter;

    public ResultCallback2(SharePresenter sharePresenter) {
        this.presenter = sharePresenter;
    }

    @Override
    public void success(JsonObject jsonObject) {
        // With returnCode 200, success is shown only when data contains "true", e.g. "true" shows
        // it and "false" hides the share; 400 hides it, and any other code changes nothing.
        if (jsonObject.getInt("returnCode") == 200) {
            if (StringUtils.contains(jsonObject.getString("data"), "true")) {
                this.presenter.view.showShareSuccess();
            } else {
                this.presenter.view.hideShare();
            }
        } else if (jsonObject.getInt("returnCode") == 400) {
            this.presenter.view.hideShare();
        }
    }

    @Override
    public void failure(RetrofitError retrofitError) {
        // A failed request shows the error and then hides the share.
        this.presenter.view.onNetworkError(retrofitError);
        this.presenter.view.hideShare();
    }
}
