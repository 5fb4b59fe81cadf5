/*
 * Runs a home screen for international courses. It sends setup, pull-to-refresh and event-bus
 * notifications to an injected TodayPlayerCallback presenter, and the presenter answers through
 * the IntensifyExerciseView callbacks (the show and on methods), which fill the views. Several
 * fields are shared between those callbacks, the click handlers and the event handlers:
 * todayTaskCourses, nextCourses, todayWordCourse, currentCourse, selectedType and
 * checkFreeExperience. A course is launched in one of two ways. A list tap goes through
 * startTodayCourse to a lesson-package check and then startCourseCheckActivity. A course-card
 * choice goes through downloadCourseResource to DownloadMultiResourcesActivity, and the result
 * returns to onActivityResult and readArguments. setupComponent must inject the presenter before
 * any refresh runs, and initView must create the lists and adapters that setListener and the show
 * methods use.
 */
package com.alvodex.stu.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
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
import com.alvodex.stu.adapter.InternationalCourseStageItemAdapter;
import com.alvodex.stu.adapter.InternationalCourseTheKingPagerRecycleAdapter;
import com.alvodex.stu.adapter.TutorNaturalItemAdapter;
import com.alvodex.stu.model.CheckFreeExperience;
import com.alvodex.stu.model.CourseCardDetail;
import com.alvodex.stu.model.CourseCheck;
import com.alvodex.stu.model.CourseInfo;
import com.alvodex.stu.model.ExerciseCourse;
import com.alvodex.stu.model.ExerciseCourseTeacher;
import com.alvodex.stu.model.IntensifyExerciseCourse;
import com.alvodex.stu.model.InternationalCourseReportData;
import com.alvodex.stu.model.InternationalCourseStageItem;
import com.alvodex.stu.model.MainMedal;
import com.alvodex.stu.model.OrderData;
import com.alvodex.stu.model.PayImageCover;
import com.alvodex.stu.model.TaskCourse;
import com.alvodex.stu.model.TodayTask;
import com.alvodex.stu.model.TodayVideoInfo;
import com.alvodex.stu.model.TutorNaturalBean;
import com.alvodex.stu.service.DownloadService;
import com.alvodex.stu.ui.activity.CourseCheckActivity;
import com.alvodex.stu.ui.activity.DownloadMultiResourcesActivity;
import com.alvodex.stu.ui.activity.HtmlActivity;
import com.alvodex.stu.ui.activity.LearnReportActivity;
import com.alvodex.stu.ui.activity.MainIntelligentCoursePersonalMoreActivity;
import com.alvodex.stu.ui.activity.MedalActivity;
import com.alvodex.stu.ui.activity.MedalListActivity;
import com.alvodex.stu.ui.activity.PracticePutRightActivity;
import com.alvodex.stu.ui.activity.RemoteCourseActivity;
import com.alvodex.stu.ui.activity.ScheduleCalendarActivity;
import com.alvodex.stu.ui.activity.SelectCourseTimeActivity;
import com.alvodex.stu.ui.activity.TeacherGuidanceActivity;
import com.alvodex.stu.ui.activity.TodayTaskWordCourseListActivity;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.alvodex.stu.ui.commons.LazyFragment;
import com.alvodex.stu.views.LBProgressbar;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.jakewharton.rxbinding.view.RxView;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.squareup.otto.Subscribe;

import app.adapter.ExerciseCourseAdapter;
import app.adapter.MainIntelligentExCourseAdapter;
import app.config.CourseUpdateManager;
import app.model.CourseList;
import app.model.UserProfile;
import app.di.component.AppComponent;
import app.di.component.MainGuideInternationalInjector;
import app.base.core.event.AutoStartNextTaskEvent;
import app.event.LearningState;
import app.base.core.event.NextCourseEvent;
import app.event.OrderPayment;
import app.base.core.event.RefreshAllProgressEvent;
import app.base.core.event.RefreshCourseProgressEvent;
import app.event.RefreshFlags;
import app.base.core.event.RefreshInternationalCourseEvent;
import app.event.RefreshLearnedEvent;
import app.base.core.event.RefreshMemberInfoEvent;
import app.base.core.event.RefreshMicroClassDataEvent;
import app.base.core.event.RefreshMicroEvent;
import app.base.core.event.RefreshProgressEvent;
import app.event.TextHolder;
import app.di.MainGuideInternationalModule;
import app.ui.listener.MemberCourseCallback;
import app.ui.listener.CourseTimeWindowTask;
import app.ui.listener.InternationalCourseTheKingAdapterListener;
import app.presenter.TodayPlayerCallback;
import app.ui.contract.IntensifyExerciseView;
import app.guide.shade.RoundedCornersTransform;
import app.util.ClassTimeUtils;
import app.util.CourseHelper;
import app.util.CourseHelper2;
import app.util.DateHelper;
import app.util.DateUtils2;
import app.util.EnvironmentChecker;
import app.util.EventTracker;
import app.util.ExperienceShareFlow;
import app.util.FrescoImageLoader;
import app.util.ImageLoader;
import app.util.LessonReceiver;
import app.util.Logger;
import app.util.MemberUtils;
import app.util.NetworkUtil;
import app.util.ServiceUtil;
import app.util.SpanTextFormatter;
import app.util.StaticResources;
import app.util.StudentIdentityChecker;
import app.util.StudentInfoHelper;
import app.common.widget.CourseCardPanel;
import app.animation.AnimationType;
import app.dialog.SingleButtonDialog;
import app.common.widget.dialog.CallPhonePopup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class MainGuideInternationalCourseTheKingFragment extends LazyFragment implements IntensifyExerciseView,
        SwipeRefreshLayout.OnRefreshListener {

    /**
     * Stores the flag under the same bundle key that getArgs reads back into isFirstLoginFromGold,
     * so the two key strings must stay identical.
     */
    public static MainGuideInternationalCourseTheKingFragment newInstance(boolean isFirstLoginFromGold) {
        MainGuideInternationalCourseTheKingFragment fragment = new MainGuideInternationalCourseTheKingFragment();
        Bundle args = new Bundle();
        args.putBoolean("isfirst_login_from_get_gold", isFirstLoginFromGold);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Request code used when restoreState starts DownloadMultiResourcesActivity; onActivityResult
     * reacts only to results carrying this code.
     */
    public static final int REQUEST_DOWNLOAD = 2;
    @BindView(R.id.rv_international_course)
    public RecyclerView rvInternationalCourse;
    @BindView(R.id.tv_course_total)
    public TextView tvCourseTotal;
    @BindView(R.id.tv_medal_count)
    public TextView tvMealCount;
    @BindView(R.id.tv_video_count)
    public TextView tvVideoCount;
    @BindView(R.id.tv_next_time_week)
    public TextView tvNextTimeWeek;
    @BindView(R.id.tv_next_time_date)
    public TextView tvNextTimeDate;
    @BindView(R.id.vp_more_vip_course)
    public ViewPager vpMoreVipCourse;
    @BindView(R.id.tv_vip_header)
    public TextView tvVipHeader;
    @BindView(R.id.sdv_pay)
    public SimpleDraweeView sdvPay;
    /**
     * Bound to R.id.tv_teachers_more; setListener gives it the click that opens the teachers page,
     * while tvForeignScanMore below is the medal link that showMainMedal and onMedalEmpty rewire.
     */
    @BindView(R.id.tv_teachers_more)
    public TextView tv_foreign_scan_more;
    @BindView(R.id.tv_foreign_scan_more)
    public TextView tvForeignScanMore;
    @BindView(R.id.tv_teacher_answer)
    public TextView tvTeacherAnswer;
    @BindView(R.id.sv_show_home_page)
    public NestedScrollView scrollView;
    @BindView(R.id.tv_next_time)
    public TextView tvNextTime;
    @BindView(R.id.tv_vip_course_type)
    public TextView tvVipCourseType;
    @BindView(R.id.iv_vip)
    public ImageView ivVip;
    @BindView(R.id.tv_vip_title)
    public TextView tvVipTitle;
    @BindView(R.id.tv_medal_teacher_name)
    public TextView tvMedalTeacherName;
    @BindView(R.id.tv_medal_new)
    public TextView tvMedalNew;
    @BindView(R.id.iv_teacher)
    public SimpleDraweeView ivTeacher;
    @BindView(R.id.iv_medal_left)
    public SimpleDraweeView ivMedalLeft;
    @BindView(R.id.iv_medal_center)
    public SimpleDraweeView ivMedalCenter;
    @BindView(R.id.iv_medal_right)
    public SimpleDraweeView ivMedalRight;
    @BindView(R.id.main_guide_medal)
    public RelativeLayout mainGuideMedal;
    @BindView(R.id.rl_foreign_comment)
    public RelativeLayout rlForeignComment;
    @BindView(R.id.rl_foreign_comment_empty)
    public RelativeLayout rlForeignCommentEmpty;
    @BindView(R.id.rl_have_msg)
    public RelativeLayout rlHaveMsg;
    @BindView(R.id.rl_have_msg_no)
    public RelativeLayout rlHaveMsgNo;
    @BindView(R.id.ll_progress)
    public ViewGroup llProgress;
    @BindView(R.id.sdv_word_cover)
    public ImageView sdvWordCover;
    @BindView(R.id.rl_today_word)
    public RelativeLayout rlTodayWord;
    @BindView(R.id.v_shape)
    public View vShape;

    @BindView(R.id.tv_completion)
    public TextView tvCompletion;
    @BindView(R.id.rl_today_word_study)
    public RelativeLayout rlTodayWordStudy;
    @BindView(R.id.tv_enter_school_timetable)
    public TextView tvEnterSchoolTimetable;
    @BindView(R.id.rl_school_timetable_content)
    public RelativeLayout rlSchoolTimetableContent;
    @BindView(R.id.tv_word_learn_more)
    public TextView tvWordLearnMore;
    @BindView(R.id.rl_vip_today_task)
    public RelativeLayout rlVipTodayTask;
    @BindView(R.id.rl_school_timetable)
    public RelativeLayout rlSchoolTimetable;
    @BindView(R.id.tv_get_remark_on)
    public TextView tvGetRemarkOn;
    @BindView(R.id.rl_tutor_natural)
    public RelativeLayout rlTutorNatural;
    @BindView(R.id.rv_tutor_natural)
    public RecyclerView rvTutorNatural;
    @BindView(R.id.lb_progressBar)
    public LBProgressbar lbProgressbar;
    @BindView(R.id.tv_study_course_count)
    public TextView tvStudyCourseCount;
    @BindView(R.id.tv_stage)
    public TextView tvStage;
    @BindView(R.id.tv_learn_report)
    public TextView tvLearnReport;
    @BindView(R.id.tv_target)
    public TextView tvTarget;
    @BindView(R.id.mERVAiKnowledge)
    public EasyRecyclerView mERVAiKnowledge;
    @BindView(R.id.mERVPersonalExCourse)
    public EasyRecyclerView mERVPersonalExCourse;
    @BindView(R.id.mIvTeacher)
    public ImageView mIvTeacher;
    @BindView(R.id.mLFNPractice)
    public LinearLayout mLFNPractice;
    @BindView(R.id.mLLPersonalDefault)
    public LinearLayout mLLPersonalDefault;
    @BindView(R.id.mLLPersonalVideoDefault)
    public LinearLayout mLLPersonalVideoDefault;
    @BindView(R.id.mRLAiPractice)
    public RelativeLayout mRLAiPractice;
    @BindView(R.id.mRLAiPracticeShow)
    public RelativeLayout mRLAiPracticeShow;
    @BindView(R.id.mTvAiCourseNum)
    public TextView mTvAiCourseNum;
    @BindView(R.id.mTvAiKnowledgeDefault)
    public TextView mTvAiKnowledgeDefault;
    @BindView(R.id.mTvAiKnowledgeTitleDefault)
    public TextView mTvAiKnowledgeTitleDefault;
    @BindView(R.id.mTvPersonalMoreHeaderDefault)
    public TextView mTvPersonalMoreHeaderDefault;
    @BindView(R.id.rl_teacher_guide)
    public RelativeLayout rlTeacherGuide;
    @BindView(R.id.tv_word_course_catalog)
    public TextView tvWordCourseCatalog;
    @BindView(R.id.tv_word_course_knowledge)
    public TextView tvWordCourseKnowledge;
    @BindView(R.id.tv_word_course_name)
    public TextView tvWordCourseName;

    /**
     * Panel returned by CourseCardPanel.getInstance in showCourseCard; loadIfReady hides it when
     * it is still attached.
     */
    public CourseCardPanel courseCardDialog;
    /**
     * Records the last choice made on the course card: true when the practice path (download
     * first) was picked.
     */
    public boolean checkedFlag;
    /**
     * Set by downloadCourseResource before the download screen opens; readArguments reads its
     * class type after a successful download, so it must be set before that result arrives.
     */
    public CourseList currentCourse;
    /**
     * Mirrors the isTodayTask argument of the last showTaskCourses call and is handed on to the
     * pager adapter.
     */
    public boolean isTodayTaskMode;
    /**
     * Updated by showTotalScore and passed to the pager adapter the next time showTaskCourses
     * runs, so a new value shows only after the course list is rebuilt.
     */
    public int selectedType;
    /**
     * Holds every course from the last showTaskCourses call, ended ones included, while the pager
     * itself gets only the courses that have not ended.
     */
    public List<TaskCourse> vipCourseList;
    public InternationalCourseTheKingPagerRecycleAdapter pagerAdapter;
    /**
     * Stored by showFreeExperience and consumed by showFreeExperienceDialog; it stays null until
     * the presenter has delivered it.
     */
    public CheckFreeExperience checkFreeExperience;
    /**
     * Stage prompt with the word "开启" removed, written by setStageLabel.
     */
    public String promptText = "";
    @BindView(R.id.rl_international_course_the_king)
    public SwipeRefreshLayout srlRoot;
    @BindView(R.id.ll_pt_call_teacher)
    public LinearLayout llCallTeacher;
    /**
     * Created by startRefreshTimer and cancelled in onDestroy when present.
     */
    public Timer refreshTimer;
    public MainIntelligentExCourseAdapter personalExAdapter;
    public ExerciseCourseAdapter aiKnowledgeAdapter;
    /**
     * Unfinished exercise count from the last showIntensifyExercise call; zero makes the practice
     * screen open with is_completed set to true.
     */
    public int unfinishedExerciseCount = 0;

    /**
     * Filled by setupComponent; every refresh, event handler and course-download path calls into
     * it.
     */
    @Inject
    public TodayPlayerCallback presenter;

    @Override
    public void setupComponent(AppComponent appComponent) {
        // Builds the injector around a module that wraps this fragment as the view, then injects
        // the presenter; until this has run, presenter is null.
        MainGuideInternationalInjector.builder()
                .appComponent(appComponent)
                .module(new MainGuideInternationalModule(this))
                .build()
                .injectKingFragment(this);
    }

    @Override
    public int setView() {
        return R.layout.frg_main_guide_international_course_the_king;
    }

    @Override
    public void getArgs(Bundle bundle) {
        // With no arguments bundle the flag keeps its field default of false, and a missing key
        // also yields false.
        if (bundle != null) {
            isFirstLoginFromGold = bundle.getBoolean("isfirst_login_from_get_gold", false);
        }
    }

    @Override
    public void loadData() {
        // Skips the refresh when the host activity is gone, because the presenter's callbacks
        // would touch views.
        if (!isActivityAlive()) return;
        refreshHomeData(isFirstLoginFromGold);
    }

    @Override
    public void reloadAllData() {
        // Same refresh as loadData but without the liveness check, reusing the flag read from the
        // arguments.
        refreshHomeData(isFirstLoginFromGold);
    }

    private void startRefreshTimer() {
        refreshTimer = new Timer();
        // CourseTimeWindowTask first runs one second after scheduling and then every 60 seconds,
        // on the Timer's own background thread.
        refreshTimer.schedule(new CourseTimeWindowTask(this), 1000L, 60000L);
    }


    @Override
    public void initView() {
        // Resets mode and type and creates the shared lists and adapters; setListener and the show
        // callbacks dereference these objects, so this has to run first.
        isTodayTaskMode = false;
        selectedType = 0;
        todayTaskCourses = new ArrayList<>();
        nextCourses = new ArrayList<>();
        vipCourseList = new ArrayList<>();
        // Pager and personal-course adapters are created here so that setListener can attach
        // listeners to them.
        pagerAdapter = new InternationalCourseTheKingPagerRecycleAdapter(activity);
        personalExAdapter = new MainIntelligentExCourseAdapter(activity);
        mLLPersonalVideoDefault.setVisibility(View.VISIBLE);
        mLLPersonalDefault.setVisibility(View.VISIBLE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        mERVPersonalExCourse.setLayoutManager(layoutManager);
        mERVPersonalExCourse.setAdapterWithProgress(personalExAdapter);
        aiKnowledgeAdapter = new ExerciseCourseAdapter(activity);
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(context);
        mERVAiKnowledge.setLayoutManager(layoutManager2);
        mERVAiKnowledge.setAdapterWithProgress(aiKnowledgeAdapter);
        mLFNPractice.setVisibility(View.VISIBLE);
        // Loads the default-text map before any showExtraCourses call reads a fallback title from
        // it.
        loadDefaultTexts();
        // The pay banner is filled from configuration only when EnvironmentChecker.isNotXuzhou is
        // true; otherwise the banner view is removed from layout.
        if (EnvironmentChecker.INSTANCE.isNotXuzhou()) {
            loadPayCoverImage();
        } else {
            sdvPay.setVisibility(View.GONE);
        }
    }


    @Override
    public void setListener() {
        // Pull-to-refresh calls onRefresh; the spinner is turned off later by showTaskGroups,
        // onTaskEmpty or onTaskFinished.
        srlRoot.setOnRefreshListener(this);
        // throttleFirst passes the first tap and drops any further taps in the next 500 ms, so a
        // double tap opens only one page; stream errors go to Logger.reportThrowable.
        RxView.clicks(sdvPay)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(view -> {
                    EventTracker.reportCriticalPath("knowledge_info", "world_course");
                    Bundle bundle = new Bundle();
                    // HtmlActivity chooses which page to show from the html_type value in the
                    // bundle.
                    bundle.putInt("html_type", 40);
                    startActivity(HtmlActivity.class, bundle);
                }, Logger::reportThrowable);
        RxView.clicks(tv_foreign_scan_more)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(view -> {
                    Bundle bundle = new Bundle();
                    // The teachers page is opened by passing a fixed page address under html_url
                    // instead of an html_type.
                    bundle.putString("html_url", "https://www.school.example/profile/teachers.html?isApp=true");
                    startActivity(HtmlActivity.class, bundle);
                }, Logger::reportThrowable);
        // The timetable button and the timetable content area both open the same calendar screen,
        // each with a one-second throttle.
        RxView.clicks(tvEnterSchoolTimetable).throttleFirst(1000L, TimeUnit.MILLISECONDS).subscribe(v -> {
            startActivity(ScheduleCalendarActivity.class);
        }, Logger::reportThrowable);
        RxView.clicks(rlSchoolTimetableContent).throttleFirst(1000L, TimeUnit.MILLISECONDS).subscribe(v -> {
            startActivity(ScheduleCalendarActivity.class);
        }, Logger::reportThrowable);
        RxView.clicks(llCallTeacher).throttleFirst(1000L, TimeUnit.MILLISECONDS).subscribe(v -> {
            // The call popup is anchored to the activity's decor view, so it is shown only while
            // the activity is alive.
            if (!isActivityAlive()) return;
            EventTracker.reportButtonClick("phone_service", "world_course");
            CallPhonePopup callPhonePopup = new CallPhonePopup((BaseActivity) activity);
            callPhonePopup.showAtLocation(activity.getWindow().getDecorView(),
                    Gravity.CENTER_HORIZONTAL, 0, 0);
        });
        // The report label and the progress block both open the learning report and log the same
        // click event.
        RxView.clicks(tvLearnReport)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(view -> {
                    EventTracker.reportButtonClick("world_course_report", "world_course");
                    startActivity(LearnReportActivity.class);
                }, Logger::reportThrowable);
        RxView.clicks(llProgress)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(view -> {
                    EventTracker.reportButtonClick("world_course_report", "world_course");
                    startActivity(LearnReportActivity.class);
                }, Logger::reportThrowable);
        RxView.clicks(tvGetRemarkOn)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(view -> {
                    openInternationalLessonHtml();
                }, Logger::reportThrowable);
        // The pager's item actions are routed back into this fragment through the listener that
        // wraps it.
        pagerAdapter.setListener(new InternationalCourseTheKingAdapterListener(this));

        RxView.clicks(rlTeacherGuide)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(view -> {
                    startActivity(TeacherGuidanceActivity.class);
                }, Logger::reportThrowable);
        RxView.clicks(rlTodayWordStudy)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(view -> {
                    // todayWordCourse is set only by showTaskGroups when a word course exists, so
                    // taps before that, or on days without one, do nothing.
                    if (todayWordCourse != null) {
                        startTodayCourse(todayWordCourse, true);
                    }
                }, Logger::reportThrowable);
        RxView.clicks(tvWordLearnMore)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(view -> {
                    startActivity(TodayTaskWordCourseListActivity.class);
                }, Logger::reportThrowable);
        RxView.clicks(mTvPersonalMoreHeaderDefault)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(view -> {
                    EventTracker.reportDebug("自主学习 今日培优课更多");
                    Bundle bundle = new Bundle();
                    // todayTaskCourses also includes the remedial courses that showTaskGroups
                    // appends, so the recommend flag is true only when all of them are finished.
                    bundle.putBoolean("PARAM_RECOMMEND", CourseHelper2.INSTANCE.areAllCoursesFinished(todayTaskCourses));
                    startActivity(MainIntelligentCoursePersonalMoreActivity.class, bundle);
                }, Logger::reportThrowable);
        // The practice button on a row goes through the membership and notification check in
        // openCourseIfMember instead of starting the course directly.
        personalExAdapter.setCourseListener((MainIntelligentExCourseAdapter.OnPracticeClick) course -> {
            EventTracker.reportButtonClick("today_5mcourse", "homepage");
            openCourseIfMember(course);
        });
        personalExAdapter.setOnItemClickListener(position -> {
            // Accepts only indexes from 0 to count minus 1; with three rows, positions 0, 1 and 2
            // pass and anything else is ignored.
            if (position < 0 || position > personalExAdapter.getCount() - 1)
                return;
            TaskCourse item = personalExAdapter.getItem(position);
            // The single placeholder row added when there are no courses today is not tappable.
            if (item.isAllCourseFinish())
                return;
            // The failed-request placeholder from showRequestFailedCourse triggers the same
            // presenter pair as reloadHomeData to fetch the task list again.
            if (item.isRequestFail()) {   //请求失败的item点击
                EventTracker.reportDebug("自主学习  获取失败，重新点击");
                presenter.onTodayEnd();
                presenter.onTodayPlay(false, false, null);
            } else {
                startTodayCourse(item, false);
            }
        });
        RxView.clicks(mRLAiPractice)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(v -> {
                    EventTracker.reportDebug("点击外教练习纠正课");
                    Bundle bundle = new Bundle();
                    // The grade list is passed empty, and is_completed is derived only from the
                    // count last seen in showIntensifyExercise.
                    bundle.putBoolean("is_completed", unfinishedExerciseCount == 0);
                    bundle.putStringArrayList("intelligent_course_grade", new ArrayList<>());
                    startActivity(PracticePutRightActivity.class, bundle);
                }, Logger::reportThrowable);
    }

    @Subscribe
    public void showOperForQuestion(RefreshFlags refreshFlags) {
        if (!isActivityAlive()) return;
        // Only a RefreshFlags event with refreshNationalCourse set reloads the task list and
        // pauses the player; any other flag is ignored here.
        if (refreshFlags.refreshNationalCourse) {
            reloadHomeData();
            presenter.onPlayerPause();
        }
    }


    @Override
    public void showTaskCourses(List<TaskCourse> courseList, boolean isTodayTask, boolean more) {
        if (!isActivityAlive()) return;
        // The header switches between the today-task and the general course title depending on
        // which list the presenter sent.
        isTodayTaskMode = isTodayTask;
        if (isTodayTask)
            tvVipHeader.setText(getString(R.string.tab_international_foreign_course_today));
        else
            tvVipHeader.setText(getString(R.string.tab_international_foreign_course));
        rlVipTodayTask.setVisibility(View.VISIBLE);
        // vipCourseList keeps the whole list, ended courses included, while toShowList below keeps
        // only courses that are not ended; only toShowList reaches the pager.
        vipCourseList.clear();
        vipCourseList.addAll(courseList);
        List<TaskCourse> toShowList = new ArrayList<>();
        for (int i = 0; i < courseList.size(); i++) {
            TaskCourse taskCourse = courseList.get(i);
            if (!taskCourse.isEndCourse()) {
                toShowList.add(taskCourse);
            }
        }
        pagerAdapter.updateCourses(toShowList, isTodayTaskMode, selectedType, more);
        // The offscreen limit equals the page count, so every page stays created while the user
        // swipes.
        vpMoreVipCourse.setOffscreenPageLimit(toShowList.size());
        // Width is nine tenths of the screen: on a 1080 px screen the pager is 972 px wide, and
        // its height comes from the d174 dimension.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(StudentApplication.getScreenWidth() * 9 / 10,
                getResources().getDimensionPixelOffset(R.dimen.d174));
        layoutParams.addRule(RelativeLayout.BELOW, R.id.tv_vip_header);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // Turning off child clipping lets the pages draw outside the narrower pager bounds, and
        // setPageMargin spaces them by the d8 dimension.
        vpMoreVipCourse.setClipChildren(false);
        vpMoreVipCourse.setLayoutParams(layoutParams);
        vpMoreVipCourse.setPageMargin(getResources().getDimensionPixelSize(R.dimen.d8));
        // The adapter is set again after its data is updated, so the pager rebuilds its pages from
        // the new list.
        vpMoreVipCourse.setAdapter(pagerAdapter);
        // toShowList holds only courses that have not ended, so the first entry already matches
        // and the loop stops at index 0; an empty list also leaves 0.
        int defaultPosition = 0;
        for (int i = 0; i < toShowList.size(); i++) {
            TaskCourse item = toShowList.get(i);
            if (!item.isEndCourse()) {
                defaultPosition = i;
                break;
            }
        }
        vpMoreVipCourse.setCurrentItem(defaultPosition);
    }

    @Override
    public void showTotalScore(int type) {
        if (!isActivityAlive()) return;
        this.selectedType = type;
    }

    @Override
    public void showFreeExperience(CheckFreeExperience checkFreeExperience, int where) {
        if (!isActivityAlive()) return;
        this.checkFreeExperience = checkFreeExperience;
    }

    @Override
    public void showExtraCourses(List<TaskCourse> nextCourses) {
        if (!isActivityAlive()) return;
        // Only the first entry of the list drives the next-class card; any later entries are not
        // shown.
        if (ListU.notEmpty(nextCourses)) {
            tvNextTime.setText("下次上课时间");
            TaskCourse nextCourse = nextCourses.get(0);
            // Only the type label depends on the card type: CLASS_4P shows the one-to-four label,
            // and every other type shows one-to-one; both branches use the same icon.
            if (StringUtils.equals(nextCourse.getCardType(), "CLASS_4P")) {
                ivVip.setImageResource(R.drawable.icon_vip_one_to_one_course);
                tvVipCourseType.setText("外教1对4");
            } else {
                ivVip.setImageResource(R.drawable.icon_vip_one_to_one_course);
                tvVipCourseType.setText("外教1对1");
            }
            String courseName = nextCourse.getCourseName();
            if (StringUtils.isEmpty(courseName)) {
                // With no course name, the title comes from the key
                // theClassChannel_VIPClassDefaultTitleHome in the default-text map that
                // loadDefaultTexts loaded.
                String defaultText = defaultTextMap.get("theClassChannel_VIPClassDefaultTitleHome");
                tvVipTitle.setText(defaultText);
            } else {
                tvVipTitle.setText(courseName);
            }
            long startTime = nextCourse.getStartTime();
            // The start time is epoch milliseconds; it is formatted once as yyyy-MM-dd HH:mm:ss,
            // and DateUtils2 splits that string into weekday, date and time.
            org.joda.time.DateTime start = new org.joda.time.DateTime(startTime);
            String st = start.toString("yyyy-MM-dd HH:mm:ss");
            String weekdayName = DateUtils2.getWeekdayName(st);
            tvNextTimeWeek.setText(weekdayName);
            String datePart = DateUtils2.getDatePart(st);
            String timePart = DateUtils2.getTimePart(st);
            tvNextTimeDate.setText(String.valueOf(datePart + " " + timePart));
        } else {
            // With no next class, the card shows today's weekday and date with no time, plus a
            // fixed one-to-one title and type.
            tvNextTime.setText("当前课表无课");
            org.joda.time.DateTime currentTime = new org.joda.time.DateTime();
            String st = currentTime.toString("yyyy-MM-dd HH:mm:ss");
            String weekdayName = DateUtils2.getWeekdayName(st);
            tvNextTimeWeek.setText(weekdayName);
            tvNextTimeDate.setText(DateUtils2.getDatePart(st));
            tvVipTitle.setText("外教1对1问题探究式课堂");
            tvVipCourseType.setText("外教1对1");
        }
    }

    @Override
    public void showMainMedal(MainMedal mainMedal) {
        if (!isActivityAlive()) return;
        List<MainMedal.MedalsRecord> medalsRecord = mainMedal.getMedalsRecord();
        // An empty or missing medal list switches to the empty panel and skips all of the layout
        // below.
        if (ListU.isEmpty(medalsRecord)) {
            onMedalEmpty();
            return;
        }
        mainGuideMedal.setVisibility(View.VISIBLE);
        rlForeignComment.setVisibility(View.VISIBLE);
        rlForeignCommentEmpty.setVisibility(View.GONE);
        // A comment_deal_flag of 0 shows the new marker; INVISIBLE rather than GONE keeps the
        // marker's space so the layout does not shift.
        if (0 == mainMedal.getComment_deal_flag()) {
            tvMedalNew.setVisibility(View.VISIBLE);
        } else {
            tvMedalNew.setVisibility(View.INVISIBLE);
        }
        String teacherUrl = mainMedal.getTeacherUrl();
        String teacherName = mainMedal.getTeacherName();
        tvMedalTeacherName.setText(teacherName);
        // Counts how many of the three video slots are non-null, giving a value from 0 to 3 for
        // the label.
        int videoCount = 0;
        if (mainMedal.getComment_video_1() != null) {
            videoCount++;
        }
        if (mainMedal.getComment_video_2() != null) {
            videoCount++;
        }
        if (mainMedal.getComment_video_3() != null) {
            videoCount++;
        }
        if (StringUtils.isNotEmpty(teacherUrl)) {
            ivTeacher.setImageURI(Uri.parse(teacherUrl));
        }
        tvVideoCount.setText(videoCount + "段视频评价");
        // Only the first three medals are kept, and the count label shows the trimmed size: five
        // records display as three medals.
        if (medalsRecord.size() > 3) {
            medalsRecord = medalsRecord.subList(0, 3);
        }
        tvMealCount.setText(medalsRecord.size() + "枚勋章");
        int size = medalsRecord.size();
        // Slot rule: a medal with id 0 takes the centre, and otherwise a level-1 medal does. For
        // two medals with ids 2 and 0, the first goes left and the second goes centre.
        switch (size) {
            case 1:
                ivMedalLeft.setVisibility(View.INVISIBLE);
                ivMedalCenter.setVisibility(View.VISIBLE);
                ivMedalRight.setVisibility(View.INVISIBLE);
                MainMedal.MedalsRecord medalsRecord1 = medalsRecord.get(0);
                setMedalImage(ivMedalCenter, medalsRecord1);
                break;
            case 2:
                ivMedalLeft.setVisibility(View.VISIBLE);
                ivMedalCenter.setVisibility(View.VISIBLE);
                ivMedalRight.setVisibility(View.INVISIBLE);
                MainMedal.MedalsRecord medalsRecord1_1 = medalsRecord.get(0);
                MainMedal.MedalsRecord medalsRecord1_2 = medalsRecord.get(1);
                // In the two-medal layout the right slot stays hidden; only the left and centre
                // slots are filled.
                if (medalsRecord1_1.getId() == 0) {
                    setMedalImage(ivMedalCenter, medalsRecord1_1);
                    setMedalImage(ivMedalLeft, medalsRecord1_2);
                } else if (medalsRecord1_2.getId() == 0) {
                    setMedalImage(ivMedalLeft, medalsRecord1_1);
                    setMedalImage(ivMedalCenter, medalsRecord1_2);
                } else {
                    if (medalsRecord1_1.getLevel() == 1) {
                        setMedalImage(ivMedalLeft, medalsRecord1_2);
                        setMedalImage(ivMedalCenter, medalsRecord1_1);
                    } else {
                        setMedalImage(ivMedalLeft, medalsRecord1_1);
                        setMedalImage(ivMedalCenter, medalsRecord1_2);
                    }
                }
                break;
            case 3:
                ivMedalLeft.setVisibility(View.VISIBLE);
                ivMedalCenter.setVisibility(View.VISIBLE);
                ivMedalRight.setVisibility(View.VISIBLE);
                // Raises the centre image above the overlapping side images in the three-medal
                // layout.
                ivMedalCenter.bringToFront();
                MainMedal.MedalsRecord medalsRecord2_1 = medalsRecord.get(0);
                MainMedal.MedalsRecord medalsRecord2_2 = medalsRecord.get(1);
                MainMedal.MedalsRecord medalsRecord2_3 = medalsRecord.get(2);
                if (medalsRecord2_1.getId() == 0) {
                    setMedalImage(ivMedalCenter, medalsRecord2_1);
                    setMedalImage(ivMedalLeft, medalsRecord2_2);
                    setMedalImage(ivMedalRight, medalsRecord2_3);
                } else if (medalsRecord2_2.getId() == 0) {
                    setMedalImage(ivMedalLeft, medalsRecord2_1);
                    setMedalImage(ivMedalCenter, medalsRecord2_2);
                    setMedalImage(ivMedalRight, medalsRecord2_3);
                } else if (medalsRecord2_3.getId() == 0) {
                    setMedalImage(ivMedalLeft, medalsRecord2_1);
                    setMedalImage(ivMedalRight, medalsRecord2_2);
                    setMedalImage(ivMedalCenter, medalsRecord2_3);
                } else {
                    // When no medal has id 0, the first level-1 medal among the first two takes
                    // the centre; if neither of those is level 1, the third medal is centred
                    // whatever its level.
                    if (medalsRecord2_1.getLevel() == 1) {
                        setMedalImage(ivMedalCenter, medalsRecord2_1);
                        setMedalImage(ivMedalLeft, medalsRecord2_2);
                        setMedalImage(ivMedalRight, medalsRecord2_3);
                    } else if (medalsRecord2_2.getLevel() == 1) {
                        setMedalImage(ivMedalLeft, medalsRecord2_1);
                        setMedalImage(ivMedalCenter, medalsRecord2_2);
                        setMedalImage(ivMedalRight, medalsRecord2_3);
                    } else {
                        setMedalImage(ivMedalLeft, medalsRecord2_1);
                        setMedalImage(ivMedalRight, medalsRecord2_2);
                        setMedalImage(ivMedalCenter, medalsRecord2_3);
                    }
                }
                break;
        }
        // Opens the medal detail screen with the work order id turned into a string, for example
        // 57 becomes "57"; the mainMedal captured here is the one from this call.
        RxView.clicks(rlForeignComment)
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .subscribe(v -> {
                    String workOrderId = "" + mainMedal.getWorkOrderId();
                    Intent intent = new Intent(activity, MedalActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("workOrderId", workOrderId);
                    intent.putExtras(bundle);
                    activity.startActivity(intent);
                });
        // While medals are shown, the more link opens the medal list, whereas onMedalEmpty points
        // the same view at an HTML page.
        RxView.clicks(tvForeignScanMore)
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .subscribe(v -> {
                    startActivity(MedalListActivity.class);
                }, Logger::reportThrowable);
    }

    // Medal images are drawable resource ids, chosen by medal id and level
    private void setMedalImage(SimpleDraweeView view, MainMedal.MedalsRecord record) {
        int id = record.getId();
        switch (id) {
            case 0:
                view.setImageURI(Uri.parse("res://" + context.getPackageName() + "/2131232082"));
                break;
            case 1:
                if (record.getLevel() == 1) {
                    view.setImageURI(Uri.parse("res://" + context.getPackageName() + "/2131232091"));
                } else {
                    view.setImageURI(Uri.parse("res://" + context.getPackageName() + "/2131232092"));
                }
                break;
            case 2:
                if (record.getLevel() == 1) {
                    view.setImageURI(Uri.parse("res://" + context.getPackageName() + "/2131232087"));
                } else {
                    view.setImageURI(Uri.parse("res://" + context.getPackageName() + "/2131232088"));
                }
                break;
            case 3:
                if (record.getLevel() == 1) {
                    view.setImageURI(Uri.parse("res://" + context.getPackageName() + "/2131232093"));
                } else {
                    view.setImageURI(Uri.parse("res://" + context.getPackageName() + "/2131232094"));
                }
                break;
            case 4:
                if (record.getLevel() == 1) {
                    view.setImageURI(Uri.parse("res://" + context.getPackageName() + "/2131232084"));
                } else {
                    view.setImageURI(Uri.parse("res://" + context.getPackageName() + "/2131232085"));
                }
                break;
        }
    }

    @Override
    public void onMedalEmpty() {
        if (!isActivityAlive()) return;
        mainGuideMedal.setVisibility(View.GONE);
        rlForeignCommentEmpty.setVisibility(View.VISIBLE);
        rlForeignComment.setVisibility(View.GONE);
        RxView.clicks(tvForeignScanMore)
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .subscribe(v -> {
                            Bundle bundle = new Bundle();
                            bundle.putString("html_vip_title", "请查收你的勋章");
                            // HtmlActivity picks the page by html_type and uses html_vip_title as
                            // the screen title.
                            bundle.putInt("html_type", 18);
                            startActivity(HtmlActivity.class, bundle);
                        }
                        , Logger::reportThrowable);
        RxView.clicks(rlForeignCommentEmpty)
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .subscribe(v -> {
                    MemberUtils.openHtmlPage(activity, "HTML_TYPE_INTERNATION_LESSON");
                }, Logger::reportThrowable);
    }

    @Override
    public void initViews() {
        if (!isActivityAlive()) return;
        // Marks the login award as shown before reloading the task list.
        loginAwardShown = true;
        reloadHomeData();
    }

    @Override
    public void readArguments(Bundle bundle) {
        if (!isActivityAlive()) return;
        // Called after a successful download with an empty bundle; it adds the class type of
        // currentCourse, so currentCourse must already be set by downloadCourseResource.
        bundle.putString("class_type", currentCourse.getClassType());
        startActivity(RemoteCourseActivity.class, bundle);
    }


    @Override
    public void onTaskEmpty() {
        if (!isActivityAlive()) return;
        // Stops the pull-to-refresh spinner and then shows the retry placeholder in place of the
        // course rows.
        if ((srlRoot != null) && srlRoot.isRefreshing()) {
            srlRoot.setRefreshing(false);
        }
        retryTodayTask();
    }

    @Override
    public void showShareUrl(final String courseId) {
        if (!isActivityAlive()) return;
        try {
            // The background download of today's course starts only if DownloadService is not
            // already running and the network type string is WIFI; other networks are only logged.
            if (!ServiceUtil.isServiceRunning(activity, DownloadService.class)) {
                if (StringUtils.equals(NetworkUtil.getNetworkType(), "WIFI")) {
                    Intent downloadIntent = new Intent(activity, DownloadService.class);
                    downloadIntent.putExtra("download_today_task", courseId);
                    context.startService(downloadIntent);
                } else {
                    EventTracker.reportDebug("当前网路是 " + NetworkUtil.getNetworkType() + "，没有后台下载今日任务课件");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            EventTracker.reportDebug("首页默认下载 启动service失败 " + e.getMessage());
        }
    }

    @Override
    public void showTitle(String messageText) {
        if (!isActivityAlive()) return;
        // One SingleButtonDialog instance is created lazily and reused, both here and by
        // showNoSelectTimeDialog.
        if (tipDialog == null) {
            tipDialog = new SingleButtonDialog(activity);
        }
        tipDialog
                .setTitleText(getString(R.string.tip))
                .setMessageText(messageText)
                .setButtonText(getString(R.string.good))
                .setButtonClickListener(view -> tipDialog.dismiss()).show();
    }

    public void showNoSelectTimeDialog() {
        if (tipDialog == null) {
            tipDialog = new SingleButtonDialog(activity);
        }
        AnimationType animationType = AnimationType.Slidetop;
        // This dialog cannot be dismissed by touching outside or otherwise; only its button closes
        // it, and it slides in from the top.
        tipDialog.setDismissOnTouchOutside(false)
                .setTitleText(getString(R.string.tab_international_course_no_select_time_title))
                .setMessageText(getString(R.string.tab_international_course_no_select_time))
                .setButtonText(getString(R.string.got_it))
                .setDismissable(false)
                .setAnimationOffset(700)
                .setAnimationType(animationType)
                .setButtonClickListener(view -> {
                    if (tipDialog != null) {
                        tipDialog.dismiss();
                    }
                });
        tipDialog.show();
    }

    @Override
    public void restoreState(Bundle bundle) {
        if (!isActivityAlive()) return;
        // The bundle built by downloadCourseResource goes to the download screen, and the result
        // comes back to onActivityResult under REQUEST_DOWNLOAD.
        startActivityForResult(new Intent(activity, DownloadMultiResourcesActivity.class).putExtras(bundle), REQUEST_DOWNLOAD);
    }

    @Override
    public void showStages(List<InternationalCourseStageItem> stageItemList) {
        if (!isActivityAlive()) return;
        // Each call builds a new two-column grid adapter and replaces the previous one.
        InternationalCourseStageItemAdapter adapter = new InternationalCourseStageItemAdapter(activity, true);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
        rvInternationalCourse.setLayoutManager(gridLayoutManager);
        adapter.updateItems(stageItemList);
        rvInternationalCourse.setAdapter(adapter);
    }


    @Override
    public void showCourseCard(final CourseCardDetail data, final CourseList currentCourse) {
        if (!isActivityAlive()) return;
        // The panel is fetched through getInstance, bound to the clicked course, and shown as a
        // sheet. The later choice either downloads resources, which leads to the remote course, or
        // opens the course check screen.
        courseCardDialog = CourseCardPanel.getInstance();
        courseCardDialog.bindCourse(((BaseActivity) activity), data, currentCourse, true);
        courseCardDialog.showSheet();
        courseCardDialog.setListener(isFromPractice -> {
            checkedFlag = isFromPractice;
            if (isFromPractice) {
                downloadCourseResource(currentCourse);
            } else {
                startCourseCheckFor(currentCourse);
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A RESULT_DOWNLOADED result continues to the remote course through readArguments, and a
        // result code of 0 shows a download-failed dialog; any other code is ignored.
        if (requestCode == REQUEST_DOWNLOAD && resultCode == DownloadMultiResourcesActivity.RESULT_DOWNLOADED) {
            readArguments(new Bundle());
        } else if (requestCode == REQUEST_DOWNLOAD && resultCode == 0) {
            showOptionDialog(getString(R.string.download_failed), getString(R.string.got_it), null);
        }
    }

    @Override
    public void onDestroy() {
        // Stops the presenter's work before the fragment is torn down; the refresh timer is
        // cancelled too if one was started.
        presenter.onPlayerShow();
        presenter.onTodayEnd();
        if (refreshTimer != null)
            refreshTimer.cancel();
        super.onDestroy();
    }

    @Override
    public void onRefresh() {
        if (!isActivityAlive()) return;
        // Pull-to-refresh runs the full presenter sequence and then reloads the task list.
        refreshHomeData(isFirstLoginFromGold);
        reloadHomeData();
    }

    @Subscribe
    public void onGetTodayStatistic(LearningState learningState) {
        if (!isActivityAlive()) return;
        // Reloads the task list only when the event's flag is set, but always pauses the player.
        if (learningState.isFlag()) {
            reloadHomeData();
        }
        presenter.onPlayerPause();
    }

    @Subscribe
    public void refreshInternationalCourse(RefreshInternationalCourseEvent event) {
        if (!isActivityAlive()) return;
        presenter.onPlayerPause();
        presenter.onTodayTick();
    }

    @Subscribe
    public void refreshMicro(RefreshMicroEvent event) {
        if (!isActivityAlive()) return;
        presenter.onTodayTick();
    }

    @Subscribe
    public void refreshMicroClassData(RefreshMicroClassDataEvent event) {
        if (!isActivityAlive()) return;
        // Stops today's task without the flag that the payment handler passes.
        presenter.onTodayStop(false);
    }

    @Subscribe
    public void refreshMemberInfo(RefreshMemberInfoEvent event) {
        if (!isActivityAlive()) return;
        reloadHomeData();
    }

    @Subscribe
    public void refreshProgress(RefreshProgressEvent event) {
        if (!isActivityAlive()) return;
        presenter.onPlayerPause();
        presenter.onTodayTick();
    }

    @Subscribe
    public void refreshProgress(RefreshAllProgressEvent event) {
        if (!isActivityAlive()) return;
        presenter.onPlayerPause();
        // A full progress refresh also reloads the task list between the pause and the tick.
        presenter.onTodayEnd();
        presenter.onTodayPlay(false, false, null);
        presenter.onTodayTick();
    }

    @Subscribe
    public void refreshProgress(RefreshCourseProgressEvent event) {
        if (!isActivityAlive()) return;
        presenter.onPlayerPause();
        presenter.onTodayTick();
    }

    @Subscribe
    public void refreshMianHomeTodayTask(TextHolder holder) {
        if (!isActivityAlive()) return;
        String holderText = holder.getText();
        if (StringUtils.isNotEmpty(holderText) && ListU.notEmpty(todayTaskCourses)) {
            for (int i = 0; i < todayTaskCourses.size(); i++) {
                TaskCourse myTodayTaskCourse = todayTaskCourses.get(i);
                String courseId = myTodayTaskCourse.getCourseId();
                if (StringUtils.isNotEmpty(courseId) && StringUtils.equals(holderText, courseId)) {
                    myTodayTaskCourse.setFinished(true);
                    break;
                }
            }
        }
        presenter.onTodayEnd();
        presenter.onTodayPlay(false, false, null);
        presenter.onPlayerPause();
        presenter.onTodayTick();
    }

    @Subscribe
    public void onRefreshLearned(RefreshLearnedEvent event) {
        if (!isActivityAlive()) return;
        presenter.onTodayPlay(false, false, null);
    }

    @Subscribe
    public void nextCourse(NextCourseEvent event) {
        if (!isActivityAlive()) return;
        if (ListU.notEmpty(nextCourses)) {
            for (int i = 0; i < nextCourses.size(); i++) {
                TaskCourse taskCourse = nextCourses.get(i);
                String courseId = taskCourse.getCourseId();
                boolean finished = taskCourse.isFinished();
                if (StringUtils.isNotEmpty(courseId) && !finished) {
                    startTodayCourse(taskCourse, false);
                    break;
                }
            }
        }
    }

    @Subscribe
    public void BuySuccessOtto(OrderPayment orderPayment) {
        if (!isActivityAlive()) return;
        int payChannel = orderPayment.getPayChannel();
        // Payment channel 9 stops today's task, opens time selection when order data is present,
        // and reloads; channel 10 only stops the task; other channels are ignored.
        switch (payChannel) {
            case 9:
                presenter.onTodayStop(true);
                OrderData orderData = orderPayment.getOrderData();
                if (orderData != null) {
                    startActivity(SelectCourseTimeActivity.class, buildOrderBundle(orderData));
                }
                reloadHomeData();
                break;
            case 10:
                presenter.onTodayStop(true);
                break;
        }
    }

    @Subscribe
    public void autoStartNextTodayTaskCourse(AutoStartNextTaskEvent event) {
        if (!isActivityAlive()) return;
        if (ListU.notEmpty(todayTaskCourses)) {
            for (int i = 0; i < todayTaskCourses.size(); i++) {
                TaskCourse taskCourse = todayTaskCourses.get(i);
                String courseId = taskCourse.getCourseId();
                boolean finished = taskCourse.isFinished();
                if (StringUtils.isNotEmpty(courseId) && !finished) {
                    startTodayCourse(taskCourse, false);
                    break;
                }
            }
        }
    }

    @Override
    public void setMarked(boolean isOn) {
        // The marked state passed in is not used by this screen.
        if (!isActivityAlive()) return;
    }

    @Override
    public void onTaskFinished() {
        if (!isActivityAlive()) return;
        if ((srlRoot != null) && srlRoot.isRefreshing()) {
            srlRoot.setRefreshing(false);
        }
        retryTodayTask();
    }

    @Override
    public void onCoursesEmpty() {
        if (!isActivityAlive()) return;
        // The dialog's button listener does nothing beyond closing through showOptionDialog's own
        // handling.
        showOptionDialog(getString(R.string.tip), getString(R.string.get_course_source_failure), v -> {

        });
    }

    public void refreshHomeData(boolean isFirstLoginFromGold) {
        // The presenter calls run in this fixed order, and only the first one receives the
        // first-login flag.
        presenter.onTodayStart(isFirstLoginFromGold);
        presenter.onPlayerResume();
        presenter.onPlayerPause();
        presenter.onPlayerStop();
        presenter.onPlayerEnd();
    }

    private void reloadHomeData() {
        // Ends the current task load and starts a new one with no preset task.
        presenter.onTodayEnd();
        presenter.onTodayPlay(false, false, null);
    }

    public void refreshTodayTask(TodayTask todayTask) {
        // Unlike reloadHomeData, this passes true and an existing TodayTask to the presenter.
        presenter.onTodayPlay(false, true, todayTask);
    }

    @Override
    public void showTutors(final List<TutorNaturalBean> tutorNaturalBeans) {
        if (!isActivityAlive()) return;
        // An empty or missing list hides the tutor block; otherwise at most four tutors appear in
        // a two-column grid, so seven tutors show as two rows of two.
        if (ListU.isEmpty(tutorNaturalBeans)) {
            rlTutorNatural.setVisibility(View.GONE);
        } else {
            List<TutorNaturalBean> tutorNaturalBeansShow = tutorNaturalBeans;
            if (tutorNaturalBeans.size() > 4) {
                tutorNaturalBeansShow = tutorNaturalBeans.subList(0, 4);
            }
            rlTutorNatural.setVisibility(View.VISIBLE);
            TutorNaturalItemAdapter itemAdapter = new TutorNaturalItemAdapter(activity, false);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
            rvTutorNatural.setLayoutManager(gridLayoutManager);

            itemAdapter.setBeans(tutorNaturalBeansShow);
            rvTutorNatural.setAdapter(itemAdapter);
        }
    }

    public boolean loadIfReady() {
        // Returns true only when it hid an attached course panel, so a caller can tell whether a
        // visible sheet was closed.
        if (courseCardDialog != null && courseCardDialog.isAttached()) {
            courseCardDialog.hideSheet();
            return true;
        }
        return false;
    }

    @Override
    public void showCourseReport(InternationalCourseReportData courseReportData) {
        if (!isActivityAlive()) return;
        updateReportView(courseReportData);
    }

    @Override
    public void setStageLabel(String promptText) {
        if (!isActivityAlive()) return;
        // The prompt must be non-null; for example, "开启 第三阶" becomes "第三阶" once the word is
        // removed and the spaces are trimmed.
        this.promptText = promptText.replace("开启", "").trim();
    }

    public void scrollToTop() {
        // Posting defers the scroll until pending layout has run, so the scroll reaches the real
        // top.
        if (scrollView != null) {
            scrollView.post(() -> scrollView.fullScroll(View.FOCUS_UP));
        }
    }

    /**
     * Today's main courses followed by the remedial courses, rebuilt by showTaskGroups and marked
     * finished by TextHolder events.
     */
    public List<TaskCourse> todayTaskCourses;
    /**
     * Only the day's main courses, with no remedial entries; nextCourse picks from this list.
     */
    public List<TaskCourse> nextCourses;
    /**
     * Set to true by initViews before it reloads the task list.
     */
    public boolean loginAwardShown;
    public boolean isFirstLoginFromGold;

    public TodayVideoInfo todayVideoInfo;
    /**
     * First entry of the word-course list from the last showTaskGroups call that had one.
     */
    public TaskCourse todayWordCourse;

    private void updateReportView(InternationalCourseReportData reportData) {
        if (!isActivityAlive()) return;
        // The stage is shown as "第N阶" with the number enlarged; stage 14 hides the total-course
        // label.
        tvStage.setText(buildThreePartText("第", reportData.getInternational_stage(), "阶"));
        tvTarget.setText("目标：" + reportData.getGoal());
        if (StringUtils.equals(reportData.getInternational_stage(), "14")) {
            tvCourseTotal.setVisibility(View.INVISIBLE);
        }
        // The stage must be numeric text, because parseInt throws otherwise; stages up to 12 are
        // rewritten to 12 on the data object only after the label above has been set.
        if (Integer.parseInt(reportData.getInternational_stage()) <= 12) {
            reportData.setInternational_stage("12");
        }

        //学习数量
        reportData.getKnowledge();
        reportData.getWord();
        reportData.getPhrase();

        //课程完成进度情况
        int a_plus = 0, a = 0, b = 0;
        InternationalCourseReportData.CourseData course = reportData.getCourse();
        List<InternationalCourseReportData.CourseData.CompletionGrade> grades
                = course.getCompletion_grade();

        // Each grade count is capped at the excellent count. With excellent 30 and an A count of
        // 40, a becomes 30; grades other than A_PLUS, A and B are skipped.
        for (int i = 0; i < grades.size(); i++) {
            InternationalCourseReportData.CourseData.CompletionGrade completionGrade = grades.get(i);
            String grade = completionGrade.getText();
            switch (grade) {
                case "A_PLUS":
                    if (completionGrade.getCount() > course.getExcellent()) {
                        a_plus = course.getExcellent();
                    } else {
                        a_plus = completionGrade.getCount();
                    }
                    break;
                case "A":
                    if (completionGrade.getCount() > course.getExcellent()) {
                        a = course.getExcellent();
                    } else {
                        a = completionGrade.getCount();
                    }
                    break;
                case "B":
                    if (completionGrade.getCount() > course.getExcellent()) {
                        b = course.getExcellent();
                    } else {
                        b = completionGrade.getCount();
                    }
                    break;
            }
        }
        // The 128 fallback is applied after the capping above, so when excellent is 0 every
        // positive grade count has already been capped to 0, and the bar shows empty over 128.
        if (course.getExcellent() == 0) {
            course.setExcellent(128);
        }

        // Total and finished labels use the excellent count as the course total, after any
        // fallback has been applied.
        tvStudyCourseCount.setText(buildThreePartText("完成", "" + course.getFinished(), "课"));
        tvCourseTotal.setText(buildThreePartText("共", "" + course.getExcellent(), "课"));

        int finished = course.getFinished();
        // The finished count is capped at the total, so the label offset computed below never goes
        // past the end of the bar.
        if (finished > course.getExcellent()) {
            finished = course.getExcellent();
        }

        // The three layers are cumulative: with a total of 128, A_PLUS 16, A 32 and B 16, the
        // values are 50, 37.5 and 12.5 percent, and the colours run from B through A and A_PLUS to
        // the grey track.
        lbProgressbar.setProgresses(
                ((a_plus + a + b)) * 100f / course.getExcellent(),
                ((a_plus + a)) * 100f / course.getExcellent(),
                (a_plus) * 100f / course.getExcellent())
                .setColors(
                        new int[]{activity.getResources().getColor(R.color.b_color),
                                activity.getResources().getColor(R.color.a_color),
                                activity.getResources().getColor(R.color.a_plus_color),
                                activity.getResources().getColor(R.color.c_e6e6e6)})
                .invalidate();
        // The width is read in a posted task, once the bar has been laid out.
        final int finishedCount = finished;
        // The null check guards against the view having been unbound before the posted task runs.
        lbProgressbar.post(() -> {
            if (lbProgressbar == null) {
                return;
            }
            int progressbarWidth = lbProgressbar.getWidth();
            // Offset equals (bar width minus 20 dp) times finished over total: a 600 px bar at
            // density 3, with 64 of 128 finished, gives (600 - 60) * 0.5 = 270 px.
            tvStudyCourseCount.setTranslationX((progressbarWidth - DensityU.dip2px(activity, 20.0F)) * 1.0F * finishedCount
                    / course.getExcellent());
        });
    }

    private SpannableString buildPrefixSpan(String text) {
        // The text must have at least three characters, because the first span ends at index 3;
        // the first three characters keep normal size and the rest are enlarged 1.4 times.
        SpannableString ss = new SpannableString(text);
        RelativeSizeSpan s1 = new RelativeSizeSpan(1.0f);
        RelativeSizeSpan s2 = new RelativeSizeSpan(1.4f);
        ss.setSpan(s1, 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(s2, 3, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }

    private SpannableString buildThreePartText(String part1, String part2, String part3) {
        // Only the middle part is enlarged 1.5 times: for "完成", "64" and "课", characters 2 to 4
        // (the digits) grow.
        SpannableString ss = new SpannableString(part1 + part2 + part3);
        RelativeSizeSpan s1 = new RelativeSizeSpan(1.0f);

        RelativeSizeSpan ss2 = new RelativeSizeSpan(1.5f);

        RelativeSizeSpan s3 = new RelativeSizeSpan(1.0f);

        ss.setSpan(s1, 0, part1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(ss2, part1.length(), part1.length() + part2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(s3, part1.length() + part2.length(), part1.length() + part2.length() + part3.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }

    @Override
    public void showTaskGroups(List<TaskCourse> todayCourseList, List<TaskCourse> remedialCourses, List<TaskCourse> wordCourseList,boolean getGoldSuccess,String getGoldTitle) {
        if (!isActivityAlive()) return;
        SwipeRefreshLayout pullToRefresh = srlRoot;
        // Stops the pull-to-refresh spinner once the task lists have arrived.
        if (pullToRefresh != null) {
            if (pullToRefresh.isRefreshing())
                pullToRefresh.setRefreshing(false);
        }
        todayTaskCourses.clear();
        nextCourses.clear();
        // An empty or missing today list becomes a single all-finished placeholder row, which the
        // item click handler ignores.
        if (ListU.isEmpty(todayCourseList)) {
            List<TaskCourse> fakeFinish = new ArrayList<>();
            TaskCourse finishFlag = new TaskCourse();
            finishFlag.setAllCourseFinish(true);
            fakeFinish.add(finishFlag);
            personalExAdapter.clear();
            personalExAdapter.addAll(fakeFinish);
        } else {
            todayTaskCourses.addAll(todayCourseList);
            nextCourses.addAll(todayCourseList);
            personalExAdapter.clear();
            personalExAdapter.addAll(todayCourseList);
        }
        // The more header depends only on the main courses, because the remedial courses are
        // appended on the next line; moving that append above this check would change when the
        // header appears.
        mTvPersonalMoreHeaderDefault.setVisibility(CourseHelper2.INSTANCE.areCoursesFinished(todayTaskCourses) ? View.VISIBLE : View.GONE);
        // The remedial list must not be null; its entries join todayTaskCourses but not
        // nextCourses or the adapter rows.
        todayTaskCourses.addAll(remedialCourses);
        // Only the first word course is used, and a list whose first entry is null hides the word
        // card just as an empty list does.
        if (ListU.notEmpty(wordCourseList) && wordCourseList.get(0) != null) {
            TaskCourse taskCourse = wordCourseList.get(0);
            rlTodayWord.setVisibility(View.VISIBLE);
            taskCourse.setTodayTaskCoursesWord(true);
            todayWordCourse = taskCourse;
            if (taskCourse.isFinished()) {
                tvWordLearnMore.setVisibility(View.VISIBLE);
            } else {
                tvWordLearnMore.setVisibility(View.GONE);
            }
            String cover = taskCourse.getCover();
            if (StringUtils.isNotEmpty(cover)) {
                // The cover URL is the server host, a path string from resources, the cover name
                // and the access token as a query parameter; with no cover, a local background is
                // used instead.
                String bgUrl = StudentApplication.getServerConfig().getServerHost() +
                        getString(R.string.student_data_data) +
                        cover +
                        "?access=" +
                        StudentApplication.getAccessToken();
                ImageLoader.INSTANCE.loadRoundedUrl(activity, bgUrl, sdvWordCover,
                        5.0f, RoundedCornersTransform.CornerType.ALL, R.drawable.bg_learn_more, R.drawable.bg_learn_more);
            } else {
                ImageLoader.INSTANCE.loadRoundedResourceWithCorner(activity, R.drawable.bg_learn_more, sdvWordCover,
                        5.0f, RoundedCornersTransform.CornerType.ALL, R.drawable.bg_learn_more, R.drawable.bg_learn_more);

            }
            tvWordCourseName.setText(taskCourse.getCourseName());
            String courseKnowledge = taskCourse.getNationalKnowledge();
            // The knowledge text is set even when it is hidden, so an empty value leaves only the
            // prefix behind the hidden view.
            tvWordCourseKnowledge.setVisibility(StringUtils.isNotEmpty(courseKnowledge) ? View.VISIBLE : View.GONE);
            tvWordCourseKnowledge.setText(String.valueOf(getString(R.string.main_knowledge) + courseKnowledge));
            String courseType = CourseHelper.getCourseTypeV22(taskCourse);
            tvWordCourseCatalog.setText(String.valueOf(CourseHelper.getCourseTypeLabel(courseType, false)));
            boolean finished = taskCourse.isFinished();
            if (finished) {
                vShape.setVisibility(View.VISIBLE);
                String mark = taskCourse.getMark();
                if (StringUtils.isNotEmpty(mark)) {
                    // A_PLUS shows a localised description, while any other mark is shown as its
                    // raw text.
                    if (mark.equals("A_PLUS")) {
                        tvCompletion.setText(context.getString(R.string.result_a_plus_desc));
                    } else {
                        tvCompletion.setText(mark);
                    }
                    tvCompletion.setVisibility(View.VISIBLE);
                    // The background is chosen for marks A_PLUS through D; any other mark keeps
                    // whatever background the view already had.
                    switch (mark) {
                        case "A_PLUS":
                            tvCompletion.setBackground(context.getResources().getDrawable(R.drawable.bg_complation_a_plus_today_word));
                            break;
                        case "A":
                            tvCompletion.setBackground(context.getResources().getDrawable(R.drawable.bg_complation_a_today_word));
                            break;
                        case "B":
                            tvCompletion.setBackground(context.getResources().getDrawable(R.drawable.bg_complation_b_today_word));
                            break;
                        case "C":
                            tvCompletion.setBackground(context.getResources().getDrawable(R.drawable.bg_complation_c_today_word));
                            break;
                        case "D":
                            tvCompletion.setBackground(context.getResources().getDrawable(R.drawable.bg_complation_d_today_word));
                            break;
                    }
                } else {
                    tvCompletion.setVisibility(View.GONE);
                }
            } else {
                // Unfinished word courses hide both the grade overlay and the grade label.
                vShape.setVisibility(View.GONE);
                tvCompletion.setVisibility(View.GONE);
            }
        } else {
            EventTracker.reportDebug("自主学习  没有今日单词任务, 单词列表的第一条数据为空");
            rlTodayWord.setVisibility(View.GONE);
        }
    }

    private void retryTodayTask() {
        // Used by onTaskEmpty and onTaskFinished to replace the course rows with a tappable retry
        // row.
        showRequestFailedCourse();
    }

    // Shows a single "request failed" placeholder item that can be tapped to retry
    private void showRequestFailedCourse() {
        List<TaskCourse> fakeFailedCourses = new ArrayList<>();
        TaskCourse failedCourse = new TaskCourse();
        failedCourse.setRequestFail(true);
        // Clearing the all-finished flag matters: the click handler returns early on that flag
        // before it ever checks isRequestFail.
        failedCourse.setAllCourseFinish(false);
        fakeFailedCourses.add(failedCourse);
        personalExAdapter.clear();
        personalExAdapter.addAll(fakeFailedCourses);
    }

    private void startTodayCourse(TaskCourse taskCourse, Boolean isTodayTaskWordCourse) {
        // The source page differs for word courses, and the lesson-package check uses it.
        String fromPage = "main_intelligent_course";
        if (isTodayTaskWordCourse) {
            fromPage = "main_intelligent_course_word";
        }
        // With a lesson package the course check screen opens directly; otherwise LessonReceiver
        // runs with a MemberCourseCallback that carries the same course and word flag.
        boolean haveLessonPackage = StudentIdentityChecker.instance.canStartCourseFrom(taskCourse, fromPage);
        if (haveLessonPackage) {
            startCourseCheckActivity(taskCourse, false, isTodayTaskWordCourse);
        } else {
            new LessonReceiver().receiveLesson((BaseActivity) activity, new MemberCourseCallback(this, taskCourse, isTodayTaskWordCourse));
        }
    }


    /**
     * Key-to-text map of UI fallback strings, loaded by loadDefaultTexts in initView.
     */
    public Map<String, String> defaultTextMap;

    private void loadDefaultTexts() {
        String json = StaticResources.readConfigText("defaultConfiguration-UI/student/studentDefaultTextForUI.json");
        // Empty config text or unparsable JSON both leave an empty map, so later lookups return
        // null instead of throwing.
        if (StringUtils.isNotEmpty(json)) {
            try {
                defaultTextMap = GsonU.convert(json, new TypeToken<Map<String, String>>() {
                }.getType());
            } catch (JsonSyntaxException e) {
                EventTracker.reportDebug("自主学习  上课频道获取默认在线上课文字失败！" + e.getMessage());
                e.printStackTrace();
                defaultTextMap = new HashMap<>();
            }
        } else {
            defaultTextMap = new HashMap<>();
        }
    }

    /**
     * Prepare-course variant: price is fixed at 0, the source is prepare_course, and the course is
     * marked finished whatever its real state.
     */
    private void startPrepareCourseCheck(TaskCourse taskCourse) {
        String courseType = CourseHelper.getCourseTypeDisplay(taskCourse);
        CourseCheck check = new CourseCheck();
        check.setCourseID(taskCourse.getCourseId());
        check.setLastModified(taskCourse.getLastModified());
        check.setType(courseType);
        // needsUpdate is computed from the id, last-modified time and type that were just set, so
        // those setters must come before it.
        check.setIsUpdated(CourseUpdateManager.getInstance().needsUpdate(check));

        CourseInfo courseInfo = new CourseInfo();
        courseInfo.setCourseID(check.getCourseID());
        courseInfo.setName(taskCourse.getCourseName());
        courseInfo.setType(courseType);
        courseInfo.setCover(taskCourse.getCover());
        courseInfo.setDiff(taskCourse.getDifficulty());
        courseInfo.setPrice(0d);
        courseInfo.setFrom("prepare_course");
        courseInfo.setFinish(true);

        Bundle bundle = new Bundle();
        bundle.putString("CHECK", GsonU.string(check));
        bundle.putString("INFO", GsonU.string(courseInfo));
        startActivity(CourseCheckActivity.class, bundle);
    }

    public CourseList toCourseList(TaskCourse taskCourse) {
        CourseList courseList = new CourseList();
        courseList.setCourseId(taskCourse.getCourseId());
        courseList.setCourseName(taskCourse.getCourseName());
        courseList.setCourseEnglishName(taskCourse.getEnglishName());
        courseList.setCourseKnowledge(taskCourse.getNationalKnowledge());
        courseList.setCourseInternationalKnowledge(taskCourse.getInternationalKnowledge());
        courseList.setCourseType(taskCourse.getType());
        courseList.setCourseTypeV2(taskCourse.getTypeV2());
        long startTime = taskCourse.getStartTime();
        // The start time is formatted with Joda and parsed back by DateHelper to get the type
        // CourseList expects.
        courseList.setStartTime(DateHelper.parseDateTime(new org.joda.time.DateTime(startTime).toString("yyyy-MM-dd HH:mm:ss")));
        // CLASS_4P maps to class type SMALL with the four-person label; every other card type gets
        // an empty class type and the one-to-one label.
        if (StringUtils.equals(taskCourse.getCardType(), "CLASS_4P")) {
            courseList.setClassType("SMALL");
            courseList.setClassTypeDesc("四人小班");
        } else {
            courseList.setClassType("");
            courseList.setClassTypeDesc("一对一");
        }
        courseList.setWorkOrderId(taskCourse.getWorkOrderId());
        // The thumbnail is an absolute URL that includes the access token; startCourseCheckFor
        // later takes the text after its last slash as the cover.
        courseList.setThumbnail(StudentApplication.getServerConfig().getServerHost() + "student/publication/data/data/"
                + taskCourse.getCover() + "?access=" + StudentApplication.getAccessToken());
        courseList.setDifficulty(taskCourse.getDifficulty());
        courseList.setLastModified(taskCourse.getLastModified());
        return courseList;
    }

    @Override
    public void showIntensifyExercise(IntensifyExerciseCourse intensifyExerciseCourse) {
        if (!isActivityAlive()) return;
        // No data or zero unfinished exercises both hide the exercise panel and show the default
        // texts instead.
        if (intensifyExerciseCourse == null) {
            mRLAiPracticeShow.setVisibility(View.GONE);
            showAiKnowledgeDefault();
        } else {
            unfinishedExerciseCount = intensifyExerciseCourse.getUnfinished();
            if (unfinishedExerciseCount == 0) {
                mRLAiPracticeShow.setVisibility(View.GONE);
                showAiKnowledgeDefault();
            } else {
                List<ExerciseCourse> exerciseCourseList = intensifyExerciseCourse.getCourses();
                if (ListU.notEmpty(exerciseCourseList)) {
                    mTvAiKnowledgeDefault.setVisibility(View.GONE);
                    mRLAiPracticeShow.setVisibility(View.VISIBLE);
                    aiKnowledgeAdapter.clear();
                    List<ExerciseCourse> aiKnowledgeNames = new ArrayList<>();
                    // More than three unfinished shows the first three courses plus a "..." row;
                    // with 5 unfinished the list shows 4 rows. The course list then needs at least
                    // three entries for subList to work.
                    if (unfinishedExerciseCount > 3) {
                        aiKnowledgeNames.addAll(exerciseCourseList.subList(0, 3));
                        aiKnowledgeNames.add(new ExerciseCourse("", "...", "",
                                false, false, true, true,
                                new ArrayList<>(), new ArrayList<>(), "", ""));

                    } else {
                        aiKnowledgeNames.addAll(exerciseCourseList);
                    }
                    aiKnowledgeAdapter.addAll(aiKnowledgeNames);
                    // The count is drawn in red followed by a grey "课"; the last argument sets a
                    // size ratio for the second part.
                    mTvAiCourseNum.setText(SpanTextFormatter.INSTANCE.spanPairColored("" + unfinishedExerciseCount, Color.parseColor("#FE3824"), true, "课", Color.parseColor("#666666"), false, 0.38f));
                } else {
                    mRLAiPracticeShow.setVisibility(View.GONE);
                    showAiKnowledgeDefault();
                }
            }
            ExerciseCourseTeacher reviewClassTeacher = intensifyExerciseCourse.getReview_class_teacher();
            // The teacher image comes from the review teacher's figure URL when present; otherwise
            // the bundled teacher drawable is loaded.
            if (reviewClassTeacher != null && StringUtils.isNotEmpty(reviewClassTeacher.getFigure_url())) {
                String url = reviewClassTeacher.getFigure_url();
                int default_image = R.drawable.main_in_ai_micro_teacher;
                ImageLoader.INSTANCE.loadUrl(context, url, mIvTeacher, default_image, default_image);
            } else {
                ImageLoader.INSTANCE.loadResourcePlaceholder(context, R.drawable.main_in_ai_micro_teacher, mIvTeacher,
                        R.drawable.main_in_ai_micro_teacher, R.drawable.main_in_ai_micro_teacher);
            }
        }
    }

    private void showAiKnowledgeDefault() {
        // Default state used by every branch of showIntensifyExercise that hides the exercise
        // list.
        mTvAiKnowledgeDefault.setVisibility(View.VISIBLE);
        mTvAiKnowledgeTitleDefault.setVisibility(View.VISIBLE);
        mTvAiKnowledgeTitleDefault.setText(getString(R.string.main_intelligent_knowledge_practice));
        mTvAiKnowledgeDefault.setText(getString(R.string.main_intelligent_knowledge_practice_detail));
    }

    @Override
    public void onReportEmpty() {

    }

    @Override
    public void showCountHours(String countHours) {
    }

    public void openInternationalLessonHtml() {
        // Opens the international lesson HTML page, the same page the empty medal panel opens.
        MemberUtils.openHtmlPage(activity, "HTML_TYPE_INTERNATION_LESSON");
    }

    public void openCourseIfMember(TaskCourse taskCourse) {
        if (!isActivityAlive()) return;
        // Only students with a valid class service go on; they also need notifications enabled,
        // and otherwise this method does nothing further. Everyone else gets the buy dialog.
        if (StudentIdentityChecker.instance.hasValidClassSv(null)) {
            if (ClassTimeUtils.isNotificationEnabled(activity)) {
                startCourseCheckActivity(taskCourse, true, false);
            }
        } else {
            MemberUtils.showBuyDialog(activity, activity.getString(R.string.go_bug_new_identity_title), activity.getString(R.string.go_bug_new_identity_content),
                    activity.getString(R.string.cancel), activity.getString(R.string.member_open_go_soon));
        }
    }


    /**
     * Serialises a CourseCheck and a CourseInfo to JSON for the course check screen; goPractice
     * adds three flags that send it straight to practice.
     */
    public void startCourseCheckActivity(TaskCourse taskCourse, boolean goPractice, Boolean isTodayTaskWordCourse) {
        String courseType = CourseHelper.getCourseTypeDisplay(taskCourse);
        CourseCheck check = new CourseCheck();
        check.setCourseID(taskCourse.getCourseId());
        check.setLastModified(taskCourse.getLastModified());
        check.setType(courseType);
        // needsUpdate reads the fields set just above, so it must run after them.
        check.setIsUpdated(CourseUpdateManager.getInstance().needsUpdate(check));

        CourseInfo courseInfo = new CourseInfo();
        courseInfo.setCourseID(check.getCourseID());
        courseInfo.setName(taskCourse.getCourseName());
        courseInfo.setType(courseType);
        courseInfo.setCover(taskCourse.getCover());
        courseInfo.setDiff(taskCourse.getDifficulty());
        courseInfo.setPrice(taskCourse.getPrice());
        courseInfo.setFinish(taskCourse.isFinished());
        String fromPage = "main_intelligent_course";
        if (isTodayTaskWordCourse) {
            fromPage = "main_intelligent_course_word";
        }
        courseInfo.setFrom(fromPage);
        if (!goPractice) {
            courseInfo.setFinish(taskCourse.isFinished());
            // Notes are offered only for a finished course whose notes flag is set and whose notes
            // are not yet done.
            boolean showNotes = taskCourse.isFinished()
                    && taskCourse.isFlagNotes()
                    && !taskCourse.isFinishedNotes();
            EventTracker.reportDebug("自主学习  今日任务点击封面是否可以去练习" + showNotes);
            courseInfo.setShowMicroText(showNotes);
        }

        Bundle bundle = new Bundle();
        bundle.putString("CHECK", GsonU.string(check));
        bundle.putString("INFO", GsonU.string(courseInfo));
        // The course origin is passed as is; the check screen receives null if the course has
        // none.
        bundle.putString("course_origin", taskCourse.getOrigin());
        if (goPractice) {
            EventTracker.reportDebug("自主学习  今日任务点击封面去练习按钮");
            bundle.putBoolean("course_go_to_practice", true);
            bundle.putBoolean("course_go_to_practice_to_connect", false);
            bundle.putBoolean("course_go_to_practice_still_no_study", true);
        }
        startActivity(CourseCheckActivity.class, bundle);
    }


    //下载课资源
    public void downloadCourseResource(CourseList courseList) {
        // Stored so that readArguments can add the class type once the download screen returns
        // success.
        currentCourse = courseList;
        List<CourseList> courses = new ArrayList<>();
        courses.add(courseList);
        Bundle bundle = new Bundle();
        // The download screen takes a JSON list, so the single course is wrapped in a one-element
        // list.
        bundle.putString("multi_courses", GsonU.string(courses));
        bundle.putBoolean("dont_need_insert_db", true);
        restoreState(bundle);
    }

    public void startCourseDownload(CourseList courseList) {
        // The level string has the form LEVEL plus the student's level, LEVEL2 when no level is
        // known.
        String currentLevel = currentCourseLevel();
        presenter.onPlayerItem(courseList, currentLevel);
    }

    private void startCourseCheckFor(CourseList courseList) {
        String courseType = courseList.getCourseType();
        CourseCheck check = new CourseCheck();
        check.setCourseID(courseList.getCourseId());
        // A missing last-modified time becomes 0 before needsUpdate compares it.
        if (courseList.getLastModified() != null) {
            check.setLastModified(courseList.getLastModified());
        } else {
            check.setLastModified(0L);
        }
        check.setType(courseType);
        check.setIsUpdated(CourseUpdateManager.getInstance().needsUpdate(check));

        CourseInfo info = new CourseInfo();
        info.setCourseID(check.getCourseID());
        info.setName(courseList.getCourseName());
        info.setType(courseType);
        // Keeps only the text after the last slash of the thumbnail URL as the cover name.
        info.setCover(StringUtils.substringAfterLast(courseList.getThumbnail(), "/"));
        info.setDiff(courseList.getDifficulty());
        info.setPrice(0d);
        info.setFrom("prepare_course");
        info.setFinish(true);

        Bundle bundle = new Bundle();
        bundle.putString("CHECK", GsonU.string(check));
        bundle.putString("INFO", GsonU.string(info));
        startActivity(CourseCheckActivity.class, bundle);
    }

    private String currentCourseLevel() {
        UserProfile currentStudent = StudentInfoHelper.getCurrentStudent();
        // Falls back to level 2 when there is no current student or the student has no level, so
        // the result is "LEVEL2".
        String courseLevel = "2";
        if (currentStudent != null) {
            if (currentStudent.getCourseLevel() != null) {
                courseLevel = currentStudent.getCourseLevel();
            }
        }
        return "LEVEL" + courseLevel;
    }

    private void loadPayCoverImage() {
        sdvPay.setVisibility(View.VISIBLE);
        // The banner is requested at screen width and half that height, 1080 by 540 on a 1080 px
        // screen, which matches the 2.0 aspect ratio set below.
        int oneWidth = StudentApplication.getScreenWidth();
        int oneHeight = oneWidth / 2;
        String json = StaticResources.readConfigText("pay_course_image/pay_course_image_content.json");
        List<PayImageCover> coverList;
        if (StringUtils.isNotEmpty(json)) {
            try {
                coverList = GsonU.convert(json, new TypeToken<List<PayImageCover>>() {
                }.getType());
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
                coverList = new ArrayList<>();
            }
        } else {
            // Empty config text returns early and leaves the banner visible but with no image
            // loaded.
            return;
        }
        if (ListU.notEmpty(coverList)) {
            for (int i = 0; i < coverList.size(); i++) {
                PayImageCover imageCover = coverList.get(i);
                String payTypeKey = imageCover.getPay_type_key();
                // Only the first entry with this pay key sets the banner image; an unparsable
                // config leaves an empty list, so no image is set.
                if (StringUtils.equals(payTypeKey, "image_international_course_pay_study_abroad")) {
                    sdvPay.setController(FrescoImageLoader.buildSizedController(
                            StaticResources.getPayCourseImageUriFixed(imageCover.getPay_type_image()), oneWidth, oneHeight));
                    sdvPay.setAspectRatio(2.0F);
                    break;
                }
            }
        }
    }

    private GenericDraweeHierarchy buildCoverHierarchy() {
        // Fresco hierarchy with a 300 ms fade, corners rounded by the d5 dimension, and a
        // centre-cropped default placeholder.
        return new GenericDraweeHierarchyBuilder(getResources())
                .setFadeDuration(300)
                .setRoundingParams(RoundingParams
                        .fromCornersRadius(getResources().getDimension(R.dimen.d5)))
                .setPlaceholderImage(getResources().getDrawable(R.drawable.course_default_no_course), ScalingUtils.ScaleType.CENTER_CROP)
                .build();
    }

    public void showFreeExperienceDialog() {
        // Uses the checkFreeExperience stored by showFreeExperience, which is null if the
        // presenter has not delivered it yet.
        new ExperienceShareFlow(checkFreeExperience, (BaseActivity) activity, this).selectComboExperience();
    }
}
