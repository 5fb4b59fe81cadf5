package app.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class ExplainHideListener extends AnimatorListenerAdapter {

    public final ExplainDialog dialog;

    public ExplainHideListener(ExplainDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The dialog lets go of its views once the activity's content is detached.
        if (ExplainDialog.getRootView(dialog) != null) {
            ExplainDialog.getRootView(dialog).removeView(ExplainDialog.getDialogView(dialog));
        }
    }
}
