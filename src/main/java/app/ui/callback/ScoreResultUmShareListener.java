/*
 * UMShareListener for award shares from a ScoreResultActivity. Success shows the award dialog and
 * the award and reports a button-click event; an error or a cancel shows a tip and then the stage
 * upgrade. Each callback first returns if the activity is no longer alive, so late results do not
 * touch a closed screen.
 */
package app.ui.callback;

import org.apache.commons.lang3.StringUtils;

import com.alvodex.stu.R;
import com.alvodex.stu.model.AwardShareData;
import com.alvodex.stu.ui.activity.ScoreResultActivity;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import app.util.EventTracker;
import app.util.Logger;

public class ScoreResultUmShareListener implements UMShareListener {
    private final ScoreResultActivity activity;
    private final AwardShareData awardData;

    public ScoreResultUmShareListener(ScoreResultActivity activity, AwardShareData awardData) {
        this.activity = activity;
        this.awardData = awardData;
    }

    @Override
    public void onStart(SHARE_MEDIA platform) {


    }

    @Override
    public void onResult(SHARE_MEDIA platform) {
        if (!activity.isActivityAlive()) return;

        //分享成功
        String platformName;
        // Compares the enum's string form: WEIXIN_CIRCLE becomes "WECHAT_TIMELINE" and every other
        // platform keeps its enum name, so QQ gives "QQ"; a null platform gives "null".
        if (StringUtils.equals(String.valueOf(platform), "WEIXIN_CIRCLE")) {
            platformName = "WECHAT_TIMELINE";
        } else {
            platformName = String.valueOf(platform);
        }
        Logger.logInfo(" platformName  " + platformName);
        // The same platformName goes to both the award dialog and showAward, the latter also
        // getting the activity's stored awardResult.
        activity.showAwardDialog(awardData, platformName);

        ScoreResultActivity.showAward(activity,
                activity.awardResult, platformName);

        EventTracker.reportButtonClick("prize_share", "");
    }

    @Override
    public void onError(SHARE_MEDIA platform, Throwable t) {
        if (!activity.isActivityAlive()) return;
        //分享失败
        activity.onTip(activity.getString(R.string.share_failed));
        // Error and cancel differ only in the tip text; both go on to the stage upgrade.
        activity.showStageUpgrade();
    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {
        if (!activity.isActivityAlive()) return;
        //取消分享
        activity.onTip(activity.getString(R.string.share_cancel));
        activity.showStageUpgrade();
    }
}
