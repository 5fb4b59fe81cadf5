/*
 * Looks up the six payment result views by id under a root view, casts them and assigns them to
 * the activity's bound fields. unbind later clears those fields and its own reference to the
 * activity.
 */
package com.alvodex.stu.wxapi;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;

public class WXPayEntryActivity_ViewBinding implements Unbinder {
  public WXPayEntryActivity target;

  @UiThread
  public WXPayEntryActivity_ViewBinding(WXPayEntryActivity target) {
    // Uses the window's decor view as the root, so the lookup covers the whole content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WXPayEntryActivity_ViewBinding(WXPayEntryActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has the wrong type; the quoted field name goes into
    // the error message.
    target.tvResultOrderCode = Utils.findRequiredViewAsType(source, R.id.tv_result_order_code, "field 'tvResultOrderCode'", TextView.class);
    target.tvResultPayPlatforms = Utils.findRequiredViewAsType(source, R.id.tv_result_pay_platforms, "field 'tvResultPayPlatforms'", TextView.class);
    target.tvResultCourseTimes = Utils.findRequiredViewAsType(source, R.id.tv_result_course_times, "field 'tvResultCourseTimes'", TextView.class);
    target.tvResultMoneyPay = Utils.findRequiredViewAsType(source, R.id.tv_result_money_pay, "field 'tvResultMoneyPay'", TextView.class);
    target.btSelectCourse = Utils.findRequiredViewAsType(source, R.id.bt_select_course, "field 'btSelectCourse'", Button.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WXPayEntryActivity target = this.target;
    // The reference is cleared before the fields are nulled, so a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvResultOrderCode = null;
    target.tvResultPayPlatforms = null;
    target.tvResultCourseTimes = null;
    target.tvResultMoneyPay = null;
    target.btSelectCourse = null;
    target.tvProductName = null;
  }
}
