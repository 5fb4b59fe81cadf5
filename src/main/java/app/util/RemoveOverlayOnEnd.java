package app.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Allows a view to be removed from its parent after an animation.
 */
public class RemoveOverlayOnEnd extends AnimatorListenerAdapter {

    public final ScanExchangeDialog host;

    public RemoveOverlayOnEnd(ScanExchangeDialog host) {
        this.host = host;
    }

    /**
     * onAnimationEnd also runs after a cancel, so the dialog view is removed either way.
     */
    @Override
    public void onAnimationEnd(Animator animation) {
        host.rootView.removeView(host.dialogView);
    }
}
