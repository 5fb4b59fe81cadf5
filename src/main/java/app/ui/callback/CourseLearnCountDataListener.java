/*
 * Exit callback for the course learning screen. Confirming does nothing here, while cancelling
 * records an abandoned course through the activity's trackAbortCourse.
 */
package app.ui.callback;

import com.alvodex.stu.ui.activity.CourseLearnActivity;
import com.alvodex.stu.ui.commons.BaseCountDataActivity;

public class CourseLearnCountDataListener implements BaseCountDataActivity.ExitCallback {
    public final CourseLearnActivity activity;

    public CourseLearnCountDataListener(CourseLearnActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
    }

    @Override
    public void onCancel() {
        activity.trackAbortCourse();
    }
}
