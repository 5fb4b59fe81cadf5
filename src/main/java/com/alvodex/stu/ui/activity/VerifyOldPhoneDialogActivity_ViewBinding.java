/*
 * Connects VerifyOldPhoneDialogActivity's input field and two buttons to the views with matching
 * ids, and unbind sets them back to null. The one-argument constructor searches the window's decor
 * view.
 */
package com.alvodex.stu.ui.activity;

import android.view.View;
import android.widget.EditText;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;

public class VerifyOldPhoneDialogActivity_ViewBinding implements Unbinder {
  public VerifyOldPhoneDialogActivity target;

  @UiThread
  public VerifyOldPhoneDialogActivity_ViewBinding(VerifyOldPhoneDialogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerifyOldPhoneDialogActivity_ViewBinding(VerifyOldPhoneDialogActivity target, View source) {
    this.target = target;

    // The field is type-checked as an EditText; the buttons are bound as plain views, so any view
    // type works for them.
    target.etPhonenum = Utils.findRequiredViewAsType(source, R.id.et_phonenum, "field 'etPhonenum'", EditText.class);
    target.btnCancel = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel'");
    target.btnOk = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk'");
  }

  @Override
  @CallSuper
  public void unbind() {
    VerifyOldPhoneDialogActivity target = this.target;
    // Calling unbind twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhonenum = null;
    target.btnCancel = null;
    target.btnOk = null;
  }
}
