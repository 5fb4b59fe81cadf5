/*
 * Animation-end callback for a TodayTaskDialog fade-out. It detaches the dialog's root view from
 * its content view, then calls the dialog listener's onDismiss, but only when notifyListener is
 * set and a listener exists.
 */
package app.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class DialogHideListener extends AnimatorListenerAdapter {
    public final TodayTaskDialog dialog;
    public final boolean notifyListener;

    public DialogHideListener(TodayTaskDialog dialog, boolean notifyListener) {
        this.dialog = dialog;
        this.notifyListener = notifyListener;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The view is removed first, so by the time onDismiss runs the dialog is already gone from
        // the hierarchy.
        TodayTaskDialog.getContentView(dialog).removeView(TodayTaskDialog.getRootView(dialog));
        if (TodayTaskDialog.getListener(dialog) != null && notifyListener) {
            TodayTaskDialog.getListener(dialog).onDismiss();
        }
    }
}
