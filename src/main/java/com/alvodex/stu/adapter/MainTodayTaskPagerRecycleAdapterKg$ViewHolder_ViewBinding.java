/*
 * Binds and clears the eight views of one today-task pager card. The constructor looks up each
 * view by id in the card view and stores it in the matching holder field, and unbind sets all of
 * those fields back to null.
 */
package com.alvodex.stu.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class MainTodayTaskPagerRecycleAdapterKg$ViewHolder_ViewBinding implements Unbinder {
  public MainTodayTaskPagerRecycleAdapterKg.ViewHolder target;

  @UiThread
  public MainTodayTaskPagerRecycleAdapterKg$ViewHolder_ViewBinding(MainTodayTaskPagerRecycleAdapterKg.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType looks up the id and casts the view to the given class. The quoted
    // field name labels the failure if the layout lacks that id or the view has another type.
    target.svCourseTodayTaskLearn = Utils.findRequiredViewAsType(source, R.id.sdv_today_task, "field 'svCourseTodayTaskLearn'", SimpleDraweeView.class);
    target.tvCourseTodayTaskTitle = Utils.findRequiredViewAsType(source, R.id.tv_task_course_title, "field 'tvCourseTodayTaskTitle'", TextView.class);
    target.tvCourseTodayTaskTypeContent = Utils.findRequiredViewAsType(source, R.id.tv_today_task_type, "field 'tvCourseTodayTaskTypeContent'", TextView.class);
    target.tvCourseDes = Utils.findRequiredViewAsType(source, R.id.tv_course_des, "field 'tvCourseDes'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.rlFinishCourse = Utils.findRequiredViewAsType(source, R.id.rl_finish_course, "field 'rlFinishCourse'", RelativeLayout.class);
    target.llNewCourse = Utils.findRequiredViewAsType(source, R.id.ll_new_course, "field 'llNewCourse'", LinearLayout.class);
    // The adapter attaches its throttled click streams to the card view stored here.
    target.cvCourseTodayTaskLearnKg = Utils.findRequiredViewAsType(source, R.id.cv_course_today_task_learn_kg, "field 'cvCourseTodayTaskLearnKg'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainTodayTaskPagerRecycleAdapterKg.ViewHolder target = this.target;
    // A second unbind finds target null and throws, so each binding is cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound in the constructor is cleared here, so adding a view means changing both
    // places.
    target.svCourseTodayTaskLearn = null;
    target.tvCourseTodayTaskTitle = null;
    target.tvCourseTodayTaskTypeContent = null;
    target.tvCourseDes = null;
    target.tvUserName = null;
    target.rlFinishCourse = null;
    target.llNewCourse = null;
    target.cvCourseTodayTaskLearnKg = null;
  }
}
