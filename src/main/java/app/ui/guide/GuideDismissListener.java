/*
 * Dismiss callback that drives a guide sequence: each time a guide popup closes, it advances the
 * manager's shared currentIndex and asks GuideManager to show the step at that index, reusing the
 * same parallel arrays it was built with.
 */
package app.ui.guide;

import android.app.Activity;
import android.text.Spannable;
import android.view.View;
import android.widget.PopupWindow;

public class GuideDismissListener implements PopupWindow.OnDismissListener {
    public final GuideManager manager;
    public final Activity activity;
    public final View[] views;
    public final Spannable[] spannables;
    public final int[] modes;
    public final String[] keys;

    public GuideDismissListener(GuideManager manager, Activity activity, View[] views, Spannable[]
            spannables, int[] modes, String[] keys) {
        this.manager = manager;
        this.activity = activity;
        this.views = views;
        this.spannables = spannables;
        this.modes = modes;
        this.keys = keys;
    }

    @Override
    public void onDismiss() {
        // The increment must come before showNext, which reads currentIndex to pick the step to
        // show.
        manager.currentIndex++;
        GuideManager.showNext(manager, activity, views, spannables, modes, keys);
    }
}
