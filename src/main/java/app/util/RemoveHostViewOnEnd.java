package app.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Allows a view to be removed from its parent after an animation.
 */
public class RemoveHostViewOnEnd extends AnimatorListenerAdapter {

    public final OpenNotificationSheet host;

    public RemoveHostViewOnEnd(OpenNotificationSheet host) {
        this.host = host;
    }

    /**
     * onAnimationEnd also runs after a cancel, so the sheet view is removed either way.
     */
    @Override
    public void onAnimationEnd(Animator animation) {
        host.rootView.removeView(host.sheetView);
    }
}
