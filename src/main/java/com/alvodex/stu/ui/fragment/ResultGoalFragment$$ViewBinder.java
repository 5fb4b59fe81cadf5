package com.alvodex.stu.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alvodex.stu.R;
import com.alvodex.stu.views.progressbar.RoundCornerProgressBar;

import lecho.lib.hellocharts.view.LineChartView;

public class ResultGoalFragment$$ViewBinder<T extends com.alvodex.stu.ui.fragment.ResultGoalFragment> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    // findRequiredView throws if the id is absent from the source view. Every id listed here must
    // therefore exist in the inflated layout, or binding fails before any data is shown.
    view = (View) finder.findRequiredView(source, R.id.tv_this_step, "field 'tvThisStep'");
    // castView checks that the found view has the field's type, and names the field in the error
    // if it does not.
    target.tvThisStep = (TextView) finder.castView(view, R.id.tv_this_step, "field 'tvThisStep'");
    view = (View) finder.findRequiredView(source, R.id.pbd_index, "field 'pbdIndex'");
    target.pbdIndex = (RoundCornerProgressBar) finder.castView(view, R.id.pbd_index, "field 'pbdIndex'");
    view = (View) finder.findRequiredView(source, R.id.tv_index_havafinish, "field 'tvIndexHavafinish'");
    target.tvIndexHavafinish = (TextView) finder.castView(view, R.id.tv_index_havafinish, "field 'tvIndexHavafinish'");
    view = (View) finder.findRequiredView(source, R.id.tv_index_goal, "field 'tvIndexGoal'");
    target.tvIndexGoal = (TextView) finder.castView(view, R.id.tv_index_goal, "field 'tvIndexGoal'");
    view = (View) finder.findRequiredView(source, R.id.tv_avg_step, "field 'tvAvgStep'");
    target.tvAvgStep = (TextView) finder.castView(view, R.id.tv_avg_step, "field 'tvAvgStep'");
    view = (View) finder.findRequiredView(source, R.id.chart, "field 'chart'");
    target.chart = (LineChartView) finder.castView(view, R.id.chart, "field 'chart'");
    view = (View) finder.findRequiredView(source, R.id.tv_score, "field 'tvScore'");
    target.tvScore = (TextView) finder.castView(view, R.id.tv_score, "field 'tvScore'");
    view = (View) finder.findRequiredView(source, R.id.tv_word_num, "field 'tvWordNum'");
    target.tvWordNum = (TextView) finder.castView(view, R.id.tv_word_num, "field 'tvWordNum'");
    view = (View) finder.findRequiredView(source, R.id.tv_listen_num, "field 'tvListenNum'");
    target.tvListenNum = (TextView) finder.castView(view, R.id.tv_listen_num, "field 'tvListenNum'");
    view = (View) finder.findRequiredView(source, R.id.tv_read_num, "field 'tvReadNum'");
    target.tvReadNum = (TextView) finder.castView(view, R.id.tv_read_num, "field 'tvReadNum'");
    view = (View) finder.findRequiredView(source, R.id.tv_record_num, "field 'tvRecordNum'");
    target.tvRecordNum = (TextView) finder.castView(view, R.id.tv_record_num, "field 'tvRecordNum'");
    view = (View) finder.findRequiredView(source, R.id.ll_today, "field 'llToday'");
    target.llToday = (LinearLayout) finder.castView(view, R.id.ll_today, "field 'llToday'");
    view = (View) finder.findRequiredView(source, R.id.tv_word, "field 'tvWord'");
    target.tvWord = (TextView) finder.castView(view, R.id.tv_word, "field 'tvWord'");
    view = (View) finder.findRequiredView(source, R.id.tv_listen, "field 'tvListen'");
    target.tvListen = (TextView) finder.castView(view, R.id.tv_listen, "field 'tvListen'");
    view = (View) finder.findRequiredView(source, R.id.tv_read, "field 'tvRead'");
    target.tvRead = (TextView) finder.castView(view, R.id.tv_read, "field 'tvRead'");
    view = (View) finder.findRequiredView(source, R.id.tv_record, "field 'tvRecord'");
    target.tvRecord = (TextView) finder.castView(view, R.id.tv_record, "field 'tvRecord'");
    view = (View) finder.findRequiredView(source, R.id.ll_goal, "field 'llGoal'");
    target.llGoal = (LinearLayout) finder.castView(view, R.id.ll_goal, "field 'llGoal'");
  }

  /**
   * Nulls every bound field so the fragment holds no views after they are gone. Code running later
   * must check for null, as drawStepChart does with chart.
   */
  @Override
  public void unbind(T target) {

    target.tvThisStep = null;
    target.pbdIndex = null;
    target.tvIndexHavafinish = null;
    target.tvIndexGoal = null;
    target.tvAvgStep = null;
    target.chart = null;
    target.tvScore = null;
    target.tvWordNum = null;
    target.tvListenNum = null;
    target.tvReadNum = null;
    target.tvRecordNum = null;
    target.llToday = null;
    target.tvWord = null;
    target.tvListen = null;
    target.tvRead = null;
    target.tvRecord = null;
    target.llGoal = null;
  }
}
