package com.alvodex.stu.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.alvodex.stu.R;

/**
 * Binds the three row views to the holder. A missing id or a view of the wrong type fails here,
 * naming the field.
 */
public class CourseCollectionAdapter$ViewHolder$$ViewBinder<T extends CourseCollectionAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_item_history_info_title, "field 'tvItemHistoryInfoTitle'");
    target.tvItemHistoryInfoTitle = finder.castView(view, R.id.tv_item_history_info_title, "field 'tvItemHistoryInfoTitle'");
    view = finder.findRequiredView(source, R.id.rb_item_history_info_difficulty, "field 'rbItemHistoryInfoDifficulty'");
    target.rbItemHistoryInfoDifficulty = finder.castView(view, R.id.rb_item_history_info_difficulty, "field 'rbItemHistoryInfoDifficulty'");
    view = finder.findRequiredView(source, R.id.tv_item_history_info_type, "field 'tvItemHistoryInfoType'");
    target.tvItemHistoryInfoType = finder.castView(view, R.id.tv_item_history_info_type, "field 'tvItemHistoryInfoType'");
  }

  /**
   * Drops the holder's references to the row's views.
   */
  @Override public void unbind(T target) {
    target.tvItemHistoryInfoTitle = null;
    target.rbItemHistoryInfoDifficulty = null;
    target.tvItemHistoryInfoType = null;
  }
}
