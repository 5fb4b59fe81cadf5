/*
 * Looks up the login_text_history TextView in a row view and stores it in a
 * LoginHistoryAdapter.Holder; unbind clears it again.
 */
package com.alvodex.stu.adapter;

import android.view.View;
import android.widget.TextView;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;

public class LoginHistoryAdapter$Holder_ViewBinding implements Unbinder {
  public LoginHistoryAdapter.Holder target;

  @UiThread
  public LoginHistoryAdapter$Holder_ViewBinding(LoginHistoryAdapter.Holder target, View source) {
    this.target = target;

    target.loginTextHistory = Utils.findRequiredViewAsType(source, R.id.login_text_history, "field 'loginTextHistory'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginHistoryAdapter.Holder target = this.target;
    // unbind works once: target is nulled before the field, so a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginTextHistory = null;
  }
}
