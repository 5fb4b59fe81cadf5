/*
 * Animation listener that closes ScheduleSelectCourseType through dismissImmediately only once the
 * animation ends, so the dialog stays up while it plays; start and repeat do nothing.
 */
package app.dialog;

import android.view.animation.Animation;

import com.alvodex.stu.views.dialog.ScheduleSelectCourseType;

public class ScheduleTypeAnimListener implements Animation.AnimationListener {

    public final ScheduleSelectCourseType dialog;

    public ScheduleTypeAnimListener(ScheduleSelectCourseType dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        ScheduleSelectCourseType.dismissImmediately(dialog);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationStart(Animation animation) {

    }
}
