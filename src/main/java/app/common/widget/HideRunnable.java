/*
 * When run, sets the held item's animation view, as returned by
 * KindergartenHistoryItem.getAnimationView, to GONE.
 */
package app.common.widget;

import android.view.View;

public class HideRunnable implements Runnable {
    public final KindergartenHistoryItem view;

    public HideRunnable(KindergartenHistoryItem view) {
        this.view = view;
    }

    @Override
    public void run() {
        KindergartenHistoryItem.getAnimationView(view).setVisibility(View.GONE);
    }

}
