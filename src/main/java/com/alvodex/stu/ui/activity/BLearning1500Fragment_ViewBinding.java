/*
 * Binds the four views that BLearning1500Fragment marks with @BindView to its fields, taken from a
 * given root view, and unbind clears them again. The fragment is held in target between the two
 * calls.
 */
package com.alvodex.stu.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.alvodex.stu.views.NoSlideViewPager;
import com.alvodex.stu.views.viewpager.CirclePageIndicator;

public class BLearning1500Fragment_ViewBinding implements Unbinder {
    public BLearning1500Fragment target;

    @UiThread
    public BLearning1500Fragment_ViewBinding(BLearning1500Fragment target, View source) {
        this.target = target;

        // Each lookup throws if source lacks the id or the view has another type, so the layout
        // must contain all four ids.
        target.vpActivity = Utils.findRequiredViewAsType(source, R.id.vp_activity, "field 'vpActivity'", NoSlideViewPager.class);
        target.rlActivity = Utils.findRequiredViewAsType(source, R.id.rl_activity, "field 'rlActivity'", RelativeLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.vpStructureIndicator = Utils.findRequiredViewAsType(source, R.id.viewpagerindicator, "field 'vpStructureIndicator'", CirclePageIndicator.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BLearning1500Fragment target = this.target;
        // A second call to unbind fails here, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vpActivity = null;
        target.rlActivity = null;
        target.tvTitle = null;
        target.vpStructureIndicator = null;
    }
}
