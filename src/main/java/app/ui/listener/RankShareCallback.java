/*
 * Handles the outcome of sharing a rank. A finished share stores data through the fragment's share
 * helper, passes the result to the rank presenter and records that sharing happened today. Cancel
 * and error only show a tip. onResult, onCancel and onError first check that the activity is still
 * alive.
 */
package app.ui.listener;

import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.PreferenceU;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.ui.fragment.RankFragment;

import app.util.DateUtils2;
import app.util.FeatureGate;
import app.util.ShareHelper;

public class RankShareCallback implements ShareHelper.ShareListener {

    public final RankFragment fragment;
    public final String shareTag;
    public final String shareRankType;


    public RankShareCallback(RankFragment fragment, String shareTag, String shareRankType) {
        this.fragment = fragment;
        this.shareTag = shareTag;
        this.shareRankType = shareRankType;
    }

    @Override
    public void onResult(String result) {
        if (!fragment.isActivityAlive()) return;
        // When the gate blocks, the result is loaded by key, and the fixed key is used when no
        // share tag was given; otherwise it is saved with an empty third argument.
        if (FeatureGate.isBlocked()) {
            if (StringUtils.isNotEmpty(shareTag)) fragment.shareHelper.loadByKey(shareRankType, result, shareTag);
            else fragment.shareHelper.loadByKey(shareRankType, result, "KINDERGARTEN_DAILY_SCORE_RANK");
        } else {
            fragment.shareHelper.saveFlag(shareRankType, result, "", shareTag, true);
        }
        fragment.rankPresenter.limitClaimResult(result);
        // The key joins the button text, student id and today's date with no separator, for
        // example "Share" + "42" + the date string, so the flag starts over each day.
        PreferenceU.getInstance(StudentApplication.getInstance())
                .saveBoolean((String) fragment.btnShare.getText() + StudentApplication.getStudentId() + DateUtils2.getTodayDate(), true);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onCancel() {
        if (!fragment.isActivityAlive()) return;
        fragment.onTip(fragment.getString(R.string.share_cancel));
    }

    @Override
    public void onError() {
        if (!fragment.isActivityAlive()) return;
        fragment.onTip(fragment.getString(R.string.share_failed));

    }
}
