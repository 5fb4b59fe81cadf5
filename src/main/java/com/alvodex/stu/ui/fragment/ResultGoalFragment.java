/*
 * Shows a learning-result screen in one of two modes, chosen from the two Serializable arguments
 * passed through newInstance and read back in getArgs. When both a goal and a learning record are
 * present, it fills the goal section with activity figures, a line chart of daily steps, the
 * latest and average step counts, and progress toward the current stored goal, whose step count it
 * also writes back. When only the learning record is present, it fills the today section with a
 * large highlighted score and the same activity figures. initView does the rendering and relies on
 * getArgs having run first.
 */
package com.alvodex.stu.ui.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alvodex.stu.R;
import com.alvodex.stu.database.entity.GoalRecord;
import app.di.component.AppComponent;
import com.alvodex.stu.model.BasePreferenceModel;
import com.alvodex.stu.model.GoalBean;
import com.alvodex.stu.model.Learning;
import com.alvodex.stu.model.StepFootprintBean;
import com.alvodex.stu.ui.commons.BaseFragment;
import com.alvodex.stu.utils.tools.DurationUtils;
import com.alvodex.stu.utils.tools.FileUtils;
import com.alvodex.stu.utils.tools.FontUtils;
import com.alvodex.stu.utils.tools.GoalUtils;
import cn.selvonia.commons.tools.ListU;
import org.apache.commons.lang3.StringUtils;
import com.alvodex.stu.views.progressbar.RoundCornerProgressBar;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.model.ValueShape;
import lecho.lib.hellocharts.model.Viewport;
import lecho.lib.hellocharts.view.LineChartView;

public class ResultGoalFragment extends BaseFragment {

    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.tv_word_num)
    TextView tvWordNum;
    @BindView(R.id.tv_listen_num)
    TextView tvListenNum;
    @BindView(R.id.tv_read_num)
    TextView tvReadNum;
    @BindView(R.id.tv_record_num)
    TextView tvRecordNum;
    @BindView(R.id.tv_this_step)
    TextView tvThisStep;
    @BindView(R.id.pbd_index)
    RoundCornerProgressBar pbdIndex;
    @BindView(R.id.tv_index_havafinish)
    TextView tvIndexHavafinish;
    @BindView(R.id.tv_index_goal)
    TextView tvIndexGoal;
    @BindView(R.id.tv_avg_step)
    TextView tvAvgStep;
    @BindView(R.id.chart)
    LineChartView chart;
    @BindView(R.id.tv_word)
    TextView tvWord;
    @BindView(R.id.tv_listen)
    TextView tvListen;
    @BindView(R.id.tv_read)
    TextView tvRead;
    @BindView(R.id.tv_record)
    TextView tvRecord;
    @BindView(R.id.ll_today)
    LinearLayout llToday;
    @BindView(R.id.ll_goal)
    LinearLayout llGoal;

    /**
     * Both fields are only set from the arguments bundle in getArgs; which of them is non-null
     * decides the mode that initView renders.
     */
    private GoalBean goalBean;
    private Learning learning;

    /**
     * The keys used here must match the ones read in getArgs, and both objects must be
     * Serializable because they go through putSerializable.
     */
    public static ResultGoalFragment newInstance(GoalBean goalBean, Learning learning){
        ResultGoalFragment fragment = new ResultGoalFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("goal_bean", goalBean);
        bundle.putSerializable("learning_bean", learning);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void getArgs(Bundle arguments) {
        // The values are cast straight back to their types; a missing key yields null, which
        // initView treats as absent data.
        goalBean = (GoalBean) getArguments().get("goal_bean");
        learning = (Learning) getArguments().get("learning_bean");
    }

    @Override
    public int setView() {
        return R.layout.frg_result_goal;
    }

    @Override
    public void setListener() {
    }

    @Override
    public void initView() {
        // The goal mode needs both objects; with only a learning record the today mode runs
        // instead, and with no learning record neither section is made visible.
        if(goalBean != null && learning != null){
            llGoal.setVisibility(View.VISIBLE);
            tvWord.setText(learning.getWordCount()+"");
            String listenDurationStr = DurationUtils.formatDuration(learning.getListeningDuration());
            // The goal section styles the duration so its unit characters are smaller, while the
            // today section below shows the plain formatted string.
            tvListen.setText(buildDurationText(listenDurationStr));
            tvRead.setText(learning.getReadWordCount() + "");
            tvRecord.setText(learning.getRecordScore()+"");

            List<StepFootprintBean> stepBeans = goalBean.getStepFootprint();
            if (ListU.notEmpty(stepBeans)){
                //绘制曲线
                drawStepChart(stepBeans);
            }
            // The latest footprint entry is taken as the current step count, and an empty or null
            // list gives 0.
            long thisStep = ListU.notEmpty(stepBeans) ? stepBeans.get(stepBeans.size()-1).getStep() : 0;
            long avgStep = goalBean.getAvgStep();
            long finishStep = goalBean.getFinishStep();

            String thisStepStr = thisStep + "";
            SpannableString thisStepString = new SpannableString(String.format(getString(R.string.this_step), thisStepStr));
            // Both spans cover the characters from index 5 to 5 plus the number's length, so they
            // hit the number only if the formatted string puts it at offset 5. For example, a
            // count of 1234 is styled over characters 5 to 9.
            thisStepString.setSpan(new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.text_size_70)), 5, thisStepStr.length()+5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            thisStepString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_orange)), 5, thisStepStr.length()+5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            Typeface fromAsset = FontUtils.getTypeface();
            tvThisStep.setTypeface(fromAsset);
            tvThisStep.setText(thisStepString);
            tvAvgStep.setText(String.format(getString(R.string.avg_step_value), avgStep+""));

            boolean hasGoal = false;
            GoalRecord goalRecord = GoalUtils.getCurrentGoal();
            if(goalRecord!=null){
                // The stored goal is updated with the finished step count before the id check, so
                // the write happens even when no progress is shown.
                goalRecord.setCurrent_step(finishStep);
                GoalUtils.updateGoal(goalRecord);
                long goalid = goalRecord.getGoalid();
                if(goalid > 0){
                    // This gives the share of the goal reached as a percentage. For example, 3000
                    // finished of a 12000-step goal gives 25.0, which rounds to 25 for the
                    // progress bar and formats as "25.00" for the text.
                    double percentValue = ((double)finishStep / (double)goalRecord.getGoal_step()) * 100;
                    int titleValue = Long.valueOf(Math.round(percentValue)).intValue();
                    String percent = new DecimalFormat("#0.00").format(percentValue);
                    List<BasePreferenceModel> objectModels = FileUtils.getModels();
                    // Only a model whose value equals the goal id as a string fills the goal
                    // widgets. If several models match, the last one's text wins.
                    for (BasePreferenceModel model : objectModels){
                        if (StringUtils.equals(model.getValue(), String.valueOf(goalRecord.getGoalid()))){
                            hasGoal = true;
                            tvIndexGoal.setText(model.getText());
                            pbdIndex.setProgress(titleValue);
                            tvIndexHavafinish.setText(String.format(getString(R.string.recomment_finish),percent));
                        }
                    }
                }
                // Without a matching model, the goal widgets are hidden with INVISIBLE, which
                // keeps their layout space. This branch is reached only when a stored goal exists;
                // otherwise the widgets keep their layout defaults.
                if(!hasGoal){
                    pbdIndex.setVisibility(View.INVISIBLE);
                    tvIndexHavafinish.setVisibility(View.INVISIBLE);
                    tvIndexGoal.setVisibility(View.INVISIBLE);
                }
            }

        } else if(learning != null){
            llToday.setVisibility(View.VISIBLE);
            String todayScoreStr = learning.getTodayScore()+"";
            SpannableString todayString = new SpannableString(String.format(getString(R.string.today_score), todayScoreStr));
            // These spans start at index 4, unlike the offset of 5 used for the step text. They
            // enlarge the score five times relative to the surrounding text and colour it, so the
            // score must sit at offset 4 in the formatted string.
            todayString.setSpan(new RelativeSizeSpan(5f), 4, todayScoreStr.length()+4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            todayString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_orange)), 4, todayScoreStr.length()+4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            Typeface fromAsset = FontUtils.getTypeface();
            tvScore.setTypeface(fromAsset);
            tvScore.setText(todayString);

            tvWordNum.setText(learning.getWordCount()+"");
            String listenStr = DurationUtils.formatDuration(learning.getListeningDuration());
            tvListenNum.setText(listenStr);
            tvReadNum.setText(learning.getReadWordCount() + "");
            tvRecordNum.setText(learning.getRecordScore()+"");
        }
    }

    /**
     * Finds the first occurrence of the hour, minute and second unit markers in the formatted
     * duration and shrinks each one to the small text size, leaving the digits at the view's size.
     */
    private SpannableString buildDurationText(String listenStr) {
        SpannableString spannableString = new SpannableString(listenStr);
        // StringUtils.indexOf returns -1 when the marker is missing, so units absent from the
        // string are skipped. The hour marker is two characters long, hence its span of 2 against
        // 1 for the others.
        int hourIndex = StringUtils.indexOf(listenStr, "小时");
        int minuteIndex = StringUtils.indexOf(listenStr, "分");
        int secondIndex = StringUtils.indexOf(listenStr, "秒");
        if (hourIndex != -1) {
            spannableString.setSpan(new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.text_size_10)),
                    hourIndex, hourIndex + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (minuteIndex != -1) {
            spannableString.setSpan(new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.text_size_10)),
                    minuteIndex, minuteIndex + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (secondIndex != -1) {
            spannableString.setSpan(new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.text_size_10)),
                    secondIndex, secondIndex + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    @Override
    public void injectComponent(AppComponent activityComponent) {
    }

    /**
     * Plots one point per footprint entry, with the entry's index on the x axis and its step count
     * on the y axis, then fixes the visible range from 0 to the largest step.
     */
    private void drawStepChart(List<StepFootprintBean> stepBeans){
        // maxStep为活动屏幕Y轴高度
        long maxStep = 1;
        List<Line> lines = new ArrayList<>();
        List<PointValue> values = new ArrayList<>();//保存坐标点
        List<AxisValue> xAxis = new ArrayList<>();//保存坐标轴
        for (int i = 0; i < stepBeans.size(); i++){
            long step = stepBeans.get(i).getStep();
            String date = stepBeans.get(i).getDate();
            values.add(new PointValue(i, step));
            if(i == 0){
                //显示完整的日期轴
                xAxis.add(new AxisValue(i).setLabel(DurationUtils.formatDate(date)));
            } else{
                // After the first label, each axis label is the last two characters of the date
                // string, which must therefore be at least two characters long.
                String lastValueTitle = date.substring(date.length()-2, date.length());
                xAxis.add(new AxisValue(i).setLabel(lastValueTitle));
            }
            if (maxStep < step){
                maxStep = step;
            }
        }
        //加入线个对象
        Line historyLine = new Line(values);//根据values绘制线
        //点属性
        historyLine.setColor(getResources().getColor(R.color.white));
        historyLine.setShape(ValueShape.CIRCLE);
        historyLine.setFilled(true);
        historyLine.setHasLines(true);
        historyLine.setHasPoints(true);
        // Together with setValueSelectionEnabled below, this shows a point's value label only when
        // that point is tapped.
        historyLine.setHasLabelsOnlyForSelected(true);
        lines.add(historyLine);
        LineChartData data = new LineChartData(lines);
        //设置X轴和Y轴
        Axis axisX = new Axis(xAxis);
        axisX.setTextColor(getResources().getColor(R.color.white));
        axisX.setTextSize(10);
        axisX.setHasLines(true);
        Axis axisY = new Axis();
        axisY.setTextSize(10);
        axisY.setTextColor(getResources().getColor(R.color.white));
        axisY.setHasLines(true);
        // Reserves horizontal room for up to five characters of y-axis labels.
        axisY.setMaxLabelChars(5);
        data.setAxisXBottom(axisX);
        data.setAxisYLeft(axisY);
        // A base value of negative infinity lets the filled area under the line extend to the
        // chart's bottom edge instead of stopping at a fixed value.
        data.setBaseValue(Float.NEGATIVE_INFINITY);
        if (chart != null){
            chart.setLineChartData(data);
            chart.setValueSelectionEnabled(true);
            // The library's maximum viewport is copied, then every edge is overridden. The right
            // edge is one past the last index, which leaves a margin after the final point.
            Viewport v = new Viewport(chart.getMaximumViewport());
            v.bottom = 0;
            v.left = 0;
            v.top = maxStep;
            v.right = stepBeans.size();
            // Setting the same viewport as both the maximum and the current one shows the full
            // data range and keeps the user from scrolling beyond it.
            chart.setMaximumViewport(v);
            chart.setCurrentViewport(v);
        }
    }

}
