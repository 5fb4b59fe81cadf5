/*
 * Connects the four view fields of CourseListenTestActivity to views found by ID under a source
 * view, which defaults to the window's decor view, and clears them again on unbind.
 */
package com.alvodex.stu.ui.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.alvodex.stu.views.NoSlideBackViewPager;
import com.alvodex.stu.views.progressbar.PageProgressBar;

public class CourseListenTestActivity_ViewBinding implements Unbinder {
  public CourseListenTestActivity target;

  @UiThread
  public CourseListenTestActivity_ViewBinding(CourseListenTestActivity target) {
    // Without an explicit source view, lookups search the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseListenTestActivity_ViewBinding(CourseListenTestActivity target, View source) {
    this.target = target;

    // Each lookup fails at bind time if the ID is missing or the view has another type, and the
    // error names the field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitleName, "field 'tvTitle'", TextView.class);
    target.npbStudySchedule = Utils.findRequiredViewAsType(source, R.id.npb_study_schedule, "field 'npbStudySchedule'", PageProgressBar.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", NoSlideBackViewPager.class);
    target.closeButton = Utils.findRequiredViewAsType(source, R.id.iv_title_btn_close, "field 'closeButton'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseListenTestActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.tvTitle = null;
    target.npbStudySchedule = null;
    target.viewpager = null;
    target.closeButton = null;
  }
}
