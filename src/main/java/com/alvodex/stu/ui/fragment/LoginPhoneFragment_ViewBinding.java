/*
 * Binds LoginPhoneFragment's view fields to views in an inflated layout and clears them again on
 * unbind. The constructor resolves each id with findRequiredViewAsType, which fails if a view is
 * missing or of another type. unbind sets every field back to null, which is why the fragment's
 * collapse and expand methods null-check their views.
 */
package com.alvodex.stu.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;

public class LoginPhoneFragment_ViewBinding implements Unbinder {
  public LoginPhoneFragment target;

  @UiThread
  public LoginPhoneFragment_ViewBinding(LoginPhoneFragment target, View source) {
    // The target is kept so unbind can reach the fields later; a null target marks the binding as
    // released.
    this.target = target;

    target.ivClearUsername = Utils.findRequiredViewAsType(source, R.id.iv_clear_username, "field 'ivClearUsername'", ImageView.class);
    target.ivLoginMore = Utils.findRequiredViewAsType(source, R.id.iv_login_more, "field 'ivLoginMore'", ImageView.class);
    target.llUsername = Utils.findRequiredViewAsType(source, R.id.ll_username, "field 'llUsername'", LinearLayout.class);
    target.lvLoginMore = Utils.findRequiredViewAsType(source, R.id.lv_login_more, "field 'lvLoginMore'", ListView.class);
    target.llLoginMore = Utils.findRequiredViewAsType(source, R.id.ll_login_more, "field 'llLoginMore'", LinearLayout.class);
    target.ivClearPassword = Utils.findRequiredViewAsType(source, R.id.iv_clear_password, "field 'ivClearPassword'", ImageView.class);
    target.llPassword = Utils.findRequiredViewAsType(source, R.id.ll_password, "field 'llPassword'", LinearLayout.class);
    target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btnLogin'", TextView.class);
    target.etLoginUsername = Utils.findRequiredViewAsType(source, R.id.et_login_username, "field 'etLoginUsername'", EditText.class);
    target.etLoginPassword = Utils.findRequiredViewAsType(source, R.id.et_login_password, "field 'etLoginPassword'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginPhoneFragment target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so the fragment is no longer held by
    // this object.
    this.target = null;

    target.ivClearUsername = null;
    target.ivLoginMore = null;
    target.llUsername = null;
    target.lvLoginMore = null;
    target.llLoginMore = null;
    target.ivClearPassword = null;
    target.llPassword = null;
    target.btnLogin = null;
    target.etLoginUsername = null;
    target.etLoginPassword = null;
  }
}
