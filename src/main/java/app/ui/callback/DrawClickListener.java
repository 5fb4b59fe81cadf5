/*
 * Debounced click listener that passes each click the ButterKnife base class lets through to the
 * drawing activity's onViewClicked, with the clicked view.
 */
package app.ui.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.alvodex.stu.ui.activity.DrawActivity;
import com.alvodex.stu.ui.activity.DrawActivity_ViewBinding;

/**
 * 绘制的点击
 */
public class DrawClickListener extends DebouncingOnClickListener {
    public final DrawActivity_ViewBinding binding;

    public final DrawActivity activity;

    public DrawClickListener(DrawActivity_ViewBinding binding, DrawActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * The base class's onClick calls this only after its debounce check passes.
     */
    @Override
    public void doClick(View view) {
        this.activity.onViewClicked(view);
    }
}
