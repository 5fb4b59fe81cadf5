/*
 * Completes a PictureSheet's exit animation by removing the sheet's view from its parent, reading
 * both from the sheet when the animation ends rather than when the listener is built.
 */
package app.guide.shade;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class PictureSheetDismissListener extends AnimatorListenerAdapter {

    public final PictureSheet sheet;


    public PictureSheetDismissListener(PictureSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        PictureSheet.getParentView(sheet).removeView(PictureSheet.getSheetView(sheet));
    }

}
