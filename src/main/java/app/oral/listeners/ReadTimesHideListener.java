/*
 * Sets the read-times label to GONE when its animation ends or is cancelled, removing it from
 * layout. Start and repeat events are ignored.
 */
package app.oral.listeners;

import android.animation.Animator;
import android.view.View;

import com.alvodex.stu.ui.activity.oral.CourseOralTestActivity;

public class ReadTimesHideListener implements Animator.AnimatorListener {
    public final CourseOralTestActivity activity;

    public ReadTimesHideListener(CourseOralTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        activity.tvShowReadTimes.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        // Android calls onAnimationEnd after a cancel as well, so GONE is set twice with no
        // further effect.
        activity.tvShowReadTimes.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
