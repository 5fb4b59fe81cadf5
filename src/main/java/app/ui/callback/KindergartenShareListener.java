/*
 * Handles share outcomes on CourseKindergartenResultActivity. Each success that arrives while the
 * activity is alive reports the share with a claim key: the given key, or one chosen by taskMode
 * when the key is empty. Only the first such success, tracked by the activity's shared flag, also
 * calls directClaimResult. Cancel and error show tips, and each callback returns early once the
 * activity is gone.
 */
package app.ui.callback;

import org.apache.commons.lang3.StringUtils;

import com.alvodex.stu.R;
import com.alvodex.stu.ui.activity.CourseKindergartenResultActivity;

import app.util.ShareHelper;

public class KindergartenShareListener implements ShareHelper.ShareListener {
    public final CourseKindergartenResultActivity activity;
    public final String claimKey;
    public final String shareTag;

    public KindergartenShareListener(CourseKindergartenResultActivity activity, String claimKey, String shareTag) {
        this.activity = activity;
        this.claimKey = claimKey;
        this.shareTag = shareTag;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onResult(String platform) {
        if (!activity.isActivityAlive()) {
            return;
        }
        // Example: with an empty claimKey, taskMode true sends "KINDERGARTEN_FINISH_STUDY" and
        // taskMode false sends "KINDERGARTEN_TODAY_ACHIEVEMENT". A null key counts as empty.
        if (StringUtils.isNotEmpty(claimKey))
            activity.presenter.fetchCourseResult(shareTag, platform, claimKey);
        else {
            if (activity.taskMode) {
                activity.presenter.fetchCourseResult(shareTag, platform, "KINDERGARTEN_FINISH_STUDY");
            } else {
                activity.presenter.fetchCourseResult(shareTag, platform, "KINDERGARTEN_TODAY_ACHIEVEMENT");
            }
        }
        // The flag is set after the call, so a second successful share still calls
        // fetchCourseResult but not directClaimResult.
        if (!activity.shared) {
            activity.presenter.directClaimResult(platform);
            activity.shared = true;
        }
    }

    @Override
    public void onCancel() {
        if (!activity.isActivityAlive()) {
            return;
        }
        activity.onTip(activity.getString(R.string.share_cancel));
    }

    @Override
    public void onError() {
        if (!activity.isActivityAlive()) {
            return;
        }
        activity.onTip(activity.getString(R.string.share_failed));
    }
}
