/*
 * Animator listener that, at the end of an animation, removes the FamousTeacherDialog's dialog
 * view from the container returned by its getContentView accessor.
 */
package app.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class ReviewSheetDismissListener extends AnimatorListenerAdapter {
    public final FamousTeacherDialog owner;

    public ReviewSheetDismissListener(FamousTeacherDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        FamousTeacherDialog.getContentView(owner).removeView(FamousTeacherDialog.getDialogView(owner));
    }
}
