package com.alvodex.stu.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.alvodex.stu.R;

public class CourseHistoryDateActivity$$ViewBinder<T extends CourseHistoryDateActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the layout and names the field in the
    // message. Every id listed must therefore exist in aty_history.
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
    view = finder.findRequiredView(source, R.id.lv_history, "field 'lvHistory'");
    target.lvHistory = finder.castView(view, R.id.lv_history, "field 'lvHistory'");
    view = finder.findRequiredView(source, R.id.iv_no_history_tip, "field 'ivNoHistoryTip'");
    target.ivNoHistoryTip = finder.castView(view, R.id.iv_no_history_tip, "field 'ivNoHistoryTip'");
  }

  /**
   * Nulls every bound field, so code that runs after unbinding must check for null, as onDestroy
   * does for ivNoHistoryTip.
   */
  @Override public void unbind(T target) {
    target.ibHeaderBack = null;
    target.tvHeaderLeft = null;
    target.tvHeaderTitle = null;
    target.btnHeaderRight = null;
    target.ibHeaderRight = null;
    target.ivLine = null;
    target.lvHistory = null;
    target.ivNoHistoryTip = null;
  }
}
