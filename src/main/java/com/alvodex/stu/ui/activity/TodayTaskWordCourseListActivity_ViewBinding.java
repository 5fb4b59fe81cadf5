/*
 * Fills the back button and course list fields of TodayTaskWordCourseListActivity from its layout
 * and sets them back to null on unbind.
 */
package com.alvodex.stu.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;

public class TodayTaskWordCourseListActivity_ViewBinding implements Unbinder {
  public TodayTaskWordCourseListActivity target;

  @UiThread
  public TodayTaskWordCourseListActivity_ViewBinding(TodayTaskWordCourseListActivity target) {
    // Without an explicit source, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TodayTaskWordCourseListActivity_ViewBinding(TodayTaskWordCourseListActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted field name shows up in that error.
    target.ibBack = Utils.findRequiredViewAsType(source, R.id.ibBack, "field 'ibBack'", ImageButton.class);
    target.rvShowLearnMore = Utils.findRequiredViewAsType(source, R.id.rv_show_learn_more, "field 'rvShowLearnMore'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TodayTaskWordCourseListActivity target = this.target;
    // A second unbind call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibBack = null;
    target.rvShowLearnMore = null;
  }
}
