/*
 * Reports share outcomes from ShareHelper on the oral-test result screen with a tip for cancel,
 * failure or success. Only success also sends a share report through the presenter, with the share
 * type and this title.
 */
package app.oral.listeners;

import com.alvodex.stu.R;
import com.alvodex.stu.ui.activity.oral.CourseOralTestResultActivity;

import app.util.ShareHelper;

public class ShareResultCallback implements ShareHelper.ShareListener {
    public final CourseOralTestResultActivity activity;
    public final String shareTitle;

    public ShareResultCallback(CourseOralTestResultActivity activity, String shareTitle) {
        this.activity = activity;
        this.shareTitle = shareTitle;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onCancel() {
        // Each callback returns early once the activity is no longer alive, so no tip or report is
        // made for a finished screen.
        if (!activity.isActivityAlive()) return;
        activity.onTip(activity.getString(R.string.share_cancel));
    }

    @Override
    public void onError() {
        if (!activity.isActivityAlive()) return;
        activity.onTip(activity.getString(R.string.share_failed));
    }

    @Override
    public void onResult(String type) {
        if (!activity.isActivityAlive()) return;
        activity.onTip(activity.getString(R.string.share_success));
        activity.presenter.shareReport(type, shareTitle);
    }
}
