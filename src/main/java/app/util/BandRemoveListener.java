/*
 * Removes the owning BandSelectDialog's root view from its content parent when the animation it
 * listens to ends, including after a cancel.
 */
package app.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class BandRemoveListener extends AnimatorListenerAdapter {

    public final BandSelectDialog owner;

    public BandRemoveListener(BandSelectDialog outer) {
        owner = outer;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        BandSelectDialog.getContentParent(owner).removeView(BandSelectDialog.getRootView(owner));
    }
}
