/*
 * Handles share outcomes on RankListActivity. On success it reports the share through
 * sharePresenter, using loadByKey when FeatureGate.isBlocked() is true and saveFlag otherwise. It
 * then calls rankPresenter.limitClaimResult and records a per-student, per-day flag in
 * preferences. Cancel and error only show tips.
 */
package app.ui.callback;

import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.PreferenceU;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.ui.activity.RankListActivity;

import app.util.DateUtils2;
import app.util.FeatureGate;
import app.util.ShareHelper;

public class RankListShareListener implements ShareHelper.ShareListener {
    public final RankListActivity activity;
    public final String claimKey;
    public final String shareTag;

    public RankListShareListener(RankListActivity resultActivity, String claimKey, String shareTag) {
        this.activity = resultActivity;
        this.claimKey = claimKey;
        this.shareTag = shareTag;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onResult(String platform) {
        if (FeatureGate.isBlocked()) {
            // An empty or null claimKey falls back to "KINDERGARTEN_TOTAL_SCORE_RANK".
            if (StringUtils.isNotEmpty(claimKey))
                activity.sharePresenter.loadByKey(shareTag, platform, claimKey);
            else activity.sharePresenter.loadByKey(shareTag, platform, "KINDERGARTEN_TOTAL_SCORE_RANK");
        } else {
            // This branch passes claimKey as given, even when it is empty, together with an empty
            // string and true.
            activity.sharePresenter.saveFlag(shareTag, platform, "", claimKey, true);
        }
        activity.rankPresenter.limitClaimResult(platform);
        // The key is "MyAchievementTotalScoreRank", then the student id, then
        // DateUtils2.getToday(), joined with no separators. A new day value therefore gives a new
        // key, and repeat shares on the same day rewrite the same true.
        PreferenceU.getInstance(StudentApplication.getInstance()).saveBoolean(
                "MyAchievementTotalScoreRank" + StudentApplication.getStudentId() + DateUtils2.getToday(),
                true);
    }

    @Override
    public void onCancel() {
        activity.onTip(activity.getString(R.string.share_cancel));
    }

    @Override
    public void onError() {
        activity.onTip(activity.getString(R.string.share_failed));
    }
}
