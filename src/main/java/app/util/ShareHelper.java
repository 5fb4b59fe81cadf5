/*
 * Starts shares in two ways. The two sheet methods attach the given ShareSheet to the activity,
 * show only the listed platforms and register a ShareCallback that holds the content, so the share
 * happens once the user picks a platform. shareWebLink instead shares a web link straight to one
 * platform. Both report back through ShareListener, while loadShareTypeInfo reads per-type share
 * text from a bundled JSON config.
 */
package app.util;

import cn.selvonia.commons.tools.GsonU;

import com.alvodex.stu.model.ShareTypeInfo;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.google.gson.JsonSyntaxException;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * 选择分享类型的处理器
 */
public class ShareHelper {


    /**
     * 分享到微信、微信朋友圈、QQ、QQ空间
     *
     * @param shareSheet     用于显示分享类型的自定义分享组件
     * @param activity       进行分享动作的activity
     * @param title          标题
     * @param desc           描述
     * @param targetUrl      分享的链接地址
     * @param image          分享的图片
     * @param shareListener  返回分享的监听器
     */
    public static void shareToAllPlatforms(ShareSheet shareSheet,
                                           final BaseActivity activity,
                                           String title,
                                           String desc,
                                           String targetUrl,
                                           UMImage image,
                                           ShareListener shareListener) {
        shareSheet.attach(activity);
        // The sheet offers these four platforms here; shareToCircle offers only WEIXIN_CIRCLE and
        // QZONE.
        shareSheet.setVisibleMedia(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.QZONE,
                SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ);
        shareSheet.show();
        ShareCallback callback = new ShareCallback(activity, title, desc, targetUrl, image, shareListener, shareSheet);
        shareSheet.setShareListener(callback);
    }

    /**
     * 分享到微信朋友圈、QQ空间
     *
     * @param shareSheet     用于显示分享类型的自定义分享组件
     * @param activity       进行分享动作的activity
     * @param targetUrl      分享的链接地址
     * @param title          标题
     * @param desc           描述
     * @param image          分享的图片
     * @param shareListener  返回分享的监听器
     */
    public static void shareToCircle(ShareSheet shareSheet,
                                     final BaseActivity activity,
                                     String targetUrl,
                                     String title,
                                     String desc,
                                     UMImage image,
                                     ShareListener shareListener) {
        // This method takes targetUrl before title, unlike shareToAllPlatforms, yet both pass
        // title, desc and targetUrl to ShareCallback in the same order, so callers must follow
        // each signature as written.
        shareSheet.attach(activity);
        shareSheet.setVisibleMedia(SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QZONE);
        shareSheet.show();
        ShareCallback task = new ShareCallback(activity, title, desc, targetUrl, image, shareListener, shareSheet);
        shareSheet.setShareListener(task);
    }

    /**
     * 分享图文到目标平台
     *
     * @param shareMedia     目标平台
     * @param url            跳转url
     * @param title          标题
     * @param content        描述内容
     * @param thumb          缩略图
     * @param shareListener  返回分享的监听器
     */
    public static void shareWebLink(BaseActivity activity,
                                    SHARE_MEDIA shareMedia,
                                    String url,
                                    String title,
                                    String content,
                                    UMImage thumb,
                                    ShareListener shareListener) {
        // The texts and thumbnail go onto the link itself. The share starts at once with no sheet
        // shown, and ShareCallbackAdapter forwards the platform's callbacks to shareListener.
        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        web.setDescription(content);
        web.setThumb(thumb);
        new ShareAction(activity).setPlatform(shareMedia)
                .withMedia(web)
                .setCallback(new ShareCallbackAdapter(shareListener))
                .share();
    }


    /**
     * 读取分享类型信息
     * @return 如果正常返回分享类型信息，异常返回null
     */
    public static ShareTypeInfo loadShareTypeInfo() {
        // The path is resolved by StaticResources against wherever it reads config text from.
        String concept = StaticResources.readConfigText("share/share_title_desc_for_type.json");
        ShareTypeInfo shareTypeInfo = null;
        try {
            shareTypeInfo = GsonU.convert(concept, ShareTypeInfo.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return shareTypeInfo;
    }

    /**
     * Receives share progress through ShareCallback or ShareCallbackAdapter.
     */
    public interface ShareListener {
        void onStart();

        void onResult(String eventName);

        void onCancel();

        void onError();
    }
}
