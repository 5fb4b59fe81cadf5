/*
 * Click listener that dismisses the ScheduleSelectCourseType dialog only while it is showing, so
 * clicks after it has closed do nothing.
 */
package app.dialog;

import android.view.View;

import com.alvodex.stu.views.dialog.ScheduleSelectCourseType;

public class ScheduleTypeClickListener implements View.OnClickListener {
    public final ScheduleSelectCourseType dialog;

    public ScheduleTypeClickListener(ScheduleSelectCourseType dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
    }
}
