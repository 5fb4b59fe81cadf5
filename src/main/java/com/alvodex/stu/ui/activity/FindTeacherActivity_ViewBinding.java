/*
 * Connects the FindTeacherActivity header's back button and title text to the activity's fields by
 * id lookup with a type check. It uses the window's decor view when no source view is given, and
 * nulls the fields in unbind. unbind clears target first, so calling it twice throws.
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

public class FindTeacherActivity_ViewBinding implements Unbinder {
  public FindTeacherActivity target;

  @UiThread
  public FindTeacherActivity_ViewBinding(FindTeacherActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindTeacherActivity_ViewBinding(FindTeacherActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent from the source view or the view
    // has another type.
    target.ibHeaderBack = Utils.findRequiredViewAsType(source, R.id.ib_header_back, "field 'ibHeaderBack'", ImageButton.class);
    target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'tvHeaderTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindTeacherActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibHeaderBack = null;
    target.tvHeaderTitle = null;
  }
}
