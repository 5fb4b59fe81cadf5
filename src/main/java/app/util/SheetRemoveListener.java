/*
 * When the animation ends, removes the view from ReceivingSheet2.getSheetView from the group that
 * ReceivingSheet2.getContentParent returns for the owner.
 */
package app.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * 弹出框移除监听
 */

public class SheetRemoveListener extends AnimatorListenerAdapter {

    public final ReceivingSheet2 owner;

    public SheetRemoveListener(ReceivingSheet2 outer) {
        owner = outer;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        ReceivingSheet2.getContentParent(owner).removeView(ReceivingSheet2.getSheetView(owner));
    }
}
