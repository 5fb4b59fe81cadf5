/*
 * Wires each view field of TodayTaskListDetailDialog to a view looked up by id under a root view,
 * and clears those fields again in unbind. The one-argument constructor uses the dialog window's
 * decor view as that root and hands off to the two-argument one, so the dialog's window and
 * content must exist by then. Every lookup is required: a missing id or a view of another type
 * ends construction with an exception that carries the quoted field description. Each binding can
 * be unbound only once, and the cleared target reference marks it as spent.
 */
package com.alvodex.stu.views.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.github.mikephil.charting.charts.PieChart;

public class TodayTaskListDetailDialog_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and null afterwards; that null is how a repeated
   * unbind is detected.
   */
  public TodayTaskListDetailDialog target;

  @UiThread
  public TodayTaskListDetailDialog_ViewBinding(TodayTaskListDetailDialog target) {
    // getWindow() must return a window here; the decor view is the top of the dialog's view tree,
    // so every id below is searched across the whole dialog.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TodayTaskListDetailDialog_ViewBinding(TodayTaskListDetailDialog target, View source) {
    this.target = target;

    // The order of lookups does not change the result, but each one must succeed, so any layout
    // change that drops or retypes one of these ids breaks dialog setup.
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    target.tvTodayTaskHeader = Utils.findRequiredViewAsType(source, R.id.tv_today_task_header, "field 'tvTodayTaskHeader'", TextView.class);
    target.tvCourseNumTotal = Utils.findRequiredViewAsType(source, R.id.tv_course_num_total, "field 'tvCourseNumTotal'", TextView.class);
    target.rlForeignStudyTab = Utils.findRequiredViewAsType(source, R.id.rl_foreign_study_tab, "field 'rlForeignStudyTab'", RelativeLayout.class);
    target.tvForeignStudy = Utils.findRequiredViewAsType(source, R.id.tv_foreign_study, "field 'tvForeignStudy'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.rvForeign = Utils.findRequiredViewAsType(source, R.id.rv_foreign, "field 'rvForeign'", RecyclerView.class);
    // The id rl_today_word_tab does not match the field name rlTodayWordStudyTab; renaming either
    // side means keeping this pairing in step.
    target.rlTodayWordStudyTab = Utils.findRequiredViewAsType(source, R.id.rl_today_word_tab, "field 'rlTodayWordStudyTab'", RelativeLayout.class);
    target.tvNumWord = Utils.findRequiredViewAsType(source, R.id.tv_num_word, "field 'tvNumWord'", TextView.class);
    target.rvForeignWord = Utils.findRequiredViewAsType(source, R.id.rv_foreign_word, "field 'rvForeignWord'", RecyclerView.class);
    target.rlForeignCourseStudyTab = Utils.findRequiredViewAsType(source, R.id.rl_foreign_course_study_tab, "field 'rlForeignCourseStudyTab'", RelativeLayout.class);
    target.tvCourseNum = Utils.findRequiredViewAsType(source, R.id.tv_course_num, "field 'tvCourseNum'", TextView.class);
    target.rvCourseForeign = Utils.findRequiredViewAsType(source, R.id.rv_course_foreign, "field 'rvCourseForeign'", RecyclerView.class);
    target.rlFamousCourseStudyTab = Utils.findRequiredViewAsType(source, R.id.rl_famous_course_study_tab, "field 'rlFamousCourseStudyTab'", RelativeLayout.class);
    target.tvFamousCourseNum = Utils.findRequiredViewAsType(source, R.id.tv_famous_course_num, "field 'tvFamousCourseNum'", TextView.class);
    target.rvFamousCourseForeign = Utils.findRequiredViewAsType(source, R.id.rv_famous_course_foreign, "field 'rvFamousCourseForeign'", RecyclerView.class);
    target.llKnowledge = Utils.findRequiredViewAsType(source, R.id.ll_knowledge, "field 'llKnowledge'", LinearLayout.class);
    // The layout must declare a PieChart under each pc_chart_* id; an ordinary view there fails
    // the type check.
    target.pcChartKnowledge = Utils.findRequiredViewAsType(source, R.id.pc_chart_knowledge, "field 'pcChartKnowledge'", PieChart.class);
    target.llWord = Utils.findRequiredViewAsType(source, R.id.ll_word, "field 'llWord'", LinearLayout.class);
    target.pcChartWord = Utils.findRequiredViewAsType(source, R.id.pc_chart_word, "field 'pcChartWord'", PieChart.class);
    target.llPhrase = Utils.findRequiredViewAsType(source, R.id.ll_phrase, "field 'llPhrase'", LinearLayout.class);
    target.pcChartPhrase = Utils.findRequiredViewAsType(source, R.id.pc_chart_phrase, "field 'pcChartPhrase'", PieChart.class);
    target.tvStartStudy = Utils.findRequiredViewAsType(source, R.id.tv_start_study, "field 'tvStartStudy'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TodayTaskListDetailDialog target = this.target;
    // A second unbind on the same binding fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first means this binding no longer holds the dialog once unbind
    // returns.
    this.target = null;

    // After this the dialog's view fields are null, so dialog code that touches them after unbind
    // would hit a NullPointerException.
    target.rlContent = null;
    target.tvTodayTaskHeader = null;
    target.tvCourseNumTotal = null;
    target.rlForeignStudyTab = null;
    target.tvForeignStudy = null;
    target.tvNum = null;
    target.rvForeign = null;
    target.rlTodayWordStudyTab = null;
    target.tvNumWord = null;
    target.rvForeignWord = null;
    target.rlForeignCourseStudyTab = null;
    target.tvCourseNum = null;
    target.rvCourseForeign = null;
    target.rlFamousCourseStudyTab = null;
    target.tvFamousCourseNum = null;
    target.rvFamousCourseForeign = null;
    target.llKnowledge = null;
    target.pcChartKnowledge = null;
    target.llWord = null;
    target.pcChartWord = null;
    target.llPhrase = null;
    target.pcChartPhrase = null;
    target.tvStartStudy = null;
  }
}
