/*
 * Share sheet listener on the learn result screen that handles the Qzone and WeChat Circle
 * choices. Each choice shares the award web page to that platform using the held data, title and
 * content, then hides the sheet. The other callbacks are inherited from the adapter base class
 * unchanged.
 */
package app.ui.callback;

import com.alvodex.stu.model.AwardShareData;
import com.alvodex.stu.ui.activity.LearnResultActivity;
import com.umeng.socialize.bean.SHARE_MEDIA;

import app.util.ShareSheet;

public class ShareOptionCallback extends ShareSheet.ShareListenerAdapter {
    public ShareOptionCallback(LearnResultActivity activity,
                                AwardShareData shareData,
                                String shareTitle,
                                String shareContent,
                                ShareSheet callback){
        this.activity = activity;
        this.shareData = shareData;
        this.shareTitle = shareTitle;
        this.shareContent = shareContent;
        this.callback = callback;
    }

    public final LearnResultActivity activity;
    public final AwardShareData shareData;
    public final String shareTitle;
    public final String shareContent;
    public final ShareSheet callback;

    @Override
    public void onQzoneShare() {
        activity.shareWebAward(SHARE_MEDIA.QZONE, shareData, shareTitle, shareContent);
        // Hiding is skipped when no sheet was given or when it is no longer attached, so a null
        // sheet never throws here.
        if (callback != null && callback.isAttached()){
            callback.hide();
        }
    }

    @Override
    public void onWeixinCircleShare() {
        activity.shareWebAward(SHARE_MEDIA.WEIXIN_CIRCLE, shareData, shareTitle, shareContent);
        if (callback != null && callback.isAttached()){
            callback.hide();
        }
    }
}
