/*
 * Fills the activity's annotated view fields with views found by id under a root view, and clears
 * them again on unbind. The one-argument constructor uses the window's decor view as that root, so
 * the activity's content must already be set. Each lookup throws if its view is missing, and typed
 * lookups also throw if the view has another class. unbind nulls every bound field and refuses to
 * run a second time.
 */
package com.alvodex.stu.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;

public class OrderDetail2Activity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets it to null, which marks the binding as cleared.
   */
  public OrderDetail2Activity target;

  @UiThread
  public OrderDetail2Activity_ViewBinding(OrderDetail2Activity target) {
    // Delegates using the decor view, which contains the content set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetail2Activity_ViewBinding(OrderDetail2Activity target, View source) {
    this.target = target;

    // The quoted string names the field in the exception message when the id is absent or the view
    // has the wrong type.
    target.ibHeaderBack = Utils.findRequiredViewAsType(source, R.id.iv_header_back, "field 'ibHeaderBack'", ImageButton.class);
    target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'tvHeaderTitle'", TextView.class);
    target.llGroup2 = Utils.findRequiredViewAsType(source, R.id.ll_group_2, "field 'llGroup2'", LinearLayout.class);
    target.btnBuy = Utils.findRequiredViewAsType(source, R.id.btn_buy, "field 'btnBuy'", Button.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_micro_limit_price, "field 'tvPrice'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_micro_total_price, "field 'tvTotalPrice'", TextView.class);
    target.tvPayAdvice = Utils.findRequiredViewAsType(source, R.id.tv_pay_device, "field 'tvPayAdvice'", TextView.class);
    // lineBelow is declared as View, so the untyped lookup needs no cast.
    target.lineBelow = Utils.findRequiredView(source, R.id.line_below, "field 'lineBelow'");
    target.llPay = Utils.findRequiredViewAsType(source, R.id.ll_pay, "field 'llPay'", LinearLayout.class);
    target.tvPayFee = Utils.findRequiredViewAsType(source, R.id.tv_pay_fee, "field 'tvPayFee'", TextView.class);
    target.tvOrderBianHao = Utils.findRequiredViewAsType(source, R.id.tv_order_bianhao, "field 'tvOrderBianHao'", TextView.class);
    target.llMianze = Utils.findRequiredViewAsType(source, R.id.ll_mianze, "field 'llMianze'", LinearLayout.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvYouXiaoQi = Utils.findRequiredViewAsType(source, R.id.tv_you_xiao_qi, "field 'tvYouXiaoQi'", TextView.class);
    target.llTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'llTime'", LinearLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.llPayMentWay = Utils.findRequiredViewAsType(source, R.id.ll_payment_way, "field 'llPayMentWay'", LinearLayout.class);
    target.tvPaymentWay = Utils.findRequiredViewAsType(source, R.id.tv_payment_way, "field 'tvPaymentWay'", TextView.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.tvMenuTitle = Utils.findRequiredViewAsType(source, R.id.tv_menu_title, "field 'tvMenuTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetail2Activity target = this.target;
    // A second call finds target null and throws, so each binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so the binding no longer holds the
    // activity.
    this.target = null;

    // Nulling the fields releases the views even if the activity object stays alive.
    target.ibHeaderBack = null;
    target.tvHeaderTitle = null;
    target.llGroup2 = null;
    target.btnBuy = null;
    target.tvPrice = null;
    target.tvTotalPrice = null;
    target.tvPayAdvice = null;
    target.lineBelow = null;
    target.llPay = null;
    target.tvPayFee = null;
    target.tvOrderBianHao = null;
    target.llMianze = null;
    target.tvOrderTime = null;
    target.tvYouXiaoQi = null;
    target.llTime = null;
    target.tvTime = null;
    target.llPayMentWay = null;
    target.tvPaymentWay = null;
    target.ivBg = null;
    target.tvMenuTitle = null;
  }
}
