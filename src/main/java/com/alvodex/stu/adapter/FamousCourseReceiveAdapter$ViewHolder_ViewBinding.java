/*
 * Attaches and releases the two text views of FamousCourseReceiveAdapter.ViewHolder for
 * ButterKnife. The constructor finds each required view by id and type, and unbind clears them and
 * the holder, throwing if it is called twice.
 */
package com.alvodex.stu.adapter;

import android.view.View;
import android.widget.TextView;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;

public class FamousCourseReceiveAdapter$ViewHolder_ViewBinding implements Unbinder {
  public FamousCourseReceiveAdapter.ViewHolder target;

  @UiThread
  public FamousCourseReceiveAdapter$ViewHolder_ViewBinding(FamousCourseReceiveAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Fails with an error naming the quoted field if the id is missing or the view is not a
    // TextView.
    target.tvCourseTips = Utils.findRequiredViewAsType(source, R.id.tv_course_tips, "field 'tvCourseTips'", TextView.class);
    target.tvCourseDetail = Utils.findRequiredViewAsType(source, R.id.tv_course_detail, "field 'tvCourseDetail'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FamousCourseReceiveAdapter.ViewHolder target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCourseTips = null;
    target.tvCourseDetail = null;
  }
}
