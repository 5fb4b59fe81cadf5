/*
 * Animator listener that, when the dismiss fade ends, detaches a PracticeTipSheet's inflated sheet
 * view from the root content view it was added to.
 */
package app.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class LayoutSheetHideListener extends AnimatorListenerAdapter {
    public LayoutSheetHideListener(PracticeTipSheet owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        PracticeTipSheet.getRootView(owner).removeView(PracticeTipSheet.getSheetView(owner));
    }

    public final PracticeTipSheet owner;
}
