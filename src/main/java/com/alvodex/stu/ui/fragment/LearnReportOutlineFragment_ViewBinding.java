/*
 * Connects LearnReportOutlineFragment to its inflated layout for Butter Knife. The constructor
 * looks up each view by id in the source view, checks its type and writes it into the matching
 * public field of the fragment. unbind reverses this by setting the same fields to null, and the
 * fragment relies on that when it checks tvCurrentStage for null.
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
import com.alvodex.stu.views.MyPlanLayout;
import com.github.mikephil.charting.charts.PieChart;
import com.jude.easyrecyclerview.EasyRecyclerView;

public class LearnReportOutlineFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null marks the bindings as cleared.
     */
    public LearnReportOutlineFragment target;

    @UiThread
    public LearnReportOutlineFragment_ViewBinding(LearnReportOutlineFragment target, View source) {
        this.target = target;

        target.pcChart = Utils.findRequiredViewAsType(source, R.id.pc_chart, "field 'pcChart'", PieChart.class);
        target.pcChart2 = Utils.findRequiredViewAsType(source, R.id.pc_chart2, "field 'pcChart2'", PieChart.class);
        target.pcChart3 = Utils.findRequiredViewAsType(source, R.id.pc_chart3, "field 'pcChart3'", PieChart.class);
        target.lbProgressbar = Utils.findRequiredViewAsType(source, R.id.lb_progressbar, "field 'lbProgressbar'", LBProgressbar.class);
        target.tvStudyCourseCount = Utils.findRequiredViewAsType(source, R.id.tv_study_course_count, "field 'tvStudyCourseCount'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_learn_history, "field 'recyclerView'", EasyRecyclerView.class);
        target.tvLookDetail = Utils.findRequiredViewAsType(source, R.id.tv_look_detial, "field 'tvLookDetail'", TextView.class);
        target.tvCurrentStage = Utils.findRequiredViewAsType(source, R.id.tv_current_stage, "field 'tvCurrentStage'", TextView.class);
        target.mPlanLayout = Utils.findRequiredViewAsType(source, R.id.m_plan_layout, "field 'mPlanLayout'", MyPlanLayout.class);
        target.tvYouXiu = Utils.findRequiredViewAsType(source, R.id.tv_youxiu, "field 'tvYouXiu'", TextView.class);
        target.tvKnowledge = Utils.findRequiredViewAsType(source, R.id.tv_knowledge, "field 'tvKnowledge'", TextView.class);
        target.tvWord = Utils.findRequiredViewAsType(source, R.id.tv_word, "field 'tvWord'", TextView.class);
        target.tvPhrase = Utils.findRequiredViewAsType(source, R.id.tv_phrase, "field 'tvPhrase'", TextView.class);
        target.tvLookHistoryDetail = Utils.findRequiredViewAsType(source, R.id.tv_look_history_detial, "field 'tvLookHistoryDetail'", TextView.class);
        target.llPie = Utils.findRequiredViewAsType(source, R.id.ll_piechart, "field 'llPie'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LearnReportOutlineFragment target = this.target;
        // A second unbind fails fast instead of silently doing nothing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binder drops its own reference first, so any later unbind hits the check above.
        this.target = null;

        // Clearing the fields releases the views with the layout and lets late callbacks see null.
        target.pcChart = null;
        target.pcChart2 = null;
        target.pcChart3 = null;
        target.lbProgressbar = null;
        target.tvStudyCourseCount = null;
        target.recyclerView = null;
        target.tvLookDetail = null;
        target.tvCurrentStage = null;
        target.mPlanLayout = null;
        target.tvYouXiu = null;
        target.tvKnowledge = null;
        target.tvWord = null;
        target.tvPhrase = null;
        target.tvLookHistoryDetail = null;
        target.llPie = null;
    }
}
