/*
 * Turns a share-rank reply into a share link for the view, hiding the loading dialog first in both
 * outcomes. When msg is "success", the url is sent with DAILY_SCORE_RANK for shareType "today" and
 * TOTAL_SCORE_RANK for any other type, including null. Any other msg shows empty text.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.BaseJson;

import app.util.Logger;

public class ShareRankCallback extends StringCallback {

    public final ShareTrackPresenter presenter;
    public final String shareType;

    public ShareRankCallback(ShareTrackPresenter shareTrackPresenter,String shareType) {
        this.presenter=shareTrackPresenter;
        this.shareType = shareType;
    }

    @Override
    public void success(String s) {
        ShareTrackPresenter.getView(this.presenter).hideLoadingDialog();
        if (StringUtils.equals(BaseJson.getString(s, "msg"), "success")) {
            Logger.logInfo("url=" + BaseJson.getString(s, "url"));
            String shareencode;
            if (StringUtils.equals(shareType, "today")) {
                shareencode = "DAILY_SCORE_RANK";
            } else {
                shareencode = "TOTAL_SCORE_RANK";
            }
            Logger.logInfo(" shareType " + shareencode);
            ShareTrackPresenter.getView(this.presenter).showTextPair(BaseJson.getString(s, "url"), shareencode);
        } else {
            // A non-success reply shows empty text but, unlike failure, reports no network error.
            ShareTrackPresenter.getView(this.presenter).showText("");
        }
    }

    @Override
    public void failure(RetrofitError retrofitError) {
        ShareTrackPresenter.getView(this.presenter).hideLoadingDialog();
        // Failure both clears the text and hands the error to the view.
        ShareTrackPresenter.getView(this.presenter).showText("");
        ShareTrackPresenter.getView(this.presenter).onNetworkError(retrofitError);
    }
}
