/*
 * Animation-end callback for GuideDialog's fade-out that removes the guide panel from the content
 * view once alpha reaches zero.
 */
package app.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class GuideHideListener extends AnimatorListenerAdapter {
    public final GuideDialog dialog;

    public GuideHideListener(GuideDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        GuideDialog.getRootView(dialog).removeView(GuideDialog.getDialogView(dialog));
    }
}
