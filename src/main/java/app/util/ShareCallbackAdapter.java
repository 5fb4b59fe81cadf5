/*
 * Adapts UMShareListener callbacks to ShareHelper.ShareListener, passing start, error and cancel
 * through without the platform. Results carry a platform name: WEIXIN becomes WECHAT_SESSION,
 * WEIXIN_CIRCLE becomes WECHAT_TIMELINE, and any other value passes through as
 * String.valueOf(platform), which is "null" for a null platform.
 */
package app.util;

import org.apache.commons.lang3.StringUtils;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

public final class ShareCallbackAdapter implements UMShareListener {

    public final ShareHelper.ShareListener callback;

    public ShareCallbackAdapter(ShareHelper.ShareListener callback) {
        this.callback = callback;
    }

    @Override
    public void onStart(SHARE_MEDIA platform) {
        callback.onStart();
    }

    @Override
    public void onResult(SHARE_MEDIA platform) {
        String platformName = String.valueOf(platform);
        Logger.logInfo("platformName" + platformName);
        if (StringUtils.equals(platformName, "WEIXIN")) {
            //微信分享到好友
            platformName = "WECHAT_SESSION";
        } else if (StringUtils.equals(platformName, "WEIXIN_CIRCLE")) {
            //朋友圈
            platformName = "WECHAT_TIMELINE";
        } else {
            platformName = String.valueOf(platform);
        }
        callback.onResult(platformName);
    }

    @Override
    public void onError(SHARE_MEDIA platform, Throwable t) {
        // The error text is sent to EventTracker only; the callback gets no details about the
        // failure.
        EventTracker.reportDebug("分享内容：  " + t.toString());
        callback.onError();
    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {
        callback.onCancel();
    }
}
