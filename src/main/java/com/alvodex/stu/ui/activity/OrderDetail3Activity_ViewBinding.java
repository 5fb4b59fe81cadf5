/*
 * Connects the activity's view fields to the views in its layout, and disconnects them again. Each
 * constructor looks up every ID in the source view and assigns the view to the matching public
 * field of the target. unbind sets those same fields to null and drops the target. The
 * one-argument constructor searches the window's decor view, so the content view must already be
 * set. A binding can be unbound once; a second call throws IllegalStateException.
 */
package com.alvodex.stu.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.alvodex.stu.views.CustomTextview;

public class OrderDetail3Activity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; null after unbind.
   */
  public OrderDetail3Activity target;

  @UiThread
  public OrderDetail3Activity_ViewBinding(OrderDetail3Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetail3Activity_ViewBinding(OrderDetail3Activity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an ID is absent or the view is not of the given class,
    // and names the field in its message. So every ID here must exist in the layout with that
    // type.
    target.ibHeaderBack = Utils.findRequiredViewAsType(source, R.id.ib_header_back, "field 'ibHeaderBack'", ImageButton.class);
    target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'tvHeaderTitle'", TextView.class);
    target.llGroup2 = Utils.findRequiredViewAsType(source, R.id.ll_group_2, "field 'llGroup2'", LinearLayout.class);
    target.btnBuy = Utils.findRequiredViewAsType(source, R.id.btn_buy, "field 'btnBuy'", Button.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_micro_limit_price, "field 'tvPrice'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_micro_total_price, "field 'tvTotalPrice'", TextView.class);
    target.tvPayAdvice = Utils.findRequiredViewAsType(source, R.id.tv_pay_device, "field 'tvPayAdvice'", TextView.class);
    // lineBelow is a plain View, so it is looked up without a type check.
    target.lineBelow = Utils.findRequiredView(source, R.id.line_below, "field 'lineBelow'");
    target.rlAddress = Utils.findRequiredViewAsType(source, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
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
    target.tvMenuTitle = Utils.findRequiredViewAsType(source, R.id.tv_menu_title, "field 'tvMenuTitle'", TextView.class);
    target.rlZen = Utils.findRequiredViewAsType(source, R.id.rl_zen, "field 'rlZen'", RelativeLayout.class);
    target.tvZenText = Utils.findRequiredViewAsType(source, R.id.tv_zeng_text, "field 'tvZenText'", TextView.class);
    target.rlAddressEmpty = Utils.findRequiredViewAsType(source, R.id.rl_address_empty, "field 'rlAddressEmpty'", RelativeLayout.class);
    target.tvEmptyAddress1 = Utils.findRequiredViewAsType(source, R.id.tv_empty_address1, "field 'tvEmptyAddress1'", TextView.class);
    target.imgArrowRight = Utils.findRequiredViewAsType(source, R.id.img_arrow_right, "field 'imgArrowRight'", ImageView.class);
    // Must be the app's CustomTextview, because initView calls setIsDelete on it.
    target.tvOriginPrice = Utils.findRequiredViewAsType(source, R.id.tv_origin_amount_price, "field 'tvOriginPrice'", CustomTextview.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetail3Activity target = this.target;
    // Copying target into a local lets the null check and the clearing below use the same
    // reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind fail the check above.
    this.target = null;

    // Every field set by the constructor is nulled here, so the activity keeps no views after
    // unbinding. Fields not bound here, such as orderData, keep their values.
    target.ibHeaderBack = null;
    target.tvHeaderTitle = null;
    target.llGroup2 = null;
    target.btnBuy = null;
    target.tvPrice = null;
    target.tvTotalPrice = null;
    target.tvPayAdvice = null;
    target.lineBelow = null;
    target.rlAddress = null;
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
    target.tvMenuTitle = null;
    target.rlZen = null;
    target.tvZenText = null;
    target.rlAddressEmpty = null;
    target.tvEmptyAddress1 = null;
    target.imgArrowRight = null;
    target.tvOriginPrice = null;
    target.tvUserName = null;
    target.tvPhone = null;
    target.tvAddress = null;
  }
}
