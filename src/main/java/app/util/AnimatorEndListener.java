/*
 * Restarts the owning treasure box dialog's light animation whenever an animation ends, by passing
 * the stored dialog to its static runner.
 */
package app.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class AnimatorEndListener extends AnimatorListenerAdapter {
    public final TreasureBoxDialog owner;

    public AnimatorEndListener(TreasureBoxDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        TreasureBoxDialog.runLightAnimation(owner);
    }
}
