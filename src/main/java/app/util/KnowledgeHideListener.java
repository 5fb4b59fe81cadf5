package app.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class KnowledgeHideListener extends AnimatorListenerAdapter {
    public final KnowledgeIntensifyDialog dialog;

    public KnowledgeHideListener(KnowledgeIntensifyDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * When the fade-out ends, the dialog view is taken out of the root view.
     */
    @Override
    public void onAnimationEnd(Animator animation) {
        KnowledgeIntensifyDialog.getRootView(dialog).removeView(KnowledgeIntensifyDialog.getDialogView(dialog));
    }
}
