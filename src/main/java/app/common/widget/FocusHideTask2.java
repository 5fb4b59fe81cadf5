/*
 * Runnable that hides the wrapped FocusImageView with GONE when run, freeing its layout space as
 * well as hiding it.
 */
package app.common.widget;

import android.view.View;

import com.alvodex.stu.views.FocusImageView;

public class FocusHideTask2 implements Runnable {
    public final FocusImageView target;

    public FocusHideTask2(FocusImageView view) {
        target = view;
    }

    @Override
    public void run() {
        target.setVisibility(View.GONE);
    }
}
