/*
 * Butter Knife binding for the history info row holder: the constructor finds the title text, the
 * type text and the type container by id in the row view and stores them on the holder, and unbind
 * clears all three.
 */
package com.alvodex.stu.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;

public class CourseHistoryInfoAdapter$ViewHolder_ViewBinding implements Unbinder {
  public CourseHistoryInfoAdapter.ViewHolder target;

  @UiThread
  public CourseHistoryInfoAdapter$ViewHolder_ViewBinding(CourseHistoryInfoAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvItemHistoryInfoTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_history_info_title, "field 'tvItemHistoryInfoTitle'", TextView.class);
    target.tvItemHistoryInfoType = Utils.findRequiredViewAsType(source, R.id.tv_item_history_info_type, "field 'tvItemHistoryInfoType'", TextView.class);
    // Like the other lookups, this fails with an error naming the field if the id is missing or
    // the view is not a LinearLayout.
    target.llType = Utils.findRequiredViewAsType(source, R.id.ll_item_learn_history_info_type, "field 'llType'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseHistoryInfoAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a repeat unbind throws.
    this.target = null;

    target.tvItemHistoryInfoTitle = null;
    target.tvItemHistoryInfoType = null;
    target.llType = null;
  }
}
