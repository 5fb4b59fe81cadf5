/*
 * Animation-end callback for a BuySmallCourseDialog fade-out: it removes the dialog's root view
 * from its content view once the animation finishes.
 */
package app.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class ReviewHideListener extends AnimatorListenerAdapter {
    public final BuySmallCourseDialog dialog;

    public ReviewHideListener(BuySmallCourseDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        BuySmallCourseDialog.getContentView(dialog).removeView(BuySmallCourseDialog.getRootView(dialog));
    }
}
