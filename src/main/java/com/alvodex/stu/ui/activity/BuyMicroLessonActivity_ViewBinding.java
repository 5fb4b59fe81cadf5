/*
 * Links each view field of BuyMicroLessonActivity to the view with the matching id under a root
 * view, and clears the fields again on unbind. Both constructors end in the two-argument one,
 * which looks up every id and fails if one is absent or of the wrong type. unbind nulls its own
 * activity reference first and then each bound field, so calling it a second time throws.
 */
package com.alvodex.stu.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.alvodex.stu.views.CustomTextview2;

public class BuyMicroLessonActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is non-null from construction until unbind, and setting it to null is
   * what marks the bindings as cleared.
   */
  public BuyMicroLessonActivity activity;

  @UiThread
  public BuyMicroLessonActivity_ViewBinding(BuyMicroLessonActivity activity) {
    // Uses the window's decor view as the root, so ids are searched across the whole window. The
    // content view must already be set, or the required lookups fail.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public BuyMicroLessonActivity_ViewBinding(BuyMicroLessonActivity activity, View source) {
    // Stored before the lookups, though the fields themselves are written through the activity
    // parameter.
    this.activity = activity;

    // findRequiredViewAsType throws when the id is not found or the view is not of the given
    // class. The quoted field name goes into that error message.
    activity.ibHeaderBack = Utils.findRequiredViewAsType(source, R.id.ib_header_back, "field 'ibHeaderBack'", ImageButton.class);
    activity.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'tvHeaderTitle'", TextView.class);
    activity.ivLine = Utils.findRequiredViewAsType(source, R.id.iv_line, "field 'ivLine'", ImageView.class);
    activity.tvMicroCount = Utils.findRequiredViewAsType(source, R.id.tv_micro_count, "field 'tvMicroCount'", TextView.class);
    activity.llCountGroup1 = Utils.findRequiredViewAsType(source, R.id.ll_count_group1, "field 'llCountGroup1'", LinearLayout.class);
    activity.tvMicroLimitPrice = Utils.findRequiredViewAsType(source, R.id.tv_micro_limit_price, "field 'tvMicroLimitPrice'", TextView.class);
    // tv_micro_original_price must be a CustomTextview2 in the layout, as must
    // tv_student_privilege_original_price below, because the activity calls setIsDelete on both.
    activity.tvMicroOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_micro_original_price, "field 'tvMicroOriginalPrice'", CustomTextview2.class);
    activity.tvZeng = Utils.findRequiredViewAsType(source, R.id.tv_zeng, "field 'tvZeng'", TextView.class);
    activity.tvZengContent = Utils.findRequiredViewAsType(source, R.id.tv_zeng_content, "field 'tvZengContent'", TextView.class);
    activity.tvStudentPrivilegePrice = Utils.findRequiredViewAsType(source, R.id.tv_student_privilege_price, "field 'tvStudentPrivilegePrice'", TextView.class);
    activity.tvStudentPrivilegeOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_student_privilege_original_price, "field 'tvStudentPrivilegeOriginalPrice'", CustomTextview2.class);
    activity.tvZengGuihua = Utils.findRequiredViewAsType(source, R.id.tv_zeng_guihua, "field 'tvZengGuihua'", TextView.class);
    activity.tvCurriculumPlanning = Utils.findRequiredViewAsType(source, R.id.tv_curriculum_planning, "field 'tvCurriculumPlanning'", TextView.class);
    activity.tvZengTuoguan = Utils.findRequiredViewAsType(source, R.id.tv_zeng_tuoguan, "field 'tvZengTuoguan'", TextView.class);
    // ll_group_2 receives the gift rows that the activity's initView adds, so it must be bound
    // before that runs.
    activity.llGroup2 = Utils.findRequiredViewAsType(source, R.id.ll_group_2, "field 'llGroup2'", LinearLayout.class);
    activity.tvMicroTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_micro_total_price, "field 'tvMicroTotalPrice'", TextView.class);
    activity.tvActivityPromotionReliefPrice = Utils.findRequiredViewAsType(source, R.id.tv_activity_promotion_relief_price, "field 'tvActivityPromotionReliefPrice'", TextView.class);
    activity.rlActivityPromotionReliefPrice = Utils.findRequiredViewAsType(source, R.id.rl_activity_promotion_relief_price, "field 'rlActivityPromotionReliefPrice'", RelativeLayout.class);
    activity.tvMicroStudentPrivilegeReliefPrice = Utils.findRequiredViewAsType(source, R.id.tv_micro_student_privilege_relief_price, "field 'tvMicroStudentPrivilegeReliefPrice'", TextView.class);
    activity.rlMicroStudentPrivilegeReliefPrice = Utils.findRequiredViewAsType(source, R.id.rl_micro_student_privilege_relief_price, "field 'rlMicroStudentPrivilegeReliefPrice'", RelativeLayout.class);
    activity.tvMicroScholarshipReliefPrice = Utils.findRequiredViewAsType(source, R.id.tv_micro_scholarship_relief_price, "field 'tvMicroScholarshipReliefPrice'", TextView.class);
    activity.rlMicroScholarshipReliefPrice = Utils.findRequiredViewAsType(source, R.id.rl_micro_scholarship_relief_price, "field 'rlMicroScholarshipReliefPrice'", RelativeLayout.class);
    activity.tvPayFee = Utils.findRequiredViewAsType(source, R.id.tv_pay_fee, "field 'tvPayFee'", TextView.class);
    activity.tvMicroTotalDiscountsPrice = Utils.findRequiredViewAsType(source, R.id.tv_micro_total_discounts_price, "field 'tvMicroTotalDiscountsPrice'", TextView.class);
    activity.btnBuy = Utils.findRequiredViewAsType(source, R.id.btn_buy, "field 'btnBuy'", Button.class);
    activity.llGroup = Utils.findRequiredViewAsType(source, R.id.ll_group, "field 'llGroup'", LinearLayout.class);
    // sv_count must be a CardView; the activity only changes its visibility.
    activity.svCount = Utils.findRequiredViewAsType(source, R.id.sv_count, "field 'svCount'", CardView.class);
    activity.tvPayFee2 = Utils.findRequiredViewAsType(source, R.id.tv_pay_fee2, "field 'tvPayFee2'", TextView.class);
    activity.llMianze = Utils.findRequiredViewAsType(source, R.id.ll_mianze, "field 'llMianze'", LinearLayout.class);
    activity.llBottomGroup = Utils.findRequiredViewAsType(source, R.id.ll_bottom_group, "field 'llBottomGroup'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyMicroLessonActivity activity = this.activity;
    // A second unbind finds activity null and throws instead of clearing twice.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this binding no longer refers to the activity.
    this.activity = null;

    // Each field set in the constructor is nulled here. Fields the activity sets itself, such as
    // presenter, statusCode and discountAmount, are left alone.
    activity.ibHeaderBack = null;
    activity.tvHeaderTitle = null;
    activity.ivLine = null;
    activity.tvMicroCount = null;
    activity.llCountGroup1 = null;
    activity.tvMicroLimitPrice = null;
    activity.tvMicroOriginalPrice = null;
    activity.tvZeng = null;
    activity.tvZengContent = null;
    activity.tvStudentPrivilegePrice = null;
    activity.tvStudentPrivilegeOriginalPrice = null;
    activity.tvZengGuihua = null;
    activity.tvCurriculumPlanning = null;
    activity.tvZengTuoguan = null;
    activity.llGroup2 = null;
    activity.tvMicroTotalPrice = null;
    activity.tvActivityPromotionReliefPrice = null;
    activity.rlActivityPromotionReliefPrice = null;
    activity.tvMicroStudentPrivilegeReliefPrice = null;
    activity.rlMicroStudentPrivilegeReliefPrice = null;
    activity.tvMicroScholarshipReliefPrice = null;
    activity.rlMicroScholarshipReliefPrice = null;
    activity.tvPayFee = null;
    activity.tvMicroTotalDiscountsPrice = null;
    activity.btnBuy = null;
    activity.llGroup = null;
    activity.svCount = null;
    activity.tvPayFee2 = null;
    activity.llMianze = null;
    activity.llBottomGroup = null;
  }
}
