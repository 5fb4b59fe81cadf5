/*
 * Butter Knife view binding for the bookshelf cell holder: the constructor finds the cover image,
 * name label, cell container and lock icon in the cell view and stores them on the holder, and
 * unbind nulls those fields and the target.
 */
package com.alvodex.stu.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;

public class BookshelfCellAdapter$ViewHolder_ViewBinding implements Unbinder {
  public BookshelfCellAdapter.ViewHolder target;

  @UiThread
  public BookshelfCellAdapter$ViewHolder_ViewBinding(BookshelfCellAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the cell layout lacks the id or the view has another type, and it
    // names the field in the message.
    target.ivItemCourseGridCell = Utils.findRequiredViewAsType(source, R.id.iv_item_course_grid_cell, "field 'ivItemCourseGridCell'", ImageView.class);
    target.tvItemGridName = Utils.findRequiredViewAsType(source, R.id.tv_item_grid_name, "field 'tvItemGridName'", TextView.class);
    target.rlBookshelfCell = Utils.findRequiredViewAsType(source, R.id.rl_bookshelf_cell, "field 'rlBookshelfCell'", RelativeLayout.class);
    target.ibSelectionCourseGridCell = Utils.findRequiredViewAsType(source, R.id.ib_selection_course_grid_cell, "field 'ibSelectionCourseGridCell'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookshelfCellAdapter.ViewHolder target = this.target;
    // Unbinding twice throws; nulling the target first marks this binding as used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivItemCourseGridCell = null;
    target.tvItemGridName = null;
    target.rlBookshelfCell = null;
    target.ibSelectionCourseGridCell = null;
  }
}
