/*
 * Binds MyTeacherFragment's find-teacher row and teacher list from the inflated layout, throwing
 * if either is missing or of the wrong type. unbind() nulls both fields and throws if called a
 * second time on the same binding.
 */
package com.alvodex.stu.ui.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;

public class MyTeacherFragment_ViewBinding implements Unbinder {
  public MyTeacherFragment target;

  @UiThread
  public MyTeacherFragment_ViewBinding(MyTeacherFragment target, View source) {
    this.target = target;

    target.rlFindTeacher = Utils.findRequiredViewAsType(source, R.id.rl_find_teacher, "field 'rlFindTeacher'", RelativeLayout.class);
    target.lvTeacher = Utils.findRequiredViewAsType(source, R.id.lv_teacher, "field 'lvTeacher'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyTeacherFragment target = this.target;
    // The check runs before anything is cleared, so a repeated call fails without touching the
    // fragment's fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlFindTeacher = null;
    target.lvTeacher = null;
  }
}
