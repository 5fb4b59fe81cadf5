package com.alvodex.stu.adapter;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;

/**
 * Binds the row views of CourseCollectionAdapter into its holder. unbind releases them.
 */
public class CourseCollectionAdapter$ViewHolder_ViewBinding implements Unbinder {
  public CourseCollectionAdapter.ViewHolder target;

  @UiThread
  public CourseCollectionAdapter$ViewHolder_ViewBinding(CourseCollectionAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvItemHistoryInfoTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_history_info_title, "field 'tvItemHistoryInfoTitle'", TextView.class);
    target.rbItemHistoryInfoDifficulty = Utils.findRequiredViewAsType(source, R.id.rb_item_history_info_difficulty, "field 'rbItemHistoryInfoDifficulty'", RatingBar.class);
    target.tvItemHistoryInfoType = Utils.findRequiredViewAsType(source, R.id.tv_item_history_info_type, "field 'tvItemHistoryInfoType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseCollectionAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItemHistoryInfoTitle = null;
    target.rbItemHistoryInfoDifficulty = null;
    target.tvItemHistoryInfoType = null;
  }
}
