/*
 * Binds the single acknowledge button by id into the notice dialog's public field, and nulls it on
 * unbind.
 */
package com.alvodex.stu.views.dialog;

import android.view.View;
import android.widget.Button;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;

public class FreeExperienceCourseDialog_ViewBinding implements Unbinder {
  public FreeExperienceCourseDialog target;

  @UiThread
  public FreeExperienceCourseDialog_ViewBinding(FreeExperienceCourseDialog target) {
    // The search root is the window decor view, so content must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FreeExperienceCourseDialog_ViewBinding(FreeExperienceCourseDialog target, View source) {
    this.target = target;

    // Fails immediately if the id is absent or is not a Button.
    target.btnIknow = Utils.findRequiredViewAsType(source, R.id.btn_iknow, "field 'btnIknow'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FreeExperienceCourseDialog target = this.target;
    // Guards against a double unbind by checking and then clearing target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnIknow = null;
  }
}
