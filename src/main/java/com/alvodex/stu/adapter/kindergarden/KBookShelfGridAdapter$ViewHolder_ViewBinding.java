/*
 * Fills the three view fields of a KBookShelfGridAdapter.ViewHolder from a grid cell's views and
 * clears them on unbind. The lookups all run in the constructor. unbind can succeed only once,
 * since it nulls the held holder before clearing the fields.
 */
package com.alvodex.stu.adapter.kindergarden;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;

public class KBookShelfGridAdapter$ViewHolder_ViewBinding implements Unbinder {
  public KBookShelfGridAdapter.ViewHolder target;

  @UiThread
  public KBookShelfGridAdapter$ViewHolder_ViewBinding(KBookShelfGridAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, when the id is missing or the view is not an
    // ImageView or TextView.
    target.ivItemCourseGridCell = Utils.findRequiredViewAsType(source, R.id.iv_item_course_grid_cell, "field 'ivItemCourseGridCell'", ImageView.class);
    target.tvItemGridName = Utils.findRequiredViewAsType(source, R.id.tv_item_grid_name, "field 'tvItemGridName'", TextView.class);
    target.ibSelectionCourseGridCell = Utils.findRequiredViewAsType(source, R.id.ib_selection_course_grid_cell, "field 'ibSelectionCourseGridCell'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KBookShelfGridAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivItemCourseGridCell = null;
    target.tvItemGridName = null;
    target.ibSelectionCourseGridCell = null;
  }
}
