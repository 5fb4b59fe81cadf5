/*
 * Binds ScheduleCalendarActivity's fragment container, header, back button, two tab titles and
 * their two underline views into its public fields, and nulls them in unbind. The one-argument
 * form searches the window's decor view, so the content view must already be set.
 */
package com.alvodex.stu.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;

public class ScheduleCalendarActivity_ViewBinding implements Unbinder {
  public ScheduleCalendarActivity target;

  @UiThread
  public ScheduleCalendarActivity_ViewBinding(ScheduleCalendarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScheduleCalendarActivity_ViewBinding(ScheduleCalendarActivity target, View source) {
    this.target = target;

    target.flFragment = Utils.findRequiredViewAsType(source, R.id.fl_fragment, "field 'flFragment'", FrameLayout.class);
    target.rlHeader = Utils.findRequiredViewAsType(source, R.id.rl_header, "field 'rlHeader'", RelativeLayout.class);
    target.ibHeaderBack = Utils.findRequiredViewAsType(source, R.id.ib_header_back, "field 'ibHeaderBack'", ImageButton.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.tvTitleLeft = Utils.findRequiredViewAsType(source, R.id.tv_title_left, "field 'tvTitleLeft'", TextView.class);
    // The underlines are bound as plain View with no cast, so any view type under these ids is
    // accepted. A missing id still throws.
    target.lineLeft = Utils.findRequiredView(source, R.id.line_left, "field 'lineLeft'");
    target.lineRight = Utils.findRequiredView(source, R.id.line_right, "field 'lineRight'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ScheduleCalendarActivity target = this.target;
    // A repeat unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flFragment = null;
    target.rlHeader = null;
    target.ibHeaderBack = null;
    target.tvTitleRight = null;
    target.tvTitleLeft = null;
    target.lineLeft = null;
    target.lineRight = null;
  }
}
