/*
 * Connects BindPhoneActivity's seven @BindView fields to views in a layout and can clear them
 * again. The one-argument constructor searches the window's decor view; the two-argument one
 * searches the view it is given. Each lookup uses ButterKnife's findRequiredViewAsType, which
 * throws if the id is missing or the view has the wrong type, so the layout must contain all seven
 * views. unbind may succeed only once: it nulls the target reference before clearing the fields,
 * and a second call throws IllegalStateException.
 */
package com.alvodex.stu.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class BindPhoneActivity_ViewBinding implements Unbinder {
  public BindPhoneActivity target;

  @UiThread
  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    // Searches the whole window, so the activity's content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindPhoneActivity_ViewBinding(BindPhoneActivity target, View source) {
    this.target = target;

    target.tvResendCode = Utils.findRequiredViewAsType(source, R.id.tv_resend_code, "field 'tvResendCode'", TextView.class);
    target.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvOk'", TextView.class);
    target.etPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_phonenum, "field 'etPhoneNum'", EditText.class);
    target.etVerificaitonCode = Utils.findRequiredViewAsType(source, R.id.et_verificaiton_code, "field 'etVerificaitonCode'", EditText.class);
    target.tvBackLogin = Utils.findRequiredViewAsType(source, R.id.tv_back_login, "field 'tvBackLogin'", TextView.class);
    target.llBindPhone = Utils.findRequiredViewAsType(source, R.id.ll_bind_phone, "field 'llBindPhone'", LinearLayout.class);
    target.ivBindPhoneBg = Utils.findRequiredViewAsType(source, R.id.iv_bind_phone_bg, "field 'ivBindPhoneBg'", SimpleDraweeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvResendCode = null;
    target.tvOk = null;
    target.etPhoneNum = null;
    target.etVerificaitonCode = null;
    target.tvBackLogin = null;
    target.llBindPhone = null;
    target.ivBindPhoneBg = null;
  }
}
