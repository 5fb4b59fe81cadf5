/*
 * Wires the footer holder's load-more text view from the inflated row and detaches it again.
 * Unbind must come after construction and only once, since a second call finds the target already
 * cleared and throws IllegalStateException.
 */
package com.alvodex.stu.adapter;

import android.view.View;
import android.widget.TextView;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;

public class OrdersCompleteAdapter$ItemFooterHolder_ViewBinding implements Unbinder {
    public OrdersCompleteAdapter.ItemFooterHolder target;

    @UiThread
    public OrdersCompleteAdapter$ItemFooterHolder_ViewBinding(OrdersCompleteAdapter.ItemFooterHolder target, View source) {
        this.target = target;

        // Throws if the layout lacks this id or the view is not a TextView, so the footer layout
        // and the holder must stay in step.
        target.tvClickLoadMore = Utils.findRequiredViewAsType(source, R.id.tv_click_load_more, "field 'tvClickLoadMore'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrdersCompleteAdapter.ItemFooterHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvClickLoadMore = null;
    }
}
