/*
 * Removes the FinishLandSheet's sheet view from its content view when the observed animation ends,
 * through the sheet's static accessors.
 */
package app.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class DialogAnimEndListener extends AnimatorListenerAdapter{

    public final FinishLandSheet overlay;

    public DialogAnimEndListener(FinishLandSheet overlay) {
        this.overlay = overlay;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        FinishLandSheet.getContentView(overlay).removeView(FinishLandSheet.getSheetView(overlay)); //移除view
    }
}
