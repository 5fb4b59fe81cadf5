/*
 * Shows a reading review as a swipeable pager: an introduce page built from the assessment, then
 * one page per question. finishedCount counts the intro plus each question already flagged
 * finished. refreshViewPagerScroller lets the user swipe freely on pages below that count, while
 * other pages follow the direction flags of each FlagEvent. defaultTextColor moves ahead one page
 * after 300 ms, or on the last page posts the completion events and sets readingFinished, which is
 * saved with the instance state. A right fling on the first page posts a PreviousPageEvent on the
 * Otto bus.
 */
package com.alvodex.stu.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import butterknife.BindView;

import cn.selvonia.commons.OttoManager;
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.R;
import com.alvodex.stu.model.DeterMineToReviewAssessmentDetails;
import com.alvodex.stu.model.DeterMineToReviewQuestionDetails;
import com.alvodex.stu.ui.activity.CourseDeterMineToReviewActivity;
import com.alvodex.stu.ui.commons.BaseCourseFragment;
import com.alvodex.stu.views.viewpager.MultifunctionalOutInnerViewPager;
import com.squareup.otto.Subscribe;

import app.core.speech.ErrorView;
import app.ui.listener.DeterMineToReviewReadingPageListener;
import app.util.EventTracker;
import app.event.FlagEvent;
import app.event.PreviousPageEvent;
import app.log.CrashReporter;
import app.di.component.AppComponent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;

public class DeterMineToReviewReadingFragment extends BaseCourseFragment implements ErrorView {
    public DeterMineToReviewAssessmentDetails assessment;
    public List<DeterMineToReviewQuestionDetails> questions;
    /**
     * Pages in pager order, with the introduce page at index 0; showPages rebuilds the list and
     * PageAdapter reads it, so pager positions equal list indexes.
     */
    public List<BaseCourseFragment> pageFragments;
    public boolean isReady;
    /**
     * Starts true in initView and becomes false in showPages when any question is not flagged
     * finished; showPages never sets it back, so once false it stays false.
     */
    public boolean allFinished;
    /**
     * Number of pages that can be swiped past freely, the intro plus each finished question; with
     * 2 of 3 questions finished it is 3.
     */
    public int finishedCount;
    public int currentPage;
    @BindView(R.id.rl_reading) public RelativeLayout rlReading;
    @BindView(R.id.vp_reading) public MultifunctionalOutInnerViewPager vpReading;
    /**
     * Set when the last page is completed, and kept through onSaveInstanceState and onCreate so a
     * re-created fragment still posts the completed state.
     */
    public boolean readingFinished;

    public static DeterMineToReviewReadingFragment newInstance(DeterMineToReviewAssessmentDetails assessment) {
        DeterMineToReviewReadingFragment details = new DeterMineToReviewReadingFragment();
        Bundle args = new Bundle();
        args.putSerializable("model_question", assessment);
        details.setArguments(args);
        return details;
    }

    // Static accessors for the paging state
    public static int setCurrentPage(DeterMineToReviewReadingFragment fragment, int page) {
        fragment.currentPage = page;
        return page;
    }

    public static int setFinishedCount(DeterMineToReviewReadingFragment fragment, int count) {
        fragment.finishedCount = count;
        return count;
    }

    public static int getFinishedCount(DeterMineToReviewReadingFragment fragment) {
        return fragment.finishedCount;
    }

    public static List<BaseCourseFragment> getPageFragments(DeterMineToReviewReadingFragment fragment) {
        return fragment.pageFragments;
    }

    @Override
    public void initView() {
        if (!isActivityAlive()) return;
        // Stays true unless showPages finds an unfinished question.
        allFinished = true;
        pageFragments = new ArrayList<>();
        isReady = true;
        onPageVisible();
    }

    private void showPages() {
        if (!isActivityAlive()) {
            return;
        }

        if (assessment != null) {
            ((CourseDeterMineToReviewActivity) getActivity()).setTitleSuffix("阅读");
            // The list and the count are rebuilt on every showing, so each visibility change
            // recreates all pages and returns to page 0.
            pageFragments.clear();
            finishedCount = 0;

            // 简介
            pageFragments.add(DeterMineToReviewReadingIntroduceFragment.newInstance(assessment));
            finishedCount++;

            // 问题
            questions = assessment.getQuestionList();
            if (ListU.notEmpty(questions)) {
                for (int i = 0; i < questions.size(); i++) {
                    DeterMineToReviewQuestionDetails question = questions.get(i);
                    pageFragments.add(DeterMineToReviewReadingQuestionFragment.newInstance(question));
                    if (question.isFlagFinished()) {
                        finishedCount++;
                    } else {
                        allFinished = false;
                    }
                }
            }

            // A new adapter on each showing makes the pager fetch fresh items from the rebuilt
            // list.
            vpReading.setAdapter(new PageAdapter(getChildFragmentManager()));
            currentPage = 0;
            vpReading.setCurrentItem(currentPage);
        }
    }


    @Override
    public int setView() {
        return R.layout.frg_determine_to_review_reading;
    }

    @Override
    public void getArgs(Bundle args) {
        if (args == null) return;
        assessment = (DeterMineToReviewAssessmentDetails) args.getSerializable("model_question");
    }

    @Override
    public void setListener() {
        // Passes every touch to the base class's gesture detector so onFlingAction runs, and
        // returns false so the pager still handles the swipe.
        vpReading.setOnTouchListener((v, event) -> {
            gestureDetector.onTouchEvent(event);
            return false;
        });
        vpReading.addOnPageChangeListener(new DeterMineToReviewReadingPageListener(this));
    }

    public void updateNavigation(boolean isVoiceNow) {
        if (isVoiceNow) {
            postAudioSettings(false, false, false, true);
        } else {
            postUpdateEvent(false, true, false);
        }
    }

    public void defaultTextColor() {
        // On the last index, for example 3 with one intro and three questions, posts completion at
        // once and the refresh after 300 ms; on any other page, moves to the next one with a
        // smooth scroll after 300 ms.
        if (currentPage == pageFragments.size() - 1) {
            postUpdateEvent(true, true, true);
            readingFinished = true;
            Observable.timer(300, TimeUnit.MILLISECONDS).compose(applyIoSchedulers()).subscribe(aLong -> postRefreshEvent()
                    , CrashReporter::reportException);
        } else {
            readingFinished = false;
            currentPage++;
            Observable.timer(300, TimeUnit.MILLISECONDS).compose(applyIoSchedulers())
                    .subscribe(aLong -> vpReading.setCurrentItem(currentPage, true), CrashReporter::reportException);
        }
    }

    class PageAdapter extends FragmentStatePagerAdapter {
        public PageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Returns 0 before initView creates the list, so an adapter attached earlier shows no
            // pages.
            return pageFragments == null ? 0 : pageFragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return pageFragments.get(position);
        }
    }

    @Override
    public void onFlingAction(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        try {
            // A right fling counts when x moved more than 100 px and over twice as far as y: dx
            // 150 with dy 50 gives a ratio of 3 and passes, and dy 0 gives an infinite float
            // ratio, which also passes.
            if ((e2.getX() - e1.getX()) > 100.0F &&
                    (e2.getX() - e1.getX()) / Math.abs(e2.getY() - e1.getY()) > 2.0F) {
                // Only the first page posts PreviousPageEvent; on other pages the pager handles
                // the backward swipe itself.
                if (currentPage == 0) {
                    OttoManager.getInstance().post(new PreviousPageEvent());
                }
            }
            super.onFlingAction(e1, e2, velocityX, velocityY);
        } catch (Exception e) {
            EventTracker.reportDebug("自主学习  非学员不能去前一个页面 " +
                    DeterMineToReviewReadingFragment.class.getName()
                    + ";滑动异常");
        }
    }


    @Subscribe
    public void refreshViewPagerScroller(FlagEvent flagEvent) {
        if (isReady && visibleToUser && isActivityAlive()) {
            // With the intro and two finished questions, the count is 3, so pages 0 to 2 can be
            // swiped both ways and page 3 and later follow the event's flags.
            if (currentPage < finishedCount) {
                vpReading.setDirectLeft(true);
                vpReading.setDirectRight(true);
            } else {
                vpReading.setDirectLeft(flagEvent.isDirectLeft());
                vpReading.setDirectRight(flagEvent.isDirectRight());
            }
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Only readingFinished is restored; the pages are rebuilt from the arguments on the next
        // showing.
        if (savedInstanceState != null) {
            readingFinished = savedInstanceState.getBoolean("dmtr_reading_finish_flag", false);
        }

    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        savedInstanceState.putBoolean("dmtr_reading_finish_flag", readingFinished);
    }

    @Override
    public void setupComponent(AppComponent appComponent) {

    }

    @Override
    public void onPageHidden() {
    }

    @Override
    public void onPageVisible() {
        if (isReady && visibleToUser) {
            showPages();
            // Posts the same update that defaultTextColor posts on the last page when every
            // question was flagged finished or the last page was already reached, and the other
            // update otherwise.
            if (allFinished || readingFinished) {
                postUpdateEvent(true, true, true);
            } else {
                postUpdateEvent(false, true, false);
            }
        }
    }
}
