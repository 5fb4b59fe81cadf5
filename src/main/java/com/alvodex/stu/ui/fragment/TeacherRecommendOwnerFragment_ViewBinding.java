/*
 * Binds the owner ListView to TeacherRecommendOwnerFragment's field and clears it on unbind.
 */
package com.alvodex.stu.ui.fragment;

import android.view.View;
import android.widget.ListView;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;

public class TeacherRecommendOwnerFragment_ViewBinding implements Unbinder {
  public TeacherRecommendOwnerFragment target;

  @UiThread
  public TeacherRecommendOwnerFragment_ViewBinding(TeacherRecommendOwnerFragment target,
      View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a ListView.
    target.lvTeacherRecommendOwner = Utils.findRequiredViewAsType(source, R.id.lv_teacher_recommend_owner, "field 'lvTeacherRecommendOwner'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherRecommendOwnerFragment target = this.target;
    // A repeated unbind throws, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvTeacherRecommendOwner = null;
  }
}
