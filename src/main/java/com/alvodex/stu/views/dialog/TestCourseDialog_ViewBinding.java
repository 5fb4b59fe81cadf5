/*
 * Finds the test dialog's start text and background layout by id, assigns them to the dialog, and
 * clears them on unbind.
 */
package com.alvodex.stu.views.dialog;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;

public class TestCourseDialog_ViewBinding implements Unbinder {
  public TestCourseDialog target;

  @UiThread
  public TestCourseDialog_ViewBinding(TestCourseDialog target) {
    // Searches from the dialog window's decor view, so the layout must already be in that window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestCourseDialog_ViewBinding(TestCourseDialog target, View source) {
    this.target = target;

    // Throws if either id is absent or its view has another type.
    target.textView = Utils.findRequiredViewAsType(source, R.id.tv_start_speak, "field 'textView'", TextView.class);
    target.vBg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'vBg'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TestCourseDialog target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.vBg = null;
  }
}
