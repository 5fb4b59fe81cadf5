/*
 * Share callback for the rank level screen. On success it calls
 * rankLevelPresenter.limitClaimResult only for USER_LEVEL_TOP shares, then records every share
 * through sharePresenter.saveFlag; errors show the share-failed tip.
 */
package app.ui.callback;

import org.apache.commons.lang3.StringUtils;

import com.alvodex.stu.R;
import com.alvodex.stu.ui.activity.RankLevelRankingActivity;

import app.util.ShareHelper;

public class RankLevelShareListener implements ShareHelper.ShareListener {

    public final RankLevelRankingActivity activity;
    public final String shareType;
    public final String shareContent;

    public RankLevelShareListener(RankLevelRankingActivity activity, String shareType, String shareContent) {
        this.activity = activity;
        this.shareType = shareType;
        this.shareContent = shareContent;
    }

    @Override
    public void onResult(String platform) {
        if (!activity.isActivityAlive()) return;
        // StringUtils.equals is null-safe, so a null shareType skips the claim step. For example,
        // "USER_LEVEL_TOP" triggers both calls, and any other type triggers only saveFlag.
        if (StringUtils.equals(shareType, "USER_LEVEL_TOP")) {
            activity.rankLevelPresenter.limitClaimResult(platform);
        }
        activity.sharePresenter.saveFlag(shareContent, platform, "", shareType, true);
    }

    @Override
    public void onError() {
        if (!activity.isActivityAlive()) return;
        activity.onTip(activity.getString(R.string.share_failed));
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onStart() {
        // onStart only checks liveness and does nothing else.
        if (!activity.isActivityAlive()) return;
    }
}
