/*
 * Butter Knife binding for the knowledge dialog: the constructor looks up each of the four views
 * by id and assigns it to the dialog's public fields, and unbind clears them again.
 */
package com.alvodex.stu.views.dialog;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;

public class TodayTaskListDetailDialogKG_ViewBinding implements Unbinder {
  public TodayTaskListDetailDialogKG target;

  @UiThread
  public TodayTaskListDetailDialogKG_ViewBinding(TodayTaskListDetailDialogKG target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TodayTaskListDetailDialogKG_ViewBinding(TodayTaskListDetailDialogKG target, View source) {
    this.target = target;

    target.tvTodayTaskHeaderKg = Utils.findRequiredViewAsType(source, R.id.tv_today_task_header_kg, "field 'tvTodayTaskHeaderKg'", TextView.class);
    target.tvNumKg = Utils.findRequiredViewAsType(source, R.id.tv_num_kg, "field 'tvNumKg'", TextView.class);
    target.rvForeignCourseKg = Utils.findRequiredViewAsType(source, R.id.rv_foreign_course_kg, "field 'rvForeignCourseKg'", RecyclerView.class);
    target.tvStartStudyKg = Utils.findRequiredViewAsType(source, R.id.tv_start_study_kg, "field 'tvStartStudyKg'", TextView.class);
  }

  /**
   * A second call throws, because target is cleared on the first; afterwards the dialog's view
   * fields are null and must not be used.
   */
  @Override
  @CallSuper
  public void unbind() {
    TodayTaskListDetailDialogKG target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTodayTaskHeaderKg = null;
    target.tvNumKg = null;
    target.rvForeignCourseKg = null;
    target.tvStartStudyKg = null;
  }
}
