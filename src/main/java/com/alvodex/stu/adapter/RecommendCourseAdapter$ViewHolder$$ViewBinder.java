package com.alvodex.stu.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.alvodex.stu.R;

/**
 * Binds the five row views, including the two containers that are hidden per item. A missing id or
 * a mismatched view type fails at bind, naming the field.
 */
public class RecommendCourseAdapter$ViewHolder$$ViewBinder<T extends RecommendCourseAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_recommend_course_title, "field 'tvRecommendCourseTitle'");
    target.tvRecommendCourseTitle = finder.castView(view, R.id.tv_recommend_course_title, "field 'tvRecommendCourseTitle'");
    view = finder.findRequiredView(source, R.id.rb_item_recommend_course_difficulty, "field 'rbItemRecommendCourseDifficulty'");
    target.rbItemRecommendCourseDifficulty = finder.castView(view, R.id.rb_item_recommend_course_difficulty, "field 'rbItemRecommendCourseDifficulty'");
    view = finder.findRequiredView(source, R.id.tv_item_recommend_course_type, "field 'tvItemRecommendCourseType'");
    target.tvItemRecommendCourseType = finder.castView(view, R.id.tv_item_recommend_course_type, "field 'tvItemRecommendCourseType'");
    view = finder.findRequiredView(source, R.id.ll_item_recommend_course_type, "field 'llType'");
    target.llType = finder.castView(view, R.id.ll_item_recommend_course_type, "field 'llType'");
    view = finder.findRequiredView(source, R.id.ll_difficulty, "field 'llDifficulty'");
    target.llDifficulty = finder.castView(view, R.id.ll_difficulty, "field 'llDifficulty'");
  }

  /**
   * Clears all five references so the holder no longer points at the row's views.
   */
  @Override public void unbind(T target) {
    target.tvRecommendCourseTitle = null;
    target.rbItemRecommendCourseDifficulty = null;
    target.tvItemRecommendCourseType = null;
    target.llType = null;
    target.llDifficulty = null;
  }
}
