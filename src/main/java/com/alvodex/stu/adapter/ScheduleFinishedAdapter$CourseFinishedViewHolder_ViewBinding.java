/*
 * Connects each view field of the finished-course view holder to the matching child of the item
 * view, and later clears those fields. The constructor looks up every view once in the given root
 * and keeps the holder in target. unbind then sets the same twelve fields and target to null, so
 * it can run only once for each binding.
 */
package com.alvodex.stu.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class ScheduleFinishedAdapter$CourseFinishedViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. It becomes null once unbind has run, which is how a second unbind is
   * detected.
   */
  public ScheduleFinishedAdapter.CourseFinishedViewHolder target;

  @UiThread
  public ScheduleFinishedAdapter$CourseFinishedViewHolder_ViewBinding(ScheduleFinishedAdapter.CourseFinishedViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required. findRequiredViewAsType throws if the id is missing from the item
    // view or the view has another type, and the message names the field.
    target.svCourseCover = Utils.findRequiredViewAsType(source, R.id.sv_course_cover, "field 'svCourseCover'", SimpleDraweeView.class);
    target.tvCourseLabel = Utils.findRequiredViewAsType(source, R.id.tv_course_label, "field 'tvCourseLabel'", TextView.class);
    target.tvCourseLabel2 = Utils.findRequiredViewAsType(source, R.id.tv_course_label2, "field 'tvCourseLabel2'", TextView.class);
    target.tvCourseTitle = Utils.findRequiredViewAsType(source, R.id.tv_course_title, "field 'tvCourseTitle'", TextView.class);
    target.tvDayTime = Utils.findRequiredViewAsType(source, R.id.tv_day_time, "field 'tvDayTime'", TextView.class);
    target.rlItem = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'rlItem'", RelativeLayout.class);
    target.tvShowMedal = Utils.findRequiredViewAsType(source, R.id.tv_show_medal, "field 'tvShowMedal'", TextView.class);
    target.rlMedal = Utils.findRequiredViewAsType(source, R.id.rl_medal, "field 'rlMedal'", RelativeLayout.class);
    target.ivMedalLeft = Utils.findRequiredViewAsType(source, R.id.iv_medal_left, "field 'ivMedalLeft'", SimpleDraweeView.class);
    target.ivMedalCenter = Utils.findRequiredViewAsType(source, R.id.iv_medal_center, "field 'ivMedalCenter'", SimpleDraweeView.class);
    target.ivMedalRight = Utils.findRequiredViewAsType(source, R.id.iv_medal_right, "field 'ivMedalRight'", SimpleDraweeView.class);
    // tvNew is declared as a plain View, so it is looked up without a type check.
    target.tvNew = Utils.findRequiredView(source, R.id.tv_new, "field 'tvNew'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ScheduleFinishedAdapter.CourseFinishedViewHolder target = this.target;
    // A second call throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the views, so the check above fails on any later call.
    this.target = null;

    target.svCourseCover = null;
    target.tvCourseLabel = null;
    target.tvCourseLabel2 = null;
    target.tvCourseTitle = null;
    target.tvDayTime = null;
    target.rlItem = null;
    target.tvShowMedal = null;
    target.rlMedal = null;
    target.ivMedalLeft = null;
    target.ivMedalCenter = null;
    target.ivMedalRight = null;
    target.tvNew = null;
  }
}
