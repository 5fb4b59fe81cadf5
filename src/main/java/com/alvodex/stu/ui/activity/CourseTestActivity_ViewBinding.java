/*
 * Binds CourseTestActivity's header close button, title, progress bar and pager by looking each
 * one up by id under a root view and assigning it to the matching field, and unbind clears those
 * fields again.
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
import com.alvodex.stu.views.NoSlideBackViewPager;
import com.alvodex.stu.views.progressbar.PageProgressBar;

public class CourseTestActivity_ViewBinding implements Unbinder {
  private CourseTestActivity target;

  @UiThread
  public CourseTestActivity_ViewBinding(CourseTestActivity target) {
    // Without an explicit root, the lookup runs under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseTestActivity_ViewBinding(CourseTestActivity target, View source) {
    this.target = target;

    // A required lookup fails when the id is absent or the view is of another type, and the field
    // name is given for the error message.
    target.ibHeaderBack = Utils.findRequiredViewAsType(source, R.id.iv_title_btn_close, "field 'ibHeaderBack'", ImageButton.class);
    target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tvTitleName, "field 'tvHeaderTitle'", TextView.class);
    target.npbTestSchedule = Utils.findRequiredViewAsType(source, R.id.npb_study_schedule, "field 'npbTestSchedule'", PageProgressBar.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", NoSlideBackViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseTestActivity target = this.target;
    // A second unbind throws because the target was already dropped. The target is dropped before
    // the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibHeaderBack = null;
    target.tvHeaderTitle = null;
    target.npbTestSchedule = null;
    target.viewpager = null;
  }
}
