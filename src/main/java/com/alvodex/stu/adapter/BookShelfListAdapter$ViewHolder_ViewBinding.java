package com.alvodex.stu.adapter;

import android.view.View;
import android.widget.TextView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.alvodex.stu.views.listview.HorizontalListView;

/**
 * Binds the row views of BookShelfListAdapter into its holder. unbind releases them.
 */
public class BookShelfListAdapter$ViewHolder_ViewBinding implements Unbinder {
  public BookShelfListAdapter.ViewHolder target;

  @UiThread
  public BookShelfListAdapter$ViewHolder_ViewBinding(BookShelfListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tv_type_title = Utils.findRequiredViewAsType(source, R.id.tv_type_title, "field 'tv_type_title'", TextView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", HorizontalListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookShelfListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_type_title = null;
    target.gridView = null;
  }
}
