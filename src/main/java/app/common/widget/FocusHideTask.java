/*
 * Runnable that sets the wrapped FocusImageView to GONE, removing it from layout, so hiding can be
 * scheduled by posting it.
 */
package app.common.widget;

import android.view.View;

import com.alvodex.stu.views.FocusImageView;

public class FocusHideTask implements Runnable {
    public final FocusImageView target;

    public FocusHideTask(FocusImageView view) {
        target = view;
    }

    @Override
    public void run() {
        target.setVisibility(View.GONE);
    }
}
