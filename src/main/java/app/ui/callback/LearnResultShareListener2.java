/*
 * Share-sheet listener bound to one bitmap and one sheet. Each of its four platform callbacks, for
 * QQ Zone, WeChat Moments, QQ and WeChat, sends that same bitmap and sheet to the activity's
 * shareBitmapAward, differing only in the SHARE_MEDIA value.
 */
package app.ui.callback;

import android.graphics.Bitmap;

import com.alvodex.stu.ui.activity.LearnResultActivity;
import com.umeng.socialize.bean.SHARE_MEDIA;

import app.util.ShareSheet;

public class LearnResultShareListener2 extends ShareSheet.ShareListenerAdapter {

    private final LearnResultActivity activity;
    private final Bitmap bitmap;
    private final ShareSheet shareDialog;

    /**
     * The bitmap and sheet are fixed at construction, so sharing a different image needs a new
     * listener.
     */
    public LearnResultShareListener2(LearnResultActivity activity, Bitmap bitmap, ShareSheet shareDialog) {
        this.activity = activity;
        this.bitmap = bitmap;
        this.shareDialog = shareDialog;
    }

    @Override
    public void onQzoneShare() {
        activity.shareBitmapAward(SHARE_MEDIA.QZONE, bitmap, shareDialog);
    }

    @Override
    public void onWeixinCircleShare() {
        activity.shareBitmapAward(SHARE_MEDIA.WEIXIN_CIRCLE, bitmap, shareDialog);
    }

    @Override
    public void onQqShare() {
        activity.shareBitmapAward(SHARE_MEDIA.QQ, bitmap, shareDialog);
    }

    @Override
    public void onWeixinShare() {
        activity.shareBitmapAward(SHARE_MEDIA.WEIXIN, bitmap, shareDialog);
    }

}
