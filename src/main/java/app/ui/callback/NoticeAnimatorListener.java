/*
 * Animator listener that hides the course screen's notice layout once its animation ends or is
 * cancelled; it ignores start and repeat.
 */
package app.ui.callback;

import android.animation.Animator;
import android.view.View;

import com.alvodex.stu.ui.activity.CourseLearnActivity;

public class NoticeAnimatorListener implements Animator.AnimatorListener {
    public NoticeAnimatorListener(CourseLearnActivity activity){
        this.activity = activity;
    }

    public final CourseLearnActivity activity;
    @Override
    public void onAnimationStart(Animator animator) {

    }

    @Override
    public void onAnimationEnd(Animator animator) {
        activity.llShowNotice.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        // Cancel also hides the layout, so an animation that is interrupted partway does not leave
        // the notice showing.
        activity.llShowNotice.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animator animator) {

    }
}
