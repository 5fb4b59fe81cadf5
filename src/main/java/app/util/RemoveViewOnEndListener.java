/*
 * Animator callback that, once its animation finishes, detaches the dialog's success view from the
 * dialog's content parent.
 */
package app.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class RemoveViewOnEndListener extends AnimatorListenerAdapter {
    private final SecondReceiveDialog dialog;

    public RemoveViewOnEndListener(SecondReceiveDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        dialog.contentParent.removeView(dialog.successView);
    }
}
