/*
 * Wires a course-row holder to its layout. The constructor looks up five views by id under the
 * row's root view and stores each one in the holder, and unbind later detaches them. A lookup
 * throws if its id is absent or the view has another type, and the message string names the field.
 * Construction must come before unbind, and unbind works only once.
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

public class TermCombosCourseComplexAdapter$CourseDetailViewHolder_ViewBinding implements Unbinder {
  /**
   * Held until unbind. A null value afterwards marks the bindings as cleared.
   */
  public TermCombosCourseComplexAdapter.CourseDetailViewHolder target;

  @UiThread
  public TermCombosCourseComplexAdapter$CourseDetailViewHolder_ViewBinding(
      TermCombosCourseComplexAdapter.CourseDetailViewHolder target, View source) {
    this.target = target;

    target.tvTermTitle = Utils.findRequiredViewAsType(source, R.id.tv_term_title, "field 'tvTermTitle'", TextView.class);
    target.tvTermTitleNotice = Utils.findRequiredViewAsType(source, R.id.tv_term_title_notice, "field 'tvTermTitleNotice'", TextView.class);
    target.tvTermCount = Utils.findRequiredViewAsType(source, R.id.tv_term_count, "field 'tvTermCount'", TextView.class);
    target.rvShowData = Utils.findRequiredViewAsType(source, R.id.rv_show_data, "field 'rvShowData'", RecyclerView.class);
    target.tvCourseScanAll = Utils.findRequiredViewAsType(source, R.id.tv_course_scan_all, "field 'tvCourseScanAll'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied into a local before the field is cleared so that the views below can still be nulled.
    TermCombosCourseComplexAdapter.CourseDetailViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTermTitle = null;
    target.tvTermTitleNotice = null;
    target.tvTermCount = null;
    target.rvShowData = null;
    target.tvCourseScanAll = null;
  }
}
