/*
 * Reacts to share outcomes on the learn result screen. A successful share hides the share sheet,
 * asks the presenter to load the share QR code and records a debug event. An error or a cancel
 * shows a tip from a string resource, and the start callback does nothing.
 */
package app.ui.callback;

import com.alvodex.stu.R;
import com.alvodex.stu.ui.activity.LearnResultMircoOnlineActivity;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import app.util.EventTracker;
import app.util.ShareSheet;

public class LearnResultShareListener implements UMShareListener {
    public final LearnResultMircoOnlineActivity activity;
    public final ShareSheet shareCallback;

    public LearnResultShareListener(LearnResultMircoOnlineActivity activity, ShareSheet shareCallback) {
        this.activity = activity;
        this.shareCallback = shareCallback;
    }

    @Override public void onStart(SHARE_MEDIA share_media) {

    }

    @Override public void onResult(SHARE_MEDIA share_media) {
        shareCallback.hide();
        this.activity.presenter.loadShareQrCode();
        EventTracker.reportDebug("领取学练课2分享成功");
    }

    @Override public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        // Only a tip is shown on error or cancel; the share sheet is left as it was.
        this.activity.onTip(this.activity.getString(R.string.share_failed));
    }

    @Override public void onCancel(SHARE_MEDIA share_media) {
        this.activity.onTip(this.activity.getString(R.string.share_cancel));
    }
}
