/*
 * Stores the title row's text view, found by id in the item view, on the holder. unbind sets that
 * field and the target reference back to null. A second unbind throws IllegalStateException
 * because target is already null by then.
 */
package com.alvodex.stu.adapter;

import android.view.View;
import android.widget.TextView;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;

public class TermCombosCourseStructureComplexAdapter$CourseStructureTitleViewHolder_ViewBinding implements Unbinder {
  public TermCombosCourseStructureComplexAdapter.CourseStructureTitleViewHolder target;

  @UiThread
  public TermCombosCourseStructureComplexAdapter$CourseStructureTitleViewHolder_ViewBinding(TermCombosCourseStructureComplexAdapter.CourseStructureTitleViewHolder target,
      View source) {
    this.target = target;

    target.tvTermStructureTitle = Utils.findRequiredViewAsType(source, R.id.tv_term_structure_title, "field 'tvTermStructureTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TermCombosCourseStructureComplexAdapter.CourseStructureTitleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is nulled first, so any later unbind call hits the guard above instead of clearing
    // the holder again.
    this.target = null;

    target.tvTermStructureTitle = null;
  }
}
