/*
 * Runs when a ShareSheet's close slide finishes: removes the sheet view from the content view,
 * then tells the registered callback whether any share platform was tapped.
 */
package app.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class SheetHideListener extends AnimatorListenerAdapter {

    public final ShareSheet owner;

    public SheetHideListener(ShareSheet owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        ShareSheet.getContentView(owner).removeView(ShareSheet.getSheetView(owner));
        if (ShareSheet.getCallback(owner) != null) {
            ShareSheet.getCallback(owner).onVisibilityChanged(ShareSheet.isShared(owner));
        }

    }
}
