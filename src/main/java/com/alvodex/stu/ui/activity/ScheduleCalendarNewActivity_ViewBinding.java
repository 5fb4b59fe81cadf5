/*
 * Binds ScheduleCalendarNewActivity's container, header, back button, tab titles and tab
 * underlines into its public fields, and clears them in unbind. The two-argument constructor
 * accepts any root view holding these ids; the one-argument form uses the window's decor view.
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

public class ScheduleCalendarNewActivity_ViewBinding implements Unbinder {
  public ScheduleCalendarNewActivity target;

  @UiThread
  public ScheduleCalendarNewActivity_ViewBinding(ScheduleCalendarNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScheduleCalendarNewActivity_ViewBinding(ScheduleCalendarNewActivity target, View source) {
    this.target = target;

    target.flFragment = Utils.findRequiredViewAsType(source, R.id.fl_fragment, "field 'flFragment'", FrameLayout.class);
    target.rlHeader = Utils.findRequiredViewAsType(source, R.id.rl_header, "field 'rlHeader'", RelativeLayout.class);
    target.ibHeaderBack = Utils.findRequiredViewAsType(source, R.id.ib_header_back, "field 'ibHeaderBack'", ImageButton.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.tvTitleLeft = Utils.findRequiredViewAsType(source, R.id.tv_title_left, "field 'tvTitleLeft'", TextView.class);
    // The underlines need no cast and bind as plain View. A missing id still throws, with the
    // field name in the message.
    target.lineLeft = Utils.findRequiredView(source, R.id.line_left, "field 'lineLeft'");
    target.lineRight = Utils.findRequiredView(source, R.id.line_right, "field 'lineRight'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ScheduleCalendarNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a second unbind hits the IllegalStateException above instead of
    // nulling the fields twice.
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
