/*
 * Handles the level-ranking share request for a ClaimPresenter. When the JSON msg field equals
 * success, the url field is shown together with the USER_LEVEL_TOP tag. Any other msg, and any
 * network failure, ends with showText of an empty string.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.BaseJson;

import app.util.EventTracker;

public class LevelRankShareCallback extends StringCallback {
    public final ClaimPresenter view;

    public LevelRankShareCallback(ClaimPresenter presenter) {
        view = presenter;
    }

    @Override
    public void failure(RetrofitError error) {
        view.view.hideLoadingDialog();
        view.view.onNetworkError(error);
        view.view.showText("");
    }

    @Override
    public void success(String json) {
        view.view.hideLoadingDialog();
        String msg = BaseJson.getString(json, "msg");
        if (StringUtils.equals(msg, "success")) {
            String url = BaseJson.getString(json, "url");
            // Both outcomes are logged through EventTracker.reportDebug, and the failure case
            // includes the msg received.
            EventTracker.reportDebug("等级排行分享请求成功 " + url);
            view.view.showTextPair(url, "USER_LEVEL_TOP");
        } else {
            EventTracker.reportDebug("等级排行失败 msg " + msg);
            view.view.showText("");
        }
    }
}
