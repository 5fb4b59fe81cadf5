/*
 * Share-sheet listener that handles QQ Zone and WeChat Moments. Each shares the held award data,
 * title and content through the activity, then hides the activity's share dialog if it still
 * exists and is attached.
 */
package app.ui.callback;

import com.alvodex.stu.model.AwardShareData;
import com.alvodex.stu.ui.activity.ScoreResultActivity;
import com.umeng.socialize.bean.SHARE_MEDIA;

import app.util.ShareSheet;

public class ScoreResultShareListener extends ShareSheet.ShareListenerAdapter {

    private final ScoreResultActivity activity;
    private final AwardShareData awardData;
    private final String shareTitle;
    private final String shareContent;

    /**
     * The parameters are stored under new names: awardTitle becomes shareTitle and courseTitle
     * becomes shareContent.
     */
    public ScoreResultShareListener(ScoreResultActivity activity, AwardShareData awardData,
                                    String awardTitle, String courseTitle) {
        this.activity = activity;
        this.awardData = awardData;
        this.shareTitle = awardTitle;
        this.shareContent = courseTitle;
    }

    @Override
    public void onQzoneShare() {
        activity.shareAward(SHARE_MEDIA.QZONE, awardData, shareTitle, shareContent);
        // Hiding comes only after shareAward is called; a null or detached dialog is left alone,
        // so no hide call reaches a missing dialog.
        if (activity.shareDialog != null && activity.shareDialog.isAttached()) {
            activity.shareDialog.hide();
        }
    }


    @Override
    public void onWeixinCircleShare() {
        activity.shareAward(SHARE_MEDIA.WEIXIN_CIRCLE, awardData, shareTitle, shareContent);
        if (activity.shareDialog != null && activity.shareDialog.isAttached()) {
            activity.shareDialog.hide();
        }
    }

}
