/*
 * Removes a FinishSheet's view from its content view when the hide animation it listens to ends,
 * reading both views through FinishSheet's static getters.
 */
package app.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class SheetHideListener2 extends AnimatorListenerAdapter {

    public final FinishSheet owner;

    public SheetHideListener2(FinishSheet owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // 解绑
        FinishSheet.getContentView(owner).removeView(FinishSheet.getSheetView(owner));
    }
}
