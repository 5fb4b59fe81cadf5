/*
 * Fills the four view fields of an ability-course row holder by looking each one up by id under
 * the source view, and clears them again in unbind. The constructor does every lookup at once.
 * unbind may run only once: a second call finds the stored target already null and throws
 * IllegalStateException.
 */
package com.alvodex.stu.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;

public class TermCombosAbilityCourseAdapter$AbilityCourseViewHolder_ViewBinding implements Unbinder {
  public TermCombosAbilityCourseAdapter.AbilityCourseViewHolder target;

  @UiThread
  public TermCombosAbilityCourseAdapter$AbilityCourseViewHolder_ViewBinding(
      TermCombosAbilityCourseAdapter.AbilityCourseViewHolder target, View source) {
    this.target = target;

    // Each lookup is required and typed, so a missing id or a view of the wrong class fails here,
    // when the holder is created, instead of at first use.
    target.tvTermDataTitle = Utils.findRequiredViewAsType(source, R.id.tv_term_data_title, "field 'tvTermDataTitle'", TextView.class);
    target.tvTermDataCount = Utils.findRequiredViewAsType(source, R.id.tv_term_data_count, "field 'tvTermDataCount'", TextView.class);
    target.rvShowData = Utils.findRequiredViewAsType(source, R.id.rv_show_data, "field 'rvShowData'", RecyclerView.class);
    target.tvCourseScanAll = Utils.findRequiredViewAsType(source, R.id.tv_course_scan_all, "field 'tvCourseScanAll'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TermCombosAbilityCourseAdapter.AbilityCourseViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTermDataTitle = null;
    target.tvTermDataCount = null;
    target.rvShowData = null;
    target.tvCourseScanAll = null;
  }
}
