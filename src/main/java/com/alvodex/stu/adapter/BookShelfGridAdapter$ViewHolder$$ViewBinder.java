package com.alvodex.stu.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alvodex.stu.R;

public class BookShelfGridAdapter$ViewHolder$$ViewBinder<T extends BookShelfGridAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_item_course_grid_cell, "field 'ivItemCourseGridCell'");
    target.ivItemCourseGridCell = finder.castView(view, R.id.iv_item_course_grid_cell, "field 'ivItemCourseGridCell'");
    view = finder.findRequiredView(source, R.id.tv_item_grid_name, "field 'tvItemGridName'");
    target.tvItemGridName = finder.castView(view, R.id.tv_item_grid_name, "field 'tvItemGridName'");
  }

  /**
   * Clears the references so the holder no longer retains the views.
   */
  @Override public void unbind(T target) {
    target.ivItemCourseGridCell = null;
    target.tvItemGridName = null;
  }
}
