/*
 * Sets the four view fields of ScheduleIntroduceActivity by looking up their ids in a root view,
 * and clears them again in unbind. The one-argument constructor uses the window's decor view as
 * the root. A missing view or a view of the wrong type makes the lookup throw. unbind works once;
 * a second call throws IllegalStateException.
 */
package com.alvodex.stu.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;

public class ScheduleIntroduceActivity_ViewBinding implements Unbinder {
    public ScheduleIntroduceActivity target;

    @UiThread
    public ScheduleIntroduceActivity_ViewBinding(ScheduleIntroduceActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ScheduleIntroduceActivity_ViewBinding(ScheduleIntroduceActivity target, View source) {
        this.target = target;

        // The quoted field names are used only in the error message when a lookup fails.
        target.ibHeaderBack = Utils.findRequiredViewAsType(source, R.id.ib_header_back, "field 'ibHeaderBack'", ImageButton.class);
        target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'tvHeaderTitle'", TextView.class);
        target.pbProgressBar = Utils.findRequiredViewAsType(source, R.id.pb_progress_bar, "field 'pbProgressBar'", ProgressBar.class);
        target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ScheduleIntroduceActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ibHeaderBack = null;
        target.tvHeaderTitle = null;
        target.pbProgressBar = null;
        target.webview = null;
    }
}
