package com.alvodex.stu.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alvodex.stu.R;

public class CourseCollectionActivity$$ViewBinder<T extends CourseCollectionActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id or a view of the wrong type fails binding at once rather than leaving a null
    // field.
    view = finder.findRequiredView(source, R.id.ib_header_back, "field 'ibHeaderBack'");
    target.ibHeaderBack = finder.castView(view, R.id.ib_header_back, "field 'ibHeaderBack'");
    view = finder.findRequiredView(source, R.id.tv_header_left, "field 'tvHeaderLeft'");
    target.tvHeaderLeft = finder.castView(view, R.id.tv_header_left, "field 'tvHeaderLeft'");
    view = finder.findRequiredView(source, R.id.tv_header_title, "field 'tvHeaderTitle'");
    target.tvHeaderTitle = finder.castView(view, R.id.tv_header_title, "field 'tvHeaderTitle'");
    view = finder.findRequiredView(source, R.id.btn_header_right, "field 'btnHeaderRight'");
    target.btnHeaderRight = finder.castView(view, R.id.btn_header_right, "field 'btnHeaderRight'");
    view = finder.findRequiredView(source, R.id.ib_header_right, "field 'ibHeaderRight'");
    target.ibHeaderRight = finder.castView(view, R.id.ib_header_right, "field 'ibHeaderRight'");
    view = finder.findRequiredView(source, R.id.iv_line, "field 'ivLine'");
    target.ivLine = finder.castView(view, R.id.iv_line, "field 'ivLine'");
    view = finder.findRequiredView(source, R.id.lv_course_collection, "field 'lvCourseCollection'");
    target.lvCourseCollection = finder.castView(view, R.id.lv_course_collection, "field 'lvCourseCollection'");
    view = finder.findRequiredView(source, R.id.iv_course_collection_tip, "field 'ivCourseCollectionTip'");
    target.ivCourseCollectionTip = finder.castView(view, R.id.iv_course_collection_tip, "field 'ivCourseCollectionTip'");
  }

  /**
   * Clears every field bound above. A field added to bind() needs clearing here too.
   */
  @Override public void unbind(T target) {
    target.ibHeaderBack = null;
    target.tvHeaderLeft = null;
    target.tvHeaderTitle = null;
    target.btnHeaderRight = null;
    target.ibHeaderRight = null;
    target.ivLine = null;
    target.lvCourseCollection = null;
    target.ivCourseCollectionTip = null;
  }
}
