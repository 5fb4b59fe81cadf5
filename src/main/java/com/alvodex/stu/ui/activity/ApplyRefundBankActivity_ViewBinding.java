/*
 * Binds ApplyRefundBankActivity's view fields to the views of its layout by id and clears them
 * again on unbind. The one-argument constructor searches the activity's decor view, so it must be
 * used after the layout is set. Each lookup fails at once if its view is missing or has a
 * different type.
 */
package com.alvodex.stu.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;

public class ApplyRefundBankActivity_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can reach the activity; it is null after unbind.
   */
  public ApplyRefundBankActivity target;

  @UiThread
  public ApplyRefundBankActivity_ViewBinding(ApplyRefundBankActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyRefundBankActivity_ViewBinding(ApplyRefundBankActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view cannot be cast, and the
    // quoted field name goes into that error message.
    target.ibHeaderBack = Utils.findRequiredViewAsType(source, R.id.ib_header_back, "field 'ibHeaderBack'", ImageButton.class);
    target.tvHeaderLeft = Utils.findRequiredViewAsType(source, R.id.tv_header_left, "field 'tvHeaderLeft'", TextView.class);
    target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'tvHeaderTitle'", TextView.class);
    target.ibHeaderRight = Utils.findRequiredViewAsType(source, R.id.ib_header_right, "field 'ibHeaderRight'", ImageButton.class);
    target.btnHeaderRight = Utils.findRequiredViewAsType(source, R.id.btn_header_right, "field 'btnHeaderRight'", Button.class);
    target.tvHeaderRight = Utils.findRequiredViewAsType(source, R.id.tv_header_right, "field 'tvHeaderRight'", TextView.class);
    target.ivLine = Utils.findRequiredViewAsType(source, R.id.iv_line, "field 'ivLine'", ImageView.class);
    target.edtCardholder = Utils.findRequiredViewAsType(source, R.id.edt_cardholder, "field 'edtCardholder'", EditText.class);
    target.edtUserId = Utils.findRequiredViewAsType(source, R.id.edt_user_id, "field 'edtUserId'", EditText.class);
    target.edtCardNumber = Utils.findRequiredViewAsType(source, R.id.edt_card_number, "field 'edtCardNumber'", EditText.class);
    // edtBank and edtProvinceCity are bound as TextView, matching their declared types in the
    // activity.
    target.edtBank = Utils.findRequiredViewAsType(source, R.id.edt_bank, "field 'edtBank'", TextView.class);
    target.edtProvinceCity = Utils.findRequiredViewAsType(source, R.id.edt_province_city, "field 'edtProvinceCity'", TextView.class);
    target.edtBankAccount = Utils.findRequiredViewAsType(source, R.id.edt_bank_account, "field 'edtBankAccount'", EditText.class);
    target.edtBankPhone = Utils.findRequiredViewAsType(source, R.id.edt_bank_phone, "field 'edtBankPhone'", EditText.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyRefundBankActivity target = this.target;
    // A second unbind throws instead of passing quietly, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to its views.
    target.ibHeaderBack = null;
    target.tvHeaderLeft = null;
    target.tvHeaderTitle = null;
    target.ibHeaderRight = null;
    target.btnHeaderRight = null;
    target.tvHeaderRight = null;
    target.ivLine = null;
    target.edtCardholder = null;
    target.edtUserId = null;
    target.edtCardNumber = null;
    target.edtBank = null;
    target.edtProvinceCity = null;
    target.edtBankAccount = null;
    target.edtBankPhone = null;
    target.btnConfirm = null;
  }
}
