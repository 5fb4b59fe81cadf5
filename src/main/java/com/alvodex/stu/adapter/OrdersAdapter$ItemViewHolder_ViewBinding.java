/*
 * Binds nine views of an order row onto the holder's fields: eight TextViews and one
 * SimpleDraweeView used as the delete icon. The constructor stores the holder in target and fills
 * each field by id under the row view. Unbind takes target, clears it so a repeat call throws,
 * then nulls every field.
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

public class OrdersAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  public OrdersAdapter.ItemViewHolder target;

  @UiThread
  public OrdersAdapter$ItemViewHolder_ViewBinding(OrdersAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.tvItemOrderData = Utils.findRequiredViewAsType(source, R.id.tv_item_order_data, "field 'tvItemOrderData'", TextView.class);
    target.tvItemOrderCode = Utils.findRequiredViewAsType(source, R.id.tv_item_order_code, "field 'tvItemOrderCode'", TextView.class);
    target.tvItemCourseTimes = Utils.findRequiredViewAsType(source, R.id.tv_item_course_times, "field 'tvItemCourseTimes'", TextView.class);
    target.tvItemCourseTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_item_course_totalPrice, "field 'tvItemCourseTotalPrice'", TextView.class);
    target.tvItemCourseOper = Utils.findRequiredViewAsType(source, R.id.tv_item_course_oper, "field 'tvItemCourseOper'", TextView.class);
    // Unlike the others, this view is checked against SimpleDraweeView, so dv_item_delete_order in
    // the layout must be that view type or the lookup fails.
    target.dvItemDelete = Utils.findRequiredViewAsType(source, R.id.dv_item_delete_order, "field 'dvItemDelete'", SimpleDraweeView.class);
    target.tvOrdeDetails = Utils.findRequiredViewAsType(source, R.id.tv_orde_details, "field 'tvOrdeDetails'", TextView.class);
    // The field keeps its spelling tvItemTimeOfMoneh while the id is tv_item_course_time_of_month.
    // The holder's field name is what this assignment must match.
    target.tvItemTimeOfMoneh = Utils.findRequiredViewAsType(source, R.id.tv_item_course_time_of_month, "field 'tvItemTimeOfMoneh'", TextView.class);
    target.tvLeftTime = Utils.findRequiredViewAsType(source, R.id.tv_left_time, "field 'tvLeftTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrdersAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItemOrderData = null;
    target.tvItemOrderCode = null;
    target.tvItemCourseTimes = null;
    target.tvItemCourseTotalPrice = null;
    target.tvItemCourseOper = null;
    target.dvItemDelete = null;
    target.tvOrdeDetails = null;
    target.tvItemTimeOfMoneh = null;
    target.tvLeftTime = null;
  }
}
