/*
 * Handles the reply to a rank share request for ClaimBoxPresenter and hides the loading dialog on
 * every path. When "msg" equals "success", the returned url is logged and passed to showTextPair
 * tagged "USER_LEVEL_TOP". Any other msg, or a network failure, sets an empty text; a failure is
 * also reported to the view.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.BaseJson;

import app.util.EventTracker;
import app.util.Logger;

public class RankShareCallback extends StringCallback {
    public final ClaimBoxPresenter presenter;

    public RankShareCallback(ClaimBoxPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void failure(RetrofitError retrofitError) {
        presenter.view.hideLoadingDialog();
        presenter.view.onNetworkError(retrofitError);
        presenter.view.showText("");
    }

    @Override
    public void success(String json) {
        presenter.view.hideLoadingDialog();
        String msg = BaseJson.getString(json, "msg");
        if (StringUtils.equals(msg, "success")) {
            String url = BaseJson.getString(json, "url");
            Logger.logInfo("url=" + url);
            EventTracker.reportDebug("等级排行分享请求成功 " + url);
            presenter.view.showTextPair(url, "USER_LEVEL_TOP");
        } else {
            // A null msg also lands here, since StringUtils.equals is false when only one side is
            // null.
            EventTracker.reportDebug("等级排行失败 msg " + msg);
            presenter.view.showText("");
        }
    }
}
