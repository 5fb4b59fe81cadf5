/*
 * Animator listener that, once a ReceivingSheet's fade-out ends, detaches that sheet's view from
 * the content root it was added to in bind.
 */
package app.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class ReceivingSheetDismissListener extends AnimatorListenerAdapter {
    public ReceivingSheetDismissListener(ReceivingSheet owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        ReceivingSheet.getRootView(owner).removeView(ReceivingSheet.getSheetView(owner));
    }

    public final ReceivingSheet owner;
}
