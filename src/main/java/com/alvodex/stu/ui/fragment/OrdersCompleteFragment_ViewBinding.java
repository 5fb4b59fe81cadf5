/*
 * ButterKnife view binding for OrdersCompleteFragment: the constructor finds the RecyclerView, the
 * SwipeRefreshLayout, two LinearLayout panels and the SimpleDraweeView by id and writes them into
 * the fragment's fields. unbind nulls the same five fields so the fragment stops holding views
 * after they are released.
 */
package com.alvodex.stu.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class OrdersCompleteFragment_ViewBinding implements Unbinder {
  public OrdersCompleteFragment target;

  @UiThread
  public OrdersCompleteFragment_ViewBinding(OrdersCompleteFragment target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field if the id is missing from source or
    // the view has another type.
    target.rvOrdersRecycle = Utils.findRequiredViewAsType(source, R.id.rv_orders_recycle, "field 'rvOrdersRecycle'", RecyclerView.class);
    target.srOrderCompleteRefresh = Utils.findRequiredViewAsType(source, R.id.sr_order_complete_refresh, "field 'srOrderCompleteRefresh'", SwipeRefreshLayout.class);
    target.llHasNoClass = Utils.findRequiredViewAsType(source, R.id.ll_has_no_class, "field 'llHasNoClass'", LinearLayout.class);
    target.requestFailure = Utils.findRequiredViewAsType(source, R.id.request_failure, "field 'requestFailure'", LinearLayout.class);
    target.sdRefreshNetdata = Utils.findRequiredViewAsType(source, R.id.sd_refresh_netdata, "field 'sdRefreshNetdata'", SimpleDraweeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrdersCompleteFragment target = this.target;
    // A repeated unbind throws, since the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvOrdersRecycle = null;
    target.srOrderCompleteRefresh = null;
    target.llHasNoClass = null;
    target.requestFailure = null;
    target.sdRefreshNetdata = null;
  }
}
