/*
 * Main student home screen: after dependency injection it shows a loading dialog and asks the
 * presenter for student data. Presenter callbacks (MainView) then build the two-tab bottom
 * navigation, fill it with the textbook and personal fragments, and handle level-setting, course
 * download, scan and welfare-page results. Otto @Subscribe handlers turn app-wide events (payment,
 * logout, network, identity and profile changes) into presenter calls. A ScreenMonitor listener
 * toggles recording state on screen on and off. Permission requests via AndPermission gate the
 * scan, OCR camera and audio flows, and onDestroy tears down the listeners and may end the
 * process.
 */
package com.alvodex.stu.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;

import cn.selvonia.commons.OttoManager;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.BaseJson;
import cn.selvonia.commons.tools.FileU;
import cn.selvonia.commons.tools.GsonU;
import cn.selvonia.commons.tools.ListU;
import cn.selvonia.commons.tools.PreferenceU;

import com.alvodex.stu.CommApplication;
import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.adapter.MainBottomNavigationAdapter;
import com.alvodex.stu.model.CourseCheck;
import com.alvodex.stu.model.CourseInfo;
import com.alvodex.stu.model.MainWeekBean;
import com.alvodex.stu.model.MemberInfo;
import com.alvodex.stu.model.ScanCourseInfo;
import com.alvodex.stu.model.ScanCourseInfoTag;
import com.alvodex.stu.model.SchoolOpenBoxBean;
import com.alvodex.stu.model.StudentIdentityInfo;
import com.alvodex.stu.model.TodayTask;
import com.alvodex.stu.model.UserAudioConfig;
import com.alvodex.stu.service.OCRAiSubmitImgService;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.alvodex.stu.ui.commons.BaseFragment;
import com.alvodex.stu.ui.fragment.MainGuideTeachingMaterialsFragment;
import com.alvodex.stu.utils.config.KeyMaps;
import com.alvodex.stu.views.dialog.WelcomeBackDialog;
import com.alvodex.stu.views.floatButton.DragFloatingViewActionButton;
import com.alvodex.stu.views.viewpager.NoTouchViewPager;
import com.google.gson.JsonSyntaxException;
import com.jakewharton.rxbinding.view.RxView;
import com.squareup.otto.Subscribe;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mars.xlog.Log;
import com.umeng.socialize.UMShareAPI;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;

import app.log.CrashReporter;
import app.config.CourseUpdateManager;
import app.config.StudentConfigStore;
import app.model.EMChatUser;
import app.model.UserProfile;
import app.di.component.AppComponent;
import app.di.component.DaggerMainComponent;
import app.event.ContactChangeEvent;
import app.event.CountHolder;
import app.event.CourseEndState;
import app.event.CourseRefreshEvent;
import app.event.EnabledFlag;
import app.event.HomeRefreshEvent;
import common.student.app.event.InitCountlyEvent;
import app.event.NameHolder;
import app.event.MapPayload;
import app.event.MemberInfoPair;
import common.student.app.event.NetworkChangeEvent;
import common.student.app.event.OneToOneTimeSelectedEvent;
import app.event.OralTestHolder;
import app.event.OrderPayment;
import common.student.app.event.PreDownloadFinishEvent;
import app.event.RefreshPersonInfo;
import common.student.app.event.SelectHomeEvent;
import common.student.app.event.StartUseEvent;
import common.student.app.event.StopChapterEvent;
import common.student.app.event.StopLearnEvent;
import common.student.app.event.StudentIdentityRefreshEvent;
import app.event.TodayTaskSummary;
import common.student.app.event.UpgradeStageEvent;
import app.di.MainViewModule;
import app.guide.shade.PictureSheet;
import app.guide.shade.PlanGuideShadeView;
import app.ui.callback.MainPageCallback;
import app.ui.callback.MainRefreshListener;
import app.ui.callback.MainTabSelectListener;
import app.ui.callback.ScanPermissionDeniedAction;
import app.ui.callback.ScanStartAction;
import app.ui.contract.MainView;
import app.presenter.MemberCallback;
import app.util.AnalyticsTracker;
import app.util.ClassTypeSheet;
import app.util.CourseHelper2;
import app.util.EventTracker;
import app.util.FeatureGate;
import app.util.FilePaths;
import app.util.LearnProgressStore;
import app.util.Logger;
import app.util.NavigationBinder;
import app.util.StaticResources;
import app.util.StudentIdentityChecker;
import app.util.StudentInfoHelper;
import app.util.LearnProgressStore2;
import app.screen.ScreenMonitor;
import app.dialog.BaseDialog;
import app.dialog.SingleButtonDialog;
import app.animation.AnimationType;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import me.majiajie.pagerbottomtabstrip.PageNavigationView;

import org.json.JSONArray;

import kotlin.collections.CollectionsKt;

import me.majiajie.pagerbottomtabstrip.item.NormalItemView;
import me.majiajie.pagerbottomtabstrip.NavigationController;

import rx.Subscription;
import rx.Observable;

public class MainActivity extends BaseActivity implements MainView, ScreenMonitor.ScreenListener {

    /**
     * Tag string built from the class's simple name.
     */
    public final String TAG = MainActivity.class.getSimpleName();

    /**
     * Presenter that receives every data request from this screen; injected in handleResult, so it
     * must not be used before injection has run.
     */
    @Inject
    public MemberCallback mainPresenter;
    @Inject
    public PreferenceU preferences;

    /**
     * Bottom tab strip; its NavigationController is built in initBottomNavigation and bound to
     * vpNavigation in setupHomeTabs.
     */
    @BindView(R.id.main_navigation_bar)
    public PageNavigationView pageNavigationView;
    /**
     * ViewPager hosting the tab fragments; paired with navigationController in setupHomeTabs.
     */
    @BindView(R.id.vp_navigation)
    public NoTouchViewPager vpNavigation;
    /**
     * Floating button that opens the photo menu; hidden by hideTakePicButton.
     */
    @BindView(R.id.fabTakePic)
    public DragFloatingViewActionButton fabTakePic;
    /**
     * Content container, made visible only once initBottomNavigation runs so the empty layout is
     * not shown during loading.
     */
    @BindView(R.id.rl_context)
    public RelativeLayout rlContext;

    //底部标签资源
    public String[] tabTitles = {"教材同步", "我"};

    /**
     * 导航控制器
     */
    public NavigationController navigationController;
    /**
     * 首页碎片
     */
    public Fragment currentFragment;
    /**
     * fragment 容器
     */
    public List<BaseFragment> fragmentList;
    /**
     * 首页适配器
     */
    public MainBottomNavigationAdapter bottomNavigationAdapter;

    /**
     * Not read or written by the code in this class.
     */
    public int pendingOcrCount = 0;

    /**
     * Reused across setupHomeTabs calls: created once, then only refreshed.
     */
    public MainGuideTeachingMaterialsFragment teachingFragment;     //教材同步页面
    /**
     * Personal page fragment, reused the same way as teachingFragment.
     */
    public PersonActivity personFragment;                 //个人页面
    /**
     * Photo menu sheet; set to null when dismissed by back so the next fab tap fetches and
     * re-initialises it.
     */
    public PictureSheet takePicMenu;
    /**
     * Sheet checked and cleared by onBackPressed; nothing in this class assigns it.
     */
    public PlanGuideShadeView popupMenu;
    /**
     * Read from the "isFromSignup" extra in getArgs.
     */
    public boolean fromSignup;    //是否从注册页面进来的

    /**
     * Set by setHomeVisible; onScreenOn only re-toggles the member state when this is true.
     */
    public boolean homeVisible;
    /**
     * 扫码请求码
     */
    public final int scanRequestCode = 1024;
    /**
     * Not read or written by the code in this class; double-back detection uses lastBackPressTime
     * only.
     */
    public int backPressCount = 0;
    /**
     * Time in ms of the last back press that started a double-press window; 0 means none yet.
     */
    public long lastBackPressTime = 0; //上次点返回键时间
    //网络是否可用状态
    public boolean networkAvailable = true;

    /**
     * 首页导航管理器
     */
    public NavigationBinder navigationBinder;
    /**
     * Only cleaned up in onDestroy; this class never assigns it.
     */
    public Subscription refreshSubscription = null;
    public File cacheFile;
    /**
     * Not read or written by the code in this class.
     */
    public EMChatUser pendingContact = null;

    /**
     * Created and started in initView, stopped in onDestroy.
     */
    public ScreenMonitor screenMonitor;
    /**
     * Loaded flag from the last RefreshPersonInfo event, passed to the presenter's onMemberFlags.
     */
    public boolean studentInfoLoaded;

    /**
     * Static forwarders let code outside the class that holds a MainActivity reach its fields and
     * its private permission flows.
     */
    public static List<BaseFragment> getFragments(MainActivity activity) {
        return activity.fragmentList;
    }

    public static void requestScanPermission(MainActivity activity) {
        activity.requestCameraAndStorage();
    }

    public static void startOcrCamera(MainActivity activity) {
        activity.openOcrCamera();
    }

    /**
     * Returns the same fragment it stores, so a caller can assign and use it in one expression.
     */
    public static Fragment setCurrentFragment(MainActivity activity, Fragment fragment) {
        activity.currentFragment = fragment;
        return fragment;
    }

    /**
     * 判断是否是幼儿园
     *
     * @return boolean
     */
    public boolean isPreschoolGrade(String grade) {
        // Null or empty grade counts as not preschool, so callers such as onHomeDataLoaded still
        // require a starting level.
        if (StringUtils.isEmpty(grade)) return false;
        return grade.equals("幼儿");
    }

    /**
     * Starts the navigation binder, then wires the photo button.
     */
    @Override
    public void setListener() {
        initNavigationBinder();
        navigationBinder.start();

        //添加fab的click监听事件
        RxView.clicks(fabTakePic).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(v -> {
            // The sheet is fetched lazily and re-initialised with this activity on every accepted
            // tap, because back press nulls it after dismissal.
            if (takePicMenu == null) takePicMenu = PictureSheet.getInstance();
            takePicMenu.init(MainActivity.this);
            takePicMenu.show();
            // The callback is attached after show, so choices in the sheet route back to this
            // activity through MainPageCallback.
            takePicMenu.setListener(new MainPageCallback(MainActivity.this));
        }, Logger::reportThrowable);

    }

    /**
     * Must run before navigationBinder.start(), since setListener dereferences the binder
     * immediately.
     */
    public void initNavigationBinder() {
        navigationBinder = new NavigationBinder(this);
        navigationBinder.setListener(new MainRefreshListener(this));
    }

    @Override
    public void onError(String state) {
        // Skips showing a token error once the activity is no longer alive.
        if (!isActivityAlive()) return;
        showTokenError(state);
    }

    @Override
    public void handleResult(AppComponent component) {
        // Builds the main Dagger component from the app component and injects mainPresenter and
        // preferences into this activity.
        DaggerMainComponent.builder().setAppComponent(component).setModule(new MainViewModule(this)).build().injectMainActivity(this);
    }

    @Override
    public void getArgs(Bundle args) {
        // Null args leave fromSignup at its default false.
        if (args == null) return;
        fromSignup = args.getBoolean("isFromSignup");
    }

    @Override
    public int setView() {
        return R.layout.aty_main;
    }

    @Override
    public void initView() {
        // Clears both eye-protection timer entries, keyed per student by suffixing the student id.
        PreferenceU.getInstance(context).clear("PROTECT_EYE_OPEN_TIME_PARAM" + StudentApplication.getStudentId());
        PreferenceU.getInstance(context).clear("PROTECT_EYE_OPEN_TIME_40_PARAM" + StudentApplication.getStudentId());

        studentInfoLoaded = false;
        // This loading dialog stays until initBottomNavigation or onHomeDataLoaded hides it.
        showLoadingDialog(getString(R.string.getstudentinfo));

        // fragmentList and the adapter are created before the presenter call, because presenter
        // callbacks lead to setupHomeTabs, which fills them.
        fragmentList = new ArrayList<>();
        bottomNavigationAdapter = new MainBottomNavigationAdapter(getSupportFragmentManager());
        mainPresenter.onMemberFlags(false, false);   //初始化参数
        homeVisible = false;
        StudentApplication.timingEnabled = true;
        // Enables usage timing before starting the timer; onDestroy turns the flag off again.
        StudentApplication.startUseTimer();

        screenMonitor = new ScreenMonitor(this);
        screenMonitor.startListening(this);

        requestRecordAudioPermission();
        // Resets the per-launch recording failure count to 0.
        PreferenceU.getInstance(context).saveInt("YZS_RECORD_FAIL", 0);
    }

    @Override
    public void onScreenOn() {
        Logger.logInfo("开屏操作");
        // On screen on the presenter is notified first; the member toggle only reruns when the
        // home page was made visible through setHomeVisible.
        mainPresenter.onMemberError(true);
        if (homeVisible) {
            mainPresenter.onMemberToggle(false, false);
        }
        // EnabledFlag(true) is posted on both screen on and unlock; screen off posts false.
        OttoManager.getInstance().post(new EnabledFlag(true));
    }

    @Override
    public void onUserPresent() {
        OttoManager.getInstance().post(new EnabledFlag(true));
    }

    @Override
    public void onScreenOff() {
        OttoManager.getInstance().post(new EnabledFlag(false));
        // Recording is only told to stop on screen off when recording is not cancellable for this
        // channel and config.
        if (!isRecordCancelEnabled()) {
            mainPresenter.onMemberLoading(false);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * 录音是否可取消，由渠道和配置决定
     */
    private boolean isRecordCancelEnabled() {
        // Result: channelId is the long constant named by the channel, configFlag a bit mask from
        // Android config; the JSON setting is used only when the two share a set bit. Example:
        // channel 4 (binary 100) and mask 6 (110) give 4, nonzero, so the file's
        // isOss_record_cancel decides; channel 1 with mask 6 gives 0 and the method returns true.
        // A parse failure leaves the config null, which also returns true.
        long channelId = getChannelFlag(StudentApplication.channel);
        long configFlag = StaticResources.getAndroidConfigLong("uploadAudio");
        String record = StaticResources.readConfigText("config" + File.separator + "oss_user_audio_config.json");
        UserAudioConfig userAudioconfig = null;
        try {
            userAudioconfig = GsonU.convert(record, UserAudioConfig.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        if ((channelId & configFlag) != 0 && userAudioconfig != null)
            return userAudioconfig.isOss_record_cancel();
        return true;
    }

    /**
     * Asks for the storage group plus RECORD_AUDIO; only denial is handled, granting needs no
     * action here.
     */
    private void requestRecordAudioPermission() {
        AndPermission
                .with(activity)
                .permission(Permission.Group.STORAGE, new String[]{Manifest.permission.RECORD_AUDIO})
                .onDenied(permissions -> {
                    // Turns the denied permissions into readable names joined as "[a, b]",
                    // unlimited length.
                    String permissionString = CollectionsKt.joinToString(Permission.transformText(context, permissions), ", ", "[", "]", -1, "...", null);
                    // Permanent denial and one-time denial are logged differently; the user tip
                    // depends only on whether audio was among the denied permissions.
                    if (AndPermission.hasAlwaysDeniedPermission(activity, permissions)) {
                        EventTracker.reportDebug("永久禁止了" + permissionString + "权限");
                    } else {
                        EventTracker.reportDebug("拒绝了" + permissionString + "权限");
                    }
                    if (permissions.contains(Manifest.permission.RECORD_AUDIO)) {
                        onTip("未授予录音权限,将会影响语音朗读");
                    } else {
                        onTip("请授予" + permissionString + "权限");
                    }
                })
                .start();
    }

    /**
     * 到扫描页面
     */
    private void requestCameraAndStorage() {
        // Camera plus read-storage request for scanning; the grant and denial actions are separate
        // classes that receive this activity.
        AndPermission
                .with(this)
                .permission(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
                .onGranted(new ScanStartAction(this))
                .onDenied(new ScanPermissionDeniedAction(this))
                .start();
    }

    /**
     * 申请相机权限后打开拍照识别页面
     */
    private void openOcrCamera() {
        // Only the camera group is required; on denial the user gets a tip and nothing opens.
        AndPermission
                .with(this)
                .permission(Permission.Group.CAMERA)
                .onDenied(permissions -> {
                    String permissionString = CollectionsKt.joinToString(Permission.transformText(context, permissions), ", ", "[", "]", -1, "...", null);
                    if (AndPermission.hasAlwaysDeniedPermission(activity, permissions)) {
                        EventTracker.reportDebug("永久禁止了" + permissionString + "权限");
                    } else {
                        EventTracker.reportDebug("拒绝了" + permissionString + "权限");
                    }
                    onTip("请授予" + permissionString + "权限");
                })
                .onGranted(permissions -> {
                    // The submit service is started before the camera screen so captured pages
                    // have somewhere to go; the camera allows at most 10 photos.
                    startOcrSubmitService();
                    Bundle bundle = new Bundle();
                    bundle.putInt("ocr_ai_allowphotocountmax", 10);
                    bundle.putBoolean("IS_From_Intelligent", true);
                    startActivity(OCRCameraNextActivityNew.class, bundle);
                })
                .start();
    }

    private void startOcrSubmitService() {
        // The OCR cache is cleared first so the new submission does not pick up images from an
        // earlier one.
        StudentApplication.getInstance().clearOcrCache();
        Bundle bundle = new Bundle();
        bundle.putString("SUBMIT_TYPE_SUBMIT", "SUBMIT_PAPER_V1");
        Intent intent = new Intent(this, OCRAiSubmitImgService.class);
        intent.putExtras(bundle);
        startService(intent);
    }

    /**
     * Without a current student there is nothing to check; otherwise an empty grade, course level
     * or mobile forces the kick-out dialog, which asks for a new login.
     */
    private void checkLocalDataValid() {
        if (StudentInfoHelper.getCurrentStudent() == null) return;

        if (StringUtils.isAnyEmpty(StudentInfoHelper.getCurrentStudent().getGrade(),
                StudentInfoHelper.getCurrentStudent().getCourseLevel(),
                StudentInfoHelper.getCurrentStudent().getMobile()
        )) {
            showKickOutDialog("本地数据异常，需要重新登录", "本地数据异常，没有设置偏好和手机号");
        }
    }

    private void refreshHomeData() {
        mainPresenter.onMemberReset();
    }

    /**
     * Runs only when the app switch is on. end_session is tracked before the session id is cleared
     * and begin_session after, so the end event is sent with the old id and the begin event
     * without it.
     */
    private void restartSession() {
        if (!StudentApplication.isSwitchOn()) return;
        mainPresenter.trackEvent("end_session", null, null);
        AnalyticsTracker.setSessionId(null);
        mainPresenter.trackEvent("begin_session", null, null);
    }

    /**
     * Sends a "track"/"logout" event carrying the given type, only when the app switch is on.
     */
    private void trackLogout(String type) {
        if (!StudentApplication.isSwitchOn()) return;
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        mainPresenter.trackEvent("track", "logout", map);
    }

    @Subscribe
    public void BuySuccessOtto(OrderPayment payment) {
        if (!isActivityAlive()) return;

        switch (payment.getPayChannel()) {
            case 9:         //国际课程
                EventTracker.reportDebug("购买 国际课程之后，更新会员信息");
                setHomeVisible(true, false);
                break;
            case 10: //微课
                EventTracker.reportDebug("购买 微课之后，更新会员信息");
                setHomeVisible(true, true);
                break;
            case 11:
                EventTracker.reportDebug("购买 购买精华小班");
                mainPresenter.onMemberEnable(false);
                break;
            case 12:
                EventTracker.reportDebug("购买 四会课");
                mainPresenter.onMemberEnable(false);
                break;
            default:
                break;
        }
    }

    /**
     * Reads the public static long field on KeyMaps.ChannelId whose name equals the channel
     * string; an unknown name or any reflection failure is reported and yields 0, which makes
     * isRecordCancelEnabled return true.
     */
    private long getChannelFlag(String channel) {
        long flag = 0;
        try {
            Field field = KeyMaps.ChannelId.class.getField(channel);
            flag = field.getLong(KeyMaps.ChannelId.class);
        } catch (Exception e) {
            CrashReporter.reportException(e);
        }
        return flag;
    }

    private void fetchCourseInfo(String courseId) {
        EventTracker.reportDebug("开始获取定级课信息" + courseId);
        mainPresenter.showMemberTip(courseId);
    }

    /**
     * Entry point of the grading-course flow: the course becomes currentCourse, its expression is
     * saved under courseId+studentId, its directory is created if missing, and course info is then
     * requested, which can lead to startCourseDownload.
     */
    @Override
    public void onCourseFetched(MainWeekBean.WeekPlanBean.PlanBean.CoursesBean course) {
        currentCourse = course;
        PreferenceU.getInstance(context).saveString(currentCourse.getId() + StudentApplication.getStudentId(), course.getExpression());
        EventTracker.reportDebug("获取定级课成功，开始获取课程信息");
        FileU.ifNotExistCreateDir(FilePaths.getCourseDirFor(course.getId()));
        fetchCourseInfo(course.getId());
    }

    /**
     * Wraps the Boolean in a CourseRefreshEvent and posts it on the Otto bus; a null argument
     * would fail at unboxing.
     */
    private void postCourseRefresh(Boolean visible) {
        CourseRefreshEvent courseRefreshEvent = new CourseRefreshEvent();
        courseRefreshEvent.setVisible(visible.booleanValue());
        OttoManager.getInstance().post(courseRefreshEvent);
    }

    /**
     * Stores the flag read by onScreenOn and always toggles member state with the first argument
     * true, unlike onScreenOn, which passes false.
     */
    public void setHomeVisible(boolean visible, boolean afterMicroCourse) {
        homeVisible = visible;
        mainPresenter.onMemberToggle(true, afterMicroCourse);
    }

    /**
     * Relies on currentCourse set by onCourseFetched.
     */
    @Override
    public void startCourseDownload(List<String> courseCached, boolean flag) {
        // If stored learning progress belongs to this same course, its position is rewound to 0 so
        // the newly downloaded course starts from the beginning.
        if (LearnProgressStore.getInstance().hasCourse() && StringUtils.equals(LearnProgressStore.getInstance().getCourseId2(), currentCourse.getId())) {
            LearnProgressStore.getInstance().setCurrentPosition(0);
        }
        EventTracker.reportDebug("开始下载定级课课件");
        CourseInfo info = new CourseInfo();
        info.setCourseID(currentCourse.getId());
        info.setPlanId(currentCourse.getPlan_id());
        info.setName(currentCourse.getName());
        info.setCover(currentCourse.getCover());
        info.setFinish(currentCourse.isFinished());
        info.setCompletion_grade(currentCourse.getCompletion_grade());
        // The info is marked as a test course from the grading interaction; it and the check
        // travel to DownloadNewActivity as Gson JSON strings under "INFO" and "CHECK".
        info.setFrom("COURSE_GRADING_INTERACTION");
        info.setTestCourse(true);

        CourseCheck check = new CourseCheck();
        check.setCourseID(currentCourse.getId());
        check.setCourseType("FOUR_SESSIONS");
        // isUpdated is decided by the update manager from the check's course id and type.
        check.setIsUpdated(CourseUpdateManager.getInstance().needsUpdate(check));

        Bundle bundle = new Bundle();
        bundle.putString("CHECK", GsonU.string(check));
        bundle.putString("INFO", GsonU.string(info));
        bundle.putBoolean("course_plan", flag);
        startActivity(DownloadNewActivity.class, bundle);
    }

    @Override
    public void onMemberInfoLoaded(MemberInfo info) {
        // A type of "NONE" asks the presenter for the record count with index 0; any other
        // non-empty type resets the kindergarten record count and time. Null info or an empty type
        // does nothing.
        if (!isActivityAlive()) return;

        if (info != null) {
            String type = info.getType();
            if (StringUtils.isNotEmpty(type)) {
                if (StringUtils.equals(type, "NONE")) {
                    EventTracker.reportDebug("自主学习：幼儿园非学员朗读 请求获取服务器次数n businessType ");
                    mainPresenter.onMemberIndex(0);
                } else {
                    StudentConfigStore.getInstance().setConsumeRecordCountKg(0);
                    StudentConfigStore.getInstance().setConsumeRecordTimeKg("");
                }
            }
        }
    }

    @Override
    public void onInitSuccess(UserProfile user, boolean shouldCall) {
        if (!isActivityAlive()) return;

        showWelcomeBackIfAway();
        preferences.saveBoolean("getting_contact", false);
        reloadData();
        checkStorageSpace();
        setHomeVisible(true, false);
        refreshCourseState();

    }

    public void reloadData() {
        mainPresenter.onMemberQuery();
    }

    /**
     * Calls onMemberNext before onMemberDone.
     */
    public void refreshCourseState() {
        mainPresenter.onMemberNext();
        mainPresenter.onMemberDone();
    }

    /**
     * 距离上次打开主界面超过三天时，弹出欢迎回来的弹窗
     */
    public void showWelcomeBackIfAway() {
        // 259200000 ms is 3 × 24 × 3600 × 1000, three days. An oldTime of 0 means no earlier open
        // was stored, so a first launch never shows the dialog. Example: old 1,000,000 and now
        // 300,000,000 give 299,000,000 > 259,200,000, so the dialog shows.
        long oldTime = preferences.getLong("openTime", 0L);
        long newTime = System.currentTimeMillis();
        //比较两者之间是否超过三天
        if (newTime - oldTime > 259200000L && oldTime != 0L) {
            BaseDialog dialog = new WelcomeBackDialog(activity);
            dialog.setDismissOnTouchOutside(true);
            dialog.setDismissable(false);
            dialog.show();
        }
        // The current time is saved on every call, so the next check measures from this open, not
        // from the first.
        preferences.saveLong("openTime", newTime);
    }

    @Override
    public void requestRefresh() {
        OttoManager.getInstance().post(new HomeRefreshEvent());
    }

    /**
     * Reuses the shared kickOutDialog field, creating it only when missing. The dialog cannot be
     * closed by touching outside or by back, only by its button.
     */
    public void checkStorageSpace() {  //检测存储空间够不够
        if (!hasEnoughStorage()) {
            if (kickOutDialog == null) kickOutDialog = new SingleButtonDialog(this);
            kickOutDialog.setDismissOnTouchOutside(false).setTitleText(getString(R.string.tip))
                    .setMessageText(getString(R.string.available_not_enough))
                    .setDismissable(false)
                    .setButtonText(getString(R.string.confirm)).setButtonClickListener(view -> {
                if (kickOutDialog != null && kickOutDialog.isShowing()) {
                    kickOutDialog.dismiss();
                }
            }).show();
        }
    }

    @Override
    public void onTabVisible(boolean homeVisible) {
    }

    /**
     * 判断两次返回是否在两秒之内
     *
     * @return true=可以退出，false=第一次点击返回
     */
    public boolean isDoubleBackPress() {
        // Example: with last 10,000 and a press at 11,500, the gap 1,500 is within 2,000, so it
        // returns true and leaves last unchanged. A press at 12,100 gives a gap of 2,100, which
        // returns false and records 12,100 as the new start.
        long DOUBLE_CLICK_TIME = 2000;
        if (System.currentTimeMillis() - lastBackPressTime > DOUBLE_CLICK_TIME) {
            lastBackPressTime = System.currentTimeMillis();
            return false;
        }
        return true;
    }

    /**
     * Back closes, in order of priority, a visible class-type sheet, the photo menu, or the popup
     * sheet; only when none is showing does it handle leaving.
     */
    @Override
    public void onBackPressed() {
        if (!isActivityAlive()) return;

        ViewGroup anyView = (ViewGroup) activity.findViewById(android.R.id.content);
        // The class-type sheet is found by view id inside the content root and closed through its
        // singleton after it is attached to this activity.
        if (anyView.findViewById(R.id.rl_sheet_slelect_class) != null && anyView.findViewById(R.id.rl_sheet_slelect_class).getVisibility() == View.VISIBLE) {
            ClassTypeSheet classTypeSheet = ClassTypeSheet.getInstance();
            classTypeSheet.attachToActivity(this);
            classTypeSheet.dismiss();
        } else if (takePicMenu != null && takePicMenu.isShowing()) {
            takePicMenu.dismiss();
            takePicMenu = null;
        } else if (popupMenu != null && popupMenu.isShowingSheet()) {
            popupMenu.disMissSheet();
            popupMenu = null;
        } else {
            // Before the tabs exist (currentFragment null) a single back press sends the task to
            // the background at once.
            if (currentFragment == null) {
                moveTaskToBack(true);
                return;
            }
            // The first press shows the double-click tip. Within two seconds the second check also
            // returns true, since a true result leaves lastBackPressTime unchanged, and the task
            // is moved to the background instead of finishing the activity.
            if (!isDoubleBackPress()) {
                onTip(getString(R.string.double_click_for_exit));
            } else if (isDoubleBackPress()) {
                moveTaskToBack(true);
            }
        }
    }

    /**
     * 设置首页的两个标签页：教材同步和个人页面
     */
    private void setupHomeTabs(UserProfile student, boolean flag) {
        // The list is cleared first so repeated calls leave exactly the two fragments, textbook at
        // index 0 and person at index 1, matching tabTitles.
        fragmentList.clear();
        EventTracker.reportDebug("当前学生的是非幼儿，且身份是 " + student.getApp_edition());
        if (teachingFragment == null) teachingFragment = MainGuideTeachingMaterialsFragment.Companion.newInstance();
        else teachingFragment.refreshData();
        if (personFragment == null) personFragment = PersonActivity.newInstance();
        else personFragment.refreshAll();

        currentFragment = teachingFragment;
        fragmentList.add((BaseFragment) currentFragment);
        fragmentList.add(personFragment);
        EventTracker.reportButtonClick("china_course", "homepage");   //点击页面按钮统计

        bottomNavigationAdapter.setFragments(fragmentList);
        vpNavigation.setAdapter(bottomNavigationAdapter);
        navigationController.setupWithViewPager(vpNavigation);
        // Selects the textbook tab after binding the pager.
        navigationController.setSelect(0);
        if (ListU.notEmpty(fragmentList)) {
            // With 2 fragments the limit is 1, which keeps the other page alive while one is
            // shown.
            vpNavigation.setOffscreenPageLimit(fragmentList.size() - 1);
        }
        navigationController.addTabItemSelectedListener(new MainTabSelectListener(this));
    }

    /**
     * 打开等级制设置视频
     */
    @Override
    public void openLevelSettingVideo() {
        // The slide transition is applied before the level-setting screen starts.
        if (!isActivityAlive()) return;

        activity.overridePendingTransition(R.anim.slide_left_in, R.anim.slide_right_out);
        startActivity(LevelSettingVideoActivity.class);
    }

    @Override
    public void initBottomNavigation(boolean emptyTab, boolean showPaper, UserProfile student) {
        if (!isActivityAlive()) return;

        hideLoadingDialog();
        rlContext.setVisibility(View.VISIBLE);
        EventTracker.reportDebug("初始化页面，true有4个icon,false有3个" + StudentIdentityChecker.instance.hasPaperTextbookAuth(null));

        navigationController = pageNavigationView.custom()
                .addItem(createNavItem(R.drawable.ic_item_main_guide_home, R.drawable.ic_item_main_guide_home_select, tabTitles[0]))
                .addItem(createNavItem(R.drawable.ic_item_main_guide_me, R.drawable.ic_item_main_guide_me_select, tabTitles[1]))
                .build();
        refreshHomeData();
    }

    /**
     * Both colours are opaque ARGB literals, one for the unchecked and one for the checked label.
     */
    private me.majiajie.pagerbottomtabstrip.item.BaseTabItem createNavItem(int defaultDrawable, int selectDrawable, String tabTitles1) {
        NormalItemView item = new NormalItemView(this);
        item.initialize(defaultDrawable, selectDrawable, tabTitles1);
        item.setTextDefaultColor(0xff8c8c8c);
        item.setTextCheckedColor(0xff000000);
        return item;
    }

    /**
     * 今日任务加载完后初始化首页标签
     */
    @Override
    public void loadTodayTask(TodayTask todayTask, boolean forSpokenTest, boolean isShowResult) {
        if (!isActivityAlive()) return;

        // Without a current student no tabs are built.
        UserProfile profile = StudentInfoHelper.getCurrentStudent();
        if (profile == null) {
            return;
        }
        // The profile passes through ioToMainTransformer before the tabs are built; when
        // isShowResult is true nothing is built, and errors go to CrashReporter.
        Observable.just(profile)
                .compose(ioToMainTransformer())
                .subscribe(student -> {
                    if (!isShowResult) setupHomeTabs(profile, forSpokenTest);
                }, CrashReporter::reportException);
    }

    public MainWeekBean.WeekPlanBean.PlanBean.CoursesBean currentCourse;

    /**
     * Every identity update hides the photo button.
     */
    @Override
    public void onStudentIdentityUpdated(StudentIdentityInfo identity) {
        if (!isActivityAlive()) return;

        hideTakePicButton(true);

    }

    /**
     * The argument is not read; the button is hidden whenever the activity is alive.
     */
    public void hideTakePicButton(boolean notChinesePaper) {
        if (!isActivityAlive()) return;

        fabTakePic.setVisibility(View.GONE);
    }

    @Override
    public void onScanCourseResult(ScanCourseInfo scanCourseInfo) {
        if (!isActivityAlive()) return;

        // Authorised scans open the course check with the tag, course type and paper name; a
        // missing tag only shows a retry tip. Unauthorised scans show the server message in a
        // dialog whose button dismisses kickOutDialog.
        if (scanCourseInfo.isFlagQrCourseAuth()) {
            ScanCourseInfoTag courseInfoTag = scanCourseInfo.getCourseTag();
            if (courseInfoTag != null) {
                CourseHelper2.INSTANCE.openCourseCheck(
                        courseInfoTag, scanCourseInfo.getCourseTypeV3(), scanCourseInfo.getPaperName(), this);
            } else {
                onTip("课程信息为空，出现异常，请重试");
                EventTracker.reportDebug("扫码进入课程失败，数据中没有课程信息");
            }
        } else {
            showConfirmTitleDialog(
                    getString(R.string.important_tips),
                    scanCourseInfo.getMessage(),
                    getString(R.string.got_it),
                    (v) -> {
                        if (kickOutDialog != null && kickOutDialog.isShowing())
                            kickOutDialog.dismiss();
                    });
        }
    }

    @Override
    public void onSchoolOpenBox(SchoolOpenBoxBean schoolOpenBoxBean) {
        if (!isActivityAlive()) return;

        // The welfare page opens only when the bean is non-null, flagged to show, and has a
        // non-empty URL; the URL and type go to HtmlActivity as extras.
        if (schoolOpenBoxBean != null
                && schoolOpenBoxBean.isFlagShowWelfarePage()
                && StringUtils.isNotEmpty(schoolOpenBoxBean.getWelfareUrl())) {
            EventTracker.reportDebug("main activity 开始跳转大礼包");
            Bundle bundle = new Bundle();
            bundle.putInt("html_type", 109);
            bundle.putString("html_url", schoolOpenBoxBean.getWelfareUrl());
            startActivity(HtmlActivity.class, bundle);
        } else {
            EventTracker.reportDebug("main activity 没有大礼包");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded to the share SDK before the scan case is handled.
        UMShareAPI.get(activity).onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // scanRequestCode is a final field with a constant initializer, which is why it can
            // serve as a case label.
            case scanRequestCode://扫码返回结果
                // Cancelled scans or a missing intent are ignored; an empty "codedContent" extra
                // shows an error tip instead of contacting the presenter.
                if (resultCode == RESULT_OK && data != null) {
                    String uriPath = data.getStringExtra("codedContent");
                    if (StringUtils.isNotEmpty(uriPath)) {
                        // 扫码进入课程
                        Logger.logInfo("扫描结果为：" + uriPath);
                        mainPresenter.showMemberName(uriPath);
                    } else {
                        onTip("扫描出错，请重新来过~");
                        EventTracker.reportDebug("扫码识别失败");
                    }
                }
                break;
        }
    }


    @Subscribe
    public void downloadFinish(PreDownloadFinishEvent event) {
        // Like the other tip dialogs here, the button closes kickOutDialog.
        showTipDialog(getString(R.string.pre_download_finish), getString(R.string.got_it), (v -> kickOutDialog.dismiss()));
    }

    @Subscribe
    public void hasEndedCourse(CourseEndState event) {
        // An abnormal end shows a tip; a normal end stores the course name under the per-student
        // review-tip key instead.
        if (!event.isNormalEndCourse) {
            showTipDialog(getString(R.string.has_ended_course), getString(R.string.got_it), (v -> kickOutDialog.dismiss()));
        } else { //如果是有效上完的课程
            PreferenceU.getInstance(this).saveString(KeyMaps.CourseLearn.SHOW_REVIEW_TIP + StudentApplication.getStudentId(), event.courseName);
        }
    }

    @Subscribe
    public void forwardLogin(NameHolder logoutEvent) {
        //退出登录
        trackLogout(logoutEvent.getNickname());
        StudentApplication.reportUseTime();
        mainPresenter.onMemberBack();
        LearnProgressStore2.getInstance().release();
        StudentApplication.clearSession();
        PreferenceU.getInstance(CommApplication.getAppContext()).clear("token");
        StudentApplication.getInstance().logout();
        restartSession();
        startActivity(UserEntryActivity.class, true);
        // Set after leaving for the login screen; while it stays true, onDestroy skips killing the
        // process.
        StudentApplication.initialized = true;
    }

    @Subscribe
    public void initCountly(InitCountlyEvent event) {
        // Passes the event's data to the presenter's queue configuration.
        mainPresenter.onQueueConfig(event.getData());
    }

    @Subscribe
    public void netChanged(NetworkChangeEvent event) {
        if (event.isConnected()) {
            if (!networkAvailable) {
                networkAvailable = event.isConnected();
                reloadData();
            }
            checkLocalDataValid();
        } else {
            networkAvailable = event.isConnected();
        }
    }

    @Subscribe
    public void refreshHomeForMemberInfo(MemberInfoPair event) {
        if (!isActivityAlive()) return;

        MemberInfo memberInfo = event.getInfo();
        if (memberInfo != null) {
            mainPresenter.onMemberInfo(memberInfo, true);
        } else {
            mainPresenter.onMemberToggle(true, false);
        }
    }

    @Subscribe
    public void refreshNotMRecordOrEvalCount(CountHolder event) {
        if (!isActivityAlive()) return;

        int count = event.getValue();
        EventTracker.reportDebug("自主学习：幼儿园 非学员朗读 上报次数 " + count);
        mainPresenter.onMemberIndex(count);
    }

    private void refreshContacts() {
    }


    @Subscribe
    public void refreshRefreshStudentIdentity(StudentIdentityRefreshEvent event) {
        if (!isActivityAlive()) return;

        EventTracker.reportDebug("刷新用户的身份,同时需要刷新今日任务");
        if (!FeatureGate.isBlocked()) {
            mainPresenter.onMemberEnable(true);
        }
    }

    @Subscribe
    public void refStudentInfo(RefreshPersonInfo event) {
        if (!isActivityAlive()) return;

        showLoadingDialog(getString(R.string.getstudentinfo));
        studentInfoLoaded = event.isLoaded();
        if (!studentInfoLoaded) {
            PreferenceU.getInstance(context).saveBoolean("today_task_app_start_up" + StudentApplication.getStudentId(), false);
        }
        Logger.logInfo("---获取个人信息");
        mainPresenter.onMemberFlags(false, studentInfoLoaded);   //初始化参数
    }

    @Subscribe
    public void selectHome(SelectHomeEvent event) {
        if (navigationController != null)
            navigationController.setSelect(0);
    }

    @Subscribe
    public void refreshRefreshStudentIdentityOneToOne(OneToOneTimeSelectedEvent event) {
        if (!isActivityAlive()) return;

        EventTracker.reportDebug("一对一选完时间后，需要刷新用户身份");
        if (!FeatureGate.isBlocked()) {
            mainPresenter.onMemberEnable(false);
        }
    }

    @Subscribe
    @SuppressLint("RestrictedApi")
    public void refreshUpGradeStage(TodayTaskSummary todayTaskSummary) {
        if (!isActivityAlive()) return;
    }

    @Subscribe
    public void refreshUpGradeStage(UpgradeStageEvent event) {
        if (!isActivityAlive()) return;

        mainPresenter.onMemberFlags(false, false);
    }

    @Subscribe
    public void onStartUse(StartUseEvent event) {
        mainPresenter.onMemberEnd();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Subscribe
    public void onContactChange(ContactChangeEvent event) {
        refreshContacts();
    }

    @Override
    public void onDestroy() {
        StudentApplication.timingEnabled = false;
        if (navigationBinder != null) navigationBinder.stop();
        if (refreshSubscription != null && !refreshSubscription.isUnsubscribed())
            refreshSubscription.unsubscribe();
        if (mainPresenter != null) mainPresenter.clear();
        if (screenMonitor != null) screenMonitor.stopListening();
        Log.appenderClose();
        super.onDestroy();
        // If initialized is still false, the process ends right after super.onDestroy; the logout
        // path sets the flag to true beforehand so the process survives.
        if (!StudentApplication.initialized)
            android.os.Process.killProcess(android.os.Process.myPid());
    }

    @Override
    public void onResume() {
        // The presenter is called before super.onResume.
        mainPresenter.onMemberEnd();
        super.onResume();
    }

    @Override
    public void showChangePasswordDialog(String message) {
        // Both buttons dismiss the dialog; only the second one then opens the password screen.
        showTwoButtonDialog("修改密码", message, "取消", "更新密码",
                v -> dismissDialog(),
                v -> {
                    dismissDialog();
                    startActivity(ChangePasswordActivity.class, false);
                });
    }

    @Subscribe
    public void onStopChapter(StopChapterEvent event) {
        mainPresenter.onMemberHide();
    }

    @Subscribe
    public void onStopLearn(StopLearnEvent event) {
        mainPresenter.onMemberPause();

    }

    @Subscribe
    public void onProfileSet(MapPayload event) {
        mainPresenter.onMemberMap(event.getData());
    }

    /**
     * 以下跟口语采集有关
     */
    @Subscribe
    public void onSubmitOralTestResult(OralTestHolder oralTestHolder) {
        if (!isActivityAlive()) return;

        EventTracker.reportDebug(getString(R.string.oral_debug) + "提交口语考试数据");
        mainPresenter.onOralRecord(oralTestHolder.getOralAllTestRecordBean());
    }

    /*读取客服配置，生成客服会话用户*/
    public EMChatUser getCustomerServiceUser() {
        EMChatUser easeConnectUser = new EMChatUser();
        try {
            String msg = StaticResources.readStaticText("config/kf.json");
            if (BaseJson.getBoolean(msg, "enable")) {
                JSONArray array = BaseJson.getJsonArray(msg, "list");
                if (array != null) {
                    for (int i = 0; i < array.length(); i++) {
                        String itemValue = array.getString(i);
                        //对象赋值
                        easeConnectUser.setEasemob_username(BaseJson.getString(itemValue, "easemob_username"));
                        // The numeric user id is turned into a string by concatenation with an
                        // empty string.
                        easeConnectUser.setId(BaseJson.getLong(itemValue, "user_id") + "");
                        easeConnectUser.setNickname(BaseJson.getString(itemValue, "nickname"));
                        // The username is filled from "nickname", the same JSON field used for the
                        // nickname.
                        easeConnectUser.setUsername(BaseJson.getString(itemValue, "nickname"));
                        easeConnectUser.setFigure_url(BaseJson.getString(itemValue, "figure_url"));
                        easeConnectUser.setType("CustomerService");
                        easeConnectUser.setSort_letters(context.getResources().getString(R.string.customer_service));
                    }
                }
            }
        } catch (Exception e) {
            CrashReporter.reportException(e);
        }
        return easeConnectUser;
    }


    @Override
    public void onHomeDataLoaded(String notice) {
        if (!isActivityAlive()) return;

        EventTracker.reportDebug("首页 没有网络");
        hideLoadingDialog();

        UserProfile student = StudentInfoHelper.getCurrentStudent();
        if (student != null) {
            if (StringUtils.isNotEmpty(notice)) {
                switch (notice) {
                    case "STUDENT_INFO":
                        String startingLevel = student.getStarting();

                        //年级为空时先去设置等级
                        if (StringUtils.isEmpty(student.getGrade())) {
                            openLevelSettingVideo();
                            return;
                        }
                        //幼儿没有定级
                        if (!isPreschoolGrade(student.getGrade()) && StringUtils.isEmpty(startingLevel)) {
                            openLevelSettingVideo();
                            return;
                        }

                        // Before the home data refresh, the student id, email and username are
                        // attached to Bugly crash reports.
                        CrashReport.setUserId(student.getId() + "");
                        CrashReport.setSdkExtraData(context, "studentid", student.getId() + "");
                        CrashReport.setSdkExtraData(context, "studentEmail", student.getEmail());
                        CrashReport.setSdkExtraData(context, "username", student.getUsername());

                        refreshHomeData();
                        break;
                }
            }
        } else {
            // With no current student, the only way forward is the button, which posts a NameHolder
            // and is handled by forwardLogin.
            SingleButtonDialog kickoutDialog = new SingleButtonDialog(activity);
            // Cannot be closed by an outside touch or by back, and slides in from the top with a
            // 700 offset.
            kickoutDialog.setDismissOnTouchOutside(false).setTitleText(getString(R.string.tip)).setMessageText(getString(R.string.student_info_is_empty)).setDismissable(false).setAnimationOffset(700).setAnimationType(AnimationType.Slidetop)
                    .setButtonText(getString(R.string.got_it)).setButtonClickListener(v -> {
                        if (kickoutDialog != null) {
                            kickoutDialog.dismiss();
                            OttoManager.getInstance().post(new NameHolder());
                        }
                    });
            kickoutDialog.show();
        }
    }
}
