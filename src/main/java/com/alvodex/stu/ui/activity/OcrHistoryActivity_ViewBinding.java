/*
 * Binds the header title and back button of OcrHistoryActivity from a source view, defaulting to
 * the window's decor view, and clears them on unbind. The target is nulled first, so a second
 * unbind throws.
 */
package com.alvodex.stu.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;

public class OcrHistoryActivity_ViewBinding implements Unbinder {
  public OcrHistoryActivity target;

  @UiThread
  public OcrHistoryActivity_ViewBinding(OcrHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OcrHistoryActivity_ViewBinding(OcrHistoryActivity target, View source) {
    this.target = target;


    target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'tvHeaderTitle'", TextView.class);
    target.ibGroupBack = Utils.findRequiredViewAsType(source, R.id.ib_group_back, "field 'ibGroupBack'", ImageButton.class);

  }

  @Override
  @CallSuper
  public void unbind() {
    OcrHistoryActivity target = this.target;
    // A repeated unbind throws IllegalStateException, because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    target.tvHeaderTitle = null;
    target.ibGroupBack = null;
  }
}
