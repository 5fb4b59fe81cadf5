/*
 * Finds the special course dialog's ok text and background image by id, assigns them to the
 * dialog, and clears them on unbind.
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

public class SpecialCourseDialog_ViewBinding implements Unbinder {
  public SpecialCourseDialog target;

  @UiThread
  public SpecialCourseDialog_ViewBinding(SpecialCourseDialog target) {
    // Roots the search at the dialog window's decor view, which must already contain the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpecialCourseDialog_ViewBinding(SpecialCourseDialog target, View source) {
    this.target = target;

    // Throws if either view is missing or of another type.
    target.tv_ok = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tv_ok'", TextView.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.ivBg, "field 'ivBg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialCourseDialog target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_ok = null;
    target.ivBg = null;
  }
}
