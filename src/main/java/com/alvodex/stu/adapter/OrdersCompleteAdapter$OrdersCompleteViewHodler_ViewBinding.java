/*
 * Binds the three views of a completed-order row (icon, title and time) into the holder's fields
 * when the holder is built, and clears them on unbind. The target reference is the shared state:
 * construction sets it, the first unbind nulls it, and any later unbind throws
 * IllegalStateException.
 */
package com.alvodex.stu.adapter;

import android.view.View;
import android.widget.TextView;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class OrdersCompleteAdapter$OrdersCompleteViewHodler_ViewBinding implements Unbinder {
    public OrdersCompleteAdapter.OrdersCompleteViewHodler target;

    @UiThread
    public OrdersCompleteAdapter$OrdersCompleteViewHodler_ViewBinding(OrdersCompleteAdapter.OrdersCompleteViewHodler target, View source) {
        this.target = target;

        // Each lookup fails at once with an exception naming the field when the id is missing or
        // the view has another type.
        target.sdOrdersCompleteIcon = Utils.findRequiredViewAsType(source, R.id.sd_orders_complete_icon, "field 'sdOrdersCompleteIcon'", SimpleDraweeView.class);
        target.tvOrdersCompleteTitle = Utils.findRequiredViewAsType(source, R.id.tv_orders_complete_title, "field 'tvOrdersCompleteTitle'", TextView.class);
        target.tvOrdersCompleteTime = Utils.findRequiredViewAsType(source, R.id.tv_orders_complete_time, "field 'tvOrdersCompleteTime'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrdersCompleteAdapter.OrdersCompleteViewHodler target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sdOrdersCompleteIcon = null;
        target.tvOrdersCompleteTitle = null;
        target.tvOrdersCompleteTime = null;
    }
}
