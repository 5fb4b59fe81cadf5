/*
 * Links the take-picture field of the dialog to a view found in a given root view and clears it on
 * unbind. The one-argument constructor searches the dialog window's decor view, so the window
 * content must already be set.
 */
package com.alvodex.stu.views.dialog;

import android.view.View;
import android.widget.LinearLayout;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;

public class OCRMoreClassDialog_ViewBinding implements Unbinder {
  public OCRMoreClassDialog target;

  @UiThread
  public OCRMoreClassDialog_ViewBinding(OCRMoreClassDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OCRMoreClassDialog_ViewBinding(OCRMoreClassDialog target, View source) {
    this.target = target;

    // Throws if the id is absent or not a LinearLayout.
    target.btnTakePic = Utils.findRequiredViewAsType(source, R.id.btn_take_picture, "field 'btnTakePic'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OCRMoreClassDialog target = this.target;
    // Later unbind calls throw, allowing one clear per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnTakePic = null;
  }
}
