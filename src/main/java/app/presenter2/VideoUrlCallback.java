/*
 * Handles the video URL reply for a ShareTrackPresenter's view, and closes the loading dialog in
 * every case. A reply whose msg field equals success has its url logged and shown paired with the
 * label video. Any other reply, or a network failure, shows empty text.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.BaseJson;

import app.util.Logger;

public class VideoUrlCallback extends StringCallback {

    public final ShareTrackPresenter presenter;

    public VideoUrlCallback(ShareTrackPresenter presenter) {
        this.presenter = presenter;
    }


    @Override
    public void failure(RetrofitError error) {
        ShareTrackPresenter.getView(presenter).hideLoadingDialog();
        ShareTrackPresenter.getView(presenter).onNetworkError(error);
        // The failure path ends the same way as an unsuccessful reply, with empty text.
        ShareTrackPresenter.getView(presenter).showText("");
    }

    @Override
    public void success(String json) {
        ShareTrackPresenter.getView(presenter).hideLoadingDialog();
        // StringUtils.equals accepts null, so a null msg value simply compares unequal and takes
        // the empty-text branch.
        boolean isSuccess = StringUtils.equals(BaseJson.getString(json, "msg"), "success");
        if (isSuccess) {
            Logger.logInfo("url=" + BaseJson.getString(json, "url"));
            ShareTrackPresenter.getView(presenter).showTextPair(BaseJson.getString(json, "url"), "video");
        } else {
            ShareTrackPresenter.getView(presenter).showText("");
        }
    }
}
