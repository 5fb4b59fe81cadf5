/*
 * Second stage of the integral animation. When the preceding animation ends, it scales tvIntegral
 * from 1.5 down to 1.0 over 250 ms with deceleration. It then hands off to
 * KindergartenAnimationEndListener for the follow-up work.
 */
package app.ui.callback;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.animation.DecelerateInterpolator;

import com.alvodex.stu.ui.activity.CourseKindergartenResultActivity;

public class KindergartenResultIntegralAnimator extends AnimatorListenerAdapter {
    public final CourseKindergartenResultActivity activity;

    public KindergartenResultIntegralAnimator(CourseKindergartenResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(final Animator animation) {
        final ValueAnimator va = ValueAnimator.ofFloat(1.5f, 1.0f);
        va.setDuration(250L);
        va.setInterpolator(new DecelerateInterpolator());
        // Each frame sets X and Y scale to the same animated value, so the text shrinks evenly;
        // the view is skipped if it is null.
        va.addUpdateListener(animation1 -> {
            if (activity.tvIntegral != null) {
                activity.tvIntegral.setScaleX((Float) animation1.getAnimatedValue());
                activity.tvIntegral.setScaleY((Float) animation1.getAnimatedValue());
            }
        });
        // Passes this instance so the end listener reaches the same activity through its activity
        // field.
        va.addListener(new KindergartenAnimationEndListener(KindergartenResultIntegralAnimator.this));
        va.start();
    }
}
