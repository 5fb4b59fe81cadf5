package com.alvodex.stu.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.alvodex.stu.views.progressbar.RoundCornerProgressBar;

import lecho.lib.hellocharts.view.LineChartView;

public class ResultGoalFragment_ViewBinding implements Unbinder {
  private ResultGoalFragment target;


  @UiThread
  public ResultGoalFragment_ViewBinding(final ResultGoalFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the source view. Every id listed here must
    // therefore exist in the inflated layout, or binding fails before any data is shown.
    view = (View) Utils.findRequiredView(source, R.id.tv_this_step, "field 'tvThisStep'");
    // castView checks that the found view has the field's type, and names the field in the error
    // if it does not.
    target.tvThisStep = Utils.castView(view, R.id.tv_this_step, "field 'tvThisStep'", TextView.class);
    view = (View) Utils.findRequiredView(source, R.id.pbd_index, "field 'pbdIndex'");
    target.pbdIndex = Utils.castView(view, R.id.pbd_index, "field 'pbdIndex'", RoundCornerProgressBar.class);
    view = (View) Utils.findRequiredView(source, R.id.tv_index_havafinish, "field 'tvIndexHavafinish'");
    target.tvIndexHavafinish = Utils.castView(view, R.id.tv_index_havafinish, "field 'tvIndexHavafinish'", TextView.class);
    view = (View) Utils.findRequiredView(source, R.id.tv_index_goal, "field 'tvIndexGoal'");
    target.tvIndexGoal = Utils.castView(view, R.id.tv_index_goal, "field 'tvIndexGoal'", TextView.class);
    view = (View) Utils.findRequiredView(source, R.id.tv_avg_step, "field 'tvAvgStep'");
    target.tvAvgStep = Utils.castView(view, R.id.tv_avg_step, "field 'tvAvgStep'", TextView.class);
    view = (View) Utils.findRequiredView(source, R.id.chart, "field 'chart'");
    target.chart = Utils.castView(view, R.id.chart, "field 'chart'", LineChartView.class);
    view = (View) Utils.findRequiredView(source, R.id.tv_score, "field 'tvScore'");
    target.tvScore = Utils.castView(view, R.id.tv_score, "field 'tvScore'", TextView.class);
    view = (View) Utils.findRequiredView(source, R.id.tv_word_num, "field 'tvWordNum'");
    target.tvWordNum = Utils.castView(view, R.id.tv_word_num, "field 'tvWordNum'", TextView.class);
    view = (View) Utils.findRequiredView(source, R.id.tv_listen_num, "field 'tvListenNum'");
    target.tvListenNum = Utils.castView(view, R.id.tv_listen_num, "field 'tvListenNum'", TextView.class);
    view = (View) Utils.findRequiredView(source, R.id.tv_read_num, "field 'tvReadNum'");
    target.tvReadNum = Utils.castView(view, R.id.tv_read_num, "field 'tvReadNum'", TextView.class);
    view = (View) Utils.findRequiredView(source, R.id.tv_record_num, "field 'tvRecordNum'");
    target.tvRecordNum = Utils.castView(view, R.id.tv_record_num, "field 'tvRecordNum'", TextView.class);
    view = (View) Utils.findRequiredView(source, R.id.ll_today, "field 'llToday'");
    target.llToday = Utils.castView(view, R.id.ll_today, "field 'llToday'", LinearLayout.class);
    view = (View) Utils.findRequiredView(source, R.id.tv_word, "field 'tvWord'");
    target.tvWord = Utils.castView(view, R.id.tv_word, "field 'tvWord'", TextView.class);
    view = (View) Utils.findRequiredView(source, R.id.tv_listen, "field 'tvListen'");
    target.tvListen = Utils.castView(view, R.id.tv_listen, "field 'tvListen'", TextView.class);
    view = (View) Utils.findRequiredView(source, R.id.tv_read, "field 'tvRead'");
    target.tvRead = Utils.castView(view, R.id.tv_read, "field 'tvRead'", TextView.class);
    view = (View) Utils.findRequiredView(source, R.id.tv_record, "field 'tvRecord'");
    target.tvRecord = Utils.castView(view, R.id.tv_record, "field 'tvRecord'", TextView.class);
    view = (View) Utils.findRequiredView(source, R.id.ll_goal, "field 'llGoal'");
    target.llGoal = Utils.castView(view, R.id.ll_goal, "field 'llGoal'", LinearLayout.class);
  }

  /**
   * Nulls every bound field so the fragment holds no views after they are gone. Code running later
   * must check for null, as drawStepChart does with chart.
   */
  @Override
  public void unbind() {
    ResultGoalFragment target = this.target;
    this.target = null;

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
