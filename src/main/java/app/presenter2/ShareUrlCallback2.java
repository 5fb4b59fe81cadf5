/*
 * Handles the response that supplies a share link for today's task. Only a response whose "msg" is
 * "success" is processed. Its "url" value is stored on the presenter as the class code. If that
 * code is non-empty, the view gets the code and a ShareInfo built from the response's title and
 * description, each falling back to the default given at construction. Any other msg is ignored
 * without telling the view. A failure is logged and passed to the view.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.BaseJson;

import com.alvodex.stu.R;
import com.alvodex.stu.model.ShareInfo;

import app.util.EventTracker;

public class ShareUrlCallback2 extends StringCallback {
    /**
     * Used when the response's title is empty or missing.
     */
    public final String defaultTitle;
    /**
     * Used when the response's description is empty or missing.
     */
    public final String defaultDescription;
    public final String shareImage;
    public final String shareUrl;
    public final TodayTaskSharePresenter presenter;

    public ShareUrlCallback2(TodayTaskSharePresenter presenter, String defaultTitle, String defaultDescription, String shareUrl, String shareImage) {
        this.defaultTitle = defaultTitle;
        this.presenter = presenter;
        this.defaultDescription = defaultDescription;
        this.shareImage = shareImage;
        this.shareUrl = shareUrl;
    }

    @Override
    public void success(String jsonString) {
        String msg = BaseJson.getString(jsonString, "msg");
        // Calling equals on the literal cannot throw when msg is null, so a missing msg just skips
        // processing and leaves the presenter unchanged.
        if ("success".equals(msg)) {
            String url2 = BaseJson.getString(jsonString, "url");
            // The url is stored even when it is empty. In that case the presenter's class code is
            // updated but nothing is shown.
            TodayTaskSharePresenter.setClassCode(presenter, url2);

            if (StringUtils.isNotEmpty(TodayTaskSharePresenter.getClassCode(presenter))) {

                String title = BaseJson.getString(jsonString, "title");
                if (StringUtils.isEmpty(title)) {
                    title = defaultTitle;
                }
                String desc = BaseJson.getString(jsonString, "description");
                if (StringUtils.isEmpty(desc)) {
                    desc = defaultDescription;
                }

                // ShareInfo takes the link and image given at construction. The url from the
                // response reaches the view separately, as the class code.
                ShareInfo shareInfo = new ShareInfo(shareUrl, title, desc, shareImage);
                TodayTaskSharePresenter.getView(presenter).showShareInfo(TodayTaskSharePresenter.getClassCode(presenter), shareInfo);
                EventTracker.reportDebug(TodayTaskSharePresenter.resolveName(presenter, R.string.online_debug) + ";分享的url成功");
            } else {
                EventTracker.reportDebug(TodayTaskSharePresenter.resolveNote(presenter, R.string.online_debug) + ";分享的url为空");

            }
        }
    }

    @Override
    public void failure(RetrofitError retrofitError) {
        EventTracker.reportDebug(TodayTaskSharePresenter.resolveText(presenter, R.string.online_debug) + ";获取分享路径出错");

        TodayTaskSharePresenter.getView(presenter).onNetworkError(retrofitError);
    }


}
