/*
 * Sets the notice bar to GONE once its animation ends or is cancelled, so afterwards it neither
 * shows nor takes layout space. Start and repeat events are ignored.
 */
package app.brivovio.listeners;

import android.animation.Animator;
import android.view.View;

import com.alvodex.stu.ui.activity.brivoVio.CourseLearnDataBrivoVioActivity;

public class NoticeHideListener implements Animator.AnimatorListener {
    public final CourseLearnDataBrivoVioActivity activity;

    public NoticeHideListener(CourseLearnDataBrivoVioActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        activity.llShowNotice.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        // Android also calls onAnimationEnd after a cancel, so GONE is set twice, which changes
        // nothing further.
        activity.llShowNotice.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
