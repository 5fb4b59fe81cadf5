/*
 * Shows a learning report with the stage number and goal, a course progress bar, and three pie
 * charts for knowledge, word and phrase progress. initView creates the presenter with this
 * fragment as its view and starts one of two loads, depending on whether the student studies
 * abroad. showInternationalReport stores the data, fills the header and the progress bar, and then
 * draws the charts. The progress bar has a plain mode and a stacked mode by completion grade. Both
 * clickable areas open GoalOfStageActivity with the stored report and ignore taps until a report
 * has arrived.
 */
package com.alvodex.stu.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.DensityU;

import com.alvodex.stu.R;
import com.alvodex.stu.model.InternationalReportData;
import com.alvodex.stu.model.Knowledge;
import com.alvodex.stu.model.LanguageSingleItemDetail;
import com.alvodex.stu.model.Phrase;
import com.alvodex.stu.model.Word;
import com.alvodex.stu.ui.activity.GoalOfStageActivity;
import com.alvodex.stu.ui.commons.BaseFragment;
import com.alvodex.stu.views.LBProgressbar;
import com.alvodex.stu.views.StageProgressbar;
import com.github.mikephil.charting.charts.PieChart;
import com.jakewharton.rxbinding.view.RxView;
import com.jude.easyrecyclerview.EasyRecyclerView;

import app.ui.contract.InternationalReportView;
import app.presenter.SwitchView;
import app.presenter2.InternationalReportPresenter;
import app.util.StudentInfoHelper;
import app.util.Logger;
import app.util.PieChartHelper;
import app.di.component.AppComponent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 国际化学习报告
 *
 */
public class LearnReportInternationalFragment extends BaseFragment implements InternationalReportView {

    @BindView(R.id.rv_learn_history)
    public EasyRecyclerView recyclerView;
    @BindView(R.id.tv_stage_num)
    public TextView tvStageNum;
    @BindView(R.id.tv_goal)
    public TextView tvGoal;
    @BindView(R.id.stage_progressbar)
    public StageProgressbar stageProgressbar;
    @BindView(R.id.ll_completion_grade_color)
    public LinearLayout llCompletionGradColor;
    @BindView(R.id.tv_course_total)
    public TextView tvCourseTotal;
    @BindView(R.id.tv_study_course_count)
    public TextView tvStudyCourseCount;
    @BindView(R.id.lb_progressbar_course)
    public LBProgressbar lbProgressbarCourse;
    @BindView(R.id.pc_chart)
    public PieChart pcChart;
    @BindView(R.id.pc_chart2)
    public PieChart pcChart2;
    @BindView(R.id.pc_chart3)
    public PieChart pcChart3;

    @BindView(R.id.tv_look_detial)
    public TextView tvLookDetail;
    @BindView(R.id.tv_look_history_detial)
    public TextView tvLookHistoryDetail;

    @BindView(R.id.tv_knowledge)
    public TextView tvKnowledge;
    @BindView(R.id.tv_word)
    public TextView tvWord;
    @BindView(R.id.tv_phrase)
    public TextView tvPhrase;

    @BindView(R.id.ll_piechart)
    public LinearLayout llPie;

    /**
     * Declared as SwitchView and holds an InternationalReportPresenter created in initView.
     */
    public SwitchView presenter;
    /**
     * Null until showInternationalReport runs; both click handlers return early while it is null.
     */
    public InternationalReportData reportData;

    public ArrayList<LanguageSingleItemDetail> languageItems;

    public LearnReportInternationalFragment() {
    }

    public static LearnReportInternationalFragment newInstance() {
        return new LearnReportInternationalFragment();
    }

    @Override
    public void setupComponent(AppComponent activityComponent) {

    }

    @Override
    public void getArgs(Bundle bundle) {

    }

    @Override
    public int setView() {
        return R.layout.learn_report_international_fragment;
    }

    @Override
    public void initView() {
        presenter = new InternationalReportPresenter(this);
        // Only one report request is made per initView, chosen by the study-abroad flag.
        if (StudentInfoHelper.isStudyingAbroad()) presenter.loadAbroadReport();
        else presenter.loadLearnReport();
    }

    @Override
    public void setListener() {
        // Throttled to one tap per 500 ms; it passes the stored report as a serializable extra
        // together with the international flag.
        RxView.clicks(tvLookDetail).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(v -> {
            if (reportData == null) return;
            Bundle bundle = new Bundle();
            bundle.putBoolean("IS_INTERNATIONAL", true);
            bundle.putSerializable("learn_peport_data_in", reportData);
            startActivity(GoalOfStageActivity.class, bundle);
        }, Logger::reportThrowable);

        RxView.clicks(llPie).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(v -> {
            if (reportData == null) return;
            Bundle bundle = new Bundle();
            bundle.putBoolean("IS_INTERNATIONAL", true);
            bundle.putSerializable("learn_peport_data_in", reportData);
            startActivity(GoalOfStageActivity.class, bundle);
        }, Logger::reportThrowable);
    }

    @Override
    public void showInternationalItems(ArrayList<LanguageSingleItemDetail> aItems, ArrayList<LanguageSingleItemDetail>
            bItems) {

    }

    /**
     * Joins the three strings and enlarges only the middle one to 1.5 times. For "共", "12", "课"
     * the text is "共12课": the span 0–1 is 1x, 1–3 is 1.5x and 3–4 is 1x.
     */
    private SpannableString buildSpannable(String asset_total, String s, String lesson) {
        SpannableString ss = new SpannableString(asset_total + s + lesson);
        RelativeSizeSpan ass1 = new RelativeSizeSpan(1f);
        RelativeSizeSpan ass2 = new RelativeSizeSpan(1.5f);
        RelativeSizeSpan ass3 = new RelativeSizeSpan(1f);

        ss.setSpan(ass1, 0, asset_total.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(ass2, asset_total.length(), asset_total.length() + s.length(), Spannable
                .SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(ass3, asset_total.length() + s.length(), asset_total.length() + s.length() + lesson.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }

    private void renderCharts(InternationalReportData.Data data) {
        // Stops drawing if the activity is gone, for example when a result arrives late.
        if (!isActivityAlive()) return;
        llPie.setVisibility(View.VISIBLE);
        Knowledge knowledge = data.getKnowledge();
        Phrase phrase = data.getPhrase();
        Word word = data.getWord();

        // Each chart gets two slices, the count done and the remainder total − count. Knowledge at
        // 30 of 50 gives slices 30 and 20. The keys "one" and "two" link each slice to its color.
        List<Integer> counts = new ArrayList<>();
        counts.add(knowledge.getCount());
        counts.add(knowledge.getTotal() - knowledge.getCount());
        List<String> legends = new ArrayList<>();
        legends.add("one");
        legends.add("two");
        Map<String, String> legendColors = new HashMap<>();
        legendColors.put("one", "#68A8F3");
        legendColors.put("two", "#D7E9FF");

        List<Integer> counts2 = new ArrayList<>();
        counts2.add(word.getCount());
        counts2.add(word.getTotal() - word.getCount());
        List<String> legends2 = new ArrayList<>();
        legends2.add("one");
        legends2.add("two");
        Map<String, String> legendColors2 = new HashMap<>();
        legendColors2.put("one", "#8790E1");
        legendColors2.put("two", "#EDEFFE");

        List<Integer> counts3 = new ArrayList<>();
        counts3.add(phrase.getCount());
        counts3.add(phrase.getTotal() - phrase.getCount());
        List<String> legends3 = new ArrayList<>();
        legends3.add("one");
        legends3.add("two");
        Map<String, String> legendColors3 = new HashMap<>();
        legendColors3.put("one", "#FF9500");
        legendColors3.put("two", "#FFEFDA");

        // The same hole color is shared by all three charts.
        int hole_color = context.getResources().getColor(R.color.grey_light);
        PieChartHelper.styleChart(pcChart, counts, legends, legendColors, hole_color);
        PieChartHelper.styleChart(pcChart2, counts2, legends2, legendColors2, hole_color);
        PieChartHelper.styleChart(pcChart3, counts3, legends3, legendColors3, hole_color);

        // Each label shows count/total, for example "30/50".
        tvKnowledge.setText(knowledge.getCount() + "/" + knowledge.getTotal());
        tvWord.setText(word.getCount() + "/" + word.getTotal());
        tvPhrase.setText(phrase.getCount() + "/" + phrase.getTotal());

        // Redraw after the data is set, so the new slices appear.
        pcChart.invalidate();
        pcChart2.invalidate();
        pcChart3.invalidate();
    }

    @Override
    public void showInternationalReport(InternationalReportData _rdata) {
        // After unbind the bound views are null, so a late result returns here.
        if (!isActivityAlive() || tvStageNum == null) return;
        reportData = _rdata;
        InternationalReportData.InternationalStage international_stage = _rdata.getInternational_stage();
        // Only the label maps "0" to 1; the progress bar below still receives the parsed 0.
        if (StringUtils.equals(international_stage.getStage(), "0")) tvStageNum.setText("1"); //初始值，显示为1
        else tvStageNum.setText(international_stage.getStage());
        tvGoal.setText(international_stage.getGoal());
        // parseInt throws NumberFormatException if the stage string is not numeric.
        stageProgressbar.setStage(Integer.parseInt(international_stage.getStage()));

        InternationalReportData.Course course = _rdata.getCourse();
        List<InternationalReportData.Course.CompletionGrade> completion_grade = course.getCompletion_grade();

        // Without grade data the bar has one progress value, the finished share of the total. 6 of
        // 20 gives 6 * 100 / 20 = 30. A total of 0 makes the float division yield Infinity or NaN
        // instead of throwing.
        if (completion_grade == null) {
            llCompletionGradColor.setVisibility(View.INVISIBLE);

            lbProgressbarCourse.setProgresses(course.getFinished() * 100.0F / course.getTotal())
                    .setColors(new int[]{Color.parseColor("#9dc012"), Color.parseColor("#e6e6e6")})
                    .invalidate();

            tvCourseTotal.setText(buildSpannable("共", course.getTotal() + "", "课"));
            tvStudyCourseCount.setText(buildSpannable("已上", course.getFinished() + "", "课"));
            // Posted 50 ms later so the bar has a measured width. The label moves to the progress
            // point within width minus 20 dp, capped at 100%. With 540 px usable and 30%, the
            // shift is 162 px.
            final float[] progresses = lbProgressbarCourse.getProgresses();
            lbProgressbarCourse.postDelayed(() -> {
                int platformWidth = lbProgressbarCourse.getWidth();
                float WRATIO = platformWidth - DensityU.dip2px(activity, 20.0F);
                if (progresses[0] > 100) progresses[0] = 100;
                tvStudyCourseCount.setTranslationX(WRATIO * progresses[0] / 100);
            }, 50);

        } else {
            llCompletionGradColor.setVisibility(View.VISIBLE);
            // 第14阶段时隐藏课程总数
            if (StringUtils.equals(international_stage.getStage(), "14"))
                tvCourseTotal.setVisibility(View.INVISIBLE);
            else tvCourseTotal.setVisibility(View.VISIBLE);

            tvCourseTotal.setText(buildSpannable("共", course.getTotal() + "", "课"));
            tvStudyCourseCount.setText(buildSpannable("已上", course.getFinished() + "", "课"));

            float A_plus = 0;
            float A = 0;
            float B = 0;
            // Each recognized grade sets its percent of the total course count. Other texts are
            // ignored, and a repeated grade keeps its last value. A null text would throw in the
            // switch.
            for (int i = 0; i < completion_grade.size(); i++) {
                InternationalReportData.Course.CompletionGrade _completionGrade = completion_grade.get(i);
                switch (_completionGrade.getText()) {
                    case "A_PLUS":
                        A_plus = ((float) 100 * _completionGrade.getCount()) / course.getTotal();
                        break;
                    case "A":
                        A = ((float) 100 * _completionGrade.getCount()) / course.getTotal();
                        break;
                    case "B":
                        B = ((float) 100 * _completionGrade.getCount()) / course.getTotal();
                        break;
                }
            }

            // Each grade is capped at 100 separately, so the stacked sum can still exceed 100.
            if (A_plus > 100) A_plus = 100;
            if (A > 100) A = 100;
            if (B > 100) B = 100;
            // Finished is capped at the total, so the label cannot be placed past the bar's full
            // width.
            float finished = course.getFinished() > course.getTotal() ? course.getTotal() : course.getFinished();
            // The values are stacked from the outermost layer inward. With a total of 20 and
            // A_PLUS 2, A 4, B 6 (10%, 20%, 30%), the bar gets 60, 30 and 10.
            lbProgressbarCourse.setProgresses(B + A + A_plus, A + A_plus, A_plus)
                    .setColors(new int[]{activity.getResources().getColor(R.color.b_color), activity.getResources()
                            .getColor(R.color.a_color), activity.getResources().getColor(R.color.a_plus_color),
                            activity.getResources().getColor(R.color.c_e6e6e6)})
                    .invalidate();

            // Unlike the plain mode, the full width is used here. 10 of 20 finished on a 600 px
            // bar shifts the label 300 px.
            lbProgressbarCourse.postDelayed(() -> {
                float WRATIO = lbProgressbarCourse.getWidth();
                tvStudyCourseCount.setTranslationX((WRATIO * 1f * finished / course.getTotal()));
            }, 50);

        }
        // Charts are drawn in both bar modes, after the header and progress bar.
        renderCharts(_rdata.getData());
    }


}
