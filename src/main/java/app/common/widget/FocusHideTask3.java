/*
 * Runnable that sets its FocusImageView GONE when run, so it both disappears and stops taking
 * layout space.
 */
package app.common.widget;

import android.view.View;

import com.alvodex.stu.views.FocusImageView;

public class FocusHideTask3 implements Runnable {
    public final FocusImageView target;

    public FocusHideTask3(FocusImageView view) {
        target = view;
    }

    @Override
    public void run() {
        target.setVisibility(View.GONE);
    }
}
