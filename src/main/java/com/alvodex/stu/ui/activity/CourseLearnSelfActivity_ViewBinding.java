/*
 * Connects CourseLearnSelfActivity's pager and pause-text fields to views in its layout, and
 * clears them on unbind.
 */
package com.alvodex.stu.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.alvodex.stu.views.NoSlideViewPager;

public class CourseLearnSelfActivity_ViewBinding implements Unbinder {
    public CourseLearnSelfActivity target;

    @UiThread
    public CourseLearnSelfActivity_ViewBinding(CourseLearnSelfActivity target) {
        // Uses the window's decor view as the root for both lookups.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CourseLearnSelfActivity_ViewBinding(CourseLearnSelfActivity target, View source) {
        this.target = target;

        // Each lookup throws if the ID is missing or the view is not of the given type, so the
        // layout must contain both.
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", NoSlideViewPager.class);
        target.tvPause = Utils.findRequiredViewAsType(source, R.id.tvPause, "field 'tvPause'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CourseLearnSelfActivity target = this.target;
        // target is cleared first, so a second unbind throws instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewpager = null;
        target.tvPause = null;
    }
}
