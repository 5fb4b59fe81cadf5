/*
 * Handles the share-URL reply for TodayTaskSharePresenter's today-task share. On success it logs
 * the reply's msg, and when msg is "success" it stores the returned url in the presenter, builds a
 * ShareInfo from the task's title and description and passes both to the view. On failure it
 * reports the network error and logs the error body when one exists.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;
import cn.selvonia.commons.tools.BaseJson;

import com.alvodex.stu.model.ShareInfo;
import com.alvodex.stu.model.TodayTaskShare;

import app.util.EventTracker;

public class TodayTaskShareCallback extends StringCallback {
    public final TodayTaskSharePresenter presenter;
    public final TodayTaskShare share;

    public TodayTaskShareCallback(TodayTaskSharePresenter presenter, TodayTaskShare share) {
        this.presenter = presenter;
        this.share = share;
    }

    @Override
    public void success(String json) {
        String msg = BaseJson.getString(json, "msg");
        EventTracker.reportDebug("自主学习：分享即可抽奖按钮点击getShareUrl成功：" + msg);
        // Any msg other than "success" is only logged and shows no share sheet.
        if ("success".equals(msg)) {
            String url = BaseJson.getString(json, "url");
            // The url is stored in the presenter through setClassCode and read back through
            // getClassCode, so the view receives whatever the presenter now holds.
            TodayTaskSharePresenter.setClassCode(presenter, url);
            ShareInfo shareInfo = new ShareInfo();
            shareInfo.setDescription(share.getDescription());
            shareInfo.setTitle(share.getTitle());
            TodayTaskSharePresenter.getView(presenter).showShareInfo(TodayTaskSharePresenter.getClassCode(presenter), shareInfo);
        }
    }

    @Override
    public void failure(RetrofitError error) {
        TodayTaskSharePresenter.getView(presenter).onNetworkError(error);
        if (error.getBody() != null) {
            EventTracker.reportDebug("自主学习：分享即可抽奖按钮点击getShareUrl报错：" + error.getBody());
        }
    }
}
