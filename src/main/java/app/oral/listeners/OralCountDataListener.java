/*
 * Exit callback for the oral-test activity; both confirm and cancel have empty bodies, so neither
 * choice does anything here.
 */
package app.oral.listeners;

import com.alvodex.stu.ui.activity.oral.CourseOralTestActivity;
import com.alvodex.stu.ui.commons.BaseCountDataActivity;

public class OralCountDataListener implements BaseCountDataActivity.ExitCallback {
    public final CourseOralTestActivity activity;

    public OralCountDataListener(CourseOralTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
    }

    @Override
    public void onCancel() {
    }
}
