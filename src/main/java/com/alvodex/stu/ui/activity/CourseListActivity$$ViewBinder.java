package com.alvodex.stu.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.alvodex.stu.R;

/**
 * Binds ivCourselist to R.id.iv_courselist, which must exist in aty_courselist or binding fails.
 * unbind nulls it again.
 */
public class CourseListActivity$$ViewBinder<T extends CourseListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_courselist, "field 'ivCourselist'");
    target.ivCourselist = finder.castView(view, R.id.iv_courselist, "field 'ivCourselist'");
  }

  @Override public void unbind(T target) {
    target.ivCourselist = null;
  }
}
