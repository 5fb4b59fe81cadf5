/*
 * Links the notice dialog's button field to a view found in a given root view and clears it on
 * unbind. The one-argument constructor uses the dialog window's decor view as that root.
 */
package com.alvodex.stu.views.dialog;

import android.view.View;
import android.widget.Button;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;

public class OCRSubmitImgTIpDialog_ViewBinding implements Unbinder {
  public OCRSubmitImgTIpDialog target;

  @UiThread
  public OCRSubmitImgTIpDialog_ViewBinding(OCRSubmitImgTIpDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OCRSubmitImgTIpDialog_ViewBinding(OCRSubmitImgTIpDialog target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a Button.
    target.btnKnow = Utils.findRequiredViewAsType(source, R.id.btn_know, "field 'btnKnow'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OCRSubmitImgTIpDialog target = this.target;
    // A second unbind throws, since the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnKnow = null;
  }
}
