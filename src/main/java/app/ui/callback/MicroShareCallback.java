/*
 * Share-sheet listener for the micro online learn-result screen. Each of the four overridden
 * targets calls the activity's static shareResultImage with the same activity, bitmap and share
 * helper. Only the SHARE_MEDIA constant differs between them.
 */
package app.ui.callback;

import android.graphics.Bitmap;

import com.alvodex.stu.ui.activity.LearnResultMircoOnlineActivity;
import com.umeng.socialize.bean.SHARE_MEDIA;

import app.util.ShareSheet;

public class MicroShareCallback extends ShareSheet.ShareListenerAdapter {

    public final LearnResultMircoOnlineActivity activity;

    /**
     * Captured once at construction and shared by every share target.
     */
    public final Bitmap bitmap;

    public final ShareSheet shareHelper;

    public MicroShareCallback(LearnResultMircoOnlineActivity activity, Bitmap bitmap, ShareSheet shareHelper) {
        this.activity = activity;
        this.bitmap = bitmap;
        this.shareHelper = shareHelper;
    }

    @Override
    public void onQqShare() {
        LearnResultMircoOnlineActivity.shareResultImage(activity, SHARE_MEDIA.QQ, bitmap, shareHelper);
    }

    @Override
    public void onQzoneShare() {
        LearnResultMircoOnlineActivity.shareResultImage(activity, SHARE_MEDIA.QZONE, bitmap, shareHelper);
    }

    @Override
    public void onWeixinShare() {
        LearnResultMircoOnlineActivity.shareResultImage(activity, SHARE_MEDIA.WEIXIN, bitmap, shareHelper);
    }

    @Override
    public void onWeixinCircleShare() {
        // WEIXIN_CIRCLE is the moments-feed target, separate from WEIXIN chat.
        LearnResultMircoOnlineActivity.shareResultImage(activity, SHARE_MEDIA.WEIXIN_CIRCLE, bitmap, shareHelper);
    }
}
