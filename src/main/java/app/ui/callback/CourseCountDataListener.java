/*
 * Exit-dialog callback for the kindergarten course screen: cancelling submits the record count.
 */
package app.ui.callback;

import com.alvodex.stu.ui.activity.CourseKindergartenLearnActivity;
import com.alvodex.stu.ui.commons.BaseCountDataActivity;

public class CourseCountDataListener implements BaseCountDataActivity.ExitCallback {

    public final CourseKindergartenLearnActivity activity;

    public CourseCountDataListener(CourseKindergartenLearnActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
        activity.submitRecordCount();
    }

    /**
     * Confirm takes no action in this listener.
     */
    @Override
    public void onConfirm() {

    }
}
