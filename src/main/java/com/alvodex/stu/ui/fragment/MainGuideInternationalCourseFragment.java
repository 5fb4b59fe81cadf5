/*
 * Drives the international course tab: it renders the stage report and progress bar, the upcoming
 * foreign-teacher lessons in a paging carousel, the next-class card, tutor and stage grids, and
 * the medal panel, and routes taps to other screens. Data is requested through the injected
 * TodayCallback presenter, and results arrive through the overridden InternationalCourseView
 * methods, each of which returns early once the host activity is no longer alive so late results
 * never touch stale views. Starting a lesson runs through the course card panel, then a download
 * screen started for a result, and then the remote course screen. Between those steps,
 * currentCourse carries the chosen lesson. Otto events for payments, learning state and refresh
 * flags trigger reloads of today's courses.
 */
package com.alvodex.stu.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.DensityU;
import cn.selvonia.commons.tools.GsonU;
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.adapter.InternationalCoursePagerRecycleAdapter;
import com.alvodex.stu.adapter.InternationalCourseStageItemAdapter;
import com.alvodex.stu.adapter.TutorNaturalItemAdapter;
import com.alvodex.stu.model.CheckFreeExperience;
import com.alvodex.stu.model.CourseCardDetail;
import com.alvodex.stu.model.CourseCheck;
import com.alvodex.stu.model.CourseInfo;
import com.alvodex.stu.model.InternationalCourseReportData;
import com.alvodex.stu.model.InternationalCourseStageItem;
import com.alvodex.stu.model.MainMedal;
import com.alvodex.stu.model.PayImageCover;
import com.alvodex.stu.model.TaskCourse;
import com.alvodex.stu.model.TodayTask;
import com.alvodex.stu.model.TutorNaturalBean;
import com.alvodex.stu.ui.activity.CourseCheckActivity;
import com.alvodex.stu.ui.activity.DownloadMultiResourcesActivity;
import com.alvodex.stu.ui.activity.HtmlActivity;
import com.alvodex.stu.ui.activity.LearnReportActivity;
import com.alvodex.stu.ui.activity.MedalActivity;
import com.alvodex.stu.ui.activity.MedalListActivity;
import com.alvodex.stu.ui.activity.RemoteCourseActivity;
import com.alvodex.stu.ui.activity.ScheduleCalendarActivity;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.alvodex.stu.ui.commons.LazyFragment;
import com.alvodex.stu.views.LBProgressbar;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.JsonSyntaxException;
import com.jakewharton.rxbinding.view.RxView;
import com.squareup.otto.Subscribe;

import app.di.component.AppComponent;
import app.di.component.MainGuideInternationalCourseComponent;
import app.event.LearningState;
import app.event.OrderPayment;
import app.event.RefreshFlags;
import app.model.CourseList;
import app.model.UserProfile;
import app.config.CourseUpdateManager;
import app.main.core.di.MainGuideModule;
import app.presenter.TodayCallback;
import app.ui.listener.ClassTimeCheckTask;
import app.ui.listener.GuideStringMapType;
import app.ui.listener.InternationalCourseAdapterListener;
import app.ui.listener.PayImageCoverListType;
import app.ui.contract.InternationalCourseView;
import app.util.CourseHelper;
import app.util.DateHelper;
import app.util.DateUtils2;
import app.util.EnvironmentChecker;
import app.util.EventTracker;
import app.util.ExperienceShareFlow;
import app.util.FrescoImageLoader;
import app.util.Logger;
import app.util.MemberUtils;
import app.util.StaticResources;
import app.util.StudentInfoHelper;
import app.common.widget.CourseCardPanel;
import app.dialog.SingleButtonDialog;
import app.animation.AnimationType;
import app.common.widget.dialog.CallPhonePopup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.joda.time.DateTime;

/**
 * 学生端国际课程fragment
 */
public class MainGuideInternationalCourseFragment extends LazyFragment implements InternationalCourseView,
        SwipeRefreshLayout.OnRefreshListener {

    /**
     * Presenter injected when setupComponent builds the component with a MainGuideModule made from
     * this fragment, so it is null until that injection has run.
     */
    @Inject
    public TodayCallback presenter;
    /**
     * Full list from the last showTaskCourses call, including ended courses; the carousel itself
     * only receives the courses that have not ended.
     */
    public List<TaskCourse> taskCourses;
    /**
     * Created in initView and reused for every carousel update, so setListener and showTaskCourses
     * both require initView to have run first.
     */
    public InternationalCoursePagerRecycleAdapter pagerAdapter;

    @BindView(R.id.rl_school_timetable)
    public RelativeLayout rlSchoolTimetable;
    @BindView(R.id.tv_enter_school_timetable)
    public TextView tvEnterSchoolTimetable;

    @BindView(R.id.ll_call_teacher)
    public LinearLayout llCallTeacher;
    @BindView(R.id.tv_foreign_scan_more)
    public TextView tvForeignScanMore;
    @BindView(R.id.tv_teachers_more)
    public TextView tv_foreign_scan_more;
    @BindView(R.id.iv_vip)
    public ImageView ivVip;
    @BindView(R.id.tv_vip_course_type)
    public TextView tvVipCourseType;
    @BindView(R.id.rl_foreign_comment_empty)
    public RelativeLayout rlForeignCommentEmpty;
    @BindView(R.id.tv_get_remark_on)
    public TextView tvGetRemarkOn;
    @BindView(R.id.rl_foreign_comment)
    public RelativeLayout rlForeignComment;
    @BindView(R.id.rl_school_timetable_content)
    public RelativeLayout rlSchoolTimetableContent;
    @BindView(R.id.tv_next_time_week)
    public TextView tvNextTimeWeek;
    @BindView(R.id.tv_next_time_date)
    public TextView tvNextTimeDate;
    @BindView(R.id.tv_next_time)
    public TextView tvNextTime;

    @BindView(R.id.srl_root)
    public SwipeRefreshLayout srlRoot;
    @BindView(R.id.tv_course_count_total)
    public TextView tvCourseCountTotal;
    @BindView(R.id.tv_medal_new)
    public TextView tvMedalNew;
    @BindView(R.id.tv_medal_teacher_name)
    public TextView tvMedalTeacherName;
    @BindView(R.id.tv_medal_count)
    public TextView tvMealCount;
    @BindView(R.id.tv_video_count)
    public TextView tvVideoCount;
    @BindView(R.id.lb_progressBar)
    public LBProgressbar lbProgressbar;
    @BindView(R.id.iv_teacher)
    public SimpleDraweeView ivTeacher;
    @BindView(R.id.iv_medal_left)
    public SimpleDraweeView ivMedalLeft;
    @BindView(R.id.iv_medal_center)
    public SimpleDraweeView ivMedalCenter;
    @BindView(R.id.iv_medal_right)
    public SimpleDraweeView ivMedalRight;
    @BindView(R.id.rv_international_course)
    public RecyclerView rvInternationalCourse;
    @BindView(R.id.main_guide_medal)
    public RelativeLayout mainGuideMedal;
    @BindView(R.id.rv_tutor_natural)
    public RecyclerView rvTutorNatural;
    @BindView(R.id.rl_tutor_natural)
    public RelativeLayout rlTutorNatural;
    @BindView(R.id.ll_progress)
    public LinearLayout llProgress;

    @BindView(R.id.tv_stage)
    public TextView tvStage;
    @BindView(R.id.tv_target)
    public TextView tvTarget;
    @BindView(R.id.tv_study_course_count)
    public TextView tvStudyCourseCount;

    @BindView(R.id.tv_learn_report)
    public TextView tvLearnReport;
    @BindView(R.id.rl_vip_today_task)
    public RelativeLayout rlVipTodayTask;
    @BindView(R.id.vp_more_vip_course)
    public ViewPager vpMoreVipCourse;
    @BindView(R.id.tv_vip_title)
    public TextView tvVipTitle;
    @BindView(R.id.tv_vip_header)
    public TextView tvVipHeader;


    @BindView(R.id.sdv_pay)
    public SimpleDraweeView sdvPay;

    /**
     * Holds the label passed to setStageLabel with the word "开启" removed and surrounding
     * whitespace trimmed.
     */
    public String stageLabel = "";

    /**
     * Mode value received in showTotalScore and forwarded to the pager adapter on each carousel
     * update, so it only takes effect at the next showTaskCourses.
     */
    public int viewMode;
    /**
     * Lesson chosen for download in downloadCourseResources; readArguments reads it after the
     * download screen returns, so it must be set before that result arrives.
     */
    public CourseList currentCourse;
    /**
     * One dialog shared by showNoSelectTimeDialog and showTitle, created lazily on first use; each
     * call reconfigures its texts and button before showing it.
     */
    public SingleButtonDialog dialog;
    /**
     * Stored by showFreeExperience and consumed by showFreeExperienceDialog, which passes it to
     * ExperienceShareFlow.
     */
    public CheckFreeExperience freeExperience;

    /**
     * Panel from CourseCardPanel.getInstance, kept so loadIfReady can hide it later.
     */
    public CourseCardPanel courseCardDialog;
    /**
     * Records whether the last course card choice was a confirmation (download path) or not
     * (course check path).
     */
    public boolean cardConfirmed;
    /**
     * Created by startRefreshTimer and cancelled in onDestroy if it exists.
     */
    public Timer refreshTimer;

    /**
     * 页面是否显示今日的课程
     */
    public boolean isToday;
    /**
     * Set to true in initViews alongside the request for today's courses.
     */
    public boolean pendingReload;
    /**
     * Key-to-text map loaded from a bundled JSON file; showExtraCourses reads a default lesson
     * title from it.
     */
    public Map<String, String> defaultTexts;
    /**
     * Request code for the download screen; onActivityResult only reacts to results carrying this
     * code.
     */
    public static final int REQUEST_DOWNLOAD = 2;


    public static MainGuideInternationalCourseFragment newInstance() {
        return new MainGuideInternationalCourseFragment();
    }


    @Override
    public int setView() {
        return R.layout.frg_main_guide_international_course;
    }

    @Override
    public void getArgs(Bundle bundle) {
    }

    /**
     * Schedules ClassTimeCheckTask on a java.util.Timer background thread: first run after 1000
     * ms, then every 60000 ms (one minute) until onDestroy cancels the timer.
     */
    private void startRefreshTimer() {
        refreshTimer = new Timer();
        ClassTimeCheckTask classTimeCheckTask = new ClassTimeCheckTask(this);
        refreshTimer.schedule(classTimeCheckTask, 1000, 1000 * 60L);
    }

    @Override
    public void initView() {
        // Resets the today flag and view mode, creates the course list and carousel adapter, loads
        // fallback texts, and shows the pay banner only when
        // EnvironmentChecker.INSTANCE.isNotXuzhou() returns true; otherwise the banner is hidden
        // with GONE so it takes no space.
        isToday = false;
        viewMode = 0;
        //创建一个Adapter;
        taskCourses = new ArrayList<>();
        pagerAdapter = new InternationalCoursePagerRecycleAdapter(activity);
        loadDefaultTexts();
        if (EnvironmentChecker.INSTANCE.isNotXuzhou()) {
            loadPayImage();
        } else {
            this.sdvPay.setVisibility(View.GONE);
        }


    }

    /**
     * Issues two presenter calls in order; the results come back through showTaskCourses and the
     * other view callbacks, not through a return value.
     */
    private void loadTodayCourses() {
        presenter.onTodayRefresh();
        presenter.onTodayShow(false, null);
    }


    /**
     * Relies on freeExperience having been set by showFreeExperience beforehand; the host activity
     * is cast to BaseActivity for the flow.
     */
    public void showFreeExperienceDialog() {
        new ExperienceShareFlow(freeExperience, (BaseActivity) activity, this).selectComboExperience();
    }

    /**
     * The dialog cannot be dismissed by an outside touch, and the click listener also has
     * click-to-dismiss turned off, so only the button lambda closes it.
     */
    public void showNoSelectTimeDialog() {
        if (dialog == null) {
            dialog = new SingleButtonDialog(activity);
        }
        AnimationType effect = AnimationType.Slidetop;
        dialog.setClickToDismiss(false).setTitleText(getString(R.string.tab_international_course_no_select_time_title))
                .setMessageText(getString(R.string.tab_international_course_no_select_time))
                .setButtonText(getString(R.string.got_it)).setDismissOnTouchOutside(false).setAnimationOffset(700).setAnimationType(effect)
                .setButtonClickListener(view -> {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                });
        dialog.show();
    }

    /**
     * Reads the bundled UI text file; if it is empty, or Gson throws JsonSyntaxException, the map
     * falls back to an empty HashMap and the parse error is reported through EventTracker, so
     * later lookups find no entries instead of failing on a missing map.
     */
    private void loadDefaultTexts() {
        String fileText = StaticResources.readConfigText("defaultConfiguration-UI/student/studentDefaultTextForUI.json");
        if (StringUtils.isNotEmpty(fileText)) {
            try {
                defaultTexts = GsonU.convert(fileText, new GuideStringMapType(MainGuideInternationalCourseFragment.this).getType());
            } catch (JsonSyntaxException e) {
                EventTracker.reportDebug("自主学习  上课频道获取默认在线上课文字失败！" + e.getMessage());
                e.printStackTrace();
                defaultTexts = new HashMap<>();
            }
        } else {
            defaultTexts = new HashMap<>();
        }
    }

    /**
     * Sizes the banner to the full screen width with half that height, for example 1080 px wide
     * gives 1080 x 540, matching the aspect ratio of 2 set below. It scans the configured covers
     * and uses the first entry whose key is image_international_course_pay, then returns. If the
     * file is empty, cannot be parsed, or has no such entry, the view stays visible with no image
     * controller set.
     */
    private void loadPayImage() {
        this.sdvPay.setVisibility(View.VISIBLE);
        int imageWidth = StudentApplication.getScreenWidth();
        int mHeight = imageWidth / 2;
        List<PayImageCover> payImageCoverList = new ArrayList<>();
        String fileContent = StaticResources.readConfigText("pay_course_image/pay_course_image_content.json");
        if (StringUtils.isNotEmpty(fileContent)) {
            try {
                payImageCoverList = GsonU.convert(fileContent, new PayImageCoverListType(MainGuideInternationalCourseFragment.this).getType());
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
            if (ListU.notEmpty(payImageCoverList)) {
                for (int i = 0; i < payImageCoverList.size(); i++) {
                    PayImageCover payImageCover = payImageCoverList.get(i);
                    if (StringUtils.equals(payImageCover.getPay_type_key(), "image_international_course_pay")) {
                        this.sdvPay.setController(FrescoImageLoader.buildSizedController(StaticResources.getPayCourseImageUriFixed(payImageCover.getPay_type_image()), imageWidth, mHeight));
                        this.sdvPay.setAspectRatio(2f);
                        return;
                    }
                }
            }
        }
    }

    /**
     * Wires every tap target. throttleFirst lets the first tap through and drops further taps
     * within the window (500 or 1000 ms), which keeps a double tap from opening the same screen
     * twice; errors go to Logger.reportThrowable where a handler is given.
     */
    @Override
    public void setListener() {
        srlRoot.setOnRefreshListener(this);
        // The banner opens HtmlActivity with html_type 40 after logging the tap.
        RxView.clicks(sdvPay).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(aVoid -> {
            EventTracker.reportCriticalPath("knowledge_info", "world_course");
            Bundle bundle = new Bundle();
            bundle.putInt("html_type", 40);
            startActivity(HtmlActivity.class, bundle);
        }, Logger::reportThrowable);

        RxView.clicks(tv_foreign_scan_more).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(aVoid -> {
            Bundle bundle = new Bundle();
            bundle.putString("html_url", "https://www.alvodex.cn/profile/teachers.html?isApp=true");
            startActivity(HtmlActivity.class, bundle);
        }, Logger::reportThrowable);

        // The schedule link and the schedule content area both open ScheduleCalendarActivity with
        // the same 1000 ms throttle.
        RxView.clicks(tvEnterSchoolTimetable).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> MainGuideInternationalCourseFragment.this.startActivity(ScheduleCalendarActivity.class), Logger::reportThrowable);

        RxView.clicks(rlSchoolTimetableContent).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> MainGuideInternationalCourseFragment.this.startActivity(ScheduleCalendarActivity.class), Logger::reportThrowable);
        // Checks that the activity is still alive before building the popup, because the popup is
        // anchored to the activity window's decor view.
        RxView.clicks(llCallTeacher).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(aVoid -> {
            if (!isActivityAlive()) {
                return;
            }
            EventTracker.reportButtonClick("phone_service", "world_course");
            new CallPhonePopup((BaseActivity) activity).showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER_HORIZONTAL, 0, 0);
        });

        // The learn report text and the progress area open LearnReportActivity with the same
        // arguments (position 1) and the same click report.
        RxView.clicks(tvLearnReport).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(aVoid -> {
            Bundle bundle = new Bundle();
            bundle.putInt("position", 1);
            EventTracker.reportButtonClick("world_course_report", "world_course");
            startActivity(LearnReportActivity.class, bundle);
        }, Logger::reportThrowable);

        RxView.clicks(llProgress).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(aVoid -> {
            Bundle bundle = new Bundle();
            bundle.putInt("position", 1);
            EventTracker.reportButtonClick("world_course_report", "world_course");
            startActivity(LearnReportActivity.class, bundle);
        }, Logger::reportThrowable);

        RxView.clicks(tvGetRemarkOn).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(aVoid -> {
            openInternationalLesson();
        }, Logger::reportThrowable);

        // Needs pagerAdapter from initView; the adapter listener is built around this fragment so
        // carousel items can call back into it.
        pagerAdapter.setListener(new InternationalCourseAdapterListener(this));
    }

    public void openInternationalLesson() {
        MemberUtils.openHtmlPage(activity, "HTML_TYPE_INTERNATION_LESSON");
    }

    /**
     * Otto handler for a completed order payment; it reloads today's courses so purchased lessons
     * appear.
     */
    @Subscribe
    public void BuySuccessOtto(OrderPayment payment) {
        if (!isActivityAlive()) {
            return;
        }
        payment.getPayChannel();
        loadTodayCourses();
    }

    /**
     * Otto handler: today's courses are reloaded only when the event flag is true, but
     * presenter.onPlayerEnd runs for every event that reaches here while the activity is alive.
     */
    @Subscribe
    public void onGetTodayStatistic(LearningState sSTatistic) {
        if (!isActivityAlive()) {
            return;
        }
        if (sSTatistic.isFlag()) {
            loadTodayCourses();
        }
        presenter.onPlayerEnd();
    }

    /**
     * Passes the item together with a level key such as LEVEL3 to the presenter.
     */
    public void startCourseWithLevel(CourseList item) {
        presenter.onPlayerItem(item, getCourseLevelKey());
    }

    /**
     * Builds "LEVEL" plus the student's course level, for example level "3" gives "LEVEL3". It
     * falls back to LEVEL2 when there is no current student or the level is null.
     */
    private String getCourseLevelKey() {
        UserProfile userProfile = StudentInfoHelper.getCurrentStudent();
        String remoteCourse = "LEVEL2";
        if (null != userProfile) {
            String courseLevel = userProfile.getCourseLevel();
            if (null != courseLevel) {
                remoteCourse = "LEVEL" + courseLevel;
            }
        }
        return remoteCourse;
    }

    /**
     * Shows a tip dialog whose button action does nothing, so tapping only closes it.
     */
    @Override
    public void onCoursesEmpty() {
        if (!isActivityAlive()) {
            return;
        }
        showOptionDialog(getString(R.string.tip), getString(R.string.get_course_source_failure), aVoid -> {
        });
    }

    /**
     * Handles only REQUEST_DOWNLOAD. RESULT_DOWNLOADED continues into readArguments with a fresh
     * bundle, which opens the remote course screen for currentCourse. A result code of 0,
     * Activity.RESULT_CANCELED, shows the download-failed dialog; any other code is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_DOWNLOAD && resultCode == DownloadMultiResourcesActivity.RESULT_DOWNLOADED) {
            readArguments(new Bundle());
        } else if (requestCode == REQUEST_DOWNLOAD && resultCode == 0) {
            showOptionDialog(getString(R.string.download_failed), getString(R.string.got_it), null);
        }
    }

    /**
     * Otto handler that reloads today's courses and calls onPlayerEnd only when the event asks for
     * a national course refresh.
     */
    @Subscribe
    public void showOperForQuestion(RefreshFlags refreshFlags) {
        if (!isActivityAlive()) {
            return;
        }
        if (refreshFlags.refreshNationalCourse) {
            loadTodayCourses();
            presenter.onPlayerEnd();
        }
    }

    /**
     * Fires five presenter requests in a fixed order. Their results are rendered later by the view
     * callbacks below, so the screen is filled in asynchronously.
     */
    public void reloadAllData() {
        presenter.onPlayerStop();
        presenter.loadCourseTime();
        presenter.onPlayerEnd();
        presenter.onPlayerResume();
        presenter.onPlayerError();
    }

    /**
     * Switches the medal area to its empty state: the medal panel and comment block are hidden and
     * the empty prompt is shown. The "more" link then opens an HTML page (html_type 18), and the
     * empty block opens the international lesson page.
     */
    @Override
    public void onMedalEmpty() {
        if (!isActivityAlive()) {
            return;
        }
        mainGuideMedal.setVisibility(View.GONE);
        rlForeignCommentEmpty.setVisibility(View.VISIBLE);
        rlForeignComment.setVisibility(View.GONE);
        RxView.clicks(tvForeignScanMore).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(aVoid -> {
            Bundle bundle = new Bundle();
            bundle.putString("html_vip_title", "请查收你的勋章");
            bundle.putInt("html_type", 18);
            startActivity(HtmlActivity.class, bundle);
        }, Logger::reportThrowable);
        RxView.clicks(rlForeignCommentEmpty).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(aVoid -> {
            MemberUtils.openHtmlPage(activity, "HTML_TYPE_INTERNATION_LESSON");
        }, Logger::reportThrowable);
    }

    /**
     * Renders the placeholder report by passing null, which shows stage 1 not yet opened with 32
     * lessons and 0 finished.
     */
    @Override
    public void onReportEmpty() {
        if (!isActivityAlive()) {
            return;
        }
        renderReport(null);
    }

    /**
     * Marks a pending reload and requests today's courses again.
     */
    @Override
    public void initViews() {
        if (!isActivityAlive()) {
            return;
        }
        this.pendingReload = true;
        this.loadTodayCourses();
    }

    /**
     * If the course card panel is currently attached, it hides it and returns true so the caller
     * knows the event was consumed; otherwise it returns false and changes nothing.
     */
    public boolean loadIfReady() {
        if (this.courseCardDialog != null && this.courseCardDialog.isAttached()) {
            this.courseCardDialog.hideSheet();
            return true;
        }
        return false;
    }

    /**
     * Full data load; the same reloadAllData sequence also runs on pull-to-refresh.
     */
    @Override
    public void loadData() {
        if (!isActivityAlive()) {
            return;
        }
        reloadAllData();
    }

    /**
     * Makes two presenter calls and stops the class time timer before the fragment is torn down,
     * so the scheduled task no longer runs afterwards.
     */
    @Override
    public void onDestroy() {
        presenter.onPlayerShow();
        presenter.onTodayRefresh();
        if (null != refreshTimer) {
            refreshTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Pull-to-refresh handler. The spinner is not stopped here; showTaskCourses turns it off when
     * the course list arrives.
     */
    @Override
    public void onRefresh() {
        if (!isActivityAlive()) {
            return;
        }
        reloadAllData();
        loadTodayCourses();
    }

    /**
     * Removes every "开启" occurrence and trims, so for example "开启第2阶 " becomes "第2阶".
     */
    @Override
    public void setStageLabel(String stageLabel) {
        if (!isActivityAlive()) {
            return;
        }
        this.stageLabel = stageLabel.replace("开启", "").trim();
    }


    /**
     * With null data it shows a stage 1 placeholder, a total of 32 and 0 finished, and returns
     * without touching the progress bar. Stage "0" shows the same stage and target texts with a
     * fixed total of 32. Any other stage shows "第N阶", the goal, and the course total, with 0
     * replaced by 32. In both data branches the total is rewritten before the division below.
     */
    private void renderReport(InternationalCourseReportData data) {
        if (!isActivityAlive()) {
            return;
        }
        if (data == null) {
            tvStage.setText("第1阶未开启");
            tvTarget.setText("升到二年级即可开始学习国际课程");

            tvCourseCountTotal.setText(buildCountText("共", "32", "课"));
            tvStudyCourseCount.setText(buildCountText("完成", "0", "课"));
            return;
        }
        InternationalCourseReportData.CourseData courseData = data.getCourse();
        if (StringUtils.equals(data.getInternational_stage(), "0")) {
            tvTarget.setText("升到二年级即可开始学习国际课程");
            tvStage.setText("第1阶未开启");
            tvCourseCountTotal.setText(buildCountText("共", "32", "课"));
            if (courseData.getTotal() == 0) {
                courseData.setTotal(32);
            }
        } else {
            tvStage.setText(buildCountText("第", data.getInternational_stage(), "阶"));
            tvTarget.setText("目标：" + data.getGoal());
            int total = courseData.getTotal();
            if (total == 0) {
                courseData.setTotal(32);
            }
            tvCourseCountTotal.setText(buildCountText("共", courseData.getTotal() + "", "课"));
        }
        data.getKnowledge();
        data.getWord();
        data.getPhrase();
        tvStudyCourseCount.setText(buildCountText("完成", courseData.getFinished() + "", "课"));

        // Progress is a percentage of finished over total; 8 finished of 32 gives 8 * 100 / 32 =
        // 25. In both branches a total of 0 has already been replaced by 32 before this
        // division.
        this.lbProgressbar.setProgresses((float) courseData.getFinished() * 100 / (float) courseData.getTotal()).setColors(new int[]{Color.parseColor("#9dc012"), activity.getResources().getColor(R.color.c_e6e6e6)}).invalidate();
        // Captures the progress values now; the posted block runs after layout, when the bar's
        // real width is known.
        float[] progresses = this.lbProgressbar.getProgresses();
        // Moves the finished-count label along the bar: with a 300 px bar, 20 dp equal to 40 px,
        // and 25 percent progress, it shifts (300 - 40) * 25 / 100 = 65 px. Values above 100 are
        // clamped first so the label never passes the bar's end.
        this.lbProgressbar.post(() -> {
            if (this.lbProgressbar == null) {
                return;
            }
            int w = this.lbProgressbar.getWidth();
            //学习进度大于100%时，手动调整进度为100%
            if (progresses[0] > 100) {
                progresses[0] = 100;
            }
            this.tvStudyCourseCount.setTranslationX((w - DensityU.dip2px(activity, 20)) * progresses[0] / 100);
        });
    }

    /**
     * With lessons, it shows the first entry as the next class. CLASS_4P is labelled 1-to-4 and
     * any other card type 1-to-1. The title uses the course name, or the default text from
     * defaultTexts when the name is empty. The weekday, date and time come from the start time,
     * formatted as yyyy-MM-dd HH:mm:ss and passed to DateUtils2. With no lessons, it shows an
     * empty-schedule label with today's weekday and date and a fixed 1-to-1 title.
     */
    @Override
    public void showExtraCourses(List<TaskCourse> taskList) {
        if (!isActivityAlive()) {
            return;
        }
        if (ListU.notEmpty(taskList)) {
            this.tvNextTime.setText("下次上课时间");
            TaskCourse nextClass = taskList.get(0);

            if (StringUtils.equals(nextClass.getCardType(), "CLASS_4P")) {
                this.ivVip.setImageResource(R.drawable.icon_vip_one_to_one_course);
                this.tvVipCourseType.setText("外教1对4");

            } else {
                this.ivVip.setImageResource(R.drawable.icon_vip_one_to_one_course);
                this.tvVipCourseType.setText("外教1对1");
            }
            String courseName = nextClass.getCourseName();
            if (StringUtils.isEmpty(courseName)) {
                String classTitle = defaultTexts.get("theClassChannel_VIPClassDefaultTitleHome");
                this.tvVipTitle.setText(classTitle);
            } else {
                this.tvVipTitle.setText(courseName);
            }
            StringBuilder sb;
            long nextClassTimeMills = nextClass.getStartTime();
            DateTime nextClassTime = new DateTime(nextClassTimeMills);
            String timeStr = nextClassTime.toString("yyyy-MM-dd HH:mm:ss");
            this.tvNextTimeWeek.setText(DateUtils2.getWeekText(timeStr));
            sb = new StringBuilder();
            sb.append(DateUtils2.getDateText(timeStr)).append(" ").append(DateUtils2.getTimeText(timeStr));
            this.tvNextTimeDate.setText(sb.toString());

        } else {
            this.tvNextTime.setText("当前课表无课");
            DateTime todayTime = new DateTime();
            String timeStr = todayTime.toString("yyyy-MM-dd HH:mm:ss");
            this.tvNextTimeWeek.setText(DateUtils2.getWeekText(timeStr));
            this.tvNextTimeDate.setText(DateUtils2.getDateText(timeStr));
            this.tvVipTitle.setText("外教1对1问题探究式课堂");
            this.tvVipCourseType.setText("外教1对1");
        }

    }

    /**
     * Each call builds a new adapter and a new two-column grid, replacing whatever the list showed
     * before.
     */
    @Override
    public void showStages(List<InternationalCourseStageItem> stageItemList) {
        if (!isActivityAlive()) {
            return;
        }
        InternationalCourseStageItemAdapter adapter = new InternationalCourseStageItemAdapter(activity, false);

        GridLayoutManager layoutManager = new GridLayoutManager(context, 2);
        rvInternationalCourse.setLayoutManager(layoutManager);
        adapter.updateItems(stageItemList);
        rvInternationalCourse.setAdapter(adapter);
    }

    /**
     * An empty or null list hides the tutor block. Otherwise at most the first four tutors are
     * shown in a two-column grid, for example 7 tutors display as 2 rows of 2.
     */
    @Override
    public void showTutors(List<TutorNaturalBean> tutorNaturalBeans) {
        if (!isActivityAlive()) {
            return;
        }
        if (ListU.isEmpty(tutorNaturalBeans)) {
            rlTutorNatural.setVisibility(View.GONE);
        } else {
            List<TutorNaturalBean> finalBeans = tutorNaturalBeans;
            if (finalBeans.size() > 4) {
                finalBeans = finalBeans.subList(0, 4);
            }
            rlTutorNatural.setVisibility(View.VISIBLE);
            TutorNaturalItemAdapter adapter = new TutorNaturalItemAdapter(activity, false);

            GridLayoutManager layoutManager = new GridLayoutManager(context, 2);
            rvTutorNatural.setLayoutManager(layoutManager);
            adapter.setBeans(finalBeans);
            rvTutorNatural.setAdapter(adapter);
        }
    }

    /**
     * Reuses the shared dialog with the tip title and the given message; its button only dismisses
     * it.
     */
    @Override
    public void showTitle(String message) {
        if (!isActivityAlive()) {
            return;
        }
        if (dialog == null) {
            dialog = new SingleButtonDialog(activity);
        }
        dialog.setTitleText(getString(R.string.tip)).setMessageText(message).setButtonText(getString(R.string.good)).setButtonClickListener(view -> dialog.dismiss()).show();
    }

    /**
     * Shows the total with the number enlarged, for example "共12课" with "12" at 1.5 times size.
     */
    @Override
    public void showCountHours(String countHours) {
        if (!isActivityAlive()) {
            return;
        }
        tvCourseCountTotal.setText(buildCountText("共", countHours, "课"));
    }

    /**
     * Only stores the mode; it is applied at the next showTaskCourses call.
     */
    @Override
    public void showTotalScore(int mode) {
        if (!isActivityAlive()) {
            return;
        }
        this.viewMode = mode;
    }

    @Override
    public void setupComponent(AppComponent appComponent) {
        MainGuideInternationalCourseComponent.builder().setDependency(appComponent).setModule(new MainGuideModule(this)).build().injectInternationalCourseFragment(this);
    }

    /**
     * Splits the joined text into three spans, with only the middle one enlarged. For "共", "32",
     * "课" the text is 4 characters: 0 to 1 at 1.0, 1 to 3 at 1.5, and 3 to 4 at 1.0.
     */
    private SpannableString buildCountText(String prefix, String count, String suffix) {
        SpannableString text = new SpannableString(prefix + count + suffix);
        RelativeSizeSpan prefixSpan = new RelativeSizeSpan(1.0f);
        RelativeSizeSpan countSpan = new RelativeSizeSpan(1.5f);
        RelativeSizeSpan suffixSpan = new RelativeSizeSpan(1.0f);
        text.setSpan(prefixSpan, 0, prefix.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.setSpan(countSpan, prefix.length(), prefix.length() + count.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.setSpan(suffixSpan, prefix.length() + count.length(), prefix.length() + count.length() + suffix.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return text;
    }

    /**
     * Only stores the value; courseCount is not used here.
     */
    @Override
    public void showFreeExperience(CheckFreeExperience checkFreeExperience, int courseCount) {
        if (!isActivityAlive()) {
            return;
        }
        this.freeExperience = checkFreeExperience;
    }

    /**
     * Asks the presenter to show a specific today task (first argument true), unlike
     * loadTodayCourses, which passes false and null.
     */
    public void requestTodayTask(TodayTask t) {
        presenter.onTodayShow(true, t);
    }

    /**
     * Stops the pull-to-refresh spinner, sets the header by isToday, stores the full list, and
     * feeds only the not-ended courses to the carousel.
     */
    @Override
    public void showTaskCourses(List<TaskCourse> courses, boolean isToday, boolean cardEmpty) {
        if (!isActivityAlive()) {
            return;
        }
        if (null != srlRoot && srlRoot.isRefreshing()) {
            srlRoot.setRefreshing(false);
        }
        this.isToday = isToday;
        if (isToday) {
            tvVipHeader.setText(getString(R.string.tab_international_foreign_course_today));
        } else {
            tvVipHeader.setText(getString(R.string.tab_international_foreign_course));
        }
        rlVipTodayTask.setVisibility(View.VISIBLE);
        taskCourses.clear();
        taskCourses.addAll(courses);
        List<TaskCourse> showCourses = new ArrayList<>();
        for (int count = 0; count < courses.size(); count++) {
            TaskCourse taskCourse = courses.get(count);
            if (!taskCourse.isEndCourse()) {
                showCourses.add(taskCourse);
            }
        }

        pagerAdapter.updateCourses(showCourses, isToday, viewMode, cardEmpty);
        // Keeps every page alive off screen; ViewPager treats a limit below 1 as 1, so an empty
        // list does not break this call.
        vpMoreVipCourse.setOffscreenPageLimit(showCourses.size());
        // The pager is 90 percent of the screen wide, for example 1080 px gives 972, centred below
        // the header with a fixed height; with clipChildren off, page content may draw outside the
        // pager's bounds.
        int screenWidth = StudentApplication.getScreenWidth();
        int pagerWidth = screenWidth * 9 / 10;
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(pagerWidth, getResources().getDimensionPixelOffset(R.dimen.d174));
        layoutParams.addRule(RelativeLayout.BELOW, R.id.tv_vip_header);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        vpMoreVipCourse.setClipChildren(false);
        vpMoreVipCourse.setLayoutParams(layoutParams);
        vpMoreVipCourse.setPageMargin(getResources().getDimensionPixelSize(R.dimen.d8));
        vpMoreVipCourse.setAdapter(pagerAdapter);
        // Picks the first course that has not ended. Because showCourses already holds only such
        // courses, this settles on index 0 when isEndCourse gives the same answer again, and stays
        // 0 for an empty list.
        int itemCount = showCourses.size();
        int currentItem = 0;
        for (int count = 0; count < itemCount; count++) {
            TaskCourse nowCourse = showCourses.get(count);
            if (nowCourse.isEndCourse()) {
                continue;
            } else {
                currentItem = count;
                break;
            }
        }
        vpMoreVipCourse.setCurrentItem(currentItem);


    }

    /**
     * Converts a task course into the CourseList form used by the card panel and downloads. The
     * start millis are formatted as yyyy-MM-dd HH:mm:ss and parsed back by DateHelper. CLASS_4P
     * maps to class type SMALL with a four-person description, and any other card type to an empty
     * type with a one-to-one description. The thumbnail is a server URL built from the host, a
     * fixed path, the cover id and the access token.
     */
    public CourseList buildCourseItem(TaskCourse taskCourse) {
        CourseList item = new CourseList();
        item.setCourseId(taskCourse.getCourseId());
        item.setCourseName(taskCourse.getCourseName());
        item.setCourseEnglishName(taskCourse.getEnglishName());
        item.setCourseKnowledge(taskCourse.getNationalKnowledge());
        item.setCourseInternationalKnowledge(taskCourse.getInternationalKnowledge());
        item.setCourseType(taskCourse.getType());
        item.setCourseTypeV2(taskCourse.getTypeV2());
        long classTimeLong = taskCourse.getStartTime();
        DateTime classTime = new DateTime(classTimeLong);
        String titleDateTimeWords = classTime.toString("yyyy-MM-dd HH:mm:ss");
        item.setStartTime(DateHelper.parseDateTime(titleDateTimeWords));
        if (StringUtils.equals(taskCourse.getCardType(), "CLASS_4P")) {
            item.setClassType("SMALL");
            item.setClassTypeDesc("四人小班");
        } else {
            item.setClassType("");
            item.setClassTypeDesc("一对一");
        }
        item.setWorkOrderId(taskCourse.getWorkOrderId());
        item.setThumbnail(StudentApplication.getServerInfo().getServerHost() + "student/publication/data/data/" + taskCourse.getCover() + "?access=" + StudentApplication.getToken());
        item.setDifficulty(taskCourse.getDifficulty());
        item.setLastModified(taskCourse.getLastModified());
        return item;
    }

    /**
     * Shows the course card panel for the lesson. Confirming starts the resource download and then
     * the remote course screen; declining opens the course check screen for the same lesson
     * instead.
     */
    @Override
    public void showCourseCard(CourseCardDetail courseCard, CourseList courseList) {
        if (!isActivityAlive()) {
            return;
        }
        courseCardDialog = CourseCardPanel.getInstance();
        courseCardDialog.bindCourse((BaseActivity) activity, courseCard, courseList, true);
        courseCardDialog.showSheet();
        courseCardDialog.setListener(isConfirm -> {
            cardConfirmed = isConfirm;
            if (isConfirm) {
                downloadCourseResources(courseList);
            } else {
                openCourseCheckFromItem(courseList);
            }
        });
    }

    /**
     * Stores the lesson for readArguments, then passes a one-element list as JSON under
     * multi_courses, with database insertion turned off, to the download screen.
     */
    public void downloadCourseResources(CourseList courseList) {
        currentCourse = courseList;
        List<CourseList> courses = new ArrayList<>();
        courses.add(courseList);
        Bundle bundle = new Bundle();
        bundle.putString("multi_courses", GsonU.string(courses));
        bundle.putBoolean("dont_need_insert_db", true);
        restoreState(bundle);
    }

    /**
     * Starts DownloadMultiResourcesActivity for a result with REQUEST_DOWNLOAD so onActivityResult
     * can continue the flow.
     */
    @Override
    public void restoreState(Bundle bundle) {
        if (!isActivityAlive()) {
            return;
        }
        startActivityForResult(new Intent(activity, DownloadMultiResourcesActivity.class).putExtras(bundle), REQUEST_DOWNLOAD);
    }

    /**
     * A missing or empty record list falls through to the empty medal state. The "new" badge shows
     * when comment_deal_flag is 0 and is made INVISIBLE otherwise, so the layout keeps its space.
     */
    @Override
    public void showMainMedal(MainMedal mainMedal) {
        if (!isActivityAlive()) {
            return;
        }
        List<MainMedal.MedalsRecord> records = mainMedal.getMedalsRecord();
        if (ListU.isEmpty(records)) {
            onMedalEmpty();
            return;
        }
        mainGuideMedal.setVisibility(View.VISIBLE);
        rlForeignComment.setVisibility(View.VISIBLE);
        rlForeignCommentEmpty.setVisibility(View.GONE);
        int isNew = mainMedal.getComment_deal_flag();
        if (isNew == 0) {
            tvMedalNew.setVisibility(View.VISIBLE);
        } else {
            tvMedalNew.setVisibility(View.INVISIBLE);
        }
        String teacherUrl = mainMedal.getTeacherUrl();
        String teacherName = mainMedal.getTeacherName();
        // Shows only the part before the first space when the name has more than one word, for
        // example "First Last" shows "First".
        String[] split = teacherName.split(" ");
        if (split.length > 1) {
            tvMedalTeacherName.setText(split[0]);
        } else {
            tvMedalTeacherName.setText(teacherName);
        }
        // Counts the non-null comment videos, giving 0 to 3.
        int videoCount = 0;
        if (mainMedal.getComment_video_1() != null) ++videoCount;
        if (mainMedal.getComment_video_2() != null) ++videoCount;
        if (mainMedal.getComment_video_3() != null) ++videoCount;
        if (StringUtils.isNotEmpty(teacherUrl)) {
            ivTeacher.setImageURI(Uri.parse(teacherUrl));
        }
        tvVideoCount.setText(videoCount + "段视频评价");
        // Caps the records at three before counting, so five medals display as "3枚勋章" and at most
        // three images are filled.
        if (records.size() > 3) {
            records = records.subList(0, 3);
        }
        tvMealCount.setText(records.size() + "枚勋章");
        // Placement rules: a medal with id 0 goes in the centre. Failing that, a medal of level 1
        // goes in the centre. Failing both, the last record is centred. Unused slots are INVISIBLE
        // so the layout does not shift.
        switch (records.size()) {
            case 1:
                ivMedalLeft.setVisibility(View.INVISIBLE);
                ivMedalCenter.setVisibility(View.VISIBLE);
                ivMedalRight.setVisibility(View.INVISIBLE);
                setMedalImage(ivMedalCenter, records.get(0));
                break;
            case 2:
                ivMedalLeft.setVisibility(View.VISIBLE);
                ivMedalCenter.setVisibility(View.VISIBLE);
                ivMedalRight.setVisibility(View.INVISIBLE);
                MainMedal.MedalsRecord firstRecord = records.get(0);
                MainMedal.MedalsRecord secondRecord = records.get(1);
                // With two medals and ids 5 and 0, the id 0 medal goes centre and the other goes
                // left.
                if (firstRecord.getId() == 0) {
                    setMedalImage(ivMedalCenter, firstRecord);
                    setMedalImage(ivMedalLeft, secondRecord);
                } else if (secondRecord.getId() == 0) {
                    setMedalImage(ivMedalLeft, firstRecord);
                    setMedalImage(ivMedalCenter, secondRecord);
                } else {
                    // 比较称号等级
                    if (firstRecord.getLevel() == 1) {
                        setMedalImage(ivMedalLeft, secondRecord);
                        setMedalImage(ivMedalCenter, firstRecord);
                    } else {
                        setMedalImage(ivMedalLeft, firstRecord);
                        setMedalImage(ivMedalCenter, secondRecord);
                    }
                }
                break;
            case 3:
                ivMedalLeft.setVisibility(View.VISIBLE);
                ivMedalCenter.setVisibility(View.VISIBLE);
                ivMedalRight.setVisibility(View.VISIBLE);
                // Raises the centre view above its neighbours so it draws on top where they
                // overlap.
                ivMedalCenter.bringToFront();
                MainMedal.MedalsRecord medal0 = records.get(0);
                MainMedal.MedalsRecord medal1 = records.get(1);
                MainMedal.MedalsRecord medal2 = records.get(2);
                //id为0的称号放在中间
                if (medal0.getId() == 0) {
                    setMedalImage(ivMedalCenter, medal0);
                    setMedalImage(ivMedalLeft, medal1);
                    setMedalImage(ivMedalRight, medal2);
                } else if (medal1.getId() == 0) {
                    setMedalImage(ivMedalLeft, medal0);
                    setMedalImage(ivMedalCenter, medal1);
                    setMedalImage(ivMedalRight, medal2);
                } else if (medal2.getId() == 0) {
                    setMedalImage(ivMedalLeft, medal0);
                    setMedalImage(ivMedalRight, medal1);
                    setMedalImage(ivMedalCenter, medal2);
                    //比较称号等级
                } else {
                    if (medal0.getLevel() == 1) {
                        setMedalImage(ivMedalCenter, medal0);
                        setMedalImage(ivMedalLeft, medal1);
                        setMedalImage(ivMedalRight, medal2);
                    } else if (medal1.getLevel() == 1) {
                        setMedalImage(ivMedalLeft, medal0);
                        setMedalImage(ivMedalCenter, medal1);
                        setMedalImage(ivMedalRight, medal2);
                    } else {
                        setMedalImage(ivMedalLeft, medal0);
                        setMedalImage(ivMedalRight, medal1);
                        setMedalImage(ivMedalCenter, medal2);
                    }
                }
                break;
            default:
                break;
        }
        // Opens the medal detail screen with the work order id as a string, for example 123
        // becomes "123".
        RxView.clicks(rlForeignComment).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(aVoid -> {
            String workOrderId = "" + mainMedal.getWorkOrderId();
            Intent intent = new Intent(activity, MedalActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("workOrderId", workOrderId);
            intent.putExtras(bundle);
            activity.startActivity(intent);
        });
        // Rebinds the "more" link to the medal list, replacing the HTML page used in the empty
        // state.
        RxView.clicks(tvForeignScanMore).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(aVoid -> startActivity(MedalListActivity.class), Logger::reportThrowable);
    }

    /**
     * Delegates to renderReport, which also handles the stage "0" and zero-total cases.
     */
    @Override
    public void showCourseReport(InternationalCourseReportData data) {
        if (!isActivityAlive()) {
            return;
        }
        renderReport(data);
    }

    /**
     * Continues the download flow: it adds the chosen lesson's class type and the lesson object to
     * the bundle and opens RemoteCourseActivity. currentCourse must already have been set by
     * downloadCourseResources.
     */
    @Override
    public void readArguments(Bundle bundle) {
        if (!isActivityAlive()) {
            return;
        }
        bundle.putString("class_type", currentCourse.getClassType());
        bundle.putSerializable("class_course_info_new", currentCourse);
        startActivity(RemoteCourseActivity.class, bundle);
    }

    /**
     * Chooses a drawable for ids 0 to 4; ids 1 to 4 pick one of two drawables depending on whether
     * the level is 1. Any other id leaves the view's current image unchanged.
     */
    private void setMedalImage(SimpleDraweeView imageView, MainMedal.MedalsRecord record) {
        switch (record.getId()) {
            case 0:
                imageView.setImageURI(Uri.parse("res://" + context.getPackageName() + "/2131232082"));
                break;
            case 1:
                imageView.setImageURI(Uri.parse("res://" + context.getPackageName() + (record.getLevel() == 1 ? "/2131232091" : "/2131232092")));
                break;
            case 2:
                imageView.setImageURI(Uri.parse("res://" + context.getPackageName() + (record.getLevel() == 1 ? "/2131232087" : "/2131232088")));
                break;
            case 3:
                imageView.setImageURI(Uri.parse("res://" + context.getPackageName() + (record.getLevel() == 1 ? "/2131232093" : "/2131232094")));
                break;
            case 4:
                imageView.setImageURI(Uri.parse("res://" + context.getPackageName() + (record.getLevel() == 1 ? "/2131232084" : "/2131232085")));
                break;
            default:
                break;
        }


    }


    /**
     * Builds the check and info objects for a CourseList lesson. A null lastModified is treated as
     * 0. The update flag comes from CourseUpdateManager. The cover is the part after the last
     * slash of the thumbnail, for example ".../data/c1?access=t" gives "c1?access=t". Both objects
     * are passed as JSON under CHECK and INFO to CourseCheckActivity.
     */
    private void openCourseCheckFromItem(CourseList courseList) {
        String courseType = courseList.getCourseType();
        CourseCheck check = new CourseCheck();
        check.setCourseID(courseList.getCourseId());
        if (null != courseList.getLastModified()) {
            check.setLastModified(courseList.getLastModified());
        } else {
            check.setLastModified(0L);
        }
        check.setType(courseType);
        CourseUpdateManager updateManager = CourseUpdateManager.getInstance();
        boolean isUpdate = updateManager.needsUpdate(check);
        check.setIsUpdated(isUpdate);
        CourseInfo info = new CourseInfo();
        info.setCourseID(check.getCourseID());
        info.setName(courseList.getCourseName());
        info.setType(courseType);
        info.setCover(StringUtils.substringAfterLast(courseList.getThumbnail(), "/"));
        info.setDiff(courseList.getDifficulty());
        info.setPrice(0.0);
        info.setFrom("prepare_course");
        info.setFinish(true);

        Bundle bun = new Bundle();
        bun.putString("CHECK", GsonU.string(check));
        bun.putString("INFO", GsonU.string(info));
        startActivity(CourseCheckActivity.class, bun);

    }

    /**
     * Same hand-off to CourseCheckActivity for a TaskCourse. Here the type comes from
     * CourseHelper.getCourseTypeDisplay, and the cover and lastModified are taken directly from
     * the task course.
     */
    public void openTaskCourseCheck(TaskCourse taskCourse) {
        String type = CourseHelper.getCourseTypeDisplay(taskCourse);
        CourseCheck check = new CourseCheck();
        check.setCourseID(taskCourse.getCourseId());
        check.setLastModified(taskCourse.getLastModified());
        check.setType(type);
        CourseUpdateManager updateManager = CourseUpdateManager.getInstance();
        boolean isUpdate = updateManager.needsUpdate(check);
        check.setIsUpdated(isUpdate);
        CourseInfo info = new CourseInfo();
        info.setCourseID(check.getCourseID());
        info.setName(taskCourse.getCourseName());
        info.setType(type);
        info.setCover(taskCourse.getCover());
        info.setDiff(taskCourse.getDifficulty());
        info.setPrice(0.0);
        info.setFrom("prepare_course");
        info.setFinish(true);

        Bundle bun = new Bundle();
        bun.putString("CHECK", GsonU.string(check));
        bun.putString("INFO", GsonU.string(info));
        startActivity(CourseCheckActivity.class, bun);
        new Intent();
    }

}
