/*
 * Hides the notice layout once its animation stops, whether it ran to the end or was cancelled;
 * start and repeat are ignored.
 */
package app.ui.callback;

import android.animation.Animator;
import android.view.View;

import com.alvodex.stu.ui.activity.CourseKindergartenLearnActivity;

public class CourseNoticeAnimatorListener implements Animator.AnimatorListener {

    public final CourseKindergartenLearnActivity activity;

    public CourseNoticeAnimatorListener(CourseKindergartenLearnActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        activity.rlShowNotice.setVisibility(View.GONE);

    }

    /**
     * Hiding on cancel as well means an interrupted animation still removes the notice from
     * layout.
     */
    @Override
    public void onAnimationCancel(Animator animation) {
        activity.rlShowNotice.setVisibility(View.GONE);

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
