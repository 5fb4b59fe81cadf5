package com.alvodex.stu.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;

/**
 * Binds the row views of BookShelfGridAdapter into its holder. unbind releases them.
 */
public class BookShelfGridAdapter$ViewHolder_ViewBinding implements Unbinder {
  public BookShelfGridAdapter.ViewHolder target;

  @UiThread
  public BookShelfGridAdapter$ViewHolder_ViewBinding(BookShelfGridAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivItemCourseGridCell = Utils.findRequiredViewAsType(source, R.id.iv_item_course_grid_cell, "field 'ivItemCourseGridCell'", ImageView.class);
    target.tvItemGridName = Utils.findRequiredViewAsType(source, R.id.tv_item_grid_name, "field 'tvItemGridName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookShelfGridAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivItemCourseGridCell = null;
    target.tvItemGridName = null;
  }
}
