/*
 * Connects VerifyoldPhoneActivity's number field, header title, back control and verify button to
 * views with matching ids, and unbind nulls them again. The one-argument constructor uses the
 * window's decor view as the search root.
 */
package com.alvodex.stu.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;

public class VerifyoldPhoneActivity_ViewBinding implements Unbinder {
  public VerifyoldPhoneActivity target;

  @UiThread
  public VerifyoldPhoneActivity_ViewBinding(VerifyoldPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerifyoldPhoneActivity_ViewBinding(VerifyoldPhoneActivity target, View source) {
    this.target = target;

    target.tvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'tvPhoneNum'", EditText.class);
    target.tvHeadTitle = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'tvHeadTitle'", TextView.class);
    // The back control is bound as a plain View with no type check, while the other three must
    // match their declared widget types.
    target.tvHeadBack = Utils.findRequiredView(source, R.id.tv_head_back, "field 'tvHeadBack'");
    target.tvVerify = Utils.findRequiredViewAsType(source, R.id.tv_verify, "field 'tvVerify'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VerifyoldPhoneActivity target = this.target;
    // A second unbind call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhoneNum = null;
    target.tvHeadTitle = null;
    target.tvHeadBack = null;
    target.tvVerify = null;
  }
}
