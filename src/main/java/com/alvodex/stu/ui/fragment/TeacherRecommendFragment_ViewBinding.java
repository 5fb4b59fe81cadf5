/*
 * Binds the fl_teacher_recommend container to TeacherRecommendFragment's field and clears it on
 * unbind.
 */
package com.alvodex.stu.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;

public class TeacherRecommendFragment_ViewBinding implements Unbinder {
  public TeacherRecommendFragment target;

  @UiThread
  public TeacherRecommendFragment_ViewBinding(TeacherRecommendFragment target, View source) {
    this.target = target;

    // Throws if the id is missing or is not a FrameLayout.
    target.flTeacherRecommend = Utils.findRequiredViewAsType(source, R.id.fl_teacher_recommend, "field 'flTeacherRecommend'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherRecommendFragment target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flTeacherRecommend = null;
  }
}
