/*
 * Binds the five @BindView fields of ForeignCourseListActivity to views found under a root view,
 * and unbind sets them back to null.
 */
package com.alvodex.stu.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.jude.easyrecyclerview.EasyRecyclerView;

public class ForeignCourseListActivity_ViewBinding implements Unbinder {
    public ForeignCourseListActivity target;

    @UiThread
    public ForeignCourseListActivity_ViewBinding(ForeignCourseListActivity target) {
        // Uses the window's decor view as the root, so the activity's layout must already be set
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ForeignCourseListActivity_ViewBinding(ForeignCourseListActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view has another type; the
        // quoted text names the field in that error.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ibHeaderBack = Utils.findRequiredViewAsType(source, R.id.ib_header_back, "field 'ibHeaderBack'", ImageButton.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", EasyRecyclerView.class);
        target.tvStatusAmountUs = Utils.findRequiredViewAsType(source, R.id.tv_status_amount_us, "field 'tvStatusAmountUs'", TextView.class);
        target.tvStatusExpiryUs = Utils.findRequiredViewAsType(source, R.id.tv_status_expiry_us, "field 'tvStatusExpiryUs'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ForeignCourseListActivity target = this.target;
        // A second unbind throws. The target reference is cleared before the fields are nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.ibHeaderBack = null;
        target.recyclerView = null;
        target.tvStatusAmountUs = null;
        target.tvStatusExpiryUs = null;
    }
}
