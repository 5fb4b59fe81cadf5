/*
 * Calls showWebPageOnce on CourseKindergartenResultActivity when the AwardCardView2 card reports
 * that it has closed.
 */
package app.ui.callback;

import com.alvodex.stu.ui.activity.CourseKindergartenResultActivity;

import app.util.AwardCardView2;

public class KindergartenResultCloseListener implements AwardCardView2.CloseListener {
    public final CourseKindergartenResultActivity activity;

    public KindergartenResultCloseListener(CourseKindergartenResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClose() {
        // Whether a second close shows the page again is decided by showWebPageOnce, not by this
        // listener.
        activity.showWebPageOnce();
    }
}
