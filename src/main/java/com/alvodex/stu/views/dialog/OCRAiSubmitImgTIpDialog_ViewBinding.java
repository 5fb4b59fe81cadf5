/*
 * Links the prompt's left and right button fields to views found in a given root view and clears
 * them on unbind. The one-argument constructor uses the dialog window's decor view as that root.
 */
package com.alvodex.stu.views.dialog;

import android.view.View;
import android.widget.Button;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;

public class OCRAiSubmitImgTIpDialog_ViewBinding implements Unbinder {
  public OCRAiSubmitImgTIpDialog target;

  @UiThread
  public OCRAiSubmitImgTIpDialog_ViewBinding(OCRAiSubmitImgTIpDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OCRAiSubmitImgTIpDialog_ViewBinding(OCRAiSubmitImgTIpDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or is not a Button, naming the field in the error.
    target.btnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'btnLeft'", Button.class);
    target.btnRight = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'btnRight'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OCRAiSubmitImgTIpDialog target = this.target;
    // Clearing is allowed once; a repeated unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLeft = null;
    target.btnRight = null;
  }
}
