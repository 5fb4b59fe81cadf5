/*
 * Runs an oral test course as a set of swipeable fragment pages with a page progress bar, then
 * opens a result screen with the collected scores. initView stores the course and asks the
 * injected presenter to load it. The pages and score statistics come back through showOralScores,
 * which restores the saved page and builds the pager. Swipes, a NextPageEvent or a long press on
 * the header button move between pages, and each selection updates the progress bar and the saved
 * position. Bus events switch full screen, orientation and the allowed swipe directions, while
 * back and the header button open an exit confirmation.
 */
package com.alvodex.stu.ui.activity.oral;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.CommApplication;
import com.alvodex.stu.R;
import com.alvodex.stu.adapter.CourseLearnPagerAdapter;
import com.alvodex.stu.model.CourseInfo;
import com.alvodex.stu.model.OralScoreStatistics;
import com.alvodex.stu.model.OralTestRecordBean;
import com.alvodex.stu.ui.commons.BaseCountDataActivity;
import com.alvodex.stu.ui.commons.BaseCourseFragment;
import com.alvodex.stu.views.progressbar.PageProgressBar;
import com.alvodex.stu.views.viewpager.MultifunctionalOutViewPager;
import com.jakewharton.rxbinding.view.RxView;
import com.squareup.otto.Subscribe;

import app.oral.listeners.OralCountDataListener;
import app.oral.listeners.ReadTimesHideListener;
import app.ui.contract.OralScoreView;
import app.presenter.CourseSelectCallback;
import app.util.LearnProgressStore;
import app.util.EventTracker;
import app.di.component.CourseOralTestComponent2;
import app.di.component.AppComponent;
import app.di.CourseOralTestModule;
import app.event.FlagSet;
import app.event.RefreshBuyCourseEvent;
import app.event.ScreenPortraitEvent;
import app.event.FullScreenEvent;
import app.event.SensorFullScreenEvent;
import app.event.PortraitFullScreenEvent;
import app.event.NextPageEvent;
import app.speech.SpeechEvaluator;
import app.speech.Recognizer;
import app.widget.ViewPagerScroller;
import app.log.CrashReporter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;

/**
 * 类功能描述：口语测试课
 */

public class CourseOralTestActivity extends BaseCountDataActivity implements OralScoreView {
    /**
     * Filled by setupComponent; initView calls it to load the selected course.
     */
    @Inject
    public CourseSelectCallback presenter;

    public List<BaseCourseFragment> fragments;
    public CourseLearnPagerAdapter pagerAdapter;

    public int currentPage; //当前页数
    public int previousPage; //这次回到的页数
    public String courseId;
    public int pageCount;   //分几页
    /**
     * Replaced by the presenter's object in showOralScores, or created on demand by
     * getOralTestRecordBean; handed to the result screen.
     */
    public OralScoreStatistics scoreStatistics;

    @BindView(R.id.ll_inc_header)
    public LinearLayout llIncHeader;
    @BindView(R.id.ll_progressbar)
    public LinearLayout llProgressbar;
    @BindView(R.id.tvTitleName)
    public TextView tvHeaderTitle;
    @BindView(R.id.iv_title_btn_close)
    public ImageButton ibHeaderBack;
    @BindView(R.id.npb_study_schedule)
    public PageProgressBar npbStudySchedule;
    @BindView(R.id.viewpager)
    public MultifunctionalOutViewPager viewpager;
    @BindView(R.id.iv_notice)
    public ImageView ivNotice;
    @BindView(R.id.ll_show_notice)
    public LinearLayout llShowNotice;
    @BindView(R.id.rl_root)
    public RelativeLayout rlRoot;
    @BindView(R.id.tv_show_readTimes)
    public TextView tvShowReadTimes;
    /**
     * One fade animation reused for every read-times message; it is created in initView, so it
     * stays null when no course was available there.
     */
    public AnimatorSet animatorSet;

    /**
     * False from the start of a drag until the pager settles, so the IDLE branch can tell a drag
     * that moved nothing from one that changed pages.
     */
    public boolean pageSettled;


    @Override
    public int setView() {
        return R.layout.aty_course_oral_test;
    }

    @Override
    public void getArgs(Bundle savedInstanceState) {
        // Only a recreated activity restores the course here, under the key INFO; otherwise the
        // field is left as it is.
        if (savedInstanceState != null) {
            courseInfo = (CourseInfo) savedInstanceState.getSerializable("INFO");
        }
    }

    @Subscribe
    public void getOralTestRecordBean(OralTestRecordBean oralTestRecordBean) {
        if (!isActivityAlive()) {
            return;
        }
        // A record can arrive before showOralScores, so a statistics object for the current course
        // is made if none exists; each record goes into it and the shared store gets the updated
        // object.
        if (scoreStatistics == null) {
            scoreStatistics = new OralScoreStatistics(courseId);
        }
        scoreStatistics.getOralAllTestRecordBean().setCr_list(oralTestRecordBean);
        LearnProgressStore.getInstance().setOralScoreStatistics(scoreStatistics);
    }

    @Override
    public void setupComponent(AppComponent appComponent) {
        CourseOralTestComponent2.builder()
                .dependencies(appComponent)
                .module(new CourseOralTestModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initView() {
        // Without a course nothing is set up, so fragments, courseId and animatorSet stay null.
        if (courseInfo == null) {
            return;
        }
        npbStudySchedule.setProgressTextColor(Color.parseColor("#9c9c9c"));
        npbStudySchedule.setReachedBarColor(Color.parseColor("#FD9A00"));
        npbStudySchedule.setUnreachedBarColor(Color.parseColor("#b2b2b2"));
        courseId = courseInfo.getCourseID();
        LearnProgressStore.getInstance().setCourse(courseInfo, "口语考试");
        fragments = new ArrayList<>();
        // The pages come back through showOralScores, which clears and refills the fragments list
        // created just above, so that list must exist before this call.
        presenter.onCourseSelected(courseInfo);
        // The returned recognizer is not kept; only the SpeechEvaluator.getInstance call takes
        // place.
        getComponent();
        animatorSet = new AnimatorSet();
        EventTracker.reportCriticalPath("oral_evaluation", "oral_test");
    }


    public void trackAbortCourse() {
        if (!isActivityAlive()) {
            return;
        }
        // Hides the read-times text and stops its fade before it ends.
        if (tvShowReadTimes != null) {
            tvShowReadTimes.setVisibility(View.GONE);
            animatorSet.cancel();
        }
    }

    @Override
    public void setListener() {
        // Clicks on the header button are throttled to one per 500 ms, so a quick double tap opens
        // only one exit confirmation.
        RxView.clicks(ibHeaderBack)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(o -> loadDayLimit());
        // A long press moves to the next page, or opens the result screen from the last page.
        RxView.longClicks(ibHeaderBack, () -> false)
                .subscribe(o -> goToNextPage());
        animatorSet.addListener(new ReadTimesHideListener(this));

    }

    @Override
    public void showOralScores(List<BaseCourseFragment> fragments, OralScoreStatistics scoreStatistics) {
        // An empty page list is ignored and the pager stays without an adapter.
        if (ListU.isEmpty(fragments)) {
            return;
        }
        this.scoreStatistics = scoreStatistics;
        this.fragments.clear();
        this.fragments.addAll(fragments);
        pageCount = fragments.size();
        currentPage = LearnProgressStore.getInstance().getCurrentPosition2();
        // A saved position past the end is reset: with 5 pages (last index 4), a stored 7 becomes
        // 0 and the stored progress is cleared.
        if (currentPage > pageCount - 1) {
            currentPage = 0;
            LearnProgressStore.getInstance().clear2();
        }
        tvHeaderTitle.setText(courseInfo.getName());
        tvHeaderTitle.setVisibility(View.VISIBLE);
        npbStudySchedule.setMax(pageCount);
        // The bar is set here because setupViewPager jumps to the restored page before adding its
        // listener, so that jump never reaches onPageSelected.
        updateScheduleProgress(currentPage);
        setupViewPager(fragments);
    }

    @Subscribe
    public void nextPage(NextPageEvent event) {
        goToNextPage();
    }

    /**
     * Back is consumed and routed to the same exit confirmation as the header button, so the
     * activity is not closed directly.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            loadDayLimit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void setupViewPager(List<BaseCourseFragment> fragments) {
        pagerAdapter = new CourseLearnPagerAdapter(getSupportFragmentManager(), fragments);
        viewpager.setAdapter(pagerAdapter);
        viewpager.setCurrentItem(currentPage);
        viewpager.addOnPageChangeListener(new OralTestOnPageChangeListener());
        // Smooth page changes, such as those from goToNextPage, take 1000 ms with this scroller.
        ViewPagerScroller scroller = new ViewPagerScroller(context);
        scroller.setDuration(1000);
        scroller.attachToViewPager(viewpager);
    }

    public void showReadTimes(String showTxt) {
        if (!isActivityAlive()) {
            return;
        }
        if (tvShowReadTimes != null) {
            tvShowReadTimes.setVisibility(View.VISIBLE);
            tvShowReadTimes.setText(showTxt);
            // The fade is added only on the first call; later calls restart the same 3000 ms alpha
            // fade from 1 to 0 on the new text.
            if (animatorSet.getChildAnimations().isEmpty()) {
                ObjectAnimator animator = ObjectAnimator.ofFloat(tvShowReadTimes, "alpha", 1f, 0f);
                animator.setDuration(3000);
                animatorSet.playSequentially(animator);
            }
            animatorSet.start();
        }
    }

    @Override
    public void onErrorCode(String tip) {

    }

    @Subscribe
    public void changeFullScreen(FullScreenEvent fullScreenEvent) {
        // Full screen hides the header and progress bar and forces sensor landscape; leaving it
        // restores them and forces sensor portrait.
        if (fullScreenEvent.isFullScreen()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            llIncHeader.setVisibility(View.GONE);
            llProgressbar.setVisibility(View.GONE);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        } else {
            llIncHeader.setVisibility(View.VISIBLE);
            llProgressbar.setVisibility(View.VISIBLE);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        }
        // after a short delay, let the sensor decide the orientation again
        Observable.timer(2000L, TimeUnit.MILLISECONDS)
                .compose(ioToMainTransformer())
                .subscribe(aLong -> setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR), CrashReporter::reportException);
    }


    @Subscribe
    public void changeFullScreenBySensor(SensorFullScreenEvent sensorFullScreenEvent) {
        // Same header and window flag switching as changeFullScreen, without touching the
        // orientation.
        if (sensorFullScreenEvent.isSensorFullScreen()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            llIncHeader.setVisibility(View.GONE);
            llProgressbar.setVisibility(View.GONE);
        } else {
            llIncHeader.setVisibility(View.VISIBLE);
            llProgressbar.setVisibility(View.VISIBLE);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    @Subscribe
    public void changeOrientationsFullForPortrait(PortraitFullScreenEvent portraitFullScreenEvent) {
        // Only the header and progress bar change; the window flag and orientation are left as
        // they are.
        if (portraitFullScreenEvent.isFullForPortrait()) {
            llIncHeader.setVisibility(View.GONE);
            llProgressbar.setVisibility(View.GONE);
        } else {
            llIncHeader.setVisibility(View.VISIBLE);
            llProgressbar.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe
    public void setScreenPortrait(ScreenPortraitEvent screenPortraitEvent) {
        // Portrait locks to sensor portrait; otherwise any sensor orientation is allowed.
        if (screenPortraitEvent.isPortrait()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);

        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
        }
    }

    /**
     * Returns the shared speech evaluator built from the application context, not from this
     * activity.
     */
    public Recognizer getComponent() {
        return SpeechEvaluator.getInstance(CommApplication.getAppContext());
    }

    /**
     * True only on the last index: index 4 of 5 pages, or index 0 when there is a single page.
     */
    public boolean isLastPage() {
        return currentPage == (pageCount - 1);
    }

    @Subscribe
    public void refreshViewPagerScroller(FlagSet flagSet) {
        // The pager field is null before binding and after unbind, so events arriving then are
        // ignored.
        if (viewpager == null) {
            return;
        }
        viewpager.setDirectLeft(flagSet.isFirst()); //can slide left
        viewpager.setDirectRight(flagSet.isSecond()); //can slide right
        viewpager.setCanSlide(flagSet.isThird()); //can slide horizontal
    }

    @Subscribe
    public void onRefreshBuyCourse(RefreshBuyCourseEvent refreshBuyCourseEvent) {
        // On this event a living activity closes itself.
        if (!isActivityAlive()) {
            return;
        }
        finish();
    }

    /**
     * Opens the base class exit confirmation with a listener that holds this activity.
     */
    public void loadDayLimit() {
        showExitConfirm(new OralCountDataListener(this));
    }

    public class OralTestOnPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // A selection from a swipe or from goToNextPage updates the bar and the saved
            // position.
            currentPage = position;
            updateProgress();
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            switch (state) {
                case ViewPager.SCROLL_STATE_DRAGGING:
                    previousPage = currentPage;
                    pageSettled = false;
                    viewpager.setScrolled(pageSettled);
                    break;
                // With 5 pages, a drag on index 4 that goes from DRAGGING straight to IDLE opens
                // the result; a drag from index 3 to 4 passes SETTLING, sets pageSettled, and does
                // not.
                case ViewPager.SCROLL_STATE_IDLE:
                    viewpager.setScrolled(false);
                    // dragged on the last page without settling: open the result
                    if (viewpager.getCurrentItem() == pagerAdapter.getCount() - 1 && !pageSettled) {
                        openResultPage();
                    }
                    // Set back to true so a later IDLE without a new drag does not open the result
                    // again.
                    pageSettled = true;
                    break;
                case ViewPager.SCROLL_STATE_SETTLING:
                    pageSettled = true;
                    viewpager.setScrolled(pageSettled);
                    break;
            }
        }
    }

    private void openResultPage() {
        Bundle bundle = new Bundle();
        // The result screen receives the statistics under the key oralScore.
        bundle.putSerializable("oralScore", scoreStatistics);
        startActivity(CourseOralTestResultActivity.class, bundle, true);
    }


    private void goToNextPage() {
        // Compares against the fragment count; on the last index it opens the result instead of
        // moving.
        if (currentPage == fragments.size() - 1) {
            openResultPage();
        } else {
            currentPage++;
            // The smooth scroll triggers onPageSelected, which updates the progress.
            viewpager.setCurrentItem(currentPage, true);
        }
    }

    private void updateProgress() {
        updateScheduleProgress(currentPage);
        // Saves the index in the shared progress store.
        LearnProgressStore.getInstance().setCurrentPosition(currentPage);
    }

    private void updateScheduleProgress(int currentPage) {
        // Progress is 1-based: index 0 shows 1 of pageCount, and index 4 shows 5.
        npbStudySchedule.setProgress(currentPage + 1);
    }
}
