/*
 * Butter Knife binding for the history date row holder: the constructor finds the date text, count
 * text and detail icon by id in the row view and stores them on the holder, and unbind sets all
 * three back to null.
 */
package com.alvodex.stu.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;

public class CourseHistoryDateListAdapter$ViewHolder_ViewBinding implements Unbinder {
  public CourseHistoryDateListAdapter.ViewHolder target;

  @UiThread
  public CourseHistoryDateListAdapter$ViewHolder_ViewBinding(CourseHistoryDateListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the layout lacks that id or the view has
    // another type.
    target.tvItemHistoryDate = Utils.findRequiredViewAsType(source, R.id.tv_item_history_date, "field 'tvItemHistoryDate'", TextView.class);
    target.tvItemHistoryCount = Utils.findRequiredViewAsType(source, R.id.tv_item_history_count, "field 'tvItemHistoryCount'", TextView.class);
    target.ivItemHistoryDetail = Utils.findRequiredViewAsType(source, R.id.iv_item_history_detail, "field 'ivItemHistoryDetail'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseHistoryDateListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means a second unbind throws at the check above.
    this.target = null;

    target.tvItemHistoryDate = null;
    target.tvItemHistoryCount = null;
    target.ivItemHistoryDetail = null;
  }
}
