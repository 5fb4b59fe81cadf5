/*
 * Butter Knife debounced click listener that routes clicks on one bound DrawActivity view into the
 * activity's onViewClicked method.
 */
package app.ui.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.alvodex.stu.ui.activity.DrawActivity;
import com.alvodex.stu.ui.activity.DrawActivity_ViewBinding;

public class DrawActivityClickListener3 extends DebouncingOnClickListener {
    public final DrawActivity_ViewBinding binding;
    public final DrawActivity activity;

    public DrawActivityClickListener3(DrawActivity_ViewBinding binding, DrawActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * Repeat taps are dropped by DebouncingOnClickListener before this method runs; accepted ones
     * go straight to the activity.
     */
    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
