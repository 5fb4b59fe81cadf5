/*
 * Handles the reply for sharing today's goal on the kindergarten result screen, hiding the loading
 * dialog first on each path. When msg is "success", the url and share_type fields are logged and
 * passed to the view as a pair. Any other msg, or a failure, sets the view's text to empty and
 * records a debug event, and a failure also reports the network error.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.BaseJson;

import app.util.EventTracker;
import app.util.Logger;

public class ShareTodayGoalCallback extends StringCallback {

    public final KindergartenResultPresenter presenter;

    public ShareTodayGoalCallback(KindergartenResultPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void failure(RetrofitError error) {
        KindergartenResultPresenter.getView(presenter).hideLoadingDialog();

        EventTracker.reportDebug("幼儿园课结果页面 分享今日目标失败");

        KindergartenResultPresenter.getView(presenter).showText("");
        KindergartenResultPresenter.getView(presenter).onNetworkError(error);
    }

    @Override
    public void success(String str) {
        KindergartenResultPresenter.getView(presenter).hideLoadingDialog();
        String msg = BaseJson.getString(str, "msg");
        // StringUtils.equals treats a missing msg as not equal, so that reply falls to the else
        // branch.
        if (StringUtils.equals(msg, "success")) {

            EventTracker.reportDebug("幼儿园课结果页面 分享今日目标成功");

            String url = BaseJson.getString(str, "url");
            String shareType = BaseJson.getString(str, "share_type");
            Logger.logInfo("url=" + url + "  type " + shareType);
            KindergartenResultPresenter.getView(presenter).showTextPair(url, shareType);
        } else {

            EventTracker.reportDebug("幼儿园课结果页面 分享今日目标成功  msg 异常");

            KindergartenResultPresenter.getView(presenter).showText("");
        }
    }
}
