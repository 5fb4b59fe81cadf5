/*
 * Links each @BindView field of a SignupFragment to the view with the matching id in an inflated
 * layout, and clears those links on unbind. The constructor fills thirteen fields, and unbind sets
 * the same thirteen back to null; the fragment's null checks on its views rely on that.
 */
package com.alvodex.stu.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;

public class SignupFragment_ViewBinding implements Unbinder {
  public SignupFragment target;

  /**
   * Must run on the UI thread. findRequiredViewAsType throws, naming the field, when an id is
   * missing from source or the view has another type. A layout change therefore fails here at bind
   * time instead of later in a click handler.
   */
  @UiThread
  public SignupFragment_ViewBinding(SignupFragment target, View source) {
    this.target = target;

    target.etPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_phone_num, "field 'etPhoneNum'", EditText.class);
    target.llSignupUsername = Utils.findRequiredViewAsType(source, R.id.ll_signup_username, "field 'llSignupUsername'", LinearLayout.class);
    target.etIdentifyCode = Utils.findRequiredViewAsType(source, R.id.et_identify_code, "field 'etIdentifyCode'", EditText.class);
    target.llSignupNickname = Utils.findRequiredViewAsType(source, R.id.ll_signup_nickname, "field 'llSignupNickname'", LinearLayout.class);
    target.etRegisterPassword = Utils.findRequiredViewAsType(source, R.id.et_register_password, "field 'etRegisterPassword'", EditText.class);
    target.llSignupPassword = Utils.findRequiredViewAsType(source, R.id.ll_signup_password, "field 'llSignupPassword'", LinearLayout.class);
    target.btnRegisterConfirm = Utils.findRequiredViewAsType(source, R.id.btn_register_confirm, "field 'btnRegisterConfirm'", Button.class);
    target.tvIdentifyCode = Utils.findRequiredViewAsType(source, R.id.tv_identify_code, "field 'tvIdentifyCode'", TextView.class);
    target.tvEnglishName = Utils.findRequiredViewAsType(source, R.id.tv_english_name, "field 'tvEnglishName'", TextView.class);
    target.rlPhoneNum = Utils.findRequiredViewAsType(source, R.id.rl_phone_num, "field 'rlPhoneNum'", RelativeLayout.class);
    target.etNickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'etNickname'", EditText.class);
    target.rlNickname = Utils.findRequiredViewAsType(source, R.id.rl_nickname, "field 'rlNickname'", RelativeLayout.class);
    target.tvRegister = Utils.findRequiredViewAsType(source, R.id.tv_register, "field 'tvRegister'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignupFragment target = this.target;
    // A second unbind throws instead of passing silently, so a double cleanup shows up at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that this binding no longer holds a reference to the fragment.
    this.target = null;

    // Nulling the views lets the view tree be collected after onDestroyView. It also makes
    // resetIdentifyCode, showNicknameStep and disableIdentifyCode skip their work safely.
    target.etPhoneNum = null;
    target.llSignupUsername = null;
    target.etIdentifyCode = null;
    target.llSignupNickname = null;
    target.etRegisterPassword = null;
    target.llSignupPassword = null;
    target.btnRegisterConfirm = null;
    target.tvIdentifyCode = null;
    target.tvEnglishName = null;
    target.rlPhoneNum = null;
    target.etNickname = null;
    target.rlNickname = null;
    target.tvRegister = null;
  }
}
