/*
 * Looks up the loading container, spinner image and tip text by id, stores them in the dialog's
 * public fields, and clears them on unbind. Binding must run on the UI thread.
 */
package com.alvodex.stu.views.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;

public class LoadingDialog_ViewBinding implements Unbinder {
  public LoadingDialog target;

  @UiThread
  public LoadingDialog_ViewBinding(LoadingDialog target) {
    // Searches the window decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoadingDialog_ViewBinding(LoadingDialog target, View source) {
    this.target = target;

    // Throws at bind time if any id is missing or has another view type; the quoted field name is
    // included in the error.
    target.loadView = Utils.findRequiredViewAsType(source, R.id.loadView, "field 'loadView'", LinearLayout.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'img'", ImageView.class);
    target.tipTextView = Utils.findRequiredViewAsType(source, R.id.tipTextView, "field 'tipTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoadingDialog target = this.target;
    // A repeated unbind throws, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadView = null;
    target.img = null;
    target.tipTextView = null;
  }
}
