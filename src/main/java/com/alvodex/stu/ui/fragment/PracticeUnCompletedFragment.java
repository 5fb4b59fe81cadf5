/*
 * Lists practice courses the user has not finished, grouped into labelled sections, and lets the
 * user open a course or delete one with a long press. The WordPresenter reports back through the
 * ModeView callbacks, which record progress in three volatile state fields. A single-thread
 * scheduler polls those fields every 500 ms from a background thread and hides the loading dialog
 * once enough requests have reported. The adapter holds a flat list in which each section header
 * is a String of label, underscore and item count, followed by that section's items. Item taps
 * check the same states to decide between opening a course and offering a purchase.
 */
package com.alvodex.stu.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.View;

import butterknife.BindView;

import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.DensityU;
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.model.ThroughProblems;
import com.alvodex.stu.ui.activity.IntelligentResultActivity;
import com.alvodex.stu.ui.activity.IntensifyExerciseKnowledgePointActivity;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.alvodex.stu.ui.commons.BaseFragment;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.squareup.otto.Subscribe;

import app.ui.contract.ModeView;
import app.ui.listener.PracticeBuyCallback;
import app.presenter2.WordPresenter;
import app.util.ClassTimeUtils;
import app.util.BuySmallCourseDialog;
import app.util.EventTracker;
import app.util.PriceFormatter;
import app.common.widget.dialog.DeleteItemPopup;
import app.adapter.PaperMixedAdapter;
import app.di.component.AppComponent;
import app.model.IntensifyExerciseModel;
import app.event.MicroCourseRefreshEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class PracticeUnCompletedFragment extends BaseFragment implements ModeView {
    @BindView(R.id.rv_root_view)
    public EasyRecyclerView mRecyclerView;
    public PaperMixedAdapter adapter;
    public LinearLayoutManager layoutManager;


    public WordPresenter presenter;
    /**
     * Grades passed in through newInstance and sent to the presenter on each upload.
     */
    public List<String> courseGrades;
    public volatile int mainLoadState = 0; //没请求，0 请求成功 2  请求失败 1
    public volatile int stageLoadState = 0; //没请求，0 请求成功 2  请求失败 1
    public volatile int listLoadState = 0; //没请求，0 请求成功 2  请求失败 1
    /**
     * Kept so onDestroyView can stop the poll if it is still running.
     */
    private ScheduledExecutorService pollExecutor;

    /**
     * PracticeBuyCallback receives this fragment, so purchase results come back to it.
     */
    private void showBuyCourseDialog() {
        BuySmallCourseDialog dialog = new BuySmallCourseDialog();
        dialog.init((BaseActivity) activity);
        dialog.animateIn();
        dialog.setListener(new PracticeBuyCallback(this));
    }

    /**
     * Creates the fragment with the grade list stored under the key that getArgs reads back.
     */
    public static PracticeUnCompletedFragment newInstance(ArrayList<String> courseGrade) {
        PracticeUnCompletedFragment fragment = new PracticeUnCompletedFragment();
        Bundle args = new Bundle();
        args.putStringArrayList("intelligent_course_grade", courseGrade);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void getArgs(Bundle args) {
        courseGrades = args.getStringArrayList("intelligent_course_grade");
    }

    @Override
    public int setView() {
        return R.layout.frg_practice_uncompleted;
    }

    @Override
    public void initView() {
        presenter = new WordPresenter(this);
        adapter = new PaperMixedAdapter(activity);
        layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapterWithProgress(adapter);
        mRecyclerView.setErrorView(R.layout.view_error);
        // Starts the upload and the word list request before the poll begins, so their callbacks
        // may already have changed the states.
        presenter.uploadWords(courseGrades);
        presenter.loadWordList();
        ScheduledExecutorService executor = Executors.newScheduledThreadPool(1);
        pollExecutor = executor;
        // Hide the loading dialog once all pending requests have reported back
        executor.scheduleAtFixedRate(() -> {
            // Needs the list result plus either both the main and stage results or a successful
            // main result. For example, main 2, stage 0, list 2 passes, while main 1, stage 0,
            // list 2 keeps waiting. The executor shuts itself down after the first pass that
            // succeeds.
            if (((mainLoadState != 0 && stageLoadState != 0) || mainLoadState == 2) && listLoadState != 0) {
                hideLoadingDialog();
                executor.shutdown();
            }

        }, 0, 500, TimeUnit.MILLISECONDS);
        EventTracker.reportDebug("当前在外教练习纠正课 未练习页面");

    }

    public static boolean isFragmentActive(PracticeUnCompletedFragment fragment) {
        return fragment.isActivityAlive();
    }

    @Override
    public void showModeLoading() {
        if (!isActivityAlive()) {
            return;
        }
        // Starting main loading also requests the recommendation.
        presenter.loadRecommend();
        mainLoadState = 1;

    }

    @Override
    public void hideModeLoading() {
        if (!isActivityAlive()) {
            return;
        }
        mainLoadState = 2;
    }

    /**
     * stageLoadState follows the error callbacks: showModeError marks failure (1) and
     * hideModeError success (2).
     */
    @Override
    public void showModeError() {
        stageLoadState = 1;
    }

    @Override
    public void hideModeError() {
        stageLoadState = 2;
    }

    @Override
    public void showModeEmpty() {

    }

    @Subscribe
    public void refreshMicro(MicroCourseRefreshEvent refreshVoice) {
        if (!isActivityAlive()) {
            return;
        }
        presenter.uploadWords(courseGrades);

    }

    @Override
    public void setListener() {
        // Does nothing unless the notification check passes. Then a successful main or stage
        // result opens the course; otherwise the purchase dialog appears.
        adapter.setOnItemClickListener(position -> {
            if (ClassTimeUtils.isNotificationEnabled(activity)) {
                if (mainLoadState == 2) {
                    openCourse(position);
                } else {
                    if (this.stageLoadState == 2) {
                        openCourse(position);
                    } else {
                        EventTracker.reportDebug("微课次数不够，提示用户去购买。");
                        showBuyCourseDialog();
                    }
                }
            }
        });

        adapter.setOnItemLongClickListener(position1 -> {
            // Section header Strings and stage items cannot be deleted; returning true consumes
            // the long press without a popup.
            final List<Object> data = (List) adapter.getAllData();
            if (data.get(position1) instanceof String) {
                return true;
            } else if (((IntensifyExerciseModel.ItemData) data.get(position1)).isStage()) {
                return true;
            }

            View view = layoutManager.findViewByPosition(position1);
            DeleteItemPopup popup = new DeleteItemPopup(activity);
            // Offsets the popup from the pressed row by half the screen width minus 50 dp
            // horizontally and 20 dp upward.
            int showX = StudentApplication.getScreenWidth() / 2 - DensityU.dip2px(activity, 50);
            int showY = -DensityU.dip2px(activity, 20);
            popup.showAsDropDown(view, showX, showY, Gravity.CENTER);
            popup.getContentView().setOnClickListener(view1 -> {
                popup.dismiss();
                if (data.get(position1) instanceof IntensifyExerciseModel.ItemData) {
                    final String courseId = ((IntensifyExerciseModel.ItemData) data.get(position1)).getId();
                    // The presenter gets the deleted course id before the local list is edited.
                    presenter.searchWords(courseId);
                }

                // The item is alone in its section when a header sits just above it and either
                // another header follows or it is the last element; then both the header and the
                // item go.
                if (data.get(position1 - 1) instanceof String && (position1 < data.size() - 1 && data.get(position1 + 1) instanceof String)
                        || (data.get(position1 - 1) instanceof String && position1 == data.size() - 1)) {
                    // Removing index position1 - 1 twice deletes the header and then the item,
                    // which shifts down into that index after the first removal.
                    if ((position1 - 1) >= 0 && position1 - 1 < data.size()) {
                        data.remove(position1 - 1);
                    }
                    if ((position1 - 1) >= 0 && position1 - 1 < data.size()) {
                        data.remove(position1 - 1);
                    }
                } else {
                    // Otherwise walks up to the nearest header and lowers its count before
                    // removing the item, so "label_3" becomes "label_2". A header that does not
                    // split into exactly two parts on underscores, or whose count is not positive,
                    // is left unchanged.
                    if (position1 < data.size()) {
                        int i = position1;
                        // Decrement the count in the section header above the removed item
                        while (i >= 0) {
                            if (data.get(i) instanceof String) {
                                final String s = (String) data.get(i);
                                String[] split = s.split("_");
                                if (split.length == 2) {
                                    int count = PriceFormatter.parseCount(split[1]);
                                    if (count > 0) {
                                        count--;
                                        data.set(i, split[0] + "_" + count);
                                    }
                                }
                                break;
                            }
                            i--;
                        }
                        data.remove(position1);

                    }
                }

                // Reloads the adapter from the edited list and redraws it.
                adapter.clear();
                adapter.addAll((List) data);
                adapter.notifyDataSetChanged();
                EventTracker.reportButtonClick("delete_unfinish_5mcourse", "unfinish_5mcourse_list");

            });
            return true;
        });
        mRecyclerView.setRefreshListener(() -> {
            presenter.uploadWords(courseGrades);
        });
    }


    @Override
    public void resetMode() {
        if (!isActivityAlive()) {
            return;
        }
        // listLoadState is 1 here and 2 in showMode; the poll needs it to be nonzero.
        listLoadState = 1;
        mRecyclerView.showProgress();
    }

    @Override
    public void showMode(IntensifyExerciseModel models) {
        if (!isActivityAlive()) {
            return;
        }
        listLoadState = 2;
        // Builds the sections in a fixed order: paper list, stage, textbook, other. A null or
        // empty group gets no header. For example, two stage items add a header ending in "_2",
        // followed by both items.
        List<Object> objects = new ArrayList<>();
        List<IntensifyExerciseModel.ItemData> stage = models.getStage();
        List<IntensifyExerciseModel.ItemData> textbook = models.getTextbook();
        List<IntensifyExerciseModel.ItemData> other = models.getOther();
        List<?> paperV1List = models.getPaperV1List();
        if (ListU.notEmpty(paperV1List)) {
            objects.add("外教知识点课" + "_" + paperV1List.size());
            objects.addAll(paperV1List);
        }

        if (stage != null && stage.size() > 0) {
            for (int i = 0; i < stage.size(); i++) {
                // The long-press listener checks this flag to refuse deleting stage items.
                stage.get(i).setStage(true);
            }
            objects.add("个性化拓展课" + "_" + stage.size());
            objects.addAll(stage);
        }
        if (textbook != null && textbook.size() > 0) {
            objects.add("教材同步练习课" + "_" + textbook.size());
            objects.addAll(textbook);
        }

        if (other != null && other.size() > 0) {
            objects.add("其他练习课" + "_" + other.size());
            objects.addAll(other);
        }

        adapter.clear();
        adapter.addAll((List) objects);

    }

    /**
     * Header positions are ignored. An item with a paper id opens the result screen with fixed
     * type values; one without opens the knowledge point screen and logs the path.
     */
    private void openCourse(int position1) {

        Object o = adapter.getAllData().get(position1);
        if (o instanceof String) {
            return;
        }
        IntensifyExerciseModel.ItemData itemData = (IntensifyExerciseModel.ItemData) o;
        final String paperId = itemData.getPaperId();
        if (StringUtils.isNotEmpty(paperId)) {
            Bundle bundle = new Bundle();
            ThroughProblems problems = new ThroughProblems();
            problems.setCourse_id(itemData.getId());
            problems.setName(itemData.getName());
            problems.setKnowledge((String) itemData.getNationalKnowledge().get(0));
            bundle.putString("courseId", itemData.getId());
            bundle.putString("courseName", itemData.getName());
            bundle.putString("courseType", "sv5_lp");
            bundle.putString("clazzType", "sv5_lp");
            startActivity(IntelligentResultActivity.class, bundle);
        } else {
            Intent intent = new Intent(activity, IntensifyExerciseKnowledgePointActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("courseId", itemData.getId());
            bundle.putString("cover", itemData.getCover());
            bundle.putString("courseName", itemData.getName());
            intent.putExtras(bundle);
            startActivity(intent);
            EventTracker.reportCriticalPath("course_overview", "unfinish_5mcourse_list");
        }
    }

    @Override
    public void onDestroyView() {
        // shutdownNow stops the poll if it never met its condition, so it cannot call
        // hideLoadingDialog after the view is gone.
        if (pollExecutor != null) {
            pollExecutor.shutdownNow();
            pollExecutor = null;
        }
        super.onDestroyView();
    }

    @Override
    public void injectComponent(AppComponent appComponent) {

    }

}
