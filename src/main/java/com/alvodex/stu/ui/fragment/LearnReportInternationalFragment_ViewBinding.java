/*
 * Butter Knife binder for LearnReportInternationalFragment. The constructor finds each required
 * view in the inflated layout by its id, checks its type, and stores it in the fragment's matching
 * public field. These include the history list, the stage and goal labels, both progress bars, the
 * course count labels, the three pie charts with their count labels, the two detail links and the
 * chart container. unbind reverses this by nulling every field.
 */
package com.alvodex.stu.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.alvodex.stu.views.LBProgressbar;
import com.alvodex.stu.views.StageProgressbar;
import com.github.mikephil.charting.charts.PieChart;
import com.jude.easyrecyclerview.EasyRecyclerView;

public class LearnReportInternationalFragment_ViewBinding implements Unbinder {
    public LearnReportInternationalFragment target;

    /**
     * Runs on the UI thread; source is the root view that holds every listed id.
     */
    @UiThread
    public LearnReportInternationalFragment_ViewBinding(LearnReportInternationalFragment target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing or the found view is of another type, so the
        // layout must contain all seventeen views.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_learn_history, "field 'recyclerView'", EasyRecyclerView.class);
        target.tvStageNum = Utils.findRequiredViewAsType(source, R.id.tv_stage_num, "field 'tvStageNum'", TextView.class);
        target.tvGoal = Utils.findRequiredViewAsType(source, R.id.tv_goal, "field 'tvGoal'", TextView.class);
        target.stageProgressbar = Utils.findRequiredViewAsType(source, R.id.stage_progressbar, "field 'stageProgressbar'", StageProgressbar.class);
        target.llCompletionGradColor = Utils.findRequiredViewAsType(source, R.id.ll_completion_grade_color, "field 'llCompletionGradColor'", LinearLayout.class);
        target.tvCourseTotal = Utils.findRequiredViewAsType(source, R.id.tv_course_total, "field 'tvCourseTotal'", TextView.class);
        target.tvStudyCourseCount = Utils.findRequiredViewAsType(source, R.id.tv_study_course_count, "field 'tvStudyCourseCount'", TextView.class);
        target.lbProgressbarCourse = Utils.findRequiredViewAsType(source, R.id.lb_progressbar_course, "field 'lbProgressbarCourse'", LBProgressbar.class);
        target.pcChart = Utils.findRequiredViewAsType(source, R.id.pc_chart, "field 'pcChart'", PieChart.class);
        target.pcChart2 = Utils.findRequiredViewAsType(source, R.id.pc_chart2, "field 'pcChart2'", PieChart.class);
        target.pcChart3 = Utils.findRequiredViewAsType(source, R.id.pc_chart3, "field 'pcChart3'", PieChart.class);
        target.tvLookDetail = Utils.findRequiredViewAsType(source, R.id.tv_look_detial, "field 'tvLookDetail'", TextView.class);
        target.tvLookHistoryDetail = Utils.findRequiredViewAsType(source, R.id.tv_look_history_detial, "field 'tvLookHistoryDetail'", TextView.class);
        target.tvKnowledge = Utils.findRequiredViewAsType(source, R.id.tv_knowledge, "field 'tvKnowledge'", TextView.class);
        target.tvWord = Utils.findRequiredViewAsType(source, R.id.tv_word, "field 'tvWord'", TextView.class);
        target.tvPhrase = Utils.findRequiredViewAsType(source, R.id.tv_phrase, "field 'tvPhrase'", TextView.class);
        target.llPie = Utils.findRequiredViewAsType(source, R.id.ll_piechart, "field 'llPie'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LearnReportInternationalFragment target = this.target;
        // A second unbind call throws, because the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so the check above catches any repeated call.
        this.target = null;

        target.recyclerView = null;
        // A null tvStageNum is what showInternationalReport checks for, so a report that arrives
        // after unbind returns without touching the views.
        target.tvStageNum = null;
        target.tvGoal = null;
        target.stageProgressbar = null;
        target.llCompletionGradColor = null;
        target.tvCourseTotal = null;
        target.tvStudyCourseCount = null;
        target.lbProgressbarCourse = null;
        target.pcChart = null;
        target.pcChart2 = null;
        target.pcChart3 = null;
        target.tvLookDetail = null;
        target.tvLookHistoryDetail = null;
        target.tvKnowledge = null;
        target.tvWord = null;
        target.tvPhrase = null;
        // llPie is cleared too; renderCharts relies on isActivityAlive and not on this field.
        target.llPie = null;
    }
}
