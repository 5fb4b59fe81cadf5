/*
 * Binds the reset-password screen's header, phone and code inputs, password field, buttons, the
 * two LinearLayout sections and the show-password icon into public fields of a
 * ResetPasswordActivity, and clears them again in unbind. The one-argument constructor looks views
 * up from the window's decor view, so the layout must already be set. The two-argument constructor
 * accepts any root view that holds these ids.
 */
package com.alvodex.stu.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;

public class ResetPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value marks the bindings as cleared.
   */
  public ResetPasswordActivity target;

  @UiThread
  public ResetPasswordActivity_ViewBinding(ResetPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetPasswordActivity_ViewBinding(ResetPasswordActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the requested
    // class, and the message names the field. A layout change that drops or retypes a view
    // therefore fails at bind time, not later in the activity.
    target.ibHeaderBack = Utils.findRequiredViewAsType(source, R.id.ib_header_back, "field 'ibHeaderBack'", ImageButton.class);
    target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'tvHeaderTitle'", TextView.class);
    target.etPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_phone_num, "field 'etPhoneNum'", EditText.class);
    target.etIdentifyCode = Utils.findRequiredViewAsType(source, R.id.et_identify_code, "field 'etIdentifyCode'", EditText.class);
    // The Button field is looked up by the tv_identify_code id, so the view under that id must be
    // a Button or this lookup throws.
    target.btnIdentifyCode = Utils.findRequiredViewAsType(source, R.id.tv_identify_code, "field 'btnIdentifyCode'", Button.class);
    target.etRegisterPassword = Utils.findRequiredViewAsType(source, R.id.et_register_password, "field 'etRegisterPassword'", EditText.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
    target.llPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
    target.llPwd = Utils.findRequiredViewAsType(source, R.id.ll_pwd, "field 'llPwd'", LinearLayout.class);
    target.ivShowPwd = Utils.findRequiredViewAsType(source, R.id.iv_show, "field 'ivShowPwd'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResetPasswordActivity target = this.target;
    // A second unbind call throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference before clearing the fields releases the activity and makes the check
    // above catch any repeat call.
    this.target = null;

    target.ibHeaderBack = null;
    target.tvHeaderTitle = null;
    target.etPhoneNum = null;
    target.etIdentifyCode = null;
    target.btnIdentifyCode = null;
    target.etRegisterPassword = null;
    target.btnConfirm = null;
    target.btnNext = null;
    target.llPhone = null;
    target.llPwd = null;
    target.ivShowPwd = null;
  }
}
