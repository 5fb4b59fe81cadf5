/*
 * Shows a learning report outline: three pie charts for knowledge, word and phrase progress, a
 * stacked bar of course grades, the current stage and course counts. initView wraps this fragment
 * in a ListPresenter3 and calls refresh. Report data enters through showNationalReport, which
 * stores it in reportData and then fills the labels, the plan layout, the bar through
 * showCourseProgress and the charts through showPieCharts. Two throttled click listeners read the
 * same reportData and open GoalOfStageActivity with it, and they do nothing until a report has
 * been stored. The view fields are assigned by LearnReportOutlineFragment_ViewBinding.
 */
package com.alvodex.stu.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.selvonia.commons.tools.DensityU;

import com.alvodex.stu.R;
import com.alvodex.stu.model.Knowledge;
import com.alvodex.stu.model.LanguageSingleItemDetail;
import com.alvodex.stu.model.NationalReportData;
import com.alvodex.stu.model.Phrase;
import com.alvodex.stu.model.Word;
import com.alvodex.stu.ui.activity.GoalOfStageActivity;
import com.alvodex.stu.ui.commons.BaseFragment;
import com.alvodex.stu.views.LBProgressbar;
import com.alvodex.stu.views.MyPlanLayout;
import com.github.mikephil.charting.charts.PieChart;
import com.jakewharton.rxbinding.view.RxView;
import com.jude.easyrecyclerview.EasyRecyclerView;


import app.presenter2.ListPresenter3;
import app.presenter.ListContract;
import app.ui.contract.NationalReportView;
import app.log.CrashReporter;
import app.util.PieChartHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class LearnReportOutlineFragment extends BaseFragment implements NationalReportView {
    /**
     * Typed as the ListContract interface and assigned only in initView, so it is null before the
     * view is set up.
     */
    public ListContract presenter;
    @BindView(R.id.pc_chart)
    public PieChart pcChart;
    @BindView(R.id.pc_chart2)
    public PieChart pcChart2;
    @BindView(R.id.pc_chart3)
    public PieChart pcChart3;
    @BindView(R.id.lb_progressbar)
    public LBProgressbar lbProgressbar;
    @BindView(R.id.tv_study_course_count)
    public TextView tvStudyCourseCount;
    public ArrayList<LanguageSingleItemDetail> languageDetails;
    /**
     * Null until the first showNationalReport call; both click handlers check it and return early
     * while it is null.
     */
    public NationalReportData reportData;
    @BindView(R.id.rv_learn_history)
    public EasyRecyclerView recyclerView;
    @BindView(R.id.tv_look_detial)
    public TextView tvLookDetail;
    @BindView(R.id.tv_current_stage)
    public TextView tvCurrentStage;
    @BindView(R.id.m_plan_layout)
    public MyPlanLayout mPlanLayout;
    @BindView(R.id.tv_youxiu)
    public TextView tvYouXiu;
    @BindView(R.id.tv_knowledge)
    public TextView tvKnowledge;
    @BindView(R.id.tv_word)
    public TextView tvWord;
    @BindView(R.id.tv_phrase)
    public TextView tvPhrase;
    @BindView(R.id.tv_look_history_detial)
    public TextView tvLookHistoryDetail;
    @BindView(R.id.ll_piechart)
    public LinearLayout llPie;

    public static LearnReportOutlineFragment newInstance() {
        return new LearnReportOutlineFragment();
    }

    @Override
    public int setView() {
        return R.layout.learn_report_outline_fragment;
    }

    @Override
    public void initView() {
        // The presenter gets this fragment as its view, and refresh is called straight away so
        // loading starts as soon as the view exists.
        presenter = new ListPresenter3(this);
        presenter.refresh();
    }

    /**
     * Arguments are ignored, so newInstance needs no Bundle.
     */
    @Override
    public void getArgs(Bundle bundle) {

    }

    @Override
    public void setListener() {
        // throttleFirst lets one click through and drops any others for the next 500 ms, so a
        // double tap opens the activity once; stream errors go to CrashReporter.reportException
        // instead of crashing.
        RxView.clicks(tvLookDetail).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(v -> {
            if (reportData == null) {
                return;
            }
            Bundle bundle = new Bundle();
            // The extras are a false IS_INTERNATIONAL flag and the whole report under the key
            // spelled LEARN_PEPORT_DATA; putSerializable needs NationalReportData to be
            // Serializable.
            bundle.putBoolean("IS_INTERNATIONAL", false);
            bundle.putSerializable("LEARN_PEPORT_DATA", reportData);
            startActivity(GoalOfStageActivity.class, bundle);
        }, (Action1<Throwable>) CrashReporter::reportException);

        // Same handler as above, attached to the chart row, so tapping the charts leads to the
        // same screen.
        RxView.clicks(llPie).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(v -> {
            if (reportData == null) {
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putBoolean("IS_INTERNATIONAL", false);
            bundle.putSerializable("LEARN_PEPORT_DATA", reportData);
            startActivity(GoalOfStageActivity.class, bundle);
        }, (Action1<Throwable>) CrashReporter::reportException);
    }

    /**
     * Both lists are ignored; this screen draws only from the full report.
     */
    @Override
    public void showNationalItems(ArrayList<LanguageSingleItemDetail> list, ArrayList<LanguageSingleItemDetail> list1) {

    }

    @Override
    public void showNationalReport(NationalReportData reportData) {
        // A late callback can arrive after the activity has gone or after unbind has set the view
        // fields to null; tvCurrentStage stands in for all of them because unbind clears every
        // field together.
        if (!isActivityAlive() || tvCurrentStage == null) {
            return;
        }

        // Stored before rendering, so the click handlers can forward the report even if a later
        // line throws.
        this.reportData = reportData;
        // Stage, course and data are used without null checks, so any missing section throws here
        // or in the helpers.
        NationalReportData.NationalStage nationalStage = reportData.getNational_stage();
        tvCurrentStage.setText(nationalStage.getStage_text());
        mPlanLayout.setData(nationalStage);
        // showCourseProgress later slides this label along the bar to the end of its filled part.
        tvStudyCourseCount.setText("已学" + reportData.getCourse().getFinished() + "课");
        showCourseProgress(reportData.getCourse());
        tvYouXiu.setText("共" + reportData.getCourse().getTotal() + "课");
        showPieCharts(reportData.getData());
    }

    /**
     * Each chart gets two slices, done and remaining. For example, knowledge count 30 of total 50
     * gives slices 30 and 20, and the label reads 30/50.
     */
    private void showPieCharts(NationalReportData.Data data) {

        if (!isActivityAlive()) {
            return;
        }
        // Made visible on each call, once data exists to draw.
        llPie.setVisibility(View.VISIBLE);
        Knowledge knowledge = data.getKnowledge();
        Phrase phrase = data.getPhrase();
        Word word = data.getWord();
        List<Integer> yData = new ArrayList<>();
        yData.add(knowledge.getCount());
        yData.add(knowledge.getTotal() - knowledge.getCount());
        List<String> xData = new ArrayList<>();
        // The labels are also the keys of the color map built next, so each label list and its map
        // must use the same two keys.
        xData.add("one");
        xData.add("two");
        Map<String, String> map = new HashMap();
        map.put("one", "#68A8F3");
        map.put("two", "#D7E9FF");

        List<Integer> yData1 = new ArrayList<>();
        yData1.add(word.getCount());
        yData1.add(word.getTotal() - word.getCount());
        List<String> xData1 = new ArrayList<>();
        xData1.add("one");
        xData1.add("two");
        Map<String, String> map1 = new HashMap();
        map1.put("one", "#8790E1");
        map1.put("two", "#EDEFFE");

        List<Integer> yData2 = new ArrayList<>();
        yData2.add(phrase.getCount());
        yData2.add(phrase.getTotal() - phrase.getCount());
        List<String> xData2 = new ArrayList<>();
        xData2.add("one");
        xData2.add("two");
        Map<String, String> map2 = new HashMap();
        map2.put("one", "#FF9500");
        map2.put("two", "#FFEFDA");
        // One center color is shared by all three charts.
        int centerColor = context.getResources().getColor(R.color.grey_light);
        PieChartHelper.populateChart(pcChart, yData, xData, map, centerColor);
        PieChartHelper.populateChart(pcChart2, yData1, xData1, map1, centerColor);
        PieChartHelper.populateChart(pcChart3, yData2, xData2, map2, centerColor);
        // Each chart is invalidated after it is populated so it redraws with the new data.
        pcChart.invalidate();
        pcChart2.invalidate();
        pcChart3.invalidate();
        tvKnowledge.setText(knowledge.getCount() + "/" + knowledge.getTotal());
        tvWord.setText(word.getCount() + "/" + word.getTotal());
        tvPhrase.setText(phrase.getCount() + "/" + phrase.getTotal());

    }

    /**
     * Converts each grade's count to a percentage of course.getTotal(). For total 20 with B 4, A 6
     * and A_PLUS 2, this gives s 20, a 30 and a_plus 10, so the bar segments are 60, 40 and 10.
     * Unknown grade texts are skipped, a repeated text overwrites the earlier value, and a zero
     * total turns any non-zero count into Infinity.
     */
    private void showCourseProgress(NationalReportData.Course course) {
        List<NationalReportData.Course.CompletionGrade> list = course.getCompletion_grade();
        float s = 0, a = 0, a_plus = 0;
        for (int i = 0; i < list.size(); i++) {
            NationalReportData.Course.CompletionGrade completionGrade = list.get(i);
            switch (completionGrade.getText()) {
                case "A_PLUS":
                    a_plus = completionGrade.getCount() * 100f / course.getTotal();
                    break;
                case "A":
                    a = completionGrade.getCount() * 100f / course.getTotal();
                    break;
                case "B":
                    s = completionGrade.getCount() * 100f / course.getTotal();
                    break;
                default:
                    break;
            }
        }
        // Stacked segments: all graded courses, A and above, A_PLUS only
        lbProgressbar.setProgresses(s + a + a_plus, a + a_plus, a_plus)
                .setColors(new int[]{activity.getResources().getColor(R.color.c_b3b3b3),
                        activity.getResources().getColor(R.color.a_color),
                        activity.getResources().getColor(R.color.a_plus_color),
                        activity.getResources().getColor(R.color.c_e6e6e6)}).invalidate();
        // The first value read back is used as the fill percentage for placing the label.
        float[] temp = lbProgressbar.getProgresses();
        // Move the course count label to the end of the filled part once the bar is laid out
        lbProgressbar.postDelayed(() -> {
            int length = lbProgressbar.getWidth();
            // Capped at 100 so the label cannot move past the end of the bar, which also covers
            // Infinity from a zero total.
            if (temp[0] > 100) {
                temp[0] = 100;
            }
            // 20 dp of width is reserved for the label. At width 1000 px and density 3, this gives
            // (1000 − 60) × 60 / 100 = 564 px.
            tvStudyCourseCount.setTranslationX(((length - DensityU.dip2px(activity, 20)) * temp[0] / 100));
        }, 50);
    }

    /**
     * The argument is ignored.
     */
    public void showReturnInfo(Object returnInfo) {

    }

}
