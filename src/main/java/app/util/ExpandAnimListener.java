/*
 * When the panel's expand animation ends, picks the panel's next animation from its click count:
 * below the limit it shrinks out, otherwise it plays the entrance.
 */
package app.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class ExpandAnimListener extends AnimatorListenerAdapter {

    public final TreasureBoxDialog panel;

    public ExpandAnimListener(TreasureBoxDialog panel) {
        this.panel = panel;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The limit is 2 with a daily task and 1 without. For example, one click with a daily task
        // gives 1 < 2, so shrink-out runs.
        int limit = TreasureBoxDialog.hasDailyTaskOf(panel) ? 2 : 1;
        if (TreasureBoxDialog.getClickCountOf(panel) < limit) {
            TreasureBoxDialog.runShrinkOut(panel);
        } else {
            TreasureBoxDialog.runEntrance(panel);
        }
    }
}
