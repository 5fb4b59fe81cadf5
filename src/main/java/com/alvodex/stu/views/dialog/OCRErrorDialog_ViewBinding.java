/*
 * Links the error dialog's image and message fields to views found in a given root view and clears
 * them on unbind. The one-argument constructor uses the dialog window's decor view as that root.
 */
package com.alvodex.stu.views.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;

public class OCRErrorDialog_ViewBinding implements Unbinder {
  public OCRErrorDialog target;

  @UiThread
  public OCRErrorDialog_ViewBinding(OCRErrorDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OCRErrorDialog_ViewBinding(OCRErrorDialog target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is not an ImageView, naming the field in the error.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OCRErrorDialog target = this.target;
    // A repeated unbind throws, so clearing happens once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.message = null;
  }
}
