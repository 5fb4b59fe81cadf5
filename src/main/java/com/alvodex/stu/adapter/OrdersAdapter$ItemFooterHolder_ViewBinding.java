/*
 * Binds the load-more text view of the orders list footer to its holder field and clears it on
 * unbind. Unbind throws if called again after target has been cleared.
 */
package com.alvodex.stu.adapter;

import android.view.View;
import android.widget.TextView;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;

public class OrdersAdapter$ItemFooterHolder_ViewBinding implements Unbinder {
  public OrdersAdapter.ItemFooterHolder target;

  @UiThread
  public OrdersAdapter$ItemFooterHolder_ViewBinding(OrdersAdapter.ItemFooterHolder target,
      View source) {
    this.target = target;

    // The lookup checks both the id and the TextView type, and fails with the quoted field name in
    // its message.
    target.tvClickLoadMore = Utils.findRequiredViewAsType(source, R.id.tv_click_load_more, "field 'tvClickLoadMore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrdersAdapter.ItemFooterHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvClickLoadMore = null;
  }
}
