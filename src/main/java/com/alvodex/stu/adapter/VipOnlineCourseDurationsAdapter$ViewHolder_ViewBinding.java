/*
 * Binds the title text and divider of a VipOnlineCourseDurationsAdapter.ViewHolder to the views in
 * an inflated row. unbind clears both views and throws if it is called a second time.
 */
package com.alvodex.stu.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;

public class VipOnlineCourseDurationsAdapter$ViewHolder_ViewBinding implements Unbinder {
    public VipOnlineCourseDurationsAdapter.ViewHolder target;

    @UiThread
    public VipOnlineCourseDurationsAdapter$ViewHolder_ViewBinding(VipOnlineCourseDurationsAdapter.ViewHolder target, View source) {
        this.target = target;

        target.tvItemTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_title, "field 'tvItemTitle'", TextView.class);
        // The divider is looked up as a plain View with no cast, since the holder only toggles its
        // visibility.
        target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    }

    @Override
    @CallSuper
    public void unbind() {
        VipOnlineCourseDurationsAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvItemTitle = null;
        target.viewLine = null;
    }
}
