/*
 * Routes a click from DownloadActivity's view binding to DownloadActivity.onViewClick, passing the
 * clicked view.
 */
package app.ui.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.alvodex.stu.ui.activity.DownloadActivity;
import com.alvodex.stu.ui.activity.DownloadActivity_ViewBinding;

public class DownloadViewClickListener extends DebouncingOnClickListener {
    public final DownloadActivity_ViewBinding binding;
    public final DownloadActivity activity;

    public DownloadViewClickListener(DownloadActivity_ViewBinding binding, DownloadActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * ButterKnife's DebouncingOnClickListener calls doClick only for clicks that pass its
     * debounce, so rapid repeat taps are dropped before reaching onViewClick.
     */
    @Override
    public void doClick(View view) {
        activity.onViewClick(view);
    }
}
