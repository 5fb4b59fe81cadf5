/*
 * Connects OrderDetailActivity's view fields to the views in its layout and later disconnects
 * them. The constructor looks up each id under a source view, checks the view's type and assigns
 * it to the matching public field on the activity. unbind clears those same fields so the activity
 * no longer holds its views. Because every lookup is required, binding has to happen after the
 * activity's content view exists, and unbind works only once per binding.
 */
package com.alvodex.stu.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.alvodex.stu.views.CustomTextview2;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  public OrderDetailActivity target;

  /**
   * Uses the window's decor view as the search root, so any view in the window can be found.
   */
  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredViewAsType finds the id under source and casts it to the given class. If the
   * view is absent or of another type, it throws IllegalStateException, and the message names the
   * field from the quoted description.
   */
  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target, View source) {
    this.target = target;

    target.ibHeaderBack = Utils.findRequiredViewAsType(source, R.id.ib_header_back, "field 'ibHeaderBack'", ImageButton.class);
    target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'tvHeaderTitle'", TextView.class);
    target.tvMicroCount = Utils.findRequiredViewAsType(source, R.id.tv_micro_count, "field 'tvMicroCount'", TextView.class);
    target.llCountGroup1 = Utils.findRequiredViewAsType(source, R.id.ll_count_group1, "field 'llCountGroup1'", LinearLayout.class);
    target.tvMicroLimitPrice = Utils.findRequiredViewAsType(source, R.id.tv_micro_limit_price, "field 'tvMicroLimitPrice'", TextView.class);
    // Both original-price fields must be CustomTextview2 in the layout, because the activity calls
    // setIsDelete on them.
    target.tvMicroOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_micro_original_price, "field 'tvMicroOriginalPrice'", CustomTextview2.class);
    target.tvZengContent = Utils.findRequiredViewAsType(source, R.id.tv_zeng_content, "field 'tvZengContent'", TextView.class);
    target.tvStudentPrivilegePrice = Utils.findRequiredViewAsType(source, R.id.tv_student_privilege_price, "field 'tvStudentPrivilegePrice'", TextView.class);
    target.tvStudentPrivilegeOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_student_privilege_original_price, "field 'tvStudentPrivilegeOriginalPrice'", CustomTextview2.class);
    target.tvCurriculumPlanning = Utils.findRequiredViewAsType(source, R.id.tv_curriculum_planning, "field 'tvCurriculumPlanning'", TextView.class);
    target.llGroup2 = Utils.findRequiredViewAsType(source, R.id.ll_group_2, "field 'llGroup2'", LinearLayout.class);
    target.tvMicroTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_micro_total_price, "field 'tvMicroTotalPrice'", TextView.class);
    target.tvActivityPromotionReliefPrice = Utils.findRequiredViewAsType(source, R.id.tv_activity_promotion_relief_price, "field 'tvActivityPromotionReliefPrice'", TextView.class);
    target.rlActivityPromotionReliefPrice = Utils.findRequiredViewAsType(source, R.id.rl_activity_promotion_relief_price, "field 'rlActivityPromotionReliefPrice'", RelativeLayout.class);
    target.tvMicroStudentPrivilegeReliefPrice = Utils.findRequiredViewAsType(source, R.id.tv_micro_student_privilege_relief_price, "field 'tvMicroStudentPrivilegeReliefPrice'", TextView.class);
    target.rlMicroStudentPrivilegeReliefPrice = Utils.findRequiredViewAsType(source, R.id.rl_micro_student_privilege_relief_price, "field 'rlMicroStudentPrivilegeReliefPrice'", RelativeLayout.class);
    target.tvMicroScholarshipReliefPrice = Utils.findRequiredViewAsType(source, R.id.tv_micro_scholarship_relief_price, "field 'tvMicroScholarshipReliefPrice'", TextView.class);
    target.rlMicroScholarshipReliefPrice = Utils.findRequiredViewAsType(source, R.id.rl_micro_scholarship_relief_price, "field 'rlMicroScholarshipReliefPrice'", RelativeLayout.class);
    target.tvPayFee = Utils.findRequiredViewAsType(source, R.id.tv_pay_fee, "field 'tvPayFee'", TextView.class);
    target.tvMicroTotalDiscountsPrice = Utils.findRequiredViewAsType(source, R.id.tv_micro_total_discounts_price, "field 'tvMicroTotalDiscountsPrice'", TextView.class);
    target.btnBuy = Utils.findRequiredViewAsType(source, R.id.btn_buy, "field 'btnBuy'", Button.class);
    // Scroll view whose visibility showProduct turns on once a product arrives.
    target.svCount = Utils.findRequiredViewAsType(source, R.id.sv_count, "field 'svCount'", ScrollView.class);
    target.tvPayFee2 = Utils.findRequiredViewAsType(source, R.id.tv_pay_fee2, "field 'tvPayFee2'", TextView.class);
    target.llMianze = Utils.findRequiredViewAsType(source, R.id.ll_mianze, "field 'llMianze'", LinearLayout.class);
    target.llPay = Utils.findRequiredViewAsType(source, R.id.ll_pay, "field 'llPay'", LinearLayout.class);
    target.tvOrderBianHao = Utils.findRequiredViewAsType(source, R.id.tv_order_bianhao, "field 'tvOrderBianHao'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.llTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'llTime'", LinearLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.llPayMentWay = Utils.findRequiredViewAsType(source, R.id.ll_payment_way, "field 'llPayMentWay'", LinearLayout.class);
    target.tvPaymentWay = Utils.findRequiredViewAsType(source, R.id.tv_payment_way, "field 'tvPaymentWay'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailActivity target = this.target;
    // Reading target before clearing it makes a repeat call fail loudly instead of nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears exactly the fields the constructor set; adding a binding means updating both lists.
    target.ibHeaderBack = null;
    target.tvHeaderTitle = null;
    target.tvMicroCount = null;
    target.llCountGroup1 = null;
    target.tvMicroLimitPrice = null;
    target.tvMicroOriginalPrice = null;
    target.tvZengContent = null;
    target.tvStudentPrivilegePrice = null;
    target.tvStudentPrivilegeOriginalPrice = null;
    target.tvCurriculumPlanning = null;
    target.llGroup2 = null;
    target.tvMicroTotalPrice = null;
    target.tvActivityPromotionReliefPrice = null;
    target.rlActivityPromotionReliefPrice = null;
    target.tvMicroStudentPrivilegeReliefPrice = null;
    target.rlMicroStudentPrivilegeReliefPrice = null;
    target.tvMicroScholarshipReliefPrice = null;
    target.rlMicroScholarshipReliefPrice = null;
    target.tvPayFee = null;
    target.tvMicroTotalDiscountsPrice = null;
    target.btnBuy = null;
    target.svCount = null;
    target.tvPayFee2 = null;
    target.llMianze = null;
    target.llPay = null;
    target.tvOrderBianHao = null;
    target.tvOrderTime = null;
    target.llTime = null;
    target.tvTime = null;
    target.llPayMentWay = null;
    target.tvPaymentWay = null;
  }
}
