/*
 * Connects the sixteen view fields of MemberBuyOnlyPayFragment to views under a given root and
 * releases them again in unbind. Each lookup throws when the id is missing or the view has a
 * different class. unbind nulls the same fields and refuses to run twice. The injected presenter
 * field is not touched here; only the view fields are bound.
 */
package com.alvodex.stu.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;

public class MemberBuyOnlyPayFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a second call is detected.
   */
  public MemberBuyOnlyPayFragment target;

  /**
   * Must run on the UI thread. Because all sixteen lookups are required, both layouts the fragment
   * can choose have to contain every one of these ids.
   */
  @UiThread
  public MemberBuyOnlyPayFragment_ViewBinding(MemberBuyOnlyPayFragment target, View source) {
    this.target = target;

    target.rlGroup = Utils.findRequiredViewAsType(source, R.id.rl_group, "field 'rlGroup'", RelativeLayout.class);
    target.tvMemeberPrice1 = Utils.findRequiredViewAsType(source, R.id.tv_memeber_price1, "field 'tvMemeberPrice1'", TextView.class);
    target.tvPayMonth1 = Utils.findRequiredViewAsType(source, R.id.tv_pay_month1, "field 'tvPayMonth1'", TextView.class);
    target.tvPayMonth2 = Utils.findRequiredViewAsType(source, R.id.tv_pay_month2, "field 'tvPayMonth2'", TextView.class);
    target.tvMemberForeignNum1 = Utils.findRequiredViewAsType(source, R.id.tv_member_foreign_num1, "field 'tvMemberForeignNum1'", TextView.class);
    target.rlType1 = Utils.findRequiredViewAsType(source, R.id.rl_type_1, "field 'rlType1'", RelativeLayout.class);
    target.tvMemeberPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_memeber_price2, "field 'tvMemeberPrice2'", TextView.class);
    target.tvMemberForeignNum2 = Utils.findRequiredViewAsType(source, R.id.tv_member_foreign_num2, "field 'tvMemberForeignNum2'", TextView.class);
    target.rlType2 = Utils.findRequiredViewAsType(source, R.id.rl_type_2, "field 'rlType2'", RelativeLayout.class);
    target.llContainerBtn = Utils.findRequiredViewAsType(source, R.id.ll_container_btn, "field 'llContainerBtn'", LinearLayout.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    target.tvPay1OriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_pay1_original_price, "field 'tvPay1OriginalPrice'", TextView.class);
    target.tvPay2OriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_pay2_original_price, "field 'tvPay2OriginalPrice'", TextView.class);
    target.tvOnlyMemberShow = Utils.findRequiredViewAsType(source, R.id.tv_only_member_show, "field 'tvOnlyMemberShow'", TextView.class);
    target.tvMemberName = Utils.findRequiredViewAsType(source, R.id.tv_member_name, "field 'tvMemberName'", TextView.class);
  }

  /**
   * Overrides must call this, as CallSuper requires.
   */
  @Override
  @CallSuper
  public void unbind() {
    MemberBuyOnlyPayFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later call throws at the check above.
    this.target = null;

    // Releasing the views here means any later use of these fields in the fragment, such as a late
    // callback, would find null.
    target.rlGroup = null;
    target.tvMemeberPrice1 = null;
    target.tvPayMonth1 = null;
    target.tvPayMonth2 = null;
    target.tvMemberForeignNum1 = null;
    target.rlType1 = null;
    target.tvMemeberPrice2 = null;
    target.tvMemberForeignNum2 = null;
    target.rlType2 = null;
    target.llContainerBtn = null;
    target.btnCancel = null;
    target.llContainer = null;
    target.tvPay1OriginalPrice = null;
    target.tvPay2OriginalPrice = null;
    target.tvOnlyMemberShow = null;
    target.tvMemberName = null;
  }
}
