/*
 * Connects MyPlan2Activity's nine view fields to views in its layout and later clears them. The
 * one-argument constructor searches the window's decor view, and the two-argument one searches any
 * root it is given. unbind nulls each field so the activity stops holding the views.
 */
package com.alvodex.stu.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.alvodex.stu.views.CurveLayout;

public class MyPlan2Activity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; it is null once unbinding has run.
   */
  public MyPlan2Activity boundActivity;

  @UiThread
  public MyPlan2Activity_ViewBinding(MyPlan2Activity boundActivity) {
    this(boundActivity, boundActivity.getWindow().getDecorView());
  }

  @UiThread
  public MyPlan2Activity_ViewBinding(MyPlan2Activity boundActivity, View sourceView) {
    this.boundActivity = boundActivity;
    // findRequiredViewAsType throws IllegalStateException when the id is missing from the layout
    // or the view is not of the stated type. The quoted field name is used in that message.
    boundActivity.curveLayout = Utils.findRequiredViewAsType(sourceView, R.id.curve_layout, "field 'curveLayout'", CurveLayout.class);
    boundActivity.tvGoalTitle = Utils.findRequiredViewAsType(sourceView, R.id.tv_goal_title, "field 'tvGoalTitle'", TextView.class);
    boundActivity.tvGoal1 = Utils.findRequiredViewAsType(sourceView, R.id.tv_goal1, "field 'tvGoal1'", TextView.class);
    boundActivity.tvGoal2 = Utils.findRequiredViewAsType(sourceView, R.id.tv_goal2, "field 'tvGoal2'", TextView.class);
    boundActivity.tvCurrentLevelTitle = Utils.findRequiredViewAsType(sourceView, R.id.tv_current_level_title, "field 'tvCurrentLevelTitle'", TextView.class);
    boundActivity.llInternationalGoal = Utils.findRequiredViewAsType(sourceView, R.id.ll_international_goal, "field 'llInternationalGoal'", ViewGroup.class);
    boundActivity.llNationalGoal = Utils.findRequiredViewAsType(sourceView, R.id.ll_national_goal, "field 'llNationalGoal'", ViewGroup.class);
    boundActivity.llCurrentLevelTitle = Utils.findRequiredViewAsType(sourceView, R.id.ll_current_level_title, "field 'llCurrentLevelTitle'", ViewGroup.class);
    boundActivity.llCurrentLevelTitle2 = Utils.findRequiredViewAsType(sourceView, R.id.ll_current_level_title2, "field 'llCurrentLevelTitle2'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied and the field cleared before the views are nulled, so a second unbind
    // call finds null and throws "Bindings already cleared." instead of running twice.
    MyPlan2Activity boundActivity = this.boundActivity;
    if (boundActivity == null) throw new IllegalStateException("Bindings already cleared.");
    this.boundActivity = null;

    boundActivity.curveLayout = null;
    boundActivity.tvGoalTitle = null;
    boundActivity.tvGoal1 = null;
    boundActivity.tvGoal2 = null;
    boundActivity.tvCurrentLevelTitle = null;
    boundActivity.llInternationalGoal = null;
    boundActivity.llNationalGoal = null;
    boundActivity.llCurrentLevelTitle = null;
    boundActivity.llCurrentLevelTitle2 = null;
  }
}
