/*
 * Handles the response for the learning-plan screen. On success it fills the header texts and
 * blurred cover, builds up to three goal sections from the summary into a list adapter, and adds
 * one checkable date tag per plan entry. The tags' listener keeps the activity's selected-dates
 * list and the confirm button's enabled state in step. On failure it logs, hides the loading
 * dialog and hands the error to the activity.
 */
package app.ui.callback;

import android.annotation.SuppressLint;
import android.support.v7.widget.LinearLayoutManager;

import cn.selvonia.commons.converter.GsonCallback;
import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.fresco.BlurPostprocessor;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.DensityU;
import cn.selvonia.commons.tools.GsonU;
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.model.CoursePlanDateBean;
import com.alvodex.stu.model.ReadTargetAdapterBean;
import com.alvodex.stu.ui.activity.LearnPlanActivity;
import com.alvodex.stu.utils.config.ValueMaps;

import app.adapter.LearnPlanGoalAdapter;
import app.common.widget.plan.PlanDateItem;
import app.util.EventTracker;
import app.util.FrescoImageLoader;
import app.util.StaticResources;

import com.jude.easyrecyclerview.decoration.SpaceDecoration;

import java.util.ArrayList;
import java.util.List;

public class LearnPlanCallback extends GsonCallback<CoursePlanDateBean> {

    public final LearnPlanActivity activity;

    public LearnPlanCallback(LearnPlanActivity activity) {
        this.activity = activity;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void success(CoursePlanDateBean coursePlanDateBean) {
        // The dialog is hidden before the liveness check, so it is dismissed even when the rest of
        // the update is skipped.
        activity.hideLoadingDialog();
        if (!activity.isActivityAlive()) {
            return;
        }
        EventTracker.reportDebug("获取学习规划数据成功" + GsonU.string(coursePlanDateBean));
        activity.coursePlanDate = coursePlanDateBean;
        activity.tvSection.setText(activity.coursePlanDate.getSection());
        // Level text is grading name, a space, then level; a null part prints as "null".
        activity.tvLevel.setText(activity.coursePlanDate.getGrading_name() + ' ' + activity.coursePlanDate.getLevel());
        activity.tvTotalCourse.setText(activity.coursePlanDate.getText());
        // Only a non-empty cover is loaded; the small-picture URL is shown through a
        // BlurPostprocessor of strength 80.
        if (StringUtils.isNotEmpty(coursePlanDateBean.getCover())) {
            activity.sdvBg.setController(FrescoImageLoader.
                    buildBlurredStringController(StaticResources.
                            getSmallPictureUrl(coursePlanDateBean.getCover()), new BlurPostprocessor(80)));
        }
        CoursePlanDateBean.SummaryBean summaryBean = activity.coursePlanDate.getSummary();
        if (summaryBean != null) {
            // The read-target list and adapter are replaced on each successful response, so
            // sections from an earlier call are not carried over in the list.
            LearnPlanActivity.setReadTargets(activity, new ArrayList<>());
            activity.planAdapter = new LearnPlanGoalAdapter(activity.context);
            // Sections are added in a fixed order (knowledge, words, phrases) and each only when
            // its list is non-empty; a summary with only words yields a single section.
            if (ListU.notEmpty(summaryBean.getKnowledge())) {
                ReadTargetAdapterBean readTargetAdapterBean = new ReadTargetAdapterBean();
                readTargetAdapterBean.setTitle("核心知识点");
                readTargetAdapterBean.setType(ValueMaps.ReadingTarget.KNOWLEDGE);
                readTargetAdapterBean.setData(summaryBean.getKnowledge());
                LearnPlanActivity.getReadTargets(activity).add(readTargetAdapterBean);
            }
            if (ListU.notEmpty(summaryBean.getWords())) {
                ReadTargetAdapterBean readTargetAdapterBean = new ReadTargetAdapterBean();
                readTargetAdapterBean.setTitle("核心单词");
                readTargetAdapterBean.setType(ValueMaps.ReadingTarget.WORDS);
                readTargetAdapterBean.setData(summaryBean.getWords());
                LearnPlanActivity.getReadTargets(activity).add(readTargetAdapterBean);
            }
            if (ListU.notEmpty(summaryBean.getPhrases())) {
                ReadTargetAdapterBean readTargetAdapterBean = new ReadTargetAdapterBean();
                readTargetAdapterBean.setTitle("短语搭配");
                readTargetAdapterBean.setType(ValueMaps.ReadingTarget.PHRASES);
                readTargetAdapterBean.setData(summaryBean.getPhrases());
                LearnPlanActivity.getReadTargets(activity).add(readTargetAdapterBean);
            }
            // Clears the adapter before adding all sections so it holds exactly the sections just
            // built.
            activity.planAdapter.clear();
            activity.planAdapter.addAll(LearnPlanActivity.getReadTargets(activity));
            // Gap of 20 dp between items, with no padding at the start, the edge sides or around
            // headers and footers.
            SpaceDecoration itemDecoration = new SpaceDecoration(DensityU.dip2px(activity.context, 20));
            itemDecoration.setPaddingStart(false);
            itemDecoration.setPaddingEdgeSide(false);
            itemDecoration.setPaddingHeaderFooter(false);
            activity.ervContent.addItemDecoration(itemDecoration);
            activity.ervContent.setAdapter(activity.planAdapter);
            activity.ervContent.setLayoutManager(new LinearLayoutManager(activity.context));
        }
        List<CoursePlanDateBean.PlanDataBean> planDateArrayList = activity.coursePlanDate.getPlan_data();
        // A null or empty plan list adds no tags and leaves the selected-dates list as it was.
        if (ListU.notEmpty(planDateArrayList)) {
            LearnPlanActivity.setSelectedDates(activity, new ArrayList<>());
            for (int i = 0; i < planDateArrayList.size(); i++) {
                PlanDateItem planDateItem = new PlanDateItem();
                // Each tag shows the entry's title and text on two lines; the date is kept
                // separately as the value submitted when selected.
                planDateItem.setTitle(planDateArrayList.get(i).getTitle() + '\n' + planDateArrayList.get(i).getText());
                planDateItem.setSubmitData(planDateArrayList.get(i).getDate());
                // Every tag starts unchecked, matching the empty selected-dates list created just
                // above.
                planDateItem.setChecked(false);
                activity.tlvDate.addTag(planDateItem);
            }
            activity.tlvDate.setOnTagCheckedChangedListener((plan, item) -> {
                if (item.isChecked()) {
                    // The contains check keeps each date at most once in the list.
                    if (!LearnPlanActivity.getSelectedDates(activity).contains(item.getSubmitData())) {
                        LearnPlanActivity.getSelectedDates(activity).add(item.getSubmitData());
                    }
                } else {
                    LearnPlanActivity.getSelectedDates(activity).remove(item.getSubmitData());
                }
                // Null-checked because the view field may be null.
                if (activity.tvConfirm != null) {
                    // Confirm is enabled only with two or more dates: check A gives [A], disabled;
                    // check B gives [A, B], enabled; uncheck A gives [B], disabled again.
                    if (LearnPlanActivity.getSelectedDates(activity).size() > 1) {
                        activity.tvConfirm.setEnabled(true);
                    } else {
                        activity.tvConfirm.setEnabled(false);
                    }
                }
            });
        }
    }

    @Override
    public void failure(RetrofitError error) {
        // The error's string form is reported for debugging before the dialog is hidden.
        EventTracker.reportDebug("获取学习规划数据失败" + error.toString());
        activity.hideLoadingDialog();
        activity.handleError(error);
    }
}
