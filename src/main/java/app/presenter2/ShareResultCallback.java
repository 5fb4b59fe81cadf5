/*
 * Handles the reply that carries the share text for the kindergarten result page. Both outcomes
 * hide the loading dialog first. When "msg" is "success", the reply's "url" and "share_type" go to
 * showTextPair. Any other msg, or a transport failure, shows empty text, and failures are also
 * passed to onNetworkError.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.BaseJson;

import app.util.EventTracker;
import app.util.Logger;

/**
 * 获取幼儿园课程分享结果页面文案。
 */
public class ShareResultCallback extends StringCallback {
    public final KindergartenResultPresenter presenter;


    public ShareResultCallback(KindergartenResultPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void failure(RetrofitError error) {
        KindergartenResultPresenter.getView(presenter).hideLoadingDialog();
        EventTracker.reportDebug("幼儿园课结果页面 分享今日成就失败");
        // Empty text resets the share text before the network error is reported.
        KindergartenResultPresenter.getView(presenter).showText("");
        KindergartenResultPresenter.getView(presenter).onNetworkError(error);
    }

    @Override
    public void success(String json) {
        KindergartenResultPresenter.getView(presenter).hideLoadingDialog();
        String msg = BaseJson.getString(json, "msg");
        // StringUtils.equals is null-safe, so a missing msg takes the else branch rather than
        // throwing.
        if (StringUtils.equals(msg, "success")) {
            EventTracker.reportDebug("幼儿园课结果页面 分享今日成就成功");
            String url = BaseJson.getString(json, "url");
            String shareType = BaseJson.getString(json, "share_type");
            Logger.logInfo("url=" + url + "  type " + shareType);
            KindergartenResultPresenter.getView(presenter).showTextPair(url, shareType);
        } else {
            EventTracker.reportDebug("幼儿园课结果页面 分享今日成就成功 msg异常");
            KindergartenResultPresenter.getView(presenter).showText("");
        }

    }
}
