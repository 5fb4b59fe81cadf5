package com.alvodex.stu.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;

/**
 * Binds the row views of RecommendCourseAdapter into its holder. unbind releases them.
 */
public class RecommendCourseAdapter$ViewHolder_ViewBinding implements Unbinder {
  public RecommendCourseAdapter.ViewHolder target;

  @UiThread
  public RecommendCourseAdapter$ViewHolder_ViewBinding(RecommendCourseAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvRecommendCourseTitle = Utils.findRequiredViewAsType(source, R.id.tv_recommend_course_title, "field 'tvRecommendCourseTitle'", TextView.class);
    target.rbItemRecommendCourseDifficulty = Utils.findRequiredViewAsType(source, R.id.rb_item_recommend_course_difficulty, "field 'rbItemRecommendCourseDifficulty'", RatingBar.class);
    target.tvItemRecommendCourseType = Utils.findRequiredViewAsType(source, R.id.tv_item_recommend_course_type, "field 'tvItemRecommendCourseType'", TextView.class);
    target.llType = Utils.findRequiredViewAsType(source, R.id.ll_item_recommend_course_type, "field 'llType'", LinearLayout.class);
    target.llDifficulty = Utils.findRequiredViewAsType(source, R.id.ll_difficulty, "field 'llDifficulty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendCourseAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRecommendCourseTitle = null;
    target.rbItemRecommendCourseDifficulty = null;
    target.tvItemRecommendCourseType = null;
    target.llType = null;
    target.llDifficulty = null;
  }
}
