/*
 * When an animation on CourseKindergartenResultActivity ends, starts the integral animation
 * through animateIntegralIn, but only while tvIntegral is non-null.
 */
package app.ui.callback;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.alvodex.stu.ui.activity.CourseKindergartenResultActivity;

public class KindergartenResultAnimationListener extends AnimatorListenerAdapter {
    public final CourseKindergartenResultActivity activity;

    public KindergartenResultAnimationListener(CourseKindergartenResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The null check keeps a late end callback from touching a view that is gone.
        if (activity.tvIntegral != null) {
            activity.animateIntegralIn();
        }
    }
}
