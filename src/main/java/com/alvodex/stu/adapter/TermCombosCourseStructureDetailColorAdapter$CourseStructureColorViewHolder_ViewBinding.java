/*
 * Finds the swatch, description and percentage text views of a color-key row by id and stores them
 * on the holder, throwing if any is missing or of the wrong type. unbind nulls those three fields
 * and the target reference. A second unbind call throws.
 */
package com.alvodex.stu.adapter;

import android.view.View;
import android.widget.TextView;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;

public class TermCombosCourseStructureDetailColorAdapter$CourseStructureColorViewHolder_ViewBinding implements Unbinder {
  public TermCombosCourseStructureDetailColorAdapter.CourseStructureColorViewHolder target;

  @UiThread
  public TermCombosCourseStructureDetailColorAdapter$CourseStructureColorViewHolder_ViewBinding(
      TermCombosCourseStructureDetailColorAdapter.CourseStructureColorViewHolder target, View source) {
    this.target = target;

    target.tvTypeColor = Utils.findRequiredViewAsType(source, R.id.tv_type_color, "field 'tvTypeColor'", TextView.class);
    target.tvTypeDesc = Utils.findRequiredViewAsType(source, R.id.tv_type_desc, "field 'tvTypeDesc'", TextView.class);
    target.tvTypePresent = Utils.findRequiredViewAsType(source, R.id.tv_type_present, "field 'tvTypePresent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TermCombosCourseStructureDetailColorAdapter.CourseStructureColorViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields means a repeated unbind stops at the guard above and does
    // not run the clearing again.
    this.target = null;

    target.tvTypeColor = null;
    target.tvTypeDesc = null;
    target.tvTypePresent = null;
  }
}
