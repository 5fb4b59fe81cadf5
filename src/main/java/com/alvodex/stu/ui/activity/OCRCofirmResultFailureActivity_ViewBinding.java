/*
 * Butter Knife binding that finds the back button of OCRCofirmResultFailureActivity in the given
 * root and clears it on unbind.
 */
package com.alvodex.stu.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;

public class OCRCofirmResultFailureActivity_ViewBinding implements Unbinder {
  public OCRCofirmResultFailureActivity target;

  @UiThread
  public OCRCofirmResultFailureActivity_ViewBinding(OCRCofirmResultFailureActivity target) {
    // The decor view is the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OCRCofirmResultFailureActivity_ViewBinding(OCRCofirmResultFailureActivity target,
      View source) {
    this.target = target;

    // Throws, naming the field, if the layout has no ib_header_back of type ImageButton.
    target.ibHeaderBack = Utils.findRequiredViewAsType(source, R.id.ib_header_back, "field 'ibHeaderBack'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OCRCofirmResultFailureActivity target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibHeaderBack = null;
  }
}
