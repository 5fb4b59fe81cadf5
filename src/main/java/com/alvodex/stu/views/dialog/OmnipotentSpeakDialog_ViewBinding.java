/*
 * Binds the speak dialog's image view and its end-speak text view by id from the dialog window,
 * and nulls both on unbind. A missing id or a wrong view type makes the lookup fail.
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

public class OmnipotentSpeakDialog_ViewBinding implements Unbinder {
  public OmnipotentSpeakDialog target;

  @UiThread
  public OmnipotentSpeakDialog_ViewBinding(OmnipotentSpeakDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OmnipotentSpeakDialog_ViewBinding(OmnipotentSpeakDialog target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.tv_end_speak, "field 'textView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OmnipotentSpeakDialog target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.textView = null;
  }
}
