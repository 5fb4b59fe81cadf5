/*
 * Binds BindPhoneSetPwdActivity's password field, OK button and show-password icon, searching the
 * window's decor view unless a source view is given. A missing id or a wrong view type makes
 * ButterKnife's required lookup throw. unbind nulls the three fields and throws
 * IllegalStateException if it is called again after the bindings are cleared.
 */
package com.alvodex.stu.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;

public class BindPhoneSetPwdActivity_ViewBinding implements Unbinder {
  public BindPhoneSetPwdActivity target;

  @UiThread
  public BindPhoneSetPwdActivity_ViewBinding(BindPhoneSetPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindPhoneSetPwdActivity_ViewBinding(BindPhoneSetPwdActivity target, View source) {
    this.target = target;

    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    target.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvOk'", TextView.class);
    target.ivShowPwd = Utils.findRequiredViewAsType(source, R.id.iv_show_pwd, "field 'ivShowPwd'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindPhoneSetPwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPwd = null;
    target.tvOk = null;
    target.ivShowPwd = null;
  }
}
