/*
 * Removes a MedalSheet's sheetView from its container when the animation this listener is attached
 * to ends.
 */
package app.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class RemoveViewListener2 extends AnimatorListenerAdapter {
    public final MedalSheet medalSheet;

    public RemoveViewListener2(MedalSheet medalSheet) {
        this.medalSheet = medalSheet;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        medalSheet.container.removeView(medalSheet.sheetView);
    }
}
