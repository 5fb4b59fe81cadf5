package com.alvodex.stu.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alvodex.stu.R;
import com.alvodex.stu.views.listview.HorizontalListView;

public class BookShelfListAdapter$ViewHolder$$ViewBinder<T extends BookShelfListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Both views are required, and the field names must match ViewHolder.
    view = finder.findRequiredView(source, R.id.tv_type_title, "field 'tv_type_title'");
    target.tv_type_title = finder.castView(view, R.id.tv_type_title, "field 'tv_type_title'");
    view = finder.findRequiredView(source, R.id.gridView, "field 'gridView'");
    target.gridView = finder.castView(view, R.id.gridView, "field 'gridView'");
  }

  /**
   * Drops the view references held by the holder.
   */
  @Override public void unbind(T target) {
    target.tv_type_title = null;
    target.gridView = null;
  }
}
