/*
 * Drives the AI test tab. The swipe layout, two plain entry buttons and an English-capacity button
 * open test flows. The injected presenter is asked for the review state; the ReviewView2 callbacks
 * store the result, stop the refresh spinner and label the capacity button from its assessment
 * status. Two flags coordinate this: dataLoaded gates the capacity button, and pendingReviewJump
 * makes the next showReviewDecision open the review page. Otto bus subscriptions re-request the
 * state or open activities. Clicks on the capacity button branch on the stored result.
 */
package com.alvodex.stu.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.selvonia.commons.OttoManager;
import org.apache.commons.lang3.StringUtils;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.model.DeterMineToReview;
import com.alvodex.stu.ui.activity.AiTestSetLevelActivity;
import com.alvodex.stu.ui.activity.CourseDeterMineToReviewActivity;
import com.alvodex.stu.ui.activity.HtmlActivity;
import com.alvodex.stu.ui.activity.OCRAiExerciseBookActivity;
import com.alvodex.stu.ui.activity.OralTestListActivity;
import com.alvodex.stu.ui.commons.LazyFragment;
import com.jakewharton.rxbinding.view.RxView;
import com.squareup.otto.Subscribe;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;

import app.ui.contract.ReviewView2;
import app.presenter.ToggleCallback;
import app.util.StudentInfoHelper;
import app.util.EventTracker;
import app.util.Logger;
import app.util.SpanTextFormatter;
import app.di.component.DaggerMainGuideAITestComponent;
import app.di.component.AppComponent;
import app.learning.core.di.MainGuideAITestModule;
import app.dialog.EvaluatingContinueDialog;
import app.event.ToggleHolder;
import app.event.OpenAiExerciseBookEvent;
import app.event.EvaluationEvent;
import app.event.ReloadEvaluatingStatusEvent;
import app.event.OpenDeterMineToReviewEvent;
import app.model.UserProfile;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import kotlin.collections.CollectionsKt;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class MainGuideAITestFragment extends LazyFragment implements ReviewView2, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.rl_determine_content)
    public RelativeLayout rlDeterMineContent;
    @BindView(R.id.btn_ai_test_0)
    public TextView btnStartTest;
    @BindView(R.id.btn_ai_test_1)
    public TextView btnSmartDesc;
    @BindView(R.id.btn_english_capacity)
    public TextView btnEnglishCapacity;
    @BindView(R.id.srl_root)
    public SwipeRefreshLayout srlRoot;
    @BindView(R.id.tv_price)
    public TextView tvPrice;
    @BindView(R.id.ll_price)
    public LinearLayout mLLPrice;

    @Inject
    public ToggleCallback presenter;

    /**
     * Last review state passed to showReviewDecision. It is null before the first result and after
     * onReviewSkipped.
     */
    public DeterMineToReview determineToReview;
    /**
     * When false, the capacity button only shows a network tip. onReviewStarted clears it; initial
     * load, reload events, skips and decisions set it.
     */
    public boolean dataLoaded;
    /**
     * Set only by OpenDeterMineToReviewEvent. The next showReviewDecision consumes it to open the
     * review page, and refresh, initial load and reload events cancel it.
     */
    public boolean pendingReviewJump;

    public static MainGuideAITestFragment newInstance() {
        return new MainGuideAITestFragment();
    }

    /**
     * Passes the stored review state as a serializable extra, so it must be set before this is
     * called.
     */
    private void openDetermineToReviewPage() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("DeterMineToReview", determineToReview);
        startActivity(CourseDeterMineToReviewActivity.class, bundle);
    }

    /**
     * Marks data as loaded before any result arrives, so the capacity button acts on whatever
     * determineToReview holds until the presenter responds.
     */
    private void requestInitialData() {
        dataLoaded = true;
        pendingReviewJump = false;
        presenter.onToggleState(false);
    }

    /**
     * Unlike requestInitialData, this leaves both flags unchanged.
     */
    @Override
    public void loadData() {
        if (!isActivityAlive()) {
            return;
        }
        presenter.onToggleState(false);
    }

    /**
     * Stops the spinner and clears dataLoaded, so capacity clicks show the retry tip until a later
     * result sets it again.
     */
    @Override
    public void onReviewStarted() {
        if (!isActivityAlive()) {
            return;
        }
        if (srlRoot != null && srlRoot.isRefreshing()) {
            srlRoot.setRefreshing(false);
        }
        dataLoaded = false;
    }

    /**
     * Keeps dataLoaded true but drops the stored state, so a capacity click falls to the
     * first-grade-level tip.
     */
    @Override
    public void onReviewSkipped() {
        if (!isActivityAlive()) {
            return;
        }
        if (srlRoot != null && srlRoot.isRefreshing()) {
            srlRoot.setRefreshing(false);
        }
        dataLoaded = true;
        determineToReview = null;
    }

    @Override
    public void getArgs(Bundle arguments) {
    }

    /**
     * Builds the component with this fragment in the module and injects presenter; presenter is
     * used from initView onward.
     */
    @Override
    public void setupComponent(AppComponent appComponent) {
        DaggerMainGuideAITestComponent.builder()
                .setAppComponent(appComponent)
                .setModule(new MainGuideAITestModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int setView() {
        return R.layout.frg_main_guide_ai_test;
    }

    @Override
    public void initView() {
        requestInitialData();
    }

    /**
     * The presenter is told before the superclass teardown runs.
     */
    @Override
    public void onDestroy() {
        presenter.onToggle();
        super.onDestroy();
    }

    /**
     * A pull-to-refresh cancels any pending jump, then requests with false as the other plain
     * reloads do.
     */
    @Override
    public void onRefresh() {
        if (!isActivityAlive()) {
            return;
        }
        pendingReviewJump = false;
        presenter.onToggleState(false);
    }

    @Subscribe
    public void openAiExerciseBookActivity(OpenAiExerciseBookEvent event) {
        if (!isActivityAlive()) {
            return;
        }
        startActivity(OCRAiExerciseBookActivity.class);
    }

    /**
     * Re-posts an EvaluationEvent on the shared bus only when the holder is enabled.
     */
    @Subscribe
    public void refreshDeterMineToReview(ToggleHolder toggleHolder) {
        if (!isActivityAlive()) {
            return;
        }
        if (toggleHolder.isEnabled()) {
            OttoManager.getInstance().post(new EvaluationEvent());
        }
    }

    /**
     * Requests with true and arms the jump, so the review page opens as soon as the resulting
     * showReviewDecision arrives.
     */
    @Subscribe
    public void reloadEvaluatingStatus(OpenDeterMineToReviewEvent event) {
        if (!isActivityAlive()) {
            return;
        }
        pendingReviewJump = true;
        presenter.onToggleState(true);
    }

    /**
     * Same steps as requestInitialData, triggered from the bus.
     */
    @Subscribe
    public void reloadEvaluatingStatus(ReloadEvaluatingStatusEvent event) {
        if (!isActivityAlive()) {
            return;
        }
        dataLoaded = true;
        pendingReviewJump = false;
        presenter.onToggleState(false);
    }

    @Override
    public void setListener() {
        srlRoot.setOnRefreshListener(this);
        RxView.clicks(btnStartTest).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(aVoid -> {
            startActivity(OralTestListActivity.class);
        }, (Action1<Throwable>) Logger::reportThrowable);
        RxView.clicks(btnSmartDesc).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(aVoid -> {
            EventTracker.reportCriticalPath("excercise_book_info", null);
            // Asks for the camera permission group and opens the exercise-book activity only when
            // it is granted.
            AndPermission.with(MainGuideAITestFragment.this)
                    .permission(Permission.Group.CAMERA)
                    .onDenied((permissions) -> {
                        // Joins the readable permission names as "[a, b]" with no item limit. It
                        // logs whether they were permanently or just now denied, then shows one
                        // tip either way.
                        String perm = CollectionsKt.joinToString(
                                Permission.transformText(context, permissions),
                                ", ", "[", "]", -1, "...", null);
                        if (AndPermission.hasAlwaysDeniedPermission(activity, permissions)) {
                            EventTracker.reportDebug("永久禁止了" + perm + "权限");
                        } else {
                            EventTracker.reportDebug("拒绝了" + perm + "权限");
                        }
                        onTip("请授予" + perm + "权限");
                    })
                    .onGranted(permissions -> startActivity(OCRAiExerciseBookActivity.class)).start();
        }, (Action1<Throwable>) Logger::reportThrowable);
        // Click events are delivered on the main thread before the branching below shows tips,
        // dialogs or activities.
        RxView.clicks(btnEnglishCapacity).throttleFirst(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aVoid -> {
            UserProfile studentInfo = StudentInfoHelper.getCurrentStudent();
            if (getActivity() == null || studentInfo == null) {
                return;
            }
            // Without loaded data, every later branch is skipped.
            if (!dataLoaded) {
                onTip("网络开小差，请稍后再试吧~");
                return;
            }
            if (determineToReview != null) {
                // When the level-select flag is set, the level page opens regardless of assessment
                // status.
                if (determineToReview.isFlagSelectDialogIsShow()) {
                    EventTracker.reportCriticalPath("select_evaluate_level", "evaluate");
                    startActivity(AiTestSetLevelActivity.class);
                } else {
                    if (StringUtils.isNotEmpty(determineToReview.getAssessStatus())) {
                        // 根据评测任务当前状态，进行流程跳转
                        int status = -1;
                        // Maps status strings to step numbers. PREPARE becomes 0, ASSESSMENT 2,
                        // UN_FINISHED 1, REPORT_PREPARE 3 and REPORT_FINISHED 4. An unknown string
                        // stays -1 and matches no case in the next switch, so the click does
                        // nothing.
                        switch (determineToReview.getAssessStatus()) {
                            case "ASSESSMENT_PREPARE":
                                status = 0;
                                break;
                            case "ASSESSMENT":
                                status = 2;
                                break;
                            case "ASSESSMENT_UN_FINISHED":
                                status = 1;
                                break;
                            case "REPORT_PREPARE":
                                status = 3;
                                break;
                            case "REPORT_FINISHED":
                                status = 4;
                                break;
                            default:
                                break;
                        }
                        // For example, "ASSESSMENT_UN_FINISHED" gives 1 and opens the review page
                        // exactly as "ASSESSMENT_PREPARE" does.
                        switch (status) {
                            case 0:
                            case 1:
                                EventTracker.reportButtonClick("evaluate", "evaluating");
                                openDetermineToReviewPage();
                                break;
                            case 2:
                                // For an ongoing assessment, confirming the dialog posts an
                                // EvaluationEvent instead of opening a page directly.
                                EvaluatingContinueDialog dialog = new EvaluatingContinueDialog(activity, () -> {
                                    EventTracker.reportButtonClick("evaluate_video_ex", "evaluating");
                                    OttoManager.getInstance().post(new EvaluationEvent());
                                });
                                dialog.setEvaluationTexts(determineToReview.getWorkDay(),
                                        determineToReview.getWeekDay(),
                                        determineToReview.getAssessmentKeepDay());
                                // All three settings keep the dialog up until its own action is
                                // used.
                                dialog.setOutsideClickDismiss(false);
                                dialog.setDismissOnTouchOutside(false);
                                dialog.setDismissable(false);
                                dialog.show();
                                break;
                            case 3:
                                onTip("报告生成中,请耐心等待");
                                break;
                            case 4:
                                // The report page gets the current student id appended to its
                                // query string.
                                Intent intent = new Intent(activity, HtmlActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("html_url", "https://www.learning.example/inner_app/evaluate/index.html?userId="
                                        + StudentApplication.getStudentId());
                                intent.putExtras(bundle);
                                startActivity(intent);
                        }
                    } else {
                        onTip("网络开小差，请稍后再试吧~");
                    }
                }
            } else {
                onTip("你现在是一年级水平，先好好学习，过一段时间再来评测");
            }
        }, (Action1<Throwable>) Logger::reportThrowable);

    }

    @Override
    public void showReviewDecision(DeterMineToReview determineToReview) {
        if (!isActivityAlive()) {
            return;
        }
        if (srlRoot != null && srlRoot.isRefreshing()) {
            srlRoot.setRefreshing(false);
        }
        // The price box shows only with a non-empty price, formatted with a trailing yuan unit
        // span.
        if (StringUtils.isNotEmpty(determineToReview.getPrice())) {
            mLLPrice.setVisibility(View.VISIBLE);
            tvPrice.setText(SpanTextFormatter.INSTANCE.spanPair(determineToReview.getPrice(), true, "元", false, 0.57F));
        } else {
            mLLPrice.setVisibility(View.GONE);
        }

        // Stored before the qualification check, so capacity clicks use this result even when the
        // button stays hidden.
        dataLoaded = true;
        this.determineToReview = determineToReview;
        /*
         * 如果当前用户有评测权限
         */
        if (determineToReview.isQualification()) {
            // Labels follow the status. ASSESSMENT and UN_FINISHED share one label even though
            // their clicks differ, and an empty or unknown status falls back to the test label.
            btnEnglishCapacity.setVisibility(View.VISIBLE);
            String assessStatus = determineToReview.getAssessStatus();
            EventTracker.reportDebug("智能评测  状态值 " + assessStatus);
            if (StringUtils.isNotEmpty(assessStatus)) {
                switch (assessStatus) {
                    case "ASSESSMENT_PREPARE":
                        btnEnglishCapacity.setText("测试");
                        break;
                    case "ASSESSMENT":
                        btnEnglishCapacity.setText("评测中");
                        break;
                    case "ASSESSMENT_UN_FINISHED":
                        btnEnglishCapacity.setText("评测中");
                        break;
                    case "REPORT_PREPARE":
                        btnEnglishCapacity.setText("报告生成中");
                        break;
                    case "REPORT_FINISHED":
                        btnEnglishCapacity.setText("查看报告");
                        break;
                    default:
                        btnEnglishCapacity.setText("测试");
                        break;
                }
            } else {
                btnEnglishCapacity.setText("测试");
            }

        }

        // A jump armed by OpenDeterMineToReviewEvent fires once here and is then cleared.
        if (determineToReview != null && pendingReviewJump) {
            openDetermineToReviewPage();
            pendingReviewJump = false;
        }
    }

}
