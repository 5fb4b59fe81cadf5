/*
 * Animator listener that, once the animation it is attached to ends, passes its stored
 * TreasureBoxDialog to TreasureBoxDialog.showBoxAnimation.
 */
package app.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class HideAnimatorListener extends AnimatorListenerAdapter {
    public final TreasureBoxDialog socket;

    public HideAnimatorListener(TreasureBoxDialog socket) {
        super();
        this.socket = socket;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        TreasureBoxDialog.showBoxAnimation(socket);
    }
}
