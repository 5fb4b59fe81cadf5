/*
 * Handles the reply to a video share request for ShareTrackPresenter, reaching the view through
 * ShareTrackPresenter.getView each time. The loading dialog is hidden on both paths. A "success"
 * msg logs the url and passes it to showTextPair tagged "video". Any other msg, or a failure,
 * shows an empty text, and a failure also reports the network error.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.BaseJson;

import app.util.Logger;

public class VideoShareCallback extends StringCallback {
    public final ShareTrackPresenter presenter;

    public VideoShareCallback(ShareTrackPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void failure(RetrofitError retrofitError) {
        ShareTrackPresenter.getView(presenter).hideLoadingDialog();
        ShareTrackPresenter.getView(presenter).onNetworkError(retrofitError);
        ShareTrackPresenter.getView(presenter).showText("");
    }

    @Override
    public void success(String json) {
        ShareTrackPresenter.getView(presenter).hideLoadingDialog();
        if (StringUtils.equals(BaseJson.getString(json, "msg"), "success")) {
            Logger.logInfo("url=" + BaseJson.getString(json, "url"));
            // The url is read from the JSON twice, once for the log and once for the view.
            ShareTrackPresenter.getView(presenter).showTextPair(BaseJson.getString(json, "url"), "video");
        } else {
            ShareTrackPresenter.getView(presenter).showText("");
        }
    }
}
