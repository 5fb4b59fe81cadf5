/*
 * Handles the share URL reply for a ShareRewardPresenter. Success logs the msg field. Only when
 * msg equals success is the url field stored on the presenter and shown with the ShareInfo.
 * Failure reports the network error and logs the error body when there is one.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;
import cn.selvonia.commons.tools.BaseJson;

import com.alvodex.stu.model.ShareInfo;

import app.util.EventTracker;

public class ShareUrlCallback extends StringCallback {

    public final ShareRewardPresenter presenter;
    public final ShareInfo shareInfo;

    public ShareUrlCallback(ShareRewardPresenter presenter, ShareInfo shareInfo) {
        this.presenter = presenter;
        this.shareInfo = shareInfo;
    }

    @Override
    public void failure(RetrofitError e) {
        presenter.view.onNetworkError(e);
        if (e.getBody() != null) {
            EventTracker.reportDebug("自主学习：分享即可抽奖按钮点击getShareUrl报错：" + e.getBody());
        }
    }

    @Override
    public void success(String response) {
        String msg = BaseJson.getString(response, "msg");
        EventTracker.reportDebug("自主学习：分享即可抽奖按钮点击getShareUrl成功：" + msg);
        if ("success".equals(msg)) {
            String url = BaseJson.getString(response, "url");
            ShareRewardPresenter.setShareUrl(presenter, url);
            // The view gets the url read back from the presenter after it has been stored.
            presenter.view.showShareInfo(ShareRewardPresenter.getShareUrl(presenter), shareInfo);
        }
    }
}
