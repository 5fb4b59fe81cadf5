/*
 * Looks up the five views that CourseExercisesActivity uses by resource ID, assigns them to its
 * public fields, and clears them again on unbind.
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
import com.alvodex.stu.views.NoSlideViewPager;
import com.alvodex.stu.views.progressbar.PageProgressBar;

public class CourseExercisesActivity_ViewBinding implements Unbinder {
  public CourseExercisesActivity target;

  @UiThread
  public CourseExercisesActivity_ViewBinding(CourseExercisesActivity target) {
    // Searches from the window's decor view as the root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseExercisesActivity_ViewBinding(CourseExercisesActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the view is missing or has another type.
    target.npbStudySchedule = Utils.findRequiredViewAsType(source, R.id.npb_study_schedule, "field 'npbStudySchedule'", PageProgressBar.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", NoSlideViewPager.class);
    target.tvChangeMode = Utils.findRequiredViewAsType(source, R.id.tv_course_activity_change_mode, "field 'tvChangeMode'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitleName, "field 'tvTitle'", TextView.class);
    target.closeButton = Utils.findRequiredViewAsType(source, R.id.iv_title_btn_close, "field 'closeButton'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseExercisesActivity target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views once it is unbound.
    target.npbStudySchedule = null;
    target.viewpager = null;
    target.tvChangeMode = null;
    target.tvTitle = null;
    target.closeButton = null;
  }
}
