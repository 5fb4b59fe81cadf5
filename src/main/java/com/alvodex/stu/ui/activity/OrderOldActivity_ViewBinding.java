/*
 * Binds OrderOldActivity's three view fields to views found by id, by default under the window's
 * decor view, and clears them in unbind. Each lookup is required and throws if the view is missing
 * or has another type.
 */
package com.alvodex.stu.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;

public class OrderOldActivity_ViewBinding implements Unbinder {
  public OrderOldActivity target;

  @UiThread
  public OrderOldActivity_ViewBinding(OrderOldActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderOldActivity_ViewBinding(OrderOldActivity target, View source) {
    this.target = target;

    target.ordersPlace = Utils.findRequiredViewAsType(source, R.id.orders_place, "field 'ordersPlace'", LinearLayout.class);
    target.ibHeaderBack = Utils.findRequiredViewAsType(source, R.id.ib_header_back, "field 'ibHeaderBack'", ImageButton.class);
    target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'tvHeaderTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderOldActivity target = this.target;
    // Nulling target first makes a second unbind throw IllegalStateException instead of clearing
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ordersPlace = null;
    target.ibHeaderBack = null;
    target.tvHeaderTitle = null;
  }
}
