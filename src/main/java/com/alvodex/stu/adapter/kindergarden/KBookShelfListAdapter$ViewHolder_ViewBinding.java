/*
 * Fills the title and horizontal list fields of a KBookShelfListAdapter.ViewHolder from a shelf
 * row's views, and clears them on unbind. All lookups run in the constructor, and unbind works
 * once: it nulls the held holder first, so a repeat call throws.
 */
package com.alvodex.stu.adapter.kindergarden;

import android.view.View;
import android.widget.TextView;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.alvodex.stu.views.listview.HorizontalListView;

public class KBookShelfListAdapter$ViewHolder_ViewBinding implements Unbinder {
  public KBookShelfListAdapter.ViewHolder target;

  @UiThread
  public KBookShelfListAdapter$ViewHolder_ViewBinding(KBookShelfListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tv_type_title = Utils.findRequiredViewAsType(source, R.id.tv_type_title, "field 'tv_type_title'", TextView.class);
    // Fails with the quoted field name when gridView is missing or not a HorizontalListView.
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", HorizontalListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KBookShelfListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_type_title = null;
    target.gridView = null;
  }
}
