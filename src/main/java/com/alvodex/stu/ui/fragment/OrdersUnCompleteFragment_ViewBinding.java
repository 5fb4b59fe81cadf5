/*
 * Binds the fragment's five view fields to views found by id in the inflated layout and clears
 * them again on unbind, which may run only once per binding.
 */
package com.alvodex.stu.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class OrdersUnCompleteFragment_ViewBinding implements Unbinder {
  public OrdersUnCompleteFragment target;

  @UiThread
  public OrdersUnCompleteFragment_ViewBinding(OrdersUnCompleteFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when a view with the id is missing or is not of the given
    // type, so the layout must contain all five.
    target.rvOrdersItem = Utils.findRequiredViewAsType(source, R.id.rv_orders_item, "field 'rvOrdersItem'", RecyclerView.class);
    target.srOrderRefresh = Utils.findRequiredViewAsType(source, R.id.sr_order_refresh, "field 'srOrderRefresh'", SwipeRefreshLayout.class);
    target.sdRefreshNetdata = Utils.findRequiredViewAsType(source, R.id.sd_refresh_netdata, "field 'sdRefreshNetdata'", SimpleDraweeView.class);
    target.requestFailure = Utils.findRequiredViewAsType(source, R.id.request_failure, "field 'requestFailure'", LinearLayout.class);
    target.llHasNoClass = Utils.findRequiredViewAsType(source, R.id.ll_has_no_class, "field 'llHasNoClass'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrdersUnCompleteFragment target = this.target;
    // A second unbind fails here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the views.
    target.rvOrdersItem = null;
    target.srOrderRefresh = null;
    target.sdRefreshNetdata = null;
    target.requestFailure = null;
    target.llHasNoClass = null;
  }
}
