/*
 * Animation-end callback for EnglishNameDialog's fade-out: once alpha reaches zero it removes the
 * dialog's panel from the content view it was added to.
 */
package app.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class EnglishNameHideListener extends AnimatorListenerAdapter {
    public final EnglishNameDialog dialog;

    public EnglishNameHideListener(EnglishNameDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        EnglishNameDialog.getRootView(dialog).removeView(EnglishNameDialog.getDialogView(dialog));
    }
}
