/*
 * Drives the student home page: a today-task card pager, a word-of-the-day card, a progress bar,
 * textbook and oral-practice sections, a foreign-teacher exercise card, two pay cards and four
 * famous-class carousels. Setup runs through setupComponent (injection), initView (adapters) and
 * setListener (clicks). After that, loadData and pull-to-refresh ask the injected presenter for
 * data, and the presenter answers through the FamousClassView callbacks. Otto @Subscribe handlers
 * react to events from other screens by updating local task state and asking the presenter again.
 * Fields such as todayTaskCourses, wordCourse, serverTime and famousClassJoining carry state from
 * the display callbacks to later clicks, activity results and a 10-second card-refresh timer.
 */
package com.alvodex.stu.ui.fragment;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.selvonia.commons.OttoManager;
import cn.selvonia.commons.converter.StringCallback;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.DensityU;
import cn.selvonia.commons.tools.GsonU;
import cn.selvonia.commons.tools.ListU;
import cn.selvonia.commons.tools.MD5;
import cn.selvonia.commons.tools.PreferenceU;

import com.alvodex.stu.CommApplication;
import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.adapter.FamousClassCharityAdapter;
import com.alvodex.stu.adapter.FamousClassForeignAdapter;
import com.alvodex.stu.adapter.FamousClassMasterAdapter;
import com.alvodex.stu.adapter.FamousClassMyAdapter;
import com.alvodex.stu.adapter.LanguageSingleItemAdapter;
import com.alvodex.stu.adapter.MainTodayTaskPagerRecycleAdapter;
import com.alvodex.stu.http.HttpApi;
import com.alvodex.stu.model.CourseCheck;
import com.alvodex.stu.model.CourseInfo;
import com.alvodex.stu.model.CourseReportData;
import com.alvodex.stu.model.FamousClassBean;
import com.alvodex.stu.model.FamousClassCheck;
import com.alvodex.stu.model.LanguageSingleItem;
import com.alvodex.stu.model.OrderData;
import com.alvodex.stu.model.PayImageCover;
import com.alvodex.stu.model.ReceiveCourseDetail;
import com.alvodex.stu.model.TaskCourse;
import com.alvodex.stu.model.TextBookShowData;
import com.alvodex.stu.model.TodayTask;
import com.alvodex.stu.model.TodayTaskStageInfo;
import com.alvodex.stu.model.TodayVideoInfo;
import com.alvodex.stu.model.UnfinishedIntensifyExercise;
import com.alvodex.stu.ui.activity.CourseCheckActivity;
import com.alvodex.stu.ui.activity.DownloadMultiResourcesActivity;
import com.alvodex.stu.ui.activity.ForeignCourseListActivity;
import com.alvodex.stu.ui.activity.HtmlActivity;
import com.alvodex.stu.ui.activity.LearnReportActivity;
import com.alvodex.stu.ui.activity.MasterCourseActivity;
import com.alvodex.stu.ui.activity.OldCatalogBookSelfActivity;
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
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.jakewharton.rxbinding.view.RxView;
import com.squareup.otto.Subscribe;
import com.umeng.socialize.UMShareAPI;

import app.config.CourseUpdateManager;
import app.model.CourseList;
import app.model.UserProfile;
import app.di.component.AppComponent;
import app.di.component.MainGuideFragmentComponentImpl;
import app.shared.core.event.AnswerResultSignal;
import app.shared.core.event.AutoStartNextCourseEvent;
import app.shared.core.event.LearningChannelRefreshEvent;
import app.shared.core.event.MainTodayTaskRefreshEvent;
import app.shared.core.event.MicroClassDataRefreshEvent;
import app.shared.core.event.MicroRefreshEvent;
import app.shared.core.event.OralAchievementRefreshEvent;
import app.shared.core.event.PaySuccessSignal;
import app.shared.core.event.ProgressRefreshEvent;
import app.shared.core.event.ProgressWidthEvent;
import app.shared.core.event.UpGradeStageEvent;
import app.live.info.LiveConfig;
import app.live.info.LiveSettings;
import app.di.TaskComponent;
import app.network.RetrofitFactory;
import app.ui.contract.FamousClassView;
import app.ui.listener.ChineseFamousClassListener;
import app.ui.listener.FamousClassItemClickHandler;
import app.ui.listener.ForeignClassClickListener;
import app.ui.listener.ForeignClassListener;
import app.ui.listener.ForeignFamousClassListener;
import app.ui.listener.MainGuideAnimatorListener;
import app.ui.listener.MainGuideCourseCallback;
import app.ui.listener.PayImageCoverListTypeToken2;
import app.ui.listener.MainGuideScheduleClickListener;
import app.ui.listener.MainTaskListener;
import app.presenter.ClassCallback;
import app.util.BigLectureGate;
import app.util.ClassTimeUtils;
import app.util.CourseHelper;
import app.util.EventTracker;
import app.util.FamousReceiveSheet;
import app.util.FamousTeacherDialog;
import app.util.FrescoImageLoader;
import app.util.LessonReceiver;
import app.util.Logger;
import app.util.MemberUtils;
import app.util.ReceiveCourseDialog;
import app.util.StaticResources;
import app.util.StudentIdentityChecker;
import app.util.StudentInfoHelper;
import app.dialog.CustomDialog;
import app.common.widget.dialog.CallPhonePopup;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Home fragment that acts both as the presenter's FamousClassView and as the swipe-refresh
 * listener. Nearly every presenter callback and event handler first checks isActivityAlive and
 * returns early, so a late reply does not touch the views of a finished activity.
 */
public class MainGuideFragment extends LazyFragment implements FamousClassView, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Filled by setupComponent. loadData, onRefresh and most event handlers delegate to it, so
     * injection has to happen before any of them run.
     */
    @Inject
    public ClassCallback presenter;
    /**
     * Injected together with the presenter. initView writes two flags through it, so injection
     * must come before initView.
     */
    @Inject
    public PreferenceU preferences;

    /**
     * Request codes checked in onActivityResult. Only REQUEST_CODE_DOWNLOAD is used to launch an
     * activity in this class; the first three are only compared there against one result code.
     */
    public static final int REQUEST_CODE_PAY = 1;
    public static final int REQUEST_CODE_LOGIN = 2;
    public static final int REQUEST_CODE_SHARE = 3;
    /**
     * Passed to startActivityForResult by downloadFamousClassResources, so a finished download
     * returns here and the pending famous class can be entered.
     */
    public static final int REQUEST_CODE_DOWNLOAD = 4;
    @BindView(R.id.sv_show_home_page)
    public NestedScrollView scrollView;
    @BindView(R.id.tv_self_study_header)
    public TextView tvSelfStudyHeader;
    @BindView(R.id.tv_learn_report)
    public TextView tvLearnReport;
    @BindView(R.id.rl_have_msg)
    public RelativeLayout rlHaveMsg;
    @BindView(R.id.rl_have_msg_no)
    public RelativeLayout rlHaveMsgNo;
    @BindView(R.id.ll_progress)
    public RelativeLayout llProgress;
    /**
     * Micro pay card. setMarked makes either this card or rlTabPayItem visible, never both at
     * once.
     */
    @BindView(R.id.sdv_pay_micro)
    public SimpleDraweeView sdvPayMirco;
    @BindView(R.id.line_view1)
    public View lineView1;
    @BindView(R.id.rl_today_word)
    public RelativeLayout rlTodayWord;
    @BindView(R.id.iv_shape)
    public View vShape;
    @BindView(R.id.sdv_word_cover)
    public SimpleDraweeView sdvWordCover;
    @BindView(R.id.tv_word_course_name)
    public TextView tvWordCourseName;
    @BindView(R.id.tv_completion)
    public TextView tvCompletion;
    @BindView(R.id.rl_today_word_study)
    public RelativeLayout rlTodayWordStudy;
    @BindView(R.id.tv_word_course_knowledge)
    public TextView tvWordCourseKnowledge;
    @BindView(R.id.tv_word_course_catalog)
    public TextView tvWordCourseCatalog;
    @BindView(R.id.tv_word_learn_more)
    public TextView tvWordLearnMore;
    @BindView(R.id.line_view2)
    public View lineView2;
    /**
     * Pull-to-refresh container. onRefresh reloads the page. The spinner is stopped in
     * showFamousClass, onScheduleEmpty, showTaskGroups, onTaskEmpty and onTaskFinished.
     */
    @BindView(R.id.srl_main_pager)
    public SwipeRefreshLayout srlRoot;
    @BindView(R.id.rl_today_task)
    public RelativeLayout rlTodayTask;
    @BindView(R.id.rl_tab_pay_item)
    public RelativeLayout rlTabPayItem;
    @BindView(R.id.sdv_pay)
    public SimpleDraweeView sdvPay;
    @BindView(R.id.rl_teacher_guide)
    public RelativeLayout rlTeacherGuide;
    @BindView(R.id.tv_teacher_answer)
    public TextView tvTeacherAnswer;
    @BindView(R.id.tv_task_course_today)
    public TextView tvTaskCourseToday;
    @BindView(R.id.ll_student_self_study)
    public LinearLayout llStudentSelfStudy;
    @BindView(R.id.rl_textbook_content)
    public RelativeLayout rlTextBookContent;
    @BindView(R.id.ll_call_teacher)
    public LinearLayout llCallTeacher;
    /**
     * Pager of today-task cards. Both showEmptyTodayTask and showTaskGroups rebuild its layout
     * params, margin and adapter on every call.
     */
    @BindView(R.id.vp_more_today_task)
    public ViewPager vpMoreTodayTask;

    @BindView(R.id.rl_textbook)
    public RelativeLayout rlTextBook;
    @BindView(R.id.tv_textbook_grade)
    public TextView tvTextBookGrade;
    @BindView(R.id.tv_tab_pay_item)
    public TextView tvTabPayItem;
    @BindView(R.id.tv_sync_content_grade)
    public TextView tvSyncContentGrade;

    /**
     * Container for the exercise card. showUnfinishedExercise looks up its children by id at call
     * time instead of binding them here.
     */
    @BindView(R.id.rl_intensify_exercise)
    public RelativeLayout rlIntensifyExercise;
    @BindView(R.id.rl_language_single_item_layout)
    public RelativeLayout rlLanguageSingleItem;
    @BindView(R.id.rv_ability_grade_language)
    public RecyclerView rvAbilityLanguage;

    @BindView(R.id.vp_my)
    public ViewPager vpMy;
    @BindView(R.id.root_my_class)
    public RelativeLayout rootMyClass;
    @BindView(R.id.tv_my_title)
    public TextView tvMyTitle;
    @BindView(R.id.tv_my_introduce)
    public TextView tvMyIntroduce;

    @BindView(R.id.vp_foreign)
    public ViewPager vpForeign;
    @BindView(R.id.root_foreign_class)
    public RelativeLayout rootForeignClass;
    @BindView(R.id.tv_foreign_title)
    public TextView tvForeignTitle;
    @BindView(R.id.tv_foreign_introduce)
    public TextView tvForeignIntroduce;

    @BindView(R.id.vp_master)
    public ViewPager vpMaster;
    @BindView(R.id.root_master_class)
    public RelativeLayout rootMasterClass;
    @BindView(R.id.tv_master_title)
    public TextView tvMasterTitle;
    @BindView(R.id.tv_master_introduce)
    public TextView tvMasterIntroduce;

    @BindView(R.id.line_view3)
    public View lineView3;

    @BindView(R.id.vp_charity)
    public ViewPager vpCharity;
    @BindView(R.id.root_charity_class)
    public RelativeLayout rootCharityClass;
    @BindView(R.id.tv_charity_title)
    public TextView tvCharityTitle;
    @BindView(R.id.tv_charity_introduce)
    public TextView tvCharityIntroduce;

    @BindView(R.id.tv_stage)
    public TextView tvStage;
    /**
     * Shows the finished-course count. applyCourseReport slides it horizontally so it sits over
     * the end of the middle progress segment.
     */
    @BindView(R.id.tv_study_course_count)
    public TextView tvStudyCourseCount;
    /**
     * Three-segment bar whose cumulative percentages and colours are set in applyCourseReport.
     */
    @BindView(R.id.lb_progressbar)
    public LBProgressbar lbProgressbar;

    @BindView(R.id.tv_youxiu)
    public TextView tvYouXiu;

    public boolean isFirstLogin;
    /**
     * Kept so onPause can cancel a running progress animation. Each animateProgress call replaces
     * it with a new instance.
     */
    public ValueAnimator progressAnimator;
    /**
     * Created once in initView and reused by every pager rebuild. setListener attaches its click
     * listener, so initView must run first.
     */
    public MainTodayTaskPagerRecycleAdapter todayTaskAdapter;
    /**
     * Argument flag passed to the presenter through loadHomeData, both on the first load and on
     * every pull-to-refresh.
     */
    public boolean isFirstLoginFromGetGold;
    /**
     * Today's tasks as last shown, followed by the word course when there is one. Recommended
     * courses never go into this list. autoStartNextTodayTaskCourse reads it, and
     * refreshMianHomeTodayTask marks entries in it as finished.
     */
    public List<TaskCourse> todayTaskCourses;
    /**
     * Word-of-the-day course saved by showTaskGroups. A tap on the word card starts it, and the
     * tap does nothing while it is null.
     */
    public TaskCourse wordCourse;
    /**
     * Reset to false in initView and set by onClassAvailable, so the free-chance tip appears at
     * most once per created view. The static accessors can also read and change it.
     */
    public boolean microPayShown;
    /**
     * Copied from the last FamousClassCheck in showFamousClassCheck and passed to the class screen
     * by enterFamousClass. It stays 0 until a check arrives.
     */
    public long minutesForceOffline;
    /**
     * Set to false in initView and whenever tasks are shown or reset to the placeholder. The
     * static accessors let other code read and set it.
     */
    public boolean loadingTasks;
    public TodayVideoInfo todayVideoInfo;

    /**
     * Shows one placeholder card flagged as a failed request, hides the word card and rebuilds the
     * pager. The pager is 90% of the screen width using integer arithmetic (1080 px gives
     * 1080*9/10 = 972 px) and d174 tall.
     */
    private void showEmptyTodayTask() {
        List<TaskCourse> taskCourseList = new ArrayList<>();
        TaskCourse taskCourse = new TaskCourse();
        taskCourse.setRequestFail(true);
        taskCourse.setAllCourseFinish(false);
        taskCourseList.add(taskCourse);
        rlTodayTask.setVisibility(View.VISIBLE);
        rlTodayWord.setVisibility(View.GONE);
        todayTaskAdapter.updateCourses(taskCourseList, "", false);
        // The offscreen limit equals the page count, so every card stays created; here that is one
        // card.
        vpMoreTodayTask.setOffscreenPageLimit(taskCourseList.size());
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(StudentApplication.getScreenWidth() * 9 / 10, getResources().getDimensionPixelOffset(R.dimen.d174));
        layoutParams.addRule(RelativeLayout.BELOW, R.id.tv_self_study_header);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // Turning off child clipping lets neighbouring pages draw outside the narrowed pager. The
        // page gap is set just below from the d8 dimension.
        vpMoreTodayTask.setClipChildren(false);
        vpMoreTodayTask.setLayoutParams(layoutParams);
        vpMoreTodayTask.setPageMargin(getResources().getDimensionPixelSize(R.dimen.d8));
        vpMoreTodayTask.setAdapter(todayTaskAdapter);
        vpMoreTodayTask.setCurrentItem(0);
    }

    /**
     * Clears the loading flag before showing the placeholder. Both task callbacks that end without
     * data, onTaskEmpty and onTaskFinished, come through here.
     */
    private void resetTodayTask() {
        loadingTasks = false;
        showEmptyTodayTask();
    }

    /**
     * Configures the live-class settings from the schedule item and opens MasterCourseActivity
     * with a bundle describing the course, teacher, share data, start time and force-offline
     * minutes. onActivityResult calls it once the remembered class's resources have downloaded.
     */
    public void enterFamousClass(FamousClassBean.ClassSchedule.ClassScheduleItem classScheduleItem) {
        // The app id is the MD5 of the teacher's user id written as a decimal string, so id 42
        // hashes the text "42". Teacher info must be non-null here, or this line throws.
        LiveConfig.setAppId(MD5.GetMD5Code("" + classScheduleItem.getTeacherInfo().getUserId()));
        LiveConfig.setTitle(classScheduleItem.getClassGroupId());
        LiveConfig.setSessionId(classScheduleItem.getClassId());

        // The room name is read from a preference key built from the student id, so each signed-in
        // student gets their own stored value.
        String qCloudIdentiferKey = "qcloud_identifier" + StudentApplication.getStudentId();
        String roomName = PreferenceU.getInstance(CommApplication.getAppContext()).getString(qCloudIdentiferKey);
        LiveSettings.getInstance().setRoomName(roomName);

        LiveSettings.getInstance().setDelay(classScheduleItem.getClassRoomId());

        Bundle bundle = new Bundle();
        bundle.putString("review_channel", "ANDROID");
        bundle.putString("groupId", classScheduleItem.getClassGroupId());
        bundle.putInt("chatRoomId", classScheduleItem.getClassRoomId());
        //课程名字
        bundle.putString("courseName", classScheduleItem.getCourseInfo().getCourseName());
        //课程 id
        bundle.putString("courseId", classScheduleItem.getCourseInfo().getCourseId());
        //课程封面
        bundle.putString("remote_course_cover", classScheduleItem.getCourseInfo().getCover());
        //声明课程中英文名称
        bundle.putString("courseChineseName", classScheduleItem.getCourseInfo().getCourseName());
        bundle.putString("courseEnglishName", classScheduleItem.getCourseInfo().getEnglishName());
        //老师id
        bundle.putLong("teacherId", classScheduleItem.getTeacherInfo().getUserId());

        //课程ID
        bundle.putString("courseId", classScheduleItem.getCourseInfo().getCourseId());
        //“CLASS_OPEN_PROMOTION”:公益课、“CLASS_OPEN_CN”：中教 、"CLASS_OPEN_US“：外教 、"CLASS_OPEN_MASTER"：大师课
        bundle.putString("class_type", classScheduleItem.getClassType());
        //名师课班级ID
        bundle.putString("famous_class_id", classScheduleItem.getClassId());
        //保存课程分享图文信息
        //图片，文字
        bundle.putSerializable("COURSE_SHARE", classScheduleItem.getShareInfo());
        //老师信息
        bundle.putSerializable("COURSE_SHARE_TEACHER", classScheduleItem.getTeacherInfo());

        //开始时间
        bundle.putLong("startTime", classScheduleItem.getStartTime());
        //课程的详细信息
        bundle.putSerializable("COURSE_SHARE_COURSE_INFO", classScheduleItem.getCourseInfo());

        // Holds the value stored by the most recent showFamousClassCheck, or 0 if no check has
        // arrived yet.
        bundle.putLong("minutes_force_offline", minutesForceOffline);

        // For Chinese-teacher open classes only, the cached today-task JSON for this student is
        // searched for a course with the same id, and that course's finished state is passed on as
        // course_share_cn_state.
        if (StringUtils.equals(classScheduleItem.getClassType(), "CLASS_OPEN_CN")) {
            String taskJson = PreferenceU.getInstance(context).getString("today_task_data_cache" + StudentApplication.getStudentId());
            TodayTask todayTask = null;
            try {
                // If the cached JSON is malformed, todayTask stays null, the lookup is skipped and
                // the extra is not put.
                todayTask = GsonU.convert(taskJson, TodayTask.class);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
            // Every link in the chain is checked because the cache can lack any part of it. An
            // empty single-course list also skips the lookup.
            if (todayTask != null && todayTask.getCoursesClassOpenCOC() != null && ListU.notEmpty(todayTask.getCoursesClassOpenCOC().getSingle()) && classScheduleItem.getCourseInfo() != null) {
                if (StringUtils.isNotEmpty(classScheduleItem.getCourseInfo().getCourseId())) {
                    List<TaskCourse> tcs = todayTask.getCoursesClassOpenCOC().getSingle();
                    // The first matching id wins. If no course matches, the extra is left out and
                    // the receiving screen falls back to its own default.
                    for (TaskCourse tc : tcs) {
                        if (StringUtils.equals(classScheduleItem.getCourseInfo().getCourseId(), tc.getCourseId())) {
                            bundle.putBoolean("course_share_cn_state", tc.isFinished());
                            break;
                        }
                    }
                }
            }
        }
        // The switch only logs which kind of class is being entered; unknown types log nothing and
        // still open the screen. classType must be non-null here, because switching on a null
        // String throws NullPointerException.
        switch (classScheduleItem.getClassType()) {
            case "CLASS_OPEN_MASTER"://大师课
                EventTracker.reportDebug("大师课进入课程，调用startActivity");
                break;
            case "CLASS_OPEN_PROMOTION"://公益课
                EventTracker.reportDebug("公益课进入课程，调用startActivity");
                break;
            case "CLASS_OPEN_CN"://中教课名师课
                EventTracker.reportDebug("中教名师课进入课程，调用startActivity");
                break;
            case "CLASS_OPEN_US"://外教课名师课
                EventTracker.reportDebug("外教名师课进入课程，调用startActivity");
                break;
            case "CLASS_SMALL_US"://外教课小班课
                EventTracker.reportDebug("外教小班课进入课程，调用startActivity");
                break;
            case "CLASS_SMALL_CN"://中教课小班课
                EventTracker.reportDebug("中教小班课进入课程，调用startActivity");
                break;
        }
        startActivity(MasterCourseActivity.class,bundle);
    }

    /**
     * If the gate allows it, asks DownloadMultiResourcesActivity to fetch the resources of one
     * course. The course goes over as a one-element JSON list of CourseList with only the course
     * id set. If the gate refuses, the method only logs.
     */
    public void downloadFamousClassResources(FamousClassBean.ClassSchedule.ClassScheduleItem classScheduleItem) {
        if (BigLectureGate.getInstance().isAllowed(activity)) {
            Bundle bundle = new Bundle();
            ArrayList<CourseList> downloadItems = new ArrayList<>();
            CourseList downloadItem = new CourseList();
            downloadItem.setCourseId(classScheduleItem.getCourseInfo().getCourseId());
            downloadItems.add(downloadItem);
            bundle.putString("multi_courses", GsonU.string(downloadItems));
            bundle.putBoolean("dont_need_insert_db", true);
            startActivityForResult(new Intent(activity, DownloadMultiResourcesActivity.class).putExtras(bundle), REQUEST_CODE_DOWNLOAD);
            // Remembered so that onActivityResult can enter this class once the download reports
            // RESULT_DOWNLOADED. The result is delivered later on the main thread, so setting it
            // after the launch is in time.
            famousClassJoining = classScheduleItem;
        } else {
            EventTracker.reportDebug("外教名师课没有权限");
        }
    }

    /**
     * A per-student preference flag records that the Chinese-teacher receive step has already
     * happened. With the flag set, the item opens directly through onClassItem(item, false);
     * without it, onClassTitle runs first with a fixed code. showReceivedCourse writes the flag.
     */
    public void openChinaFamousClass(FamousClassBean.ClassSchedule.ClassScheduleItem classScheduleItem) {
        if (PreferenceU.getInstance(activity).getBoolean("fc_china" + StudentApplication.getStudentId(), false)) {
            presenter.onClassItem(classScheduleItem, false);
        } else {
            presenter.onClassTitle("PGXZM008000", classScheduleItem);
        }
    }

    /**
     * Same pattern for foreign-teacher classes. It uses its own flag, written in
     * enterReceivedCourse, and onClassItem(item, true) as the direct path.
     */
    public void openForeignFamousClass(FamousClassBean.ClassSchedule.ClassScheduleItem classScheduleItem) {
        if (PreferenceU.getInstance(activity).getBoolean("fc_foreign" + StudentApplication.getStudentId(), false)) {
            presenter.onClassItem(classScheduleItem, true);
        } else {
            presenter.onClassChange("PGXZM000008", classScheduleItem);
        }
    }

    /**
     * Wires up every tappable area. Each RxView stream uses throttleFirst, so only the first tap
     * in a 500 ms window gets through (1000 ms for the call button); taps at 0, 200 and 600 ms
     * fire at 0 and 600. It needs todayTaskAdapter and the four famous-class adapters that
     * initView creates.
     */
    @Override
    public void setListener() {
        srlRoot.setOnRefreshListener(this);

        RxView.clicks(tvSelfStudyHeader)//跳转到课程目录
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .filter(aVoid -> true)
                .subscribe(aVoid -> {
                    // A throttled click can arrive after the fragment has detached. Starting an
                    // activity then would fail, so the handler returns early.
                    if (getActivity() == null) {
                        return;
                    }
                    startActivity(OldCatalogBookSelfActivity.class);
                }, Logger::reportThrowable);

        RxView.clicks(tvLearnReport)//进入学习报告
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> {
                    EventTracker.reportButtonClick("china_course_report", "china_course");
                    startActivity(LearnReportActivity.class);
                }, Logger::reportThrowable);

        // The progress area and the report link open the same report screen and log the same
        // tracking event.
        RxView.clicks(llProgress)//进入学习报告
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> {
                    EventTracker.reportButtonClick("china_course_report", "china_course");
                    startActivity(LearnReportActivity.class);
                }, Logger::reportThrowable);


        todayTaskAdapter.setListener(new MainTaskListener(this));


        // Word card tap: uses the course saved by showTaskGroups and goes through the same
        // permission path as the pager cards.
        RxView.clicks(rlTodayWordStudy)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> {
                    TaskCourse taskCourse = wordCourse;
                    if (taskCourse != null) {
                        startTodayCourse(taskCourse);
                    }
                }, Logger::reportThrowable);

        RxView.clicks(tvWordLearnMore)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> {
                    startActivity(TodayTaskWordCourseListActivity.class);
                }, Logger::reportThrowable);

        RxView.clicks(rlTeacherGuide)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> {
                    startActivity(TeacherGuidanceActivity.class);
                }, Logger::reportThrowable);

        // Both pay cards open the same HTML page type and log the same event, whichever one
        // setMarked made visible.
        RxView.clicks(sdvPay)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> {
                    Bundle bundle = new Bundle();
                    bundle.putInt("html_type", 39);
                    startActivity(HtmlActivity.class, bundle);
                    EventTracker.reportCriticalPath("knowledge_info", "china_course");
                }, Logger::reportThrowable);
        RxView.clicks(sdvPayMirco)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> {
                    Bundle bundle = new Bundle();
                    bundle.putInt("html_type", 39);
                    startActivity(HtmlActivity.class, bundle);
                    EventTracker.reportCriticalPath("knowledge_info", "china_course");
                }, Logger::reportThrowable);

        RxView.clicks(llCallTeacher)
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> {
                    // The popup anchors to the activity's decor view, so nothing is shown once the
                    // activity is gone.
                    if (!isActivityAlive()) {
                        return;
                    }
                    EventTracker.reportButtonClick("phone_service", "china_course");
                    new CallPhonePopup((BaseActivity) activity).showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER_HORIZONTAL, 0, 0);

                });
        // Each famous-class adapter gets a listener built around this fragment. The adapters exist
        // only after initView has run.
        masterAdapter.setOnClassClickListener(new ForeignClassListener(this));
        charityAdapter.setListener(new ForeignClassClickListener(this));
        myClassAdapter.setListener(new ChineseFamousClassListener(this));
        foreignAdapter.setListener(new ForeignFamousClassListener(this));

        RxView.clicks(tvMasterIntroduce)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> {
                    startHtmlActivity(33);
                }, Logger::reportThrowable);
        RxView.clicks(tvCharityIntroduce)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> {
                    startHtmlActivity(34);
                }, Logger::reportThrowable);

        RxView.clicks(tvMyIntroduce)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> {
                    // The details page opens only when no Chinese-class hours remain;
                    // showFamousClass clamps the count to 0 in that case. With hours left, the
                    // label shows the count and the tap does nothing.
                    if (myClassStatusAmount == 0) {
                        startHtmlActivity(35);
                    }
                }, Logger::reportThrowable);
        RxView.clicks(tvForeignIntroduce)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> {
                    // Mirrors the label choice in showFamousClass. With no foreign classes left
                    // and no old paid membership, the tap opens the details page (label 详情介绍);
                    // otherwise it opens the foreign course list (label 更多外教课).
                    if (foreignClassStatusAmount <= 0 && !StudentIdentityChecker.instance.isMemberOldPaid(null)) {
                        startHtmlActivity(36);
                    } else {
                        EventTracker.reportCriticalPath("foreign_publich_classlist", "famous_teacher_course");
                        startActivity(ForeignCourseListActivity.class);
                    }
                }, Logger::reportThrowable);

    }


    /**
     * Opens HtmlActivity with the given number as html_type. The number is passed through
     * unchanged.
     */
    public void startHtmlActivity(int value) {
        Bundle bundle = new Bundle();
        bundle.putInt("html_type", value);
        startActivity(HtmlActivity.class, bundle);
    }

    /**
     * Each adapter receives this fragment. They are created once per view and reused by every
     * later showFamousClass.
     */
    private void createFamousClassAdapters() {
        masterAdapter = new FamousClassMasterAdapter(this);
        charityAdapter = new FamousClassCharityAdapter(this);
        myClassAdapter = new FamousClassMyAdapter(this);
        foreignAdapter = new FamousClassForeignAdapter(this);
    }

    /**
     * Runs before setListener. Creates the task list and adapters and clears per-view flags, so a
     * recreated view starts with no shown tip and no loading flag.
     */
    @Override
    public void initView() {
        tvSelfStudyHeader.setText(getString(R.string.main_home_self_study_task));
        loadingTasks = false; // 刚开始不在请求今日任务
        todayTaskCourses = new ArrayList<>();
        todayTaskAdapter = new MainTodayTaskPagerRecycleAdapter(activity);

        // Resets two stored preference flags each time the home view is created.
        preferences.saveBoolean("deleteSeven", false);
        preferences.saveBoolean("deleteEight", false);
        microPayShown = false;
        createFamousClassAdapters();
        EventTracker.reportCriticalPath("", "homepage");
    }


    /**
     * Lazy-load entry point. Passes the argument flag on to loadHomeData.
     */
    @Override
    public void loadData() {
        if (!isActivityAlive()) {
            return;
        }
        loadHomeData(isFirstLoginFromGetGold);
    }

    @Override
    public void onOralTestsEmpty() {
        if (!isActivityAlive()) {
            return;
        }
        String key = "showNew" + StudentApplication.getStudentId();
        String flag = PreferenceU.getInstance(context).getString(key);
        if (StringUtils.isEmpty(flag)) {
            PreferenceU.getInstance(CommApplication.getAppContext()).saveString(key, "showNew");
        }
    }

    @Subscribe
    public void autoStartNextTodayTaskCourse(AutoStartNextCourseEvent generalStringData) {
        if (!isActivityAlive()) {
            return;
        }
        if (ListU.notEmpty(todayTaskCourses)) {
            for (int i = 0; i < todayTaskCourses.size(); i++) {
                TaskCourse course = todayTaskCourses.get(i);
                if (StringUtils.isNotEmpty(course.getCourseId()) && !course.isFinished()) {
                    startTodayCourse(course);
                    return;
                }
            }
        }
    }

    /**
     * Picks the entry channel (word, then recommended, then plain task) and lets
     * StudentIdentityChecker decide. Allowed courses go straight to the course-check screen;
     * others go through LessonReceiver with a callback that holds this course.
     */
    public void startTodayCourse(TaskCourse taskCourse) {
        final String courseChannel;
        if (taskCourse.isTodayTaskCoursesWord()) {
            courseChannel = "today_task_word";
        } else if (taskCourse.isTodayTaskCoursesRecommend()) {
            courseChannel = "today_task_recommend";
        } else {
            courseChannel = "today_task";
        }
        if (StudentIdentityChecker.instance.canStartCourseFrom(taskCourse, courseChannel)) {
            openCourseCheck(taskCourse, false);
        } else {
            LessonReceiver receiver = new LessonReceiver();
            receiver.receiveLesson((BaseActivity) activity, new MainGuideCourseCallback(this, taskCourse));
        }
    }

    /**
     * Forwards to presenter.onClassEnd. Called after task data, payment success, refresh, answer
     * results and course receipts.
     */
    public void loadIfReady() {
        presenter.onClassEnd();
    }

    @Override
    public void getArgs(Bundle bundle) {
        if (bundle != null) {
            isFirstLogin = bundle.getBoolean("isfistlogin", false);
            isFirstLoginFromGetGold = bundle.getBoolean("isfirst_login_from_get_gold", false);
        }
    }

    /**
     * Makes the two presenter calls in this order. onDestroy also calls onClassShow.
     */
    public void loadHomeData(boolean firstLoginFromGetGold) {
        presenter.onClassShow();
        presenter.onClassPlay(firstLoginFromGetGold);
    }

    /**
     * Posting defers the scroll until pending layout passes finish, so a newly filled page scrolls
     * to its real top.
     */
    public void scrollToTop() {
        if (scrollView != null) {
            scrollView.post(() -> scrollView.fullScroll(View.FOCUS_UP));
        }
    }

    /**
     * Keeps the first three characters at normal size and enlarges the rest by 1.4, so in "ABC123"
     * only "123" grows. Text shorter than three characters makes setSpan throw.
     */
    private SpannableString buildLargeTailSpan(String text) {
        SpannableString spannableString = new SpannableString(text);
        RelativeSizeSpan headSpan = new RelativeSizeSpan(1f);
        RelativeSizeSpan tailSpan = new RelativeSizeSpan(1.4f);
        spannableString.setSpan(headSpan, 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(tailSpan, 3, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Turns a fraction string into a percentage for the progress animation. No dot, or an integer
     * part above 0, gives 100. Otherwise the fraction digits are padded or cut to three and
     * divided by 10: "0.5" gives 50, "0.75" gives 75, "0.1234" gives 12.3 and "1.0" gives 100. The
     * integer part must parse as an int.
     */
    private float parseProgressPercent(final String progressStr) {
        int index = StringUtils.indexOf(progressStr, '.');
        if (index == -1) {
            return 100;
        }

        String integerStr = StringUtils.substringBefore(progressStr, ".");
        int integer = Integer.parseInt(integerStr);
        if (integer > 0) {
            return 100;
        }

        String fractionStr = StringUtils.substringAfter(progressStr, ".");
        // Padding puts the digits in thousandths, so dividing by 10 yields a percentage with one
        // decimal place.
        if (fractionStr.length() == 1) {
            fractionStr += "00";
        } else if (fractionStr.length() == 2) {
            fractionStr += "0";
        }
        fractionStr = StringUtils.substring(fractionStr, 0, 3);

        return Float.parseFloat(fractionStr) / 10;
    }

    /**
     * Afterwards exactly one of the two pay cards is visible, and updatePayCover then loads the
     * image for that card.
     */
    @Override
    public void setMarked(boolean showMicro) {
        if (!isActivityAlive()) {
            return;
        }
        if (showMicro) {
            sdvPayMirco.setVisibility(View.VISIBLE);
            rlTabPayItem.setVisibility(View.GONE);
        } else {
            sdvPayMirco.setVisibility(View.GONE);
            rlTabPayItem.setVisibility(View.VISIBLE);
        }
        updatePayCover(showMicro);
    }

    @Override
    public void onClassAvailable() {
        // Told once per view, when a new member has micro classes left.
        if (!isActivityAlive() || microPayShown) {
            return;
        }
        // Set before the tip is shown, so any later call for the same view returns early.
        microPayShown = true;
        onTip(R.string.free_chance_micro_class);
    }

    /**
     * Reads the bundled pay-image config, parses it as a list of PayImageCover and applies the
     * first entry whose key fits the edition and card. The micro card uses "image_micro" in both
     * editions; the regular card uses "image_adult" or "image_sync_course_purcharse". Images are
     * sized at width/10*9, so 1085 px gives 108*9 = 972.
     */
    private void updatePayCover(final boolean showMicro) {
        final int imageWidth = StudentApplication.getScreenWidth() / 10 * 9;
        final int imageHeight = CommApplication.getAppContext().getResources().getDimensionPixelSize(R.dimen.d174);
        String json = StaticResources.readConfigText("pay_course_image/pay_course_image_content.json");
        if (StringUtils.isNotEmpty(json)) {
            List<PayImageCover> payImageCoverList;
            try {
                payImageCoverList = GsonU.convert(json, new PayImageCoverListTypeToken2().getType());
            } catch (JsonSyntaxException e) {
                payImageCoverList = new ArrayList<>();
                e.printStackTrace();

            }
            if (ListU.notEmpty(payImageCoverList)) {
                for (int i = 0; i < payImageCoverList.size(); i++) {
                    PayImageCover payImageCover = payImageCoverList.get(i);
                    if (StudentInfoHelper.isAdultEdition()) {
                        if (showMicro) {
                            if (StringUtils.equals(payImageCover.getPay_type_key(), "image_micro")) {
                                String url = StaticResources.getPayCourseImageUriFixed(payImageCover.getPay_type_image());
                                sdvPayMirco.setController(FrescoImageLoader.buildSizedController(url, imageWidth, imageHeight));
                                break;
                            }
                        } else {
                            if (StringUtils.equals(payImageCover.getPay_type_key(), "image_adult")) {
                                tvTabPayItem.setText(payImageCover.getPay_type_title());
                                String url = StaticResources.getPayCourseImageUriFixed(payImageCover.getPay_type_image());
                                sdvPay.setController(FrescoImageLoader.buildSizedController(url, imageWidth, imageHeight));
                                break;
                            }
                        }
                    } else {
                        if (showMicro) {
                            if (StringUtils.equals(payImageCover.getPay_type_key(), "image_micro")) {
                                String url = StaticResources.getPayCourseImageUriFixed(payImageCover.getPay_type_image());
                                sdvPayMirco.setController(FrescoImageLoader.buildSizedController(url, imageWidth, imageHeight));
                                break;
                            }
                        } else {
                            if (StringUtils.equals(payImageCover.getPay_type_key(), "image_sync_course_purcharse")) {
                                tvTabPayItem.setText(payImageCover.getPay_type_title());
                                String url = StaticResources.getPayCourseImageUriFixed(payImageCover.getPay_type_image());
                                sdvPay.setController(FrescoImageLoader.buildSizedController(url, imageWidth, imageHeight));
                                break;
                            }
                        }
                    }
                }
            }
        } else {
            // With no config text, only the regular card changes: it gets a fixed fallback title
            // and no image.
            if (!showMicro) {
                tvTabPayItem.setText("外教综合培优班");
            }
        }
    }

    /**
     * null means there is no task data, so the placeholder is shown instead of passing anything to
     * the presenter.
     */
    public void applyTodayTask(final TodayTask todayTask) {
        if (todayTask != null) {
            presenter.onClassTask(todayTask);
            loadIfReady();
        } else {
            showEmptyTodayTask();
        }
    }

    /**
     * One dialog is created lazily and reused; its texts and listeners are set again on every
     * show. The buy button closes it, logs an event only for the micro-course case, and opens the
     * member page.
     */
    private void showBuyCourseDialog(String title, String content, boolean fromMicroCourse) {
        if (confirmDialog == null) {
            confirmDialog = new CustomDialog(activity);
        }
        confirmDialog.setTitle(title)
                .setMessage(content)
                .setLeftText(getString(R.string.got_it))
                .setRightText(getString(R.string.go_buy_course))
                .setLeftClickListener(view -> confirmDialog.dismiss())
                .setRightClickListener(view -> {
                    confirmDialog.dismiss();
                    if (fromMicroCourse) {
                        EventTracker.reportButtonClick("paycourse_5mcourse_startbuy", "china_course");
                    }
                    MemberUtils.openHtmlPage(activity, "MEMBER_NO");
                })
                .show();
    }

    /**
     * Only the LEARN_COURSE tag changes the screen, by showing the task placeholder. The
     * achievement tags and any other tag are ignored.
     */
    @Override
    public void showMessage(String tag) {
        if (!isActivityAlive()) {
            return;
        }
        if (StringUtils.isNotEmpty(tag)) {
            switch (tag) {
                case "ACHIEVEMENT":
                case "ACHIEVEMENT_TODAY":
                    break;

                case "LEARN_COURSE":
                    showEmptyTodayTask();
                    break;

                default:
                    break;
            }
        }
    }

    @Override
    public void onReportEmpty() {
        if (!isActivityAlive()) {
            return;
        }
    }

    /**
     * Stores both flags under the keys that getArgs reads back when the fragment starts.
     */
    public static MainGuideFragment newInstance(boolean isFirstLogin, boolean isFirstLoginFromGetGold) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isfistlogin", isFirstLogin);
        bundle.putBoolean("isfirst_login_from_get_gold", isFirstLoginFromGetGold);

        MainGuideFragment fragment = new MainGuideFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Subscribe
    public void refreshMicro(MicroRefreshEvent signal) {
        if (!isActivityAlive()) {
            return;
        }
        presenter.onClassDone();
    }

    /**
     * A progress change asks the presenter to refresh and reload, in that order.
     */
    @Subscribe
    public void refreshProgress(ProgressRefreshEvent signal) {
        if (!isActivityAlive()) {
            return;
        }

        presenter.onClassRefresh();
        presenter.onClassDone();
    }

    /**
     * Only the Chinese-class carousel is redrawn when the stage is upgraded.
     */
    @Subscribe
    public void refreshUpGradeStage(UpGradeStageEvent data) {
        if (!isActivityAlive()) {
            return;
        }
        if (myClassAdapter != null) {
            myClassAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Stops the spinner if it is running and falls back to the placeholder. onTaskFinished below
     * does exactly the same.
     */
    @Override
    public void onTaskEmpty() {
        if (!isActivityAlive()) {
            return;
        }
        if (srlRoot != null) {
            if (srlRoot.isRefreshing()) {
                srlRoot.setRefreshing(false);
            }
        }
        resetTodayTask();
    }

    @Override
    public void onTaskFinished() {
        if (!isActivityAlive()) {
            return;
        }
        if (srlRoot != null) {
            if (srlRoot.isRefreshing()) {
                srlRoot.setRefreshing(false);
            }
        }
        resetTodayTask();
    }

    /**
     * Reloads only when the answer result asks for the famous courses to be refreshed.
     */
    @Subscribe
    public void showOperForQuestion(AnswerResultSignal answerResultSignal) {
        if (!isActivityAlive()) {
            return;
        }
        if (answerResultSignal.refreshFamousCourse) {
            loadIfReady();
        }
    }

    /**
     * Every result is first passed to the share SDK. Pay, login and share results with code 10010
     * are then skipped. Of the rest, only download results matter: RESULT_DOWNLOADED enters the
     * remembered class, and 0 (Activity.RESULT_CANCELED) shows a download-failed dialog. Any other
     * pair does nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(activity).onActivityResult(requestCode, resultCode, data);
        if ((requestCode != REQUEST_CODE_PAY || resultCode != 10010)
                && (requestCode != REQUEST_CODE_LOGIN || resultCode != 10010)
                && (requestCode != REQUEST_CODE_SHARE || resultCode != 10010)) {
            if (requestCode == REQUEST_CODE_DOWNLOAD && resultCode == DownloadMultiResourcesActivity.RESULT_DOWNLOADED) {
                // If no class was remembered, the download result opens nothing.
                if (famousClassJoining != null) {
                    enterFamousClass(famousClassJoining);
                }
            } else if (requestCode == REQUEST_CODE_DOWNLOAD && resultCode == 0) {
                ((BaseActivity) activity).showOneButtonDialog(getString(R.string.download_failed), getString(R.string.got_it), null);
            }
        }
    }

    /**
     * Shuts down the card-refresh timer before the fragment goes away, so no new ticks are queued.
     * Nulling the field lets a later showFamousClass create a fresh timer.
     */
    @Override
    public void onDestroy() {
        presenter.onClassShow();
        if (serverTimeRefreshExec != null) {
            serverTimeRefreshExec.shutdownNow();
            serverTimeRefreshExec = null;
        }
        super.onDestroy();
    }

    @Override
    public int setView() {
        return R.layout.frg_main_guide;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancels a progress animation that would otherwise keep running while the page is not
        // shown.
        if (progressAnimator != null && progressAnimator.isRunning()) {
            progressAnimator.cancel();
        }
    }

    /**
     * A non-empty list shows the section with a new four-column grid and a new adapter on each
     * call. An empty or null list hides the section.
     */
    @Override
    public void showUnlockedOralTests(List<LanguageSingleItem> languageSingleItems) {
        if (!isActivityAlive()) {
            return;
        }
        if (ListU.notEmpty(languageSingleItems)) {
            rlLanguageSingleItem.setVisibility(View.VISIBLE);
            LanguageSingleItemAdapter singleItemAdapter = new LanguageSingleItemAdapter(this.activity);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this.context, 4);
            rvAbilityLanguage.setLayoutManager(gridLayoutManager);
            singleItemAdapter.setItems(languageSingleItems);
            rvAbilityLanguage.setAdapter(singleItemAdapter);
        } else {
            rlLanguageSingleItem.setVisibility(View.GONE);
        }
    }

    /**
     * Animates from start to end over 1000 ms with deceleration. MainGuideAnimatorListener
     * receives the lifecycle callbacks, and the instance is stored so onPause can cancel it.
     * showTodayTaskStage animates from 0 to the parsed percent.
     */
    private void animateProgress(float start, float end) {
        if (!isActivityAlive()) {
            return;
        }
        progressAnimator = ValueAnimator.ofFloat(start, end);
        progressAnimator.setDuration(1000);
        progressAnimator.setInterpolator(new DecelerateInterpolator());
        progressAnimator.addUpdateListener(valueAnimator -> {
        });
        progressAnimator.addListener(new MainGuideAnimatorListener(this));
        progressAnimator.start();
    }

    /**
     * Posts the values as a ProgressWidthEvent from the UI thread. The event constructor takes
     * width first and offset second, the reverse of this method's parameter order.
     */
    private void postProgressEvent(final int offset, final int width) {
        activity.runOnUiThread(() -> OttoManager.getInstance().post(new ProgressWidthEvent(width, offset)));
    }

    @Subscribe
    public void refreshMicroClassData(MicroClassDataRefreshEvent signal) {
        if (!isActivityAlive()) {
            return;
        }

        presenter.onClassPause(false);
    }

    @Subscribe
    public void refreshHomeAchievementByOral(OralAchievementRefreshEvent signal) {
        if (!isActivityAlive()) {
            return;
        }
    }

    @Subscribe
    public void refreshLearningChannel(LearningChannelRefreshEvent signal) {
        if (!isActivityAlive()) {
            return;
        }
    }

    @Subscribe
    public void BuySuccessOtto(PaySuccessSignal paySuccessSignal) {
        if (!isActivityAlive()) {
            return;
        }
        loadIfReady();
        switch (paySuccessSignal.getPayChannel()) {
            case 9:
                presenter.onClassPause(true);
                OrderData adultOrderData = paySuccessSignal.getOrderData();
                if (adultOrderData != null) {
                    startActivity(SelectCourseTimeActivity.class, buildOrderBundle(adultOrderData));
                }
                break;
            case 10:
                presenter.onClassPause(true);
                break;
            default:
        }
    }

    @Subscribe
    public void refreshMianHomeTodayTask(MainTodayTaskRefreshEvent mainOtto) {
        if (!isActivityAlive()) {
            return;
        }
        String courseId = mainOtto.getText();
        if (StringUtils.isNotEmpty(courseId)) {
            if (ListU.notEmpty(todayTaskCourses)) {
                for (int i = 0; i < todayTaskCourses.size(); i++) {
                    TaskCourse course = todayTaskCourses.get(i);
                    String name = course.getCourseId();
                    if (StringUtils.isNotEmpty(name)) {
                        if (StringUtils.equals(courseId, name)) {
                            course.setFinished(true);
                            break;
                        }
                    }
                }
            }
        }
        presenter.onClassStop(false);
        presenter.onClassRefresh();
        presenter.onClassDone();
    }

    // 名师课卡片定时刷新间隔（秒）
    private static final int SCHEDULED_REFRESH_PERIOD = 10;
    /**
     * Initial delay, in seconds, before the first card refresh.
     */
    private static final int SCHEDULED_REFRESH_DELAY = 2;
    /**
     * Single-thread timer created by the first showFamousClass and shut down in onDestroy.
     * Creation is guarded by a null check, so at most one exists at a time.
     */
    public ScheduledExecutorService serverTimeRefreshExec;
    /**
     * Remaining Chinese-class hours from the last showFamousClass, clamped to 0 when none are
     * left. The introduce-label click reads it.
     */
    public int myClassStatusAmount;
    /**
     * Estimated server clock in milliseconds. It is set from the response plus 2000 and advanced
     * by 10000 on every timer tick, so between fetches it moves in step with the 10-second refresh
     * period.
     */
    public long serverTime;
    /**
     * Remaining foreign-class count. Unlike the Chinese count it is not clamped, and the click
     * handler tests it with <= 0.
     */
    public int foreignClassStatusAmount;
    public FamousClassBean.ClassSchedule.ClassScheduleItem famousClassJoining; // 下载资源后要进入的名师课
    /**
     * The four carousel adapters. They are created in initView, given items by the setup*Pager
     * methods and redrawn on each timer tick.
     */
    public FamousClassMasterAdapter masterAdapter;
    public FamousClassCharityAdapter charityAdapter;
    public FamousClassMyAdapter myClassAdapter;
    public FamousClassForeignAdapter foreignAdapter;

    @Override
    public void showFamousClass(FamousClassBean bean) {
        if (!isActivityAlive()) {
            return;
        }
        srlRoot.setRefreshing(false);

        // For example, a system time of 1,000,000 ms becomes 1,002,000, and after three ticks it
        // reads 1,032,000.
        serverTime = bean.getSystemTime() + 2000L;
        if (serverTimeRefreshExec == null) {
            serverTimeRefreshExec = Executors.newSingleThreadScheduledExecutor();
            // Ticks run off the main thread, so each tick moves to the UI thread before touching
            // the adapters and serverTime. The first tick comes 2 seconds after start, then one
            // every 10 seconds.
            serverTimeRefreshExec.scheduleAtFixedRate(
                    () -> activity.runOnUiThread(() -> {
                        masterAdapter.notifyDataSetChanged();
                        charityAdapter.notifyDataSetChanged();
                        myClassAdapter.notifyDataSetChanged();
                        foreignAdapter.notifyDataSetChanged();
                        serverTime += 10000L;
                    }),
                    SCHEDULED_REFRESH_DELAY,
                    SCHEDULED_REFRESH_PERIOD,
                    TimeUnit.SECONDS);
        }

        if (bean.isFlagVisible_Master()) {

            rootMasterClass.setVisibility(View.VISIBLE);
            lineView1.setVisibility(View.VISIBLE);
            if (bean.isFlagEnable_Master()) {
                FamousClassBean.ClassSchedule classSchedule_Master = bean.getClassSchedule_Master();
                // A null schedule and an empty list both fall back to a single blank card, so the
                // pager never has zero pages.
                if (null == classSchedule_Master || !ListU.notEmpty(classSchedule_Master.getList())) {
                    List<FamousClassBean.ClassSchedule.ClassScheduleItem> tempMaster = new ArrayList<>();
                    FamousClassBean.ClassSchedule.ClassScheduleItem famousClassItem = new FamousClassBean.ClassSchedule.ClassScheduleItem();
                    famousClassItem.setShowForeshow(false);
                    famousClassItem.setShowCourseBlank(true);
                    tempMaster.add(famousClassItem);
                    setupMasterClassPager(tempMaster);
                } else {
                    setupMasterClassPager(classSchedule_Master.getList());
                }
            } else {
                // Disabled section: a single preview card with the section picture and the preview
                // flag on.
                List<FamousClassBean.ClassSchedule.ClassScheduleItem> tempMaster = new ArrayList<>();
                FamousClassBean.ClassSchedule.ClassScheduleItem famousClassItem = new FamousClassBean.ClassSchedule.ClassScheduleItem();
                famousClassItem.setCoverurl(bean.getPicture_Master_phone());
                famousClassItem.setShowForeshow(true);
                famousClassItem.setShowCourseBlank(false);
                tempMaster.add(famousClassItem);
                setupMasterClassPager(tempMaster);
            }
        } else {
            rootMasterClass.setVisibility(View.GONE);
            lineView1.setVisibility(View.GONE);
        }

        if (bean.isFlagVisible_Promotion()) {

            rootCharityClass.setVisibility(View.VISIBLE);
            lineView2.setVisibility(View.VISIBLE);
            if (bean.isFlagEnable_Promotion()) {
                FamousClassBean.ClassSchedule classSchedule_Promotion = bean.getClassSchedule_Promotion();
                if (null == classSchedule_Promotion || !ListU.notEmpty(classSchedule_Promotion.getList())) {
                    List<FamousClassBean.ClassSchedule.ClassScheduleItem> tempMaster = new ArrayList<>();
                    FamousClassBean.ClassSchedule.ClassScheduleItem famousClassItem = new FamousClassBean.ClassSchedule.ClassScheduleItem();
                    famousClassItem.setShowForeshow(false);
                    famousClassItem.setShowCourseBlank(true);
                    tempMaster.add(famousClassItem);
                    setupCharityClassPager(tempMaster);
                } else {
                    setupCharityClassPager(classSchedule_Promotion.getList());
                }
            } else {
                List<FamousClassBean.ClassSchedule.ClassScheduleItem> tempMaster = new ArrayList<>();
                FamousClassBean.ClassSchedule.ClassScheduleItem famousClassItem = new FamousClassBean.ClassSchedule.ClassScheduleItem();
                famousClassItem.setCoverurl(bean.getPicture_Promotion_phone());
                famousClassItem.setShowForeshow(true);
                famousClassItem.setShowCourseBlank(false);
                tempMaster.add(famousClassItem);
                setupCharityClassPager(tempMaster);
            }
        } else {
            rootCharityClass.setVisibility(View.GONE);
            lineView2.setVisibility(View.GONE);
        }

        // The Chinese section also sets the remaining-hours label and the counter that the
        // introduce click reads.
        if (bean.isFlagVisible_CN()) {

            rootMyClass.setVisibility(View.VISIBLE);
            lineView3.setVisibility(View.VISIBLE);
            myClassStatusAmount = bean.getStatusAmount_CN();
            if (myClassStatusAmount > 0) {
                // For example, 5 remaining hours shows 剩余5课时 (5 hours left).
                tvMyIntroduce.setText(String.valueOf("剩余" + myClassStatusAmount + "课时"));
            } else {
                myClassStatusAmount = 0;
                tvMyIntroduce.setText("详情介绍 >");
            }
            if (bean.isFlagEnable_CN()) {
                FamousClassBean.ClassSchedule classSchedule_CN = bean.getClassSchedule_CN();
                if (null == classSchedule_CN || !ListU.notEmpty(classSchedule_CN.getList())) {
                    List<FamousClassBean.ClassSchedule.ClassScheduleItem> tempMaster = new ArrayList<>();
                    FamousClassBean.ClassSchedule.ClassScheduleItem famousClassItem = new FamousClassBean.ClassSchedule.ClassScheduleItem();
                    famousClassItem.setShowForeshow(false);
                    famousClassItem.setShowCourseBlank(true);
                    tempMaster.add(famousClassItem);
                    setupMyClassPager(tempMaster);
                } else {
                    setupMyClassPager(classSchedule_CN.getList());
                }
            } else {
                List<FamousClassBean.ClassSchedule.ClassScheduleItem> tempMaster = new ArrayList<>();
                FamousClassBean.ClassSchedule.ClassScheduleItem famousClassItem = new FamousClassBean.ClassSchedule.ClassScheduleItem();
                famousClassItem.setCoverurl(bean.getPicture_CN_phone());
                famousClassItem.setShowForeshow(true);
                famousClassItem.setShowCourseBlank(false);
                tempMaster.add(famousClassItem);
                setupMyClassPager(tempMaster);
            }
        } else {
            rootMyClass.setVisibility(View.GONE);
            lineView3.setVisibility(View.GONE);
        }

        // The foreign label choice must stay in step with the tvForeignIntroduce click condition
        // in setListener.
        if (bean.isFlagVisible_US()) {

            rootForeignClass.setVisibility(View.VISIBLE);

            foreignClassStatusAmount = bean.getStatusAmount_US();
            if (foreignClassStatusAmount > 0 || StudentIdentityChecker.instance.isMemberOldPaid(null)) {
                tvForeignIntroduce.setText("更多外教课 >");
            } else {
                tvForeignIntroduce.setText("详情介绍 >");
            }

            if (bean.isFlagEnable_US()) {
                FamousClassBean.ClassSchedule classSchedule_US = bean.getClassSchedule_US();
                if (null == classSchedule_US || !ListU.notEmpty(classSchedule_US.getList())) {
                    List<FamousClassBean.ClassSchedule.ClassScheduleItem> tempMaster = new ArrayList<>();
                    FamousClassBean.ClassSchedule.ClassScheduleItem famousClassItem = new FamousClassBean.ClassSchedule.ClassScheduleItem();
                    famousClassItem.setShowForeshow(false);
                    famousClassItem.setShowCourseBlank(true);
                    tempMaster.add(famousClassItem);
                    setupForeignClassPager(tempMaster);
                } else {
                    setupForeignClassPager(classSchedule_US.getList());
                }
            } else {
                List<FamousClassBean.ClassSchedule.ClassScheduleItem> tempMaster = new ArrayList<>();
                FamousClassBean.ClassSchedule.ClassScheduleItem famousClassItem = new FamousClassBean.ClassSchedule.ClassScheduleItem();
                famousClassItem.setCoverurl(bean.getPicture_US_phone());
                famousClassItem.setShowForeshow(true);
                famousClassItem.setShowCourseBlank(false);
                tempMaster.add(famousClassItem);
                setupForeignClassPager(tempMaster);
            }
        } else {
            rootForeignClass.setVisibility(View.GONE);
            lineView3.setVisibility(View.GONE);
        }
    }

    /**
     * Gives the items to the master adapter and rebuilds the pager like the task pager: 90% width,
     * d170 height, no clipping, d8 margin, then page 0. Unlike the other three carousels, it
     * leaves the offscreen page limit at its default.
     */
    private void setupMasterClassPager(List<FamousClassBean.ClassSchedule.ClassScheduleItem> tempMaster) {

        masterAdapter.setItems(tempMaster);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(StudentApplication.getScreenWidth() * 9 / 10, getResources().getDimensionPixelOffset(R.dimen.d170));
        layoutParams.addRule(RelativeLayout.BELOW, R.id.tv_master_title);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        vpMaster.setClipChildren(false);
        vpMaster.setLayoutParams(layoutParams);
        vpMaster.setPageMargin(getResources().getDimensionPixelSize(R.dimen.d8));
        vpMaster.setAdapter(masterAdapter);
        vpMaster.setCurrentItem(0);
    }

    /**
     * Same layout below the charity title, but every page is kept alive by setting the offscreen
     * limit to the item count.
     */
    private void setupCharityClassPager(List<FamousClassBean.ClassSchedule.ClassScheduleItem> tempMaster) {

        charityAdapter.setItems(tempMaster);
        vpCharity.setOffscreenPageLimit(tempMaster.size());
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(StudentApplication.getScreenWidth() * 9 / 10, getResources().getDimensionPixelOffset(R.dimen.d170));
        layoutParams.addRule(RelativeLayout.BELOW, R.id.tv_charity_title);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        vpCharity.setClipChildren(false);
        vpCharity.setLayoutParams(layoutParams);
        vpCharity.setPageMargin(getResources().getDimensionPixelSize(R.dimen.d8));
        vpCharity.setAdapter(charityAdapter);
        vpCharity.setCurrentItem(0);
    }

    /**
     * Same layout for the foreign carousel, anchored below its own title.
     */
    private void setupForeignClassPager(List<FamousClassBean.ClassSchedule.ClassScheduleItem> tempMaster) {

        foreignAdapter.setItems(tempMaster);
        vpForeign.setOffscreenPageLimit(tempMaster.size());
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(StudentApplication.getScreenWidth() * 9 / 10, getResources().getDimensionPixelOffset(R.dimen.d170));
        layoutParams.addRule(RelativeLayout.BELOW, R.id.tv_foreign_title);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        vpForeign.setClipChildren(false);
        vpForeign.setLayoutParams(layoutParams);
        vpForeign.setPageMargin(getResources().getDimensionPixelSize(R.dimen.d8));
        vpForeign.setAdapter(foreignAdapter);
        vpForeign.setCurrentItem(0);
    }

    /**
     * Same layout for the Chinese carousel, anchored below its own title.
     */
    private void setupMyClassPager(List<FamousClassBean.ClassSchedule.ClassScheduleItem> tempMaster) {

        myClassAdapter.setItems(tempMaster);
        vpMy.setOffscreenPageLimit(tempMaster.size());
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(StudentApplication.getScreenWidth() * 9 / 10, getResources().getDimensionPixelOffset(R.dimen.d170));
        layoutParams.addRule(RelativeLayout.BELOW, R.id.tv_my_title);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        vpMy.setClipChildren(false);
        vpMy.setLayoutParams(layoutParams);
        vpMy.setPageMargin(getResources().getDimensionPixelSize(R.dimen.d8));
        vpMy.setAdapter(myClassAdapter);
        vpMy.setCurrentItem(0);
    }


    @Override
    public void showTaskGroups(List<TaskCourse> taskCourses, List<TaskCourse> recommendCourses, List<TaskCourse> singleCourses, boolean showCourseNum, String batch) {
        if (!isActivityAlive()) {
            return;
        }
        if (srlRoot != null) {
            if (srlRoot.isRefreshing()) {
                srlRoot.setRefreshing(false);
            }
        }
        List<TaskCourse> taskCourseList = new ArrayList<>();
        rlTodayTask.setVisibility(View.VISIBLE);
        int pagePosition = 0;
        // A null or empty task list takes the else branch below and shows a single all-finished
        // placeholder.
        if (!ListU.isEmpty(taskCourses)) {
            int countTaskSize = taskCourses.size();
            boolean hasGetPagePosition = false;
            // From this scan only the hasGetPagePosition flag matters; the page index is computed
            // again below over the final list.
            for (int i = 0; i < countTaskSize; i++) {
                if (!taskCourses.get(i).isFinished()) {
                    if (!hasGetPagePosition) {
                        hasGetPagePosition = true;
                        pagePosition = i;
                    }
                }
            }

            //存当前任务List，故先清空
            todayTaskCourses.clear();
            taskCourseList.addAll(taskCourses);
            todayTaskCourses.addAll(taskCourseList);

            // 今日单词任务未完成时不追加推荐任务
            if (ListU.notEmpty(singleCourses) && singleCourses.get(0) != null && !singleCourses.get(0).isFinished() && !hasGetPagePosition) {
                hasGetPagePosition = true;
            }

            //推荐任务
            if (!hasGetPagePosition) {
                // Recommended courses are appended only when every task and the word course are
                // finished. Each one is flagged as recommended, so startTodayCourse and
                // openCourseCheck choose the recommend channel. If all recommended courses are
                // finished, or there are none, a learn-more card goes at the end.
                boolean allCourseFinished = true;
                if (!ListU.isEmpty(recommendCourses)) {
                    for (int i = 0; i < recommendCourses.size(); i++) {
                        recommendCourses.get(i).setTodayTaskCoursesRecommend(true);
                        if (!recommendCourses.get(i).isFinished()) {
                            allCourseFinished = false;
                        }
                    }
                    // For example, tasks [done, done] with recommended [r1 unfinished, r2 done]
                    // give pages [t1, t2, r1, r2], and the pager opens on r1 at index 2.
                    if (allCourseFinished) {
                        taskCourseList.addAll(recommendCourses);

                        TaskCourse taskCourse = new TaskCourse();
                        taskCourse.setShowLearnMore(true);
                        taskCourseList.add(taskCourse);
                    } else {
                        taskCourseList.addAll(recommendCourses);
                    }
                } else {
                    TaskCourse taskCourse = new TaskCourse();
                    taskCourse.setShowLearnMore(true);
                    taskCourseList.add(taskCourse);
                }

            }
            // The first unfinished entry in the combined list, or 0 when none is found; [t1 done,
            // t2 unfinished] opens at index 1.
            pagePosition = 0;
            for (int i = 0; i < taskCourseList.size(); i++) {
                if (!taskCourseList.get(i).isFinished()) {
                    pagePosition = i;
                    break;
                }
            }
        } else {
            //空数据也要显示一条空数据
            taskCourseList.clear();
            todayTaskCourses.clear();
            TaskCourse taskCourse = new TaskCourse();
            taskCourse.setAllCourseFinish(true);
            taskCourseList.add(taskCourse);
            pagePosition = 0;
        }
        // The adapter gets the batch and the showCourseNum flag along with the list. The pager
        // layout is rebuilt on every call, as in showEmptyTodayTask.
        todayTaskAdapter.updateCourses(taskCourseList, batch, showCourseNum);
        vpMoreTodayTask.setOffscreenPageLimit(taskCourseList.size());
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(StudentApplication.getScreenWidth() * 9 / 10, getResources().getDimensionPixelOffset(R.dimen.d174));
        layoutParams.addRule(RelativeLayout.BELOW, R.id.tv_self_study_header);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        vpMoreTodayTask.setClipChildren(false);
        vpMoreTodayTask.setLayoutParams(layoutParams);
        vpMoreTodayTask.setPageMargin(getResources().getDimensionPixelSize(R.dimen.d8));
        vpMoreTodayTask.setAdapter(todayTaskAdapter);
        vpMoreTodayTask.setCurrentItem(pagePosition);
        loadingTasks = false;

        // The word course is handled after the pager, so it is counted in todayTaskCourses but
        // never shown as a pager page.
        if (ListU.notEmpty(singleCourses)) {
            TaskCourse taskCourse = singleCourses.get(0);
            if (taskCourse != null) {
                if (showCourseNum) {
                    EventTracker.reportDebug("自主学习  有今日单词任务");
                    // The label counts the word course after the tasks: with 3 tasks it reads 任务4,
                    // because the word course has not yet been added to the list.
                    tvTaskCourseToday.setVisibility(View.VISIBLE);
                    //加上单词任务
                    tvTaskCourseToday.setText(String.valueOf("任务" + (todayTaskCourses.size() + 1)));
                } else {
                    tvTaskCourseToday.setVisibility(View.GONE);
                }
                // Appended last, so autoStartNextTodayTaskCourse tries it only after every task.
                todayTaskCourses.add(taskCourse);
                rlTodayWord.setVisibility(View.VISIBLE);
                taskCourse.setTodayTaskCoursesWord(true);
                this.wordCourse = taskCourse;
                if (taskCourse.isFinished()) {
                    tvWordLearnMore.setVisibility(View.VISIBLE);
                } else {
                    tvWordLearnMore.setVisibility(View.GONE);
                }
                // The cover is requested at the d86 × d66 size.
                int w = getResources().getDimensionPixelOffset(R.dimen.d86);
                int h = getResources().getDimensionPixelOffset(R.dimen.d66);

                GenericDraweeHierarchy hierarchy = buildCoverHierarchy();
                sdvWordCover.setHierarchy(hierarchy);
                String imageUrl = taskCourse.getCover();
                if (StringUtils.isNotEmpty(imageUrl)) {
                    // A relative cover path becomes a full URL: server host, a path from
                    // resources, the cover path, then the access token as a query parameter.
                    // Without a cover, a local drawable is shown instead.
                    imageUrl = StudentApplication.getServerInfo().getServerHost() + getString(R.string.student_data_data) + imageUrl + "?access=" + StudentApplication.getToken();
                    sdvWordCover.setController(FrescoImageLoader.buildSizedController(imageUrl, w, h));
                } else {
                    sdvWordCover.setController(FrescoImageLoader.buildResourceController(R.drawable.bg_learn_more, w, h));
                }

                tvWordCourseName.setText(taskCourse.getCourseName());
                String knowledge = taskCourse.getNationalKnowledge();
                tvWordCourseKnowledge.setVisibility(StringUtils.isNotEmpty(knowledge) ? View.VISIBLE : View.GONE);
                // The text is set even while the label is hidden; with no knowledge text the label
                // is GONE.
                tvWordCourseKnowledge.setText(String.valueOf(getString(R.string.main_knowledge) + knowledge));
                String type = CourseHelper.getCourseTypeV22(taskCourse);
                tvWordCourseCatalog.setText(String.valueOf(CourseHelper.getCourseTypeLabel(type, false)));
                // A finished word course shows an overlay and a grade badge. The A_PLUS text is
                // replaced by a resource description. D, C, B, A and A_PLUS each pick their own
                // background; any other mark keeps the current one.
                if (taskCourse.isFinished()) {
                    vShape.setVisibility(View.VISIBLE);
                    String finishText = taskCourse.getMark();
                    if (StringUtils.isNotEmpty(finishText)) {
                        String showText = finishText;
                        if (finishText.equals("A_PLUS")) {
                            showText = context.getString(R.string.result_a_plus_desc);
                        }
                        tvCompletion.setText(showText);
                        tvCompletion.setVisibility(View.VISIBLE);
                        switch (finishText) {
                            case "D":
                                tvCompletion.setBackground(context.getResources().getDrawable(R.drawable.bg_complation_d_today_word));
                                break;
                            case "C":
                                tvCompletion.setBackground(context.getResources().getDrawable(R.drawable.bg_complation_c_today_word));
                                break;
                            case "B":
                                tvCompletion.setBackground(context.getResources().getDrawable(R.drawable.bg_complation_b_today_word));
                                break;
                            case "A":
                                tvCompletion.setBackground(context.getResources().getDrawable(R.drawable.bg_complation_a_today_word));
                                break;
                            case "A_PLUS":
                                tvCompletion.setBackground(context.getResources().getDrawable(R.drawable.bg_complation_a_plus_today_word));
                                break;
                            default:
                        }
                    } else {
                        tvCompletion.setVisibility(View.GONE);
                    }

                } else {
                    vShape.setVisibility(View.GONE);
                    tvCompletion.setVisibility(View.GONE);
                }
            } else {
                EventTracker.reportDebug("自主学习  没有今日单词任务, 单词列表的第一条数据为空");
                rlTodayWord.setVisibility(View.GONE);
            }
        } else {
            EventTracker.reportDebug("自主学习  没有今日单词任务，单词列表为空");
            rlTodayWord.setVisibility(View.GONE);
        }
    }


    @Override
    public void showTodayTaskStage(TodayTaskStageInfo todayTaskStageInfo) {
        if (!isActivityAlive()) {
            return;
        }
        if (todayTaskStageInfo != null) {
            String percentText = todayTaskStageInfo.getProgress();
            if (StringUtils.isNotEmpty(percentText)) {
                animateProgress(0, parseProgressPercent(percentText));
            }
        }
    }

    @Override
    public void showCourseReport(CourseReportData courseReportData) {
        if (!isActivityAlive()) {
            return;
        }
        applyCourseReport(courseReportData);
    }


    /**
     * Sets the goal text, tallies the A_PLUS, A and B counts from the completion grades, and draws
     * three cumulative segments as percentages of the excellent target. A repeated grade keeps its
     * last count. For example, B 6, A 4 and A_PLUS 2 over 48 give 25, 12.5 and about 4.17.
     */
    private void applyCourseReport(CourseReportData value) {
        //更新阶段目标
        if (StudentInfoHelper.isAdultEdition()) {
            tvStage.setText("目标：相当于" + value.getGoal());
        } else {
            tvStage.setText(String.format("%s%s", "目标：", value.getGoal()));
        }
        CourseReportData.CourseData course = value.getCourse();
        List<CourseReportData.CourseData.CompletionGrade> completionGrades = course.getCompletion_grade();
        int APlusGradeCount = 0;
        int AGradeCount = 0;
        int BGradeCount = 0;
        for (int i = 0; i < completionGrades.size(); i++) {
            CourseReportData.CourseData.CompletionGrade completionGrade = completionGrades.get(i);
            String s = completionGrade.getText();
            switch (s) {
                case "A_PLUS":
                    APlusGradeCount = completionGrade.getCount();
                    break;
                case "A":
                    AGradeCount = completionGrade.getCount();
                    break;
                case "B":
                    BGradeCount = completionGrade.getCount();
                    break;
            }
        }

        // A target of 0 is replaced by 48 so the three divisions never divide by zero. The
        // replacement is written back into the report object.
        if (course.getExcellent() == 0) {
            course.setExcellent(48);
        }

        tvStudyCourseCount.setText(buildThreePartSpan("完成", "" + course.getFinished(), "课"));
        lbProgressbar.setProgresses(
                (float) (BGradeCount + AGradeCount + APlusGradeCount) * 100 / (float) course.getExcellent(),
                (float) (AGradeCount + APlusGradeCount) * 100 / (float) course.getExcellent(),
                (float) APlusGradeCount * 100 / (float) course.getExcellent())
                .setColors(new int[]{activity.getResources().getColor(R.color.c_b3b3b3),
                        activity.getResources().getColor(R.color.a_color),
                        activity.getResources().getColor(R.color.a_plus_color), Color.parseColor("#e4e4e4")
                }).invalidate();
        // The middle (A and above) percentage, capped at 100, positions the count label at (width
        // − 20dp) × percent / 100. A 400 px bar with 20dp = 40 px at 12.5% gives 45 px. The move
        // runs 50 ms later and is skipped if the bar field has been cleared.
        final float[] progressData = lbProgressbar.getProgresses();
        lbProgressbar.postDelayed(() -> {
            if (lbProgressbar == null) {
                return;
            }
            int BProgressWidth = lbProgressbar.getWidth();
            if (progressData[1] > 100) {
                progressData[1] = 100;
            }
            tvStudyCourseCount.setTranslationX(((BProgressWidth - DensityU.dip2px(activity, 20)) * progressData[1]) / 100);
        }, 50);
    }


    @Override
    public void showTextBook(TextBookShowData textBookShowData) {
        if (!isActivityAlive()) {
            return;
        }
        if (textBookShowData != null) {
            if (StudentInfoHelper.isAdultEdition()) {
                rlTextBook.setVisibility(View.GONE);
            } else {
                rlTextBook.setVisibility(View.VISIBLE);
                UserProfile userProfile = StudentInfoHelper.getCurrentStudent();
                if (userProfile != null) {
                    String grade = userProfile.getGrade();
                    if (StringUtils.isNotEmpty(grade)) {
                        switch (grade) {
                            case "初一":
                                tvTextBookGrade.setText("七年级");
                                tvSyncContentGrade.setText("当前年级 七年级");
                                break;
                            case "初二":
                                tvTextBookGrade.setText("八年级");
                                tvSyncContentGrade.setText("当前年级 八年级");
                                break;
                            case "初三":
                                tvTextBookGrade.setText("九年级");
                                tvSyncContentGrade.setText("当前年级 九年级");
                                break;
                            default:
                                tvTextBookGrade.setText(grade);
                                tvSyncContentGrade.setText("当前年级 " + grade);
                        }
                    }
                }
            }
        } else {
            rlTextBook.setVisibility(View.GONE);
        }
    }

    @Override
    public void showUnfinishedExercise(UnfinishedIntensifyExercise intensifyExercise) {
        if (!isActivityAlive()) {
            return;
        }
        final int STATE_NORMAL = 0;//返回状态码为0
        final int STATE_UNFINISH = 1;//在当前这个阶段还有未完成的外教强化练习，
        final int STATE_FINISH_AND_MORE = 2;//在当前阶段的外教强化练习都已经完成了，但是还有更往后的阶段的强化练习
        final int STATE_FINISH_AND_NO_MORE = 3;//所有的外教强化练习都已经完成
        final int STATE_CATCH_EXCEPTION = 4;

        TextView tvGotoExercise = (TextView) rlIntensifyExercise.findViewById(R.id.tv_go_exercise);
        RelativeLayout rlUnfinishCourseNum = (RelativeLayout) rlIntensifyExercise.findViewById(R.id.rl_exercise_course_num);
        SimpleDraweeView sdvFlat = (SimpleDraweeView) rlIntensifyExercise.findViewById(R.id.iv_exercise_course_cover);
        TextView tvNoExercise = (TextView) rlIntensifyExercise.findViewById(R.id.tv_no_exercise_tip);
        LinearLayout linearLayout = (LinearLayout) rlIntensifyExercise.findViewById(R.id.ll_knowledge_point);
        // Cleared first so repeated calls don't stack knowledge rows.
        linearLayout.removeAllViews();
        // Each RxView.clicks subscription installs the view's single click listener. This empty
        // one therefore replaces any retry listener left from an earlier error state; only state 4
        // installs a working one below.
        RxView.clicks(tvNoExercise)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> {
                });
        int state = STATE_CATCH_EXCEPTION;
        if (intensifyExercise != null) {
            if (intensifyExercise.getKnowledge() == null || intensifyExercise.getStage_finished() == 0) {
                state = STATE_NORMAL;
            } else if (intensifyExercise.getStage_unfinished() > 0) {
                state = STATE_UNFINISH;
            } else if (intensifyExercise.getStage_unfinished() == 0 && intensifyExercise.isMore()) {
                state = STATE_FINISH_AND_MORE;
            } else if (intensifyExercise.getStage_unfinished() == 0 && !intensifyExercise.isMore()) {
                state = STATE_FINISH_AND_NO_MORE;
            }
        }
        switch (state) {
            case STATE_NORMAL:
                tvGotoExercise.setVisibility(View.GONE);
                rlUnfinishCourseNum.setVisibility(View.GONE);
                sdvFlat.setVisibility(View.VISIBLE);
                sdvFlat.setImageURI(Uri.parse("res://" + getContext().getPackageName() + "/" + R.drawable.signal_none_default));
                tvNoExercise.setVisibility(View.VISIBLE);
                // In state 0, isMore decides between a "get more" button with one message and a
                // plain message with no button.
                if (intensifyExercise.isMore()) {
                    tvGotoExercise.setVisibility(View.VISIBLE);
                    tvGotoExercise.setText(R.string.to_get_more);
                    tvNoExercise.setText(R.string.no_course_need_intensify_exercise2);
                } else {
                    tvNoExercise.setText(R.string.no_course_need_intensify_exercise);
                    tvGotoExercise.setVisibility(View.GONE);
                }
                break;

            case STATE_UNFINISH:
                rlUnfinishCourseNum.setVisibility(View.VISIBLE);
                sdvFlat.setVisibility(View.GONE);
                tvNoExercise.setVisibility(View.GONE);
                tvGotoExercise.setVisibility(View.VISIBLE);
                tvGotoExercise.setText(R.string.to_go_erercise);

                TextView tvCourseNum = (TextView) rlIntensifyExercise.findViewById(R.id.tv_unfinished_exercise_course_num);
                tvCourseNum.setText("" + intensifyExercise.getStage_unfinished());

                int count;
                // Shows up to three knowledge rows, plus an ellipsis row whenever there are three
                // or more. 2 points give 2 rows, 5 points give 3 rows and the ellipsis, and
                // exactly 3 points give 3 rows and the ellipsis.
                if (intensifyExercise.getKnowledge().size() > 3) {
                    count = 3;
                } else {
                    count = intensifyExercise.getKnowledge().size();
                }
                //显示知识点,最多3个知识点
                for (int i = 0; i < count; i++) {
                    View knowledgePointItemView = LayoutInflater.from(activity).inflate(R.layout.main_guide_knowledge_point_item, linearLayout, false);
                    TextView knowledgePointText = (TextView) knowledgePointItemView.findViewById(R.id.tv_knowldege_point_item_text);
                    knowledgePointText.setText(intensifyExercise.getKnowledge().get(i));
                    linearLayout.addView(knowledgePointItemView);
                }
                //知识点不少于3个时追加一个省略号条目
                if (intensifyExercise.getKnowledge().size() >= 3) {
                    View knowledgePointItemView = LayoutInflater.from(activity).inflate(R.layout.main_guide_knowledge_point_item, linearLayout, false);
                    TextView knowledgePointText = (TextView) knowledgePointItemView.findViewById(R.id.tv_knowldege_point_item_text);
                    knowledgePointItemView.findViewById(R.id.tv_ellipsis).setVisibility(View.VISIBLE);
                    knowledgePointText.setVisibility(View.GONE);
                    knowledgePointItemView.findViewById(R.id.tv_knowldege_point_item_title).setVisibility(View.GONE);
                    linearLayout.addView(knowledgePointItemView);
                }

                break;
            case STATE_FINISH_AND_MORE:
                tvGotoExercise.setVisibility(View.VISIBLE);
                rlUnfinishCourseNum.setVisibility(View.GONE);
                sdvFlat.setVisibility(View.VISIBLE);
                sdvFlat.setImageURI(Uri.parse("res://" + getContext().getPackageName() + "/" + R.drawable.signal_none));
                tvNoExercise.setVisibility(View.VISIBLE);

                // State 2 shows the stage's knowledge count and state 3 the overall count, each
                // with the number enlarged 1.5 times.
                tvNoExercise.setText(buildThreePartSpan("恭喜你！本阶段的", "" + intensifyExercise.getUser_stage_knowledge_count(), "个知识点\n都经过了外教强化练习~"));
                tvGotoExercise.setText(R.string.to_get_more);
                break;
            case STATE_FINISH_AND_NO_MORE:
                tvGotoExercise.setVisibility(View.GONE);
                rlUnfinishCourseNum.setVisibility(View.GONE);
                sdvFlat.setVisibility(View.VISIBLE);
                sdvFlat.setImageURI(Uri.parse("res://" + getContext().getPackageName() + "/" + R.drawable.signal_none));
                tvNoExercise.setVisibility(View.VISIBLE);

                tvNoExercise.setText(buildThreePartSpan("恭喜你！", "" + intensifyExercise.getUser_knowledge_count(), "个知识点\n都经过了外教强化练习~"));
                break;
            case STATE_CATCH_EXCEPTION:
                tvGotoExercise.setVisibility(View.GONE);
                rlUnfinishCourseNum.setVisibility(View.GONE);
                sdvFlat.setVisibility(View.VISIBLE);
                sdvFlat.setImageURI(Uri.parse("res://" + getContext().getPackageName() + "/" + R.drawable.signal_none_default));
                tvNoExercise.setVisibility(View.VISIBLE);

                tvNoExercise.setText(R.string.intensify_exercise_try_again);
                // Tapping the retry text asks the presenter to reload through onClassDone.
                RxView.clicks(tvNoExercise)
                        .throttleFirst(500L, TimeUnit.MILLISECONDS)
                        .subscribe(aVoid -> presenter.onClassDone(), Logger::reportThrowable);
                break;
            default:
        }
        if (tvGotoExercise.getVisibility() == View.VISIBLE) {
            RxView.clicks(rlIntensifyExercise)
                    .throttleFirst(500L, TimeUnit.MILLISECONDS)
                    .subscribe(aVoid -> {
                    }, Logger::reportThrowable);
        } else {
            RxView.clicks(rlIntensifyExercise)
                    .throttleFirst(500L, TimeUnit.MILLISECONDS)
                    .subscribe(aVoid -> {
                    }, Logger::reportThrowable);
        }
    }

    @Override
    public void onScheduleEmpty() {
        if (!isActivityAlive()) {
            return;
        }
        srlRoot.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        if (!isActivityAlive()) {
            return;
        }
        loadHomeData(isFirstLoginFromGetGold);
        presenter.onClassStop(false);
        loadIfReady();
    }

    @Override
    public void onError(String error) {
        showTipDialog(error);
    }

    @Override
    public void showFamousClassCheck(final FamousClassBean.ClassSchedule.ClassScheduleItem famousClassScheduleItem, final FamousClassCheck checkResult, boolean isRepeatClass) {
        if (!isActivityAlive()) {
            return;
        }
        if (null == famousClassScheduleItem || null == checkResult) {
            return;
        }
        minutesForceOffline = checkResult.getMinutesForceOffline();
        showFamousTeacherDialog(famousClassScheduleItem, checkResult, isRepeatClass);//检查类型，判断课程是否可以上

    }

    /**
     * Static entry points that forward to instance members, including the private
     * checkAndOpenPractice and openCourseCheck.
     */
    public static void openTodayCourse(MainGuideFragment fragment, TaskCourse task) {
        fragment.startTodayCourse(task);
    }

    /**
     * This and isFragmentActive return the same liveness check.
     */
    public static boolean isFragmentAlive(MainGuideFragment fragment) {
        return fragment.isActivityAlive();
    }

    public static boolean isFragmentActive(MainGuideFragment fragment) {
        return fragment.isActivityAlive();
    }

    public static void requestForeignFamousClass(MainGuideFragment fragment, FamousClassBean.ClassSchedule.ClassScheduleItem item) {
        fragment.openForeignFamousClass(item);
    }

    public static void requestChinaFamousClass(MainGuideFragment fragment, FamousClassBean.ClassSchedule.ClassScheduleItem item) {
        fragment.openChinaFamousClass(item);
    }

    public static void downloadFamousClass(MainGuideFragment fragment, FamousClassBean.ClassSchedule.ClassScheduleItem item) {
        fragment.downloadFamousClassResources(item);
    }

    public static boolean isLoadingTasks(MainGuideFragment fragment) {
        return fragment.loadingTasks;
    }

    /**
     * Like setMicroPayShown below, returns the value it was given.
     */
    public static boolean setLoadingTasks(MainGuideFragment fragment, boolean loading) {
        fragment.loadingTasks = loading;
        return loading;
    }

    public static boolean isMicroPayShown(MainGuideFragment fragment) {
        return fragment.microPayShown;
    }

    public static boolean setMicroPayShown(MainGuideFragment fragment, boolean shown) {
        fragment.microPayShown = shown;
        return shown;
    }

    public static void practiceTodayCourse(MainGuideFragment fragment, TaskCourse task) {
        fragment.checkAndOpenPractice(task);
    }

    public static void openHtmlPage(MainGuideFragment fragment, int htmlType) {
        fragment.startHtmlActivity(htmlType);
    }

    public static void prepareFamousCourse(MainGuideFragment fragment, FamousClassBean.ClassSchedule.ClassScheduleItem.CourseInfoEntity courseInfo) {
        fragment.openPrepareCourse(courseInfo);
    }

    public static void startTaskCourseCheck(MainGuideFragment fragment, TaskCourse task, boolean enterPractice) {
        fragment.openCourseCheck(task, enterPractice);
    }

    @Override
    public void onResultCode(Integer integer) {
        if (!isActivityAlive()) {
            return;
        }
    }


    @Override
    public void onScheduleItemUnavailable(FamousClassBean.ClassSchedule.ClassScheduleItem famousClassScheduleItem) {
        if (!isActivityAlive()) {
            return;
        }
        presenter.onClassItem(famousClassScheduleItem, false);
    }

    @Override
    public void onScheduleItemSelected(FamousClassBean.ClassSchedule.ClassScheduleItem famousClassScheduleItem) {
        if (!isActivityAlive()) {
            return;
        }
        presenter.onClassItem(famousClassScheduleItem, true);
    }

    @Override
    public void showReceivedCourse(final FamousClassBean.ClassSchedule.ClassScheduleItem item, ReceiveCourseDetail receiveCourseDetail) {
        if (!isActivityAlive()) {
            return;
        }
        loadIfReady();
        if (StringUtils.equals(receiveCourseDetail.getStatus(), "SUCCESS")) {
            FamousReceiveSheet famousReceiveSheet = FamousReceiveSheet.newInstance();
            famousReceiveSheet.bind((BaseActivity) activity, receiveCourseDetail, "fc_china");
            famousReceiveSheet.setListener(() -> {
                // 前往
                presenter.onClassItem(item, false);
            });
            famousReceiveSheet.show();

        } else {
            PreferenceU.getInstance(activity).saveBoolean("fc_china" + StudentApplication.getStudentId(), true);
            presenter.onClassItem(item, false);

        }

    }

    @Override
    public void enterReceivedCourse(final FamousClassBean.ClassSchedule.ClassScheduleItem item, ReceiveCourseDetail receiveCourseDetail) {
        if (!isActivityAlive()) {
            return;
        }
        loadIfReady();
        PreferenceU.getInstance(activity).saveBoolean("fc_foreign" + StudentApplication.getStudentId(), true);
        if (StringUtils.equals(receiveCourseDetail.getStatus(), "SUCCESS")) {
            ReceiveCourseDialog receiveCourseDialog = ReceiveCourseDialog.create();
            receiveCourseDialog.attachTo((BaseActivity) activity, receiveCourseDetail, "fc_foreign");
            receiveCourseDialog.setListener(new MainGuideScheduleClickListener(this, item));

            receiveCourseDialog.show();

        } else {
            presenter.onClassItem(item, true);

        }

    }

    /**
     * Sends JSON of the form {"userId": <student id as a number>, "nameWx": name} along with the
     * token. The call is enqueued, so the callback receives the outcome asynchronously.
     */
    public void submitWeixinName(final String wXName, final StringCallback callback) {
        HttpApi httpApi = RetrofitFactory.getRecommendRetrofit().create(HttpApi.class);
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("userId", Long.valueOf(StudentApplication.getStudentId()));
        jsonObject.addProperty("nameWx", wXName);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), GsonU.string(jsonObject));
        httpApi.submitWeiXinNum(body, StudentApplication.getToken()).enqueue(callback);
    }

    @Override
    public void setupComponent(AppComponent appComponent) {
        MainGuideFragmentComponentImpl.builder()
                .setAppComponent(appComponent)
                .setModule(new TaskComponent(this))
                .build()
                .inject(this);
    }

    /**
     * Enlarges the middle part 1.5 times and keeps the outer parts at normal size. ("完成", "12",
     * "课") enlarges "12" at indices 2 to 4.
     */
    private SpannableString buildThreePartSpan(String first, String second, String third) {
        SpannableString spannableString = new SpannableString(first + second + third);
        RelativeSizeSpan relativeSizeSpan1 = new RelativeSizeSpan(1f);
        RelativeSizeSpan relativeSizeSpan2 = new RelativeSizeSpan(1.5f);
        RelativeSizeSpan relativeSizeSpan3 = new RelativeSizeSpan(1f);
        spannableString.setSpan(relativeSizeSpan1, 0, first.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(relativeSizeSpan2, first.length(), first.length() + second.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(relativeSizeSpan3, first.length() + second.length(), first.length() + second.length() + third.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Builds a new hierarchy on every call: 300 ms fade-in, corners rounded by d5, and a
     * centre-cropped placeholder until the cover loads.
     */
    private GenericDraweeHierarchy buildCoverHierarchy() {
        return new GenericDraweeHierarchyBuilder(getResources())
                .setFadeDuration(300)
                .setRoundingParams(RoundingParams.fromCornersRadius(getResources().getDimension(R.dimen.d5)))
                .setPlaceholderImage(getResources().getDrawable(R.drawable.course_default_no_course), ScalingUtils.ScaleType.CENTER_CROP)
                .build();
    }

    /**
     * Builds a CourseCheck (id, last-modified, type, and whether CourseUpdateManager says an
     * update is needed) and a CourseInfo describing the course and its entry channel. Both are
     * serialized to JSON under CHECK and INFO, and CourseCheckActivity opens. enterPractice adds
     * three practice flags; without it, showMicroText is set.
     */
    private void openCourseCheck(TaskCourse task, boolean enterPractice) {
        String type = CourseHelper.getCourseTypeDisplay(task);
        CourseCheck courseCheck = new CourseCheck();
        courseCheck.setCourseID(task.getCourseId());
        courseCheck.setLastModified(task.getLastModified());
        courseCheck.setType(type);
        boolean updated = CourseUpdateManager.getInstance().needsUpdate(courseCheck);
        courseCheck.setIsUpdated(updated);
        CourseInfo courseInfo = new CourseInfo();
        courseInfo.setCourseID(courseCheck.getCourseID());
        courseInfo.setName(task.getCourseName());
        courseInfo.setType(type);
        courseInfo.setCover(task.getCover());
        courseInfo.setDiff(task.getDifficulty());
        courseInfo.setPrice(task.getPrice());
        courseInfo.setFinish(task.isFinished());
        if (task.isTodayTaskCoursesWord()) {
            courseInfo.setFrom("today_task_word");
        } else if (task.isTodayTaskCoursesRecommend()) {
            courseInfo.setFrom("today_task_recommend");
        } else {
            courseInfo.setFrom("today_task");
        }
        if (!enterPractice) {
            courseInfo.setFinish(task.isFinished());
            //是否有笔记题没有做

            boolean flagCrammer = (task.isFinished() && task.isFlagNotes() && !task.isFinishedNotes());
            // flagCrammer is true only for a finished course whose notes exist and are not yet
            // done.
            EventTracker.reportDebug("自主学习  今日任务点击封面是否可以去练习" + flagCrammer);
            courseInfo.setShowMicroText(flagCrammer);
        }

        Bundle bundle = new Bundle();
        bundle.putString("CHECK", GsonU.string(courseCheck));
        bundle.putString("INFO", GsonU.string(courseInfo));
        bundle.putString("course_origin", task.getOrigin());
        if (enterPractice) {
            //自主学习  今日任务点击封面去练习按钮
            EventTracker.reportDebug("自主学习  今日任务点击封面去练习按钮");
            bundle.putBoolean("course_go_to_practice", true);
            bundle.putBoolean("course_go_to_practice_to_connect", false);
            bundle.putBoolean("course_go_to_practice_still_no_study", true);
        }
        startActivity(CourseCheckActivity.class, bundle);
    }

    /**
     * 有相应身份时直接去练习，否则提示开通会员
     */
    private void checkAndOpenPractice(TaskCourse taskCourse) {
        if (!isActivityAlive()) {
            return;
        }
        if (StudentIdentityChecker.instance.hasValidClassSv(null)) {

            // With a valid identity, practice opens only when notifications are enabled; otherwise
            // this path does nothing.
            if (ClassTimeUtils.isNotificationEnabled(this.activity)) {
                openCourseCheck(taskCourse, true);
            }
        } else {
            MemberUtils.showBuyDialog(this.activity, this.activity.getString(R.string.go_bug_new_identity_title), this.activity.getString(R.string.go_bug_new_identity_content), this.activity.getString(R.string.cancel), this.activity.getString(R.string.member_open_go_soon));
        }
    }

    /**
     * Creates a new dialog on every call. The click handler keeps the schedule item for the
     * follow-up action.
     */
    public void showFamousTeacherDialog(FamousClassBean.ClassSchedule.ClassScheduleItem famousClassScheduleItem, FamousClassCheck checkResult, boolean isRepeatClass) {
        FamousTeacherDialog famousTeacherDialog = FamousTeacherDialog.newInstance();
        famousTeacherDialog.setup((BaseActivity) activity, famousClassScheduleItem, checkResult, isRepeatClass);
        famousTeacherDialog.setListener(new FamousClassItemClickHandler(this, famousClassScheduleItem));
        famousTeacherDialog.show();
    }

    /**
     * Same CHECK/INFO hand-off as openCourseCheck, applied to a famous class's preparation course.
     * This one is always free, marked finished and tagged prepare_course, with no origin extra and
     * no practice flags.
     */
    public void openPrepareCourse(FamousClassBean.ClassSchedule.ClassScheduleItem.CourseInfoEntity classScheduleItemCourseInfo) {
        String type = CourseHelper.getPrepareCourseType(classScheduleItemCourseInfo);
        CourseCheck courseCheck = new CourseCheck();
        courseCheck.setCourseID(classScheduleItemCourseInfo.getCourseId());
        courseCheck.setLastModified(classScheduleItemCourseInfo.getLastModified());
        courseCheck.setType(type);
        boolean updated = CourseUpdateManager.getInstance().needsUpdate(courseCheck);
        courseCheck.setIsUpdated(updated);
        CourseInfo courseInfo = new CourseInfo();
        courseInfo.setCourseID(courseCheck.getCourseID());
        courseInfo.setName(classScheduleItemCourseInfo.getCourseName());
        courseInfo.setType(type);
        courseInfo.setCover(classScheduleItemCourseInfo.getCover());
        courseInfo.setDiff(classScheduleItemCourseInfo.getDifficulty());
        courseInfo.setPrice(0.0);
        courseInfo.setFrom("prepare_course");
        courseInfo.setFinish(true);

        Bundle bundle = new Bundle();
        bundle.putString("CHECK", GsonU.string(courseCheck));
        bundle.putString("INFO", GsonU.string(courseInfo));
        startActivity(CourseCheckActivity.class, bundle);
    }
}
