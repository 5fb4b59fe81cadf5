/*
 * Runs a paged review screen: the injected presenter loads the questions and calls back
 * showAnswerReview to fill the pager and restore saved progress, or calls showAnswerEmpty or
 * hideAnswerReview instead. recordAnswer stores each answer by id and moves the progress bar; Otto
 * events turn pages and decide whether swiping is allowed. The answers map, correctCount,
 * progressPercent and submitted are shared by these paths. Reaching 100 percent, or moving past
 * the last page, sends the report to the presenter, while the close button and back key first show
 * a quit dialog. Other events switch between full screen and portrait layouts.
 */
package com.alvodex.stu.ui.activity;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.selvonia.commons.OttoManager;

import com.alvodex.stu.R;
import com.alvodex.stu.adapter.CourseDeterMineToReviewPagerAdapter;
import com.alvodex.stu.model.DeterMineToReview;
import com.alvodex.stu.model.DeterMineToReviewAnswer;
import com.alvodex.stu.model.DeterMineToReviewReportAnswer;
import com.alvodex.stu.model.DeterMineToReviewReportAnswerList;
import com.alvodex.stu.ui.commons.BaseCountDataActivity;
import com.alvodex.stu.ui.commons.BaseCourseFragment;
import com.alvodex.stu.views.progressbar.PageProgressBar;
import com.alvodex.stu.views.viewpager.MultifunctionalOutViewPager;
import com.jakewharton.rxbinding.view.RxView;
import com.squareup.otto.Subscribe;

import app.ui.contract.AnswerReviewView;
import app.presenter.ReviewReportView;
import app.util.Logger;
import app.util.EventTracker;
import app.dialog.EvaluatingContinueDialog;
import app.dialog.EvaluatingFinishedDialog;
import app.dialog.BaseDialog;
import app.dialog.CustomDialog;
import app.di.component.AppComponent;
import app.di.component.CourseDeterMineToReviewComponentImpl;
import app.animation.AnimationType;
import app.widget.ViewPagerScroller;
import app.event.FlagSet;
import app.event.ToggleHolder;
import common.core.app.event.ReviewClosedEvent;
import app.event.ScreenPortraitEvent;
import app.event.FullScreenEvent;
import app.event.BeforePageEvent;
import app.event.NextPageEvent;
import app.di.DeterMineToReviewModule;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * Description:确定复习详情页
 */
public class CourseDeterMineToReviewActivity extends BaseCountDataActivity implements AnswerReviewView {

    /**
     * Injected by handleResult; initView calls loadData on it, so injection has to happen first.
     */
    @Inject
    public ReviewReportView presenter;

    @BindView(R.id.ll_inc_header)
    public LinearLayout llIncHeader;
    @BindView(R.id.iv_title_btn_close)
    public ImageButton ivBack;
    @BindView(R.id.tvTitleName)
    public TextView tvTitleName;

    @BindView(R.id.npb_determine_progress)
    public PageProgressBar npbDeterMineProgress;

    @BindView(R.id.mvov_pager)
    public MultifunctionalOutViewPager mvovPager;
    /**
     * Rebuilt on each showAnswerReview call from the fragments the presenter supplies.
     */
    public CourseDeterMineToReviewPagerAdapter pagerAdapter;
    /**
     * 当前所在页
     */
    public int currentPage;
    /**
     * 总页数
     */
    public int pageCount;
    /**
     * Set to the fragment count in showAnswerReview; nothing else here reads it.
     */
    public int fragmentCount = 1;
    public boolean submitted;//报告提交了没有

    /**
     * Answers keyed by question id; a repeated id replaces the earlier answer and is not counted
     * again.
     */
    public Map<String, DeterMineToReviewAnswer> answers;

    /**
     * Highest page index selected so far; refreshViewPagerScroller allows free swiping on any page
     * below it.
     */
    public int maxReachedPage;

    /**
     * Whole percent from 0 to 100; it reaches 100 only when every question has an answer.
     */
    public int progressPercent;

    /**
     * Raised once per new answer id in recordAnswer and capped at totalQuestions, so it counts
     * answered questions.
     */
    public int correctCount;
    public int totalQuestions;

    /**
     * Read from the launch bundle; showAnswerEmpty uses its practice flag and day values.
     */
    public DeterMineToReview determineToReview;

    public class DeterMineToReviewOnPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Keeps currentPage in step with swipes as well as with event-driven page turns.
            currentPage = position;
            if (position >= maxReachedPage) {
                maxReachedPage = position;
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    @Override
    public int setView() {
        return R.layout.aty_course_determine_to_review;
    }

    @Override
    public void handleResult(AppComponent appComponent) {
        CourseDeterMineToReviewComponentImpl
                .builder()
                .setAppComponent(appComponent)
                .setModule(new DeterMineToReviewModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void getArgs(Bundle bundle) {
        // The bundle must hold this key; otherwise showAnswerEmpty fails on a null field.
        determineToReview = (DeterMineToReview) bundle.getSerializable("DeterMineToReview");
    }

    @Override
    public void initView() {
        // Starts empty; showAnswerReview replaces the map with the presenter's saved answers.
        submitted = false;
        answers = new HashMap<>();
        initProgressBar();
        presenter.loadData();
    }

    @Override
    public void setListener() {
        RxView.clicks(ivBack)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> submitReport(true), Logger::reportThrowable);
    }

    private void initProgressBar() {
        npbDeterMineProgress.setVisibility(View.VISIBLE);
        npbDeterMineProgress.setMax(100);
        npbDeterMineProgress.setProgressTextColor(Color.parseColor("#999999"));
        npbDeterMineProgress.setReachedBarColor(Color.parseColor("#FFCC24"));
        npbDeterMineProgress.setUnreachedBarColor(Color.parseColor("#F8F8F8"));
        npbDeterMineProgress.setSuffix("%");
    }

    @Override
    public void showAnswerReview(List<BaseCourseFragment> fragments, int currentPage, int maxReachedPage, int correctCount, int totalQuestions, Map<String, DeterMineToReviewAnswer> answers) {
        // The presenter may reply after the screen has closed, so late results are ignored.
        if (!isActivityAlive()) {
            return;
        }
        fragmentCount = fragments.size();
        this.currentPage = currentPage;
        this.answers = answers;
        this.correctCount = correctCount;
        this.totalQuestions = totalQuestions;
        this.maxReachedPage = maxReachedPage;
        // No page beyond the first has been reached yet, so progress shows as zero.
        if (maxReachedPage == 0) {
            updateProgress(0);
        } else {
            if (totalQuestions > 0) {
                // Example: 2 of 3 answered gives 0.666…, rounded up to 0.67, shifted to 67; 3 of 3
                // gives 100.
                progressPercent = BigDecimal.valueOf((double) correctCount / (double) totalQuestions)
                        .setScale(2, BigDecimal.ROUND_UP)
                        .movePointRight(2).intValue();
                // Rounding up could show 100 too early: 199 of 200 is 0.995, which becomes 100, so
                // it is held at 99.
                if (correctCount < totalQuestions) {
                    progressPercent = Math.min(progressPercent, 99);
                }
                updateProgress(progressPercent);
            }
        }
        pageCount = fragments.size();
        pagerAdapter = new CourseDeterMineToReviewPagerAdapter(getSupportFragmentManager(), fragments);
        mvovPager.setAdapter(pagerAdapter);
        // Restores the saved page before the listener is attached, so this jump does not change
        // maxReachedPage.
        mvovPager.setCurrentItem(this.currentPage);
        mvovPager.addOnPageChangeListener(new DeterMineToReviewOnPageChangeListener());
        //设置viewPager滑动
        ViewPagerScroller scroller = new ViewPagerScroller(context);
        // Page turns triggered through setCurrentItem take 1000 ms to animate.
        scroller.setScrollDuration(1000);
        scroller.initViewPagerScroll(mvovPager);
    }

    @Override
    public void hideAnswerReview() {
        if (!isActivityAlive()) {
            return;
        }
        finish();
    }

    @Override
    public void showAnswerEmpty() {
        if (!isActivityAlive()) {
            return;
        }
        // Both branches show a dialog that cannot be dismissed; its callback is the only way out,
        // and it closes the screen through setAnswerEnabled.
        if (determineToReview.isFlagPractice()) {
            BaseDialog dialog = new EvaluatingFinishedDialog(activity, () -> {
                setAnswerEnabled(true);
            });
            dialog.setOutsideClickDismiss(false);
            dialog.setDismissOnTouchOutside(false);
            dialog.setDismissable(false);
            dialog.show();
        } else {
            BaseDialog dialog = new EvaluatingContinueDialog(activity, () -> {
                EventTracker.reportButtonClick("evaluate_video_ex", "evaluating");
                setAnswerEnabled(true);
            });
            ((EvaluatingContinueDialog) dialog)
                    .setEvaluationTexts(determineToReview.getWorkDay(), determineToReview.getWeekDay(),
                            determineToReview.getAssessmentKeepDay());
            dialog.setOutsideClickDismiss(false);
            dialog.setDismissOnTouchOutside(false);
            dialog.setDismissable(false);
            dialog.show();
        }
    }

    public void recordAnswer(String id, DeterMineToReviewAnswer answer) {
        // A repeated id only redraws the current progress; a new id raises the count and
        // recomputes the percent as in showAnswerReview.
        if (answers.containsKey(id)) {
            updateProgress(progressPercent);
        } else {
            correctCount++;
            if (correctCount >= totalQuestions) {
                correctCount = totalQuestions;
            }
            if (totalQuestions > 0) {
                progressPercent = BigDecimal.valueOf((double) correctCount / (double) totalQuestions)
                        .setScale(2, BigDecimal.ROUND_UP)
                        .movePointRight(2).intValue();
                if (correctCount < totalQuestions) {
                    progressPercent = Math.min(progressPercent, 99);
                }
                updateProgress(progressPercent);
            }
        }
        // The map is updated after the count check, because containsKey must see the earlier
        // state.
        answers.put(id, answer);
        if (progressPercent == 100) {
            // Setting submitted here stops goNextPage from sending the report a second time.
            submitted = true;
            submitReport(false);
        }
    }

    @Override
    public void setAnswerEnabled(boolean enabled) {
        if (!isActivityAlive()) {
            return;
        }
        if (enabled) {
            ToggleHolder holder = new ToggleHolder();
            holder.setEnabled(true);
            // Posts ToggleHolder only when enabled; ReviewClosedEvent is posted and the screen
            // finishes in either case.
            OttoManager.getInstance().post(holder);
        }
        OttoManager.getInstance().post(new ReviewClosedEvent());
        finish();
    }

    private void goNextPage() {
        if (!isActivityAlive()) {
            return;
        }
        // Advances one page unless this is the last page or progress is 100; in those cases it
        // submits the report once.
        if (currentPage != pageCount - 1 && progressPercent != 100) {
            currentPage = currentPage + 1;
            mvovPager.setCurrentItem(currentPage, true);
        } else {
            if (!submitted) {
                submitReport(false);
            }
        }
    }

    @Subscribe
    public void nextPage(NextPageEvent nextPageEvent) {
        if (!isActivityAlive()) {
            return;
        }
        goNextPage();
    }

    @Subscribe
    public void beforePage(BeforePageEvent goBeforePageEvent) {
        if (!isActivityAlive()) {
            return;
        }
        if (currentPage > 0) {
            currentPage = currentPage - 1;
            mvovPager.setCurrentItem(currentPage, true);
        }
    }

    @Subscribe
    public void refreshViewPagerScroller(FlagSet flagSet) {
        if (!isActivityAlive()) {
            return;
        }
        // The fourth flag locks all movement; otherwise pages already passed can be swiped both
        // ways, and on the furthest page the first three flags decide.
        if (flagSet.isFourth()) {
            mvovPager.setDirectLeft(false);
            mvovPager.setDirectRight(false);
            mvovPager.setCanSlide(false);
        } else {
            if (currentPage < maxReachedPage) {
                mvovPager.setDirectLeft(true);
                mvovPager.setDirectRight(true);
                mvovPager.setCanSlide(true);
            } else {
                mvovPager.setDirectLeft(flagSet.isFirst());
                mvovPager.setDirectRight(flagSet.isSecond());
                mvovPager.setCanSlide(flagSet.isThird());
            }
        }
    }

    /**
     * 进入全屏
     */
    @Subscribe
    public void changeFullScreen(FullScreenEvent flagHolder) {
        if (!isActivityAlive()) {
            return;
        }
        // Full screen hides the header and uses sensor landscape; leaving it restores the header
        // and sensor portrait.
        if (flagHolder.isFullScreen()) {
            this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            llIncHeader.setVisibility(View.GONE);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        } else {
            llIncHeader.setVisibility(View.VISIBLE);
            this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        }
    }

    @Subscribe
    public void setScreenPortrait(ScreenPortraitEvent flagHolder) {
        if (flagHolder.isPortrait()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        } else {
            // Not portrait allows any orientation the sensor reports, not only landscape.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
        }
    }

    /**
     * 更新进度
     */
    public void updateProgress(int progress) {
        if (!isActivityAlive()) {
            return;
        }
        // The view can be null once the view bindings have been cleared.
        if (npbDeterMineProgress != null) {
            npbDeterMineProgress.setProgress(progress);
        }
    }

    public void setTitleSuffix(String separator) {
        if (!isActivityAlive()) {
            return;
        }
        if (tvTitleName != null) {
            // The title becomes the resource string, a dash, then the given text.
            tvTitleName.setText(String.valueOf(getString(R.string.determine_to_review_title) + "-" + separator));
        }
    }

    public DeterMineToReviewAnswer getAnswer(String id) {
        if (id.contains(id)) {
            return answers.get(id);
        }
        return null;
    }

    /**
     * Converts the answers map into report entries; HashMap order, so entry order is not fixed.
     */
    private void submitReport(boolean isBtnClickExit) {
        if (answers != null) {
            List<DeterMineToReviewReportAnswer> determineToReviewReportAnswerList = new ArrayList<>();
            for (Map.Entry<String, DeterMineToReviewAnswer> answerEntry : answers.entrySet()) {
                determineToReviewReportAnswerList.add(
                        new DeterMineToReviewReportAnswer(
                                answerEntry.getKey(),
                                answerEntry.getValue().getAnswers(),
                                answerEntry.getValue().getCorrectRate()));
            }
            DeterMineToReviewReportAnswerList answerList = new DeterMineToReviewReportAnswerList();
            answerList.setQuestionList(determineToReviewReportAnswerList);
            // An exit by button or back key asks first through the quit dialog; other calls submit
            // directly.
            if (isBtnClickExit) {
                showQuitDialog(answerList);
            } else {
                presenter.submitReport(answerList);
            }
        } else {
            // With no answers map there is nothing to send, so the screen just closes.
            finish();
        }
    }

    public void showQuitDialog(DeterMineToReviewReportAnswerList answerList) {
        // Reuses the existing dialog, so repeated back presses do not stack new dialogs.
        if (dialog == null) {
            dialog = new CustomDialog(activity);
        }
        dialog.setContentClickable(false)
                .setTitle("测试未完成")
                .setMessage("评测正在进行中，确定要退出吗？")
                .setTouchOutsideCancelable(false)
                .setAnimOffset(700)
                .setAnimType(AnimationType.Slidetop)
                .setLeftText(getString(R.string.cancel))
                .setRightText(getString(R.string.confirm))
                .setLeftClickListener(null)
                .setRightClickListener(v -> {
                    EventTracker.reportButtonClick("quit_evaluate", "evaluating");
                    presenter.submitAnswers(answerList);
                    dialog.dismiss();
                });
        dialog.show();
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the back key goes through submitReport instead of closing the
        // screen at once.
        submitReport(true);
    }

    @Override
    public void onDestroy() {
        // Pending downloads are cancelled before the base class tears the activity down.
        presenter.cancelDownload();
        super.onDestroy();
    }
}
