package app.util;

import com.alvodex.stu.ui.commons.BaseActivity;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

public class ShareCallback implements ShareSheet.ShareListener {
    public final BaseActivity activity;
    public final String title, desc, targetUrl;
    public final UMImage image;
    public final ShareHelper.ShareListener shareListener;
    public final ShareSheet shareSheet;

    public ShareCallback(BaseActivity activity, String title, String desc, String targetUrl, UMImage image,
                         ShareHelper.ShareListener shareListener, ShareSheet shareSheet) {
        this.activity = activity;
        this.title = title;
        this.desc = desc;
        this.targetUrl = targetUrl;
        this.image = image;
        this.shareListener = shareListener;
        this.shareSheet = shareSheet;
    }

    private void share(SHARE_MEDIA media) {
        shareSheet.hide();
        ShareHelper.shareWebLink(activity, media, targetUrl, title, desc, image, shareListener);
    }

    @Override
    public void onWeixinShare() {
        share(SHARE_MEDIA.WEIXIN);
    }

    @Override
    public void onWeixinCircleShare() {
        share(SHARE_MEDIA.WEIXIN_CIRCLE);
    }

    @Override
    public void onQqShare() {
        share(SHARE_MEDIA.QQ);
    }

    @Override
    public void onQzoneShare() {
        share(SHARE_MEDIA.QZONE);
    }
}
