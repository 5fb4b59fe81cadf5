/*
 * Share listener on the learn result screen that, on success, reports the award share under a
 * platform name, shows the award dialog for the activity's current award result, and logs a
 * button-click event. Error and cancel only show tips.
 */
package app.ui.callback;

import org.apache.commons.lang3.StringUtils;

import com.alvodex.stu.R;
import com.alvodex.stu.model.AwardShareData;
import com.alvodex.stu.ui.activity.LearnResultActivity;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import app.util.EventTracker;
import app.util.Logger;

public class PrizeShareListener implements UMShareListener {
    public PrizeShareListener(LearnResultActivity activity,
                               AwardShareData shareData){
        this.activity = activity;
        this.shareData = shareData;
    }

    public final LearnResultActivity activity;
    public final AwardShareData shareData;

    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
        String platformName;
        // The WEIXIN_CIRCLE enum name is renamed to WECHAT_TIMELINE; any other platform keeps its
        // enum name, so QZONE stays "QZONE", and a null media becomes the string "null".
        if (StringUtils.equals(String.valueOf(share_media), "WEIXIN_CIRCLE")){
            platformName = "WECHAT_TIMELINE";
        } else {
            platformName = String.valueOf(share_media);
        }
        Logger.logInfo(" platformName  " + platformName);
        // The same mapped name goes to both the award report and the dialog, so the two always
        // agree on the platform.
        activity.reportAwardFinish(shareData, platformName );
        activity.showAwardDialog(activity.awardResult, platformName);
        EventTracker.reportButtonClick("prize_share","");
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        activity.onTip(activity.getString(R.string.share_failed));
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        activity.onTip(activity.getString(R.string.share_cancel));
    }
}
