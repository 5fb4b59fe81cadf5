/*
 * Animator listener that hides the course screen's tips text when its animation ends or is
 * cancelled; it ignores start and repeat.
 */
package app.ui.callback;

import android.animation.Animator;
import android.view.View;

import com.alvodex.stu.ui.activity.CourseLearnActivity;

public class TipsAnimatorListener implements Animator.AnimatorListener {
    public TipsAnimatorListener(CourseLearnActivity activity){
        this.activity = activity;
    }

    public final CourseLearnActivity activity;

    @Override
    public void onAnimationStart(Animator animator) {

    }

    @Override
    public void onAnimationEnd(Animator animator) {
        activity.tvTips.setVisibility(View.GONE);

    }

    @Override
    public void onAnimationCancel(Animator animator) {
        // Hiding on cancel as well means an animation stopped partway still leaves the tips gone.
        activity.tvTips.setVisibility(View.GONE);

    }

    @Override
    public void onAnimationRepeat(Animator animator) {

    }
}
