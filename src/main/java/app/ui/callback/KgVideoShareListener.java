/*
 * Share callback for kindergarten course videos. On success it reports courseId, the video key,
 * the platform, entryMethod and moduleName through sharePresenter; on error it shows the
 * share-failed tip.
 */
package app.ui.callback;

import com.alvodex.stu.R;
import com.alvodex.stu.ui.activity.CourseKindergartenLearnActivity;

import app.util.ShareHelper;

public class KgVideoShareListener implements ShareHelper.ShareListener {

    public final CourseKindergartenLearnActivity activity;
    public final String videoKey;

    public KgVideoShareListener(CourseKindergartenLearnActivity activity, String videoKey) {
        this.activity = activity;
        this.videoKey = videoKey;
    }

    @Override
    public void onResult(String platform) {
        // Each callback that acts returns early once the activity is no longer alive, so no tip or
        // presenter call runs after the activity is gone.
        if (!activity.isActivityAlive()) return;
        activity.sharePresenter.getVideoSuccessKG(activity.courseId, videoKey, platform, activity.entryMethod, activity.moduleName);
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
    }
}
