/*
 * Handles the response to a kindergarten ranking share request for ShareTrackPresenter. shareName
 * only labels the debug events. When the JSON "msg" equals "success", the "url" and "share_type"
 * fields go to showTextPair. Any other msg, and any request failure, ends in showText with an
 * empty string, and failure also reports the network error.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.BaseJson;

import app.util.EventTracker;
import app.util.Logger;

public class KidsGardenShareCallback extends StringCallback {

    public final ShareTrackPresenter presenter;
    public final String shareName;

    public KidsGardenShareCallback(ShareTrackPresenter presenter, String shareName) {
        this.presenter = presenter;
        this.shareName = shareName;
    }

    @Override
    public void success(String s) {
        // Hidden before the msg check, so the dialog closes on both success branches.
        ShareTrackPresenter.getView(presenter).hideLoadingDialog();
        String msg = BaseJson.getString(s, "msg");
        // StringUtils.equals is null-safe, so a missing "msg" field takes the else branch rather
        // than throwing.
        if (StringUtils.equals(msg, "success")) {
            EventTracker.reportDebug("幼儿园分享 " + shareName + "  排名分享成功");
            String url = BaseJson.getString(s, "url");
            String shareType = BaseJson.getString(s, "share_type");
            Logger.logInfo("url=" + url + "  shareType  " + shareType);
            ShareTrackPresenter.getView(presenter).showTextPair(url, shareType);
        } else {
            EventTracker.reportDebug("幼儿园分享 " + shareName + "   排名分享成功，msg 异常");
            // This is the same empty text that the failure path shows.
            ShareTrackPresenter.getView(presenter).showText("");
        }
    }

    @Override
    public void failure(RetrofitError error) {
        ShareTrackPresenter.getView(presenter).hideLoadingDialog();
        EventTracker.reportDebug("幼儿园分享 " + shareName + " 排名分享失败");
        ShareTrackPresenter.getView(presenter).showText("");
        ShareTrackPresenter.getView(presenter).onNetworkError(error);
    }
}
