/*
 * Dialog dismiss listener that calls resetActivityOrientation on the result activity once the
 * dialog closes, restoring the screen orientation.
 */
package app.ui.callback;

import com.alvodex.stu.ui.activity.CourseKindergartenResultActivity;

import app.dialog.BaseDialog;

public class CourseKindergartenResultDismissListener implements BaseDialog.DismissListener {

    public final CourseKindergartenResultActivity activity;

    public CourseKindergartenResultDismissListener(CourseKindergartenResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        activity.resetActivityOrientation();
    }
}
