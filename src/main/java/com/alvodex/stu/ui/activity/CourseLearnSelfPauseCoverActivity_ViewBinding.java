/*
 * Connects the pause cover's continue and quit layouts to its fields, and clears them on unbind.
 */
package com.alvodex.stu.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;

public class CourseLearnSelfPauseCoverActivity_ViewBinding implements Unbinder {
    public CourseLearnSelfPauseCoverActivity target;

    @UiThread
    public CourseLearnSelfPauseCoverActivity_ViewBinding(CourseLearnSelfPauseCoverActivity target) {
        // Uses the window's decor view as the root for both lookups.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CourseLearnSelfPauseCoverActivity_ViewBinding(CourseLearnSelfPauseCoverActivity target, View source) {
        this.target = target;

        // The rlQuit layout fills tvQuit and rlStart fills tvStart; a missing or mistyped view
        // makes the lookup throw.
        target.tvQuit = Utils.findRequiredViewAsType(source, R.id.rlQuit, "field 'tvQuit'", RelativeLayout.class);
        target.tvStart = Utils.findRequiredViewAsType(source, R.id.rlStart, "field 'tvStart'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CourseLearnSelfPauseCoverActivity target = this.target;
        // target is cleared first, so a second unbind throws instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvQuit = null;
        target.tvStart = null;
    }
}
