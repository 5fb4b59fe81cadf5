/*
 * Detaches a ReceiveCourseDialog's root view from its content parent once the exit slide it
 * listens to ends, reading both through static accessors.
 */
package app.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class DialogRemoveListener extends AnimatorListenerAdapter {

    public final ReceiveCourseDialog owner;

    public DialogRemoveListener(ReceiveCourseDialog outer) {
        owner = outer;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        ReceiveCourseDialog.getContentParent(owner).removeView(ReceiveCourseDialog.getRootView(owner));
    }
}
