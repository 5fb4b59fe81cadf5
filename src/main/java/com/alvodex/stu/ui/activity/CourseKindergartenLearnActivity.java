/*
 * Runs a kindergarten lesson as a pager of course fragments and sends the learner to a result
 * screen when the lesson ends. getArgs reads the CourseInfo from the extras, initView asks the
 * injected presenter for the pages, and the presenter answers through showCourseFragments, which
 * fills the pager and resumes at the saved position. From then on, page changes save progress and
 * collect each page's statistics. Otto events posted by the fragments drive the notice overlay,
 * orientation, full screen, swipe permissions and page turns. currentPage, lastPage and scrolled
 * are shared between the page listener and those event handlers.
 */
package com.alvodex.stu.ui.activity;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.selvonia.commons.OttoManager;
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.adapter.CourseLearnPagerAdapter;
import com.alvodex.stu.model.CourseInfo;
import com.alvodex.stu.ui.commons.BaseCountDataActivity;
import com.alvodex.stu.ui.commons.BaseCourseFragment;
import com.alvodex.stu.ui.commons.BaseVideoFragment;
import com.alvodex.stu.ui.fragment.LearnKindergartenWordFragment;
import com.alvodex.stu.ui.fragment.LearnKindergartenWordsFragment;
import com.alvodex.stu.views.progressbar.PageProgressBar;
import com.alvodex.stu.views.viewpager.MultifunctionalOutViewPager;
import com.jakewharton.rxbinding.view.RxView;
import com.squareup.otto.Subscribe;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.media.UMImage;

import app.ui.callback.KgVideoShareListener;
import app.ui.callback.CourseNoticeAnimatorListener;
import app.ui.callback.CourseCountDataListener;
import app.core.speech.LearningStatistics;
import app.ui.contract.CourseFragmentView;
import app.presenter.CourseSelectView;
import app.presenter.ShareManager;
import app.util.ShareHelper;
import app.util.FeatureGate;
import app.util.Logger;
import app.util.LearnProgressStore2;
import app.util.AwardShareHelper;
import app.util.KindergartenMemberHelper;
import app.util.ShareSheet;
import app.util.EventTracker;
import app.di.component.AppComponent;
import app.di.ui.KindergartenLearnComponent;
import app.di.factory.KindergartenLearnFactoryModule;
import app.event.MemberInfoSlot;
import app.core.common.event.WordPageLeaveEvent;
import app.event.FlagSet;
import app.core.common.event.LearnPageDestroyEvent;
import app.event.RefreshBuyCourseEvent;
import app.event.ScreenPortraitEvent;
import app.event.FullScreenEvent;
import app.event.SensorFullScreenEvent;
import app.core.common.event.PortraitHeaderEvent;
import app.event.DualFlagHolder;
import app.event.MultiFlagRecord;
import app.event.PreviousPageEvent;
import app.event.NextPageEvent;
import app.log.CrashReporter;
import app.widget.ViewPagerScroller;
import rx.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * 幼儿园 学习页面(包含英文单词课 + 词组课)
 */
public class CourseKindergartenLearnActivity extends BaseCountDataActivity implements CourseFragmentView {

    /**
     * The bound views below are assigned by the generated binding class, which looks each one up
     * by id and fails if any is missing; unbind sets them all back to null.
     */
    @BindView(R.id.rl_root)
    public RelativeLayout rlRoot;
    @BindView(R.id.ll_inc_header)
    public LinearLayout llIncHeader;
    @BindView(R.id.iv_title_btn_close)
    public ImageButton ibHeaderBack;
    @BindView(R.id.tvTitleName)
    public TextView tvHeaderTitle;
    @BindView(R.id.npb_study_schedule)
    public PageProgressBar npbStudySchedule;
    @BindView(R.id.viewpager)
    public MultifunctionalOutViewPager viewpager;
    @BindView(R.id.rl_showTips)
    public RelativeLayout rlShowTips;
    @BindView(R.id.rl_show_notice)
    public RelativeLayout rlShowNotice;
    @BindView(R.id.tv_notice)
    public TextView tvNotice;
    @BindView(R.id.tv_become_member)
    public TextView tvBecomeMember;


    /**
     * Index of the page on screen. It is updated by onPageSelected, and also ahead of time by
     * beforePage and nextPage, which change it before moving the pager.
     */
    public int currentPage;
    /**
     * Page that was on screen when the last drag began, or the restored start page; the idle
     * handler reads it to collect statistics for the page just left.
     */
    public int lastPage;
    /**
     * Number of pages from the last showCourseFragments call; while it is 0, saveProgress clears
     * the stored position instead of saving it.
     */
    public int pageCount;
    /**
     * Set to false when a drag begins and to true on settling or after idle. A drag that ends on
     * the last page without settling leaves it false, and the idle branch then opens the result
     * page.
     */
    public boolean scrolled;

    /**
     * Stays null until showCourseFragments runs; getLearnStatistic falls back to empty statistics
     * while it is null.
     */
    public CourseLearnPagerAdapter pagerAdapter;
    /**
     * Created empty in initView and refilled with a copy of each page list the presenter delivers.
     */
    public List<BaseCourseFragment> fragments;
    public ObjectAnimator noticeAnimator;
    public String shareTitle;
    public String shareDescription;
    public String shareUrl;
    /**
     * True after changeFullScreen switches to landscape or after a sensor full-screen event;
     * onBackPressed uses it to leave full screen before anything else.
     */
    public boolean isFullScreen = false;
    /**
     * Set only through setCourseId and passed to the share presenter in prepareShare.
     */
    public String courseId;

    @Inject
    public CourseSelectView presenter;

    @Inject
    public ShareManager sharePresenter;
    /**
     * showTips shows the tip only while this is 0; every later call hides it.
     */
    public int tipShownCount;
    /**
     * Built in showTextPair; onBackPressed hides it first while it is attached.
     */
    public ShareSheet shareDialog;


    @Override
    public int setView() {
        return R.layout.activity_kindergarten_learn;
    }

    @Override
    public void getArgs(Bundle bundle) {
        // With no extras or no INFO entry, courseInfo stays unset and initView returns without
        // loading anything.
        if (bundle != null) {
            courseInfo = (CourseInfo) bundle.getSerializable("INFO");
            if (courseInfo != null) {
                entryMethod = courseInfo.getCourseID();
                moduleName = courseInfo.getName();
            }
        }
    }

    @Override
    public void showTextPair(String shareLink, String detail) {
        // Presenter callback with the share link: locks portrait, then opens a share sheet for
        // every platform with the gift image and the title and description from prepareShare.
        if (!isActivityAlive()) return;

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);

        shareDialog = ShareSheet.create();

        UMImage image = new UMImage(activity, BitmapFactory.decodeResource(context.getResources(), R.drawable.img_share_gift));
        if (shareDialog != null) {
            ShareHelper.shareToAllPlatforms(shareDialog, this, shareLink, shareTitle, shareDescription, image, new KgVideoShareListener(this, shareLink));
        }
    }

    @Override
    public void initView() {
        // Sets the progress bar colours, registers the course with the progress store under the
        // kindergarten label, then requests the pages. The fragments list must exist before the
        // presenter calls showCourseFragments.
        if (courseInfo == null) return;
        npbStudySchedule.setProgressTextColor(Color.parseColor("#9c9c9c"));
        npbStudySchedule.setReachedBarColor(Color.parseColor("#FD9A00"));
        npbStudySchedule.setUnreachedBarColor(Color.parseColor("#b2b2b2"));
        LearnProgressStore2.getInstance().setCourse(courseInfo, "幼儿园");
        fragments = new ArrayList<>();
        presenter.loadCourse(courseInfo);
    }

    @Override
    public void setListener() {
        // throttleFirst drops repeat taps within 500 ms, so a double tap opens one exit dialog or
        // one member page.
        RxView.clicks(ibHeaderBack).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(aVoid -> showExitConfirm());
        RxView.clicks(tvBecomeMember).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(aVoid -> {
            // The click is reported only when FeatureGate.isBlocked() is true; the member page
            // opens either way.
            if(FeatureGate.isBlocked()) {
                EventTracker.reportButtonClick("course","kid_member_info");
            }
            KindergartenMemberHelper.openMemberHtml(activity);
        },Logger::reportThrowable);
        RxView.clicks(rlShowNotice).subscribe(aVoid -> hideNotice());
    }

    /**
     * 用于接收要显示的文字的key
     */
    @Subscribe
    public void showNoticeImage(MultiFlagRecord event) {
        if (!isActivityAlive()) return;

        // The label is the notice key and the first flag picks the compact bottom margin; the
        // third flag chooses between showing the notice and hiding it.
        String noticeImageName = event.getLabel();
        updateNoticeLayout(event.getFirst());
        if (event.getThird()) {
            showNoticeText(noticeImageName);
            showNoticeAnimated();
        } else {
            hideNotice();
        }
    }

    @Subscribe
    public void setScreenPortrait(ScreenPortraitEvent event) {
        // Portrait locks to portrait in either direction; otherwise FULL_SENSOR lets the sensor
        // pick any rotation.
        if (event.isPortrait()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
        }
    }

    @Subscribe
    public void showNoticeImageForNoResult(DualFlagHolder event) {
        if (!isActivityAlive()) return;
        // Same as showNoticeImage, but it always uses the "keep_trying" text and takes the
        // show/hide choice from the second flag.
        updateNoticeLayout(event.getFirst());
        if (event.getSecond()) {
            showNoticeText("keep_trying");
            showNoticeAnimated();
        } else {
            hideNotice();
        }
    }

    @Subscribe
    public void refreshMemberInfo(MemberInfoSlot event) {
        // Hands member changes to the base class handler.
        onMemberChanged(event);
    }

    @Subscribe
    public void refreshViewPagerScroller(FlagSet event) {
        // The fourth flag overrides the others and locks the pager completely; otherwise the
        // first, second and third flags set left paging, right paging and sliding.
        if (event.isFourth()) {
            viewpager.setDirectLeft(false);
            viewpager.setDirectRight(false);
            viewpager.setCanSlide(false);
        } else {
            viewpager.setDirectLeft(event.isFirst());
            viewpager.setDirectRight(event.isSecond());
            viewpager.setCanSlide(event.isThird());
        }
    }

    @Subscribe
    public void changeFullScreen(FullScreenEvent event) {
        // A true event keeps the window full screen with no header and toggles orientation. From
        // isFullScreen false it goes to landscape and sets the flag true; a second true event goes
        // back to portrait and sets it false, but the window stays full screen. A false event
        // restores the header and portrait.
        if (event.isFullScreen()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            llIncHeader.setVisibility(View.GONE);
            if (!isFullScreen) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                isFullScreen = true;
            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
                isFullScreen = false;
            }
        } else {
            llIncHeader.setVisibility(View.VISIBLE);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
            isFullScreen = false;
        }

        // Two seconds later, if the page on screen is a video fragment, the sensor is allowed to
        // rotate freely again, so turning the device can change orientation after the forced
        // switch.
        Observable
                .timer(2000, TimeUnit.MILLISECONDS)
                .compose(ioToMainTransformer())
                .subscribe(aLong -> {
                    if (pagerAdapter.getItem(currentPage) instanceof BaseVideoFragment) {
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
                    }
                }, CrashReporter::reportException);
    }


    /**
     * 视频传感器自动全屏
     */
    @Subscribe
    public void changeFullScreenBySensor(SensorFullScreenEvent event) {
        // Unlike changeFullScreen, this requests no orientation. It only keeps the window flag,
        // the header and isFullScreen in step with a rotation the sensor has already made, so that
        // back press leaves full screen.
        if (event.isFullScreen()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            llIncHeader.setVisibility(View.GONE);
            isFullScreen = true;
        } else {
            isFullScreen = false;
            llIncHeader.setVisibility(View.VISIBLE);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    @Subscribe
    public void changeOrientationsFullForPortrait(PortraitHeaderEvent event) {
        // Changes only the header's visibility; window flags and orientation stay as they are.
        if (event.isHeaderHidden()) {
            llIncHeader.setVisibility(View.GONE);
        } else {
            llIncHeader.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 返回上一页
     */
    @Subscribe
    public void beforePage(PreviousPageEvent event) {
        // Does nothing on the first page. The pre-decrement updates currentPage before the pager
        // moves, and onPageSelected then stores the same value again.
        if (currentPage > 0) {
            viewpager.setCurrentItem(--currentPage, true);
        }
    }

    /**
     * 向右翻页
     */
    @Subscribe
    public void nextPage(NextPageEvent event) {
        // On the last page, word fragments are told they are being left and the result page opens.
        // Otherwise the tip is hidden, statistics for the page being left are stored and the pager
        // advances. With 5 pages, currentPage 4 opens the result page, while currentPage 2 records
        // page 2 and moves to 3.
        if (currentPage == fragments.size() - 1) {
            if (pagerAdapter.getItem(currentPage) instanceof LearnKindergartenWordFragment ||
                    pagerAdapter.getItem(currentPage) instanceof LearnKindergartenWordsFragment) {
                OttoManager.getInstance().post(new WordPageLeaveEvent());
            }
            openResultPage();
        } else {
            loadDayLimit();
            setLearningStatistics(getLearnStatistic(currentPage));
            viewpager.setCurrentItem(++currentPage, true);
        }
    }

    /**
     * 修改底部提示的位置
     */
    public void showTips(boolean tipUp) {
        // tipUp raises the tip above the bottom by d130 instead of d10. Only the first call shows
        // it; each call while the count is already 1 or more hides it.
        if (!isActivityAlive()) return;
        if (tipShownCount >= 1) {
            if (rlShowTips != null) {
                rlShowTips.setVisibility(View.GONE);
            }
        } else {
            if (rlShowTips != null) {
                RelativeLayout.LayoutParams rllp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                rllp.setMargins(0, 0, 0, tipUp ? getResources().getDimensionPixelOffset(R.dimen.d130) : getResources().getDimensionPixelOffset(R.dimen.d10));
                rllp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                rllp.addRule(RelativeLayout.CENTER_HORIZONTAL);
                rlShowTips.setGravity(Gravity.CENTER_HORIZONTAL);
                rlShowTips.setLayoutParams(rllp);
                rlShowTips.setVisibility(View.VISIBLE);
            }
            tipShownCount += 1;
        }
    }

    public void loadDayLimit() {
        // Only hides the tip view; it is called before every page change and before the result
        // page.
        if (!isActivityAlive()) return;
        if (rlShowTips != null) {
            rlShowTips.setVisibility(View.GONE);
        }
    }

    public boolean trackAbortCourse(){
        // True only while the third page, index 2, is on screen and is a single-word fragment.
        return currentPage == 2 && (pagerAdapter.getItem(currentPage) instanceof LearnKindergartenWordFragment);
    }

    /**
     * 课程是否只有一个小页面
     */
    public boolean isSingleFragment() {
        // Both the copied list and the adapter must report exactly one page, so this is false
        // before the pager is set up.
        return ListU.notEmpty(fragments) && pagerAdapter != null && fragments.size() == 1 && pagerAdapter.getCount() == 1;
    }

    /**
     * 准备分享
     */
    public void prepareShare() {
        // moduleName is inserted into the share title format. The share presenter also needs
        // courseInfo and the courseId set beforehand through setCourseId.
        shareUrl = AwardShareHelper.getLogoFileName();
        shareDescription = getString(R.string.achievement_des_kinderGarden);
        shareTitle = String.format(getString(R.string.share_video_course_learn_kinderGarden), moduleName);
        sharePresenter.loadDetail(courseId, moduleName, shareDescription, shareUrl, courseInfo.getCover());
    }


    /**
     * 加载课程内容
     */
    @Override
    public void showCourseFragments(List<BaseCourseFragment> fragments) {
        // An empty or null list is ignored and the current pages stay. this.fragments keeps a copy
        // for size checks, while the adapter receives the list passed in.
        if (ListU.isEmpty(fragments)) return;
        this.fragments.clear();
        this.fragments.addAll(fragments);
        pageCount = fragments.size();
        tvHeaderTitle.setVisibility(View.VISIBLE);
        tvHeaderTitle.setText(courseInfo.getName());
        npbStudySchedule.setMax(pageCount);
        setupViewPager(fragments);
    }

    private void setupViewPager(List<BaseCourseFragment> fragments) {
        // Resumes at the stored position and falls back to 0 when it is out of range: a saved 7
        // with 5 pages starts at 0. lastPage starts equal to it so the first idle event records
        // nothing. The custom scroller makes each animated page change take 1000 ms.
        currentPage = LearnProgressStore2.getInstance().getCurrentPosition();
        currentPage = currentPage > pageCount - 1 ? 0 : currentPage;
        lastPage = currentPage;
        updateProgress(currentPage);
        pagerAdapter = new CourseLearnPagerAdapter(getSupportFragmentManager(), fragments);
        viewpager.setAdapter(pagerAdapter);
        viewpager.setCurrentItem(currentPage);
        viewpager.addOnPageChangeListener(new PageChangeListener());
        ViewPagerScroller mPagerScroller = new ViewPagerScroller(context);
        mPagerScroller.setDuration(1000);
        mPagerScroller.attachTo(viewpager);
    }

    private class PageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Hides the tip, then makes the selected page current and stores it, which also moves
            // the progress bar.
            loadDayLimit();
            currentPage = position;
            saveProgress(currentPage);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            switch (state) {
                case ViewPager.SCROLL_STATE_IDLE:
                    // When scrolling stops, the page left is recorded, word fragments now on
                    // screen get a leave event, and the result page opens if the last page was
                    // dragged without settling. Any notice is then hidden.
                    viewpager.setScrolled(false);
                    // lastPage is set when the pager is set up, when a drag begins and here, so
                    // this records the page that was left.
                    if (lastPage != currentPage) {
                        LearningStatistics learn = getLearnStatistic(lastPage);
                        setLearningStatistics(learn);
                    }
                    lastPage = currentPage;

                    if (pagerAdapter.getItem(currentPage) instanceof LearnKindergartenWordFragment ||
                            pagerAdapter.getItem(currentPage) instanceof LearnKindergartenWordsFragment) {
                        OttoManager.getInstance().post(new WordPageLeaveEvent());
                    }

                    // Example: a drag on the last page that cannot move goes from DRAGGING
                    // straight to IDLE with scrolled false, so the result page opens. Arriving at
                    // the last page by settling leaves scrolled true, so it does not.
                    if (viewpager.getCurrentItem() == pagerAdapter.getCount() - 1 && !scrolled) {
                        openResultPage();
                    }
                    hideNotice();
                    scrolled = true;
                    break;
                case ViewPager.SCROLL_STATE_DRAGGING:
                    // Records the page the drag started from, for the idle branch to compare
                    // against.
                    lastPage = currentPage;
                    scrolled = false;
                    viewpager.setScrolled(scrolled);
                    break;
                case ViewPager.SCROLL_STATE_SETTLING:
                    scrolled = true;
                    viewpager.setScrolled(scrolled);
                    break;
            }
        }
    }

    private void openResultPage() {
        // Hides the tip and submits the record count before collecting the current page's
        // statistics. The statistics go to the result activity together with the course and the
        // "learning" type.
        loadDayLimit();
        submitRecordCount();

        LearningStatistics statistics = getLearnStatistic(currentPage);
        setLearningStatistics(statistics);
        Bundle bundle = new Bundle();
        bundle.putString("fragment_activity_type", "learning");
        bundle.putSerializable("INFO", courseInfo);
        bundle.putSerializable("learn_statistic", statistics);
        startActivity(CourseKindergartenResultActivity.class, bundle, true);
    }

    private LearningStatistics getLearnStatistic(int lastPage) {
        LearningStatistics learn;
        // The parameter is a page index and hides the field of the same name. Before the adapter
        // exists, empty statistics are used. Either way the result is also stored in the progress
        // store as a side effect.
        if (pagerAdapter != null) {
            learn = ((BaseCourseFragment) pagerAdapter.getItem(lastPage)).getReadResult();
        } else {
            learn = new LearningStatistics();
        }
        Logger.logInfo("  统计  ");
        LearnProgressStore2.getInstance().setLearningStatistics(learn);
        return learn;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to the share SDK so share flows it started can deliver their callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Back is handled in order: close an open share sheet, then leave full screen through the
        // same path as a false FullScreenEvent, and only then ask to exit.
        if (shareDialog != null && shareDialog.isAttached()) {
            shareDialog.hide();
            return;
        }

        if (isFullScreen) {
            FullScreenEvent event = new FullScreenEvent();
            event.setFullScreen(false);
            changeFullScreen(event);
            return;
        }

        showExitConfirm();
    }

    private void showExitConfirm() {
        showExitConfirm(new CourseCountDataListener(this));
    }

    @Override
    public void showProgress(int requestCode, int resultCode) {
        // Share success callback; it shows the success tip whatever the codes are.
        if (!isActivityAlive()) return;
        onTip(getString(R.string.share_success));
    }

    @Override
    public void showText(String error) {
        // Share failure callback; the error text is ignored and a fixed failure message is shown.
        if (!isActivityAlive()) return;
        onTip(getString(R.string.share_failed));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops any running notice fade so it does not continue while the activity is paused.
        hideNotice();
    }
    /**
     * 刷新购课
     */
    @Subscribe
    public void onRefreshBuyCourse(RefreshBuyCourseEvent event) {
        // Closes the lesson when a course-purchase refresh is posted, unless the activity is no
        // longer alive.
        if (!isActivityAlive()) {
            return;
        }
        finish();
    }

    @Override
    public void onDestroy() {
        // Posts the destroy event before the base class tears down.
        OttoManager.getInstance().post(new LearnPageDestroyEvent());
        super.onDestroy();
    }

    private void saveProgress(int position) {
        // pageCount is 0 until pages arrive; saving then clears the stored progress instead of
        // keeping a position.
        if (pageCount > 0) {
            LearnProgressStore2.getInstance().setCurrentPosition(position);
        } else {
            LearnProgressStore2.getInstance().clearProgress();
        }
        updateProgress(position);
    }

    private void updateProgress(int currentPage) {
        // The bar counts from 1: page index 3 shows progress 4 of pageCount.
        npbStudySchedule.setProgress(currentPage + 1);
    }

    private void showNoticeText(String imageViewKey) {
        if (!isActivityAlive()) return;

        String text;

        // Unknown keys return without touching the text, so the previous notice text would be
        // shown by showNoticeAnimated.
        switch (imageViewKey) {
            case "keep_trying":
                text = getString(R.string.k_keep_trying);
                break;
            case "w_more_twenty_times":
                text = getString(R.string.k_more_twenty_times);
                break;
            case "vq_more_twenty_times":
                text = getString(R.string.no_video_question_static);
                break;
            case "non_standard":
                text = getString(R.string.k_non_standard);
                break;
            default:
                return;
        }

        tvNotice.setText(text);
    }

    private void showNoticeAnimated() {
        if (rlShowNotice == null) return;
        // Makes the notice visible and fades its alpha from 1 to 0 over 2000 ms, with a listener
        // that holds this activity.
        rlShowNotice.setVisibility(View.VISIBLE);
        noticeAnimator = ObjectAnimator.ofFloat(rlShowNotice, "alpha", 1f, 0f);
        noticeAnimator.setDuration(2000);
        noticeAnimator.addListener(new CourseNoticeAnimatorListener(this));
        noticeAnimator.start();
    }

    private void hideNotice() {
        // Returns early if no animation was ever started, so the notice is only hidden after it
        // has been shown at least once.
        if (noticeAnimator == null) return;
        noticeAnimator.cancel();
        rlShowNotice.setVisibility(View.GONE);
    }

    private void updateNoticeLayout(boolean isCompact) {
        if (rlShowNotice == null) return;
        RelativeLayout.LayoutParams rllp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The left margin of half the screen width plus d5 keeps the notice in the right half. The
        // bottom margin is d70 when compact and d178 otherwise.
        rllp.setMargins(StudentApplication.getScreenWidth() / 2 + getResources().getDimensionPixelOffset(R.dimen.d5),
                0,
                getResources().getDimensionPixelOffset(R.dimen.d10),
                getResources().getDimensionPixelOffset(isCompact ? R.dimen.d70 : R.dimen.d178));
        rllp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        rlShowNotice.setLayoutParams(rllp);
    }

    @Override
    public void injectComponent(AppComponent appComponent) {
        // Builds the per-screen component from the app component and this activity; inject fills
        // presenter and sharePresenter, which initView and prepareShare use.
        KindergartenLearnComponent
                .builder()
                .setAppComponent(appComponent)
                .setComponent(new KindergartenLearnFactoryModule(this))
                .build()
                .inject(this);
    }

    public boolean isPurchased(String courseType) {
        // Returns exactly what isTypeMissingFromPrivileges reports for this type against the
        // privilege types read for this activity.
        return KindergartenMemberHelper.isTypeMissingFromPrivileges(courseType,
                KindergartenMemberHelper.getPrivilegeTypes(activity));
    }

    public boolean isAvailable(String courseType) {
        // Returns exactly what isNotInPrivilegeList reports for this type against the same
        // privilege types.
        return KindergartenMemberHelper.isNotInPrivilegeList(courseType,
                KindergartenMemberHelper.getPrivilegeTypes(activity));
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }
}
