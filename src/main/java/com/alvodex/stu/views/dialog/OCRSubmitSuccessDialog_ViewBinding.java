/*
 * Links the success dialog's button and message fields to views found in a given root view and
 * clears them on unbind. The one-argument constructor searches the dialog window's decor view, so
 * the window content must already be set.
 */
package com.alvodex.stu.views.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;

public class OCRSubmitSuccessDialog_ViewBinding implements Unbinder {
  public OCRSubmitSuccessDialog target;

  @UiThread
  public OCRSubmitSuccessDialog_ViewBinding(OCRSubmitSuccessDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OCRSubmitSuccessDialog_ViewBinding(OCRSubmitSuccessDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type, naming the field
    // in the error.
    target.btnTakePic = Utils.findRequiredViewAsType(source, R.id.btn_take_picture, "field 'btnTakePic'", Button.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OCRSubmitSuccessDialog target = this.target;
    // Clearing runs once per binding; any further unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnTakePic = null;
    target.tvMessage = null;
  }
}
