/*
 * Butter Knife debouncing click listener that forwards each accepted click, with the clicked view,
 * to DrawActivity.onViewClicked; repeat clicks arriving before the listener re-enables on the main
 * thread are dropped.
 */
package app.ui.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.alvodex.stu.ui.activity.DrawActivity;
import com.alvodex.stu.ui.activity.DrawActivity_ViewBinding;

public class DrawActivityClickListener extends DebouncingOnClickListener {
    private final DrawActivity_ViewBinding binding;
    private final DrawActivity activity;

    public DrawActivityClickListener(DrawActivity_ViewBinding binding,
            DrawActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
