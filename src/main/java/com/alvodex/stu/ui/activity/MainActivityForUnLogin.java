/*
 * Shows the home screen for a user who is not logged in. It has two pages, a teaching-materials
 * guide and a personal page, held in a ViewPager that is driven by a bottom tab bar. initView
 * creates the fragment list and adapter, asks for storage and audio permissions, then calls
 * initBottomNavigation. That method builds a fresh tab controller and then calls setupTabs to fill
 * the adapter and bind the controller to the pager, so the controller must exist before setupTabs
 * runs. A back press closes an open sheet first; otherwise it takes two presses within two seconds
 * to send the task to the background.
 */
package com.alvodex.stu.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.ListU;
import cn.selvonia.commons.tools.PreferenceU;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.adapter.MainBottomNavigationAdapter;
import com.alvodex.stu.model.MainWeekBean;
import com.alvodex.stu.model.MemberInfo;
import com.alvodex.stu.model.ScanCourseInfo;
import com.alvodex.stu.model.SchoolOpenBoxBean;
import com.alvodex.stu.model.StudentIdentityInfo;
import com.alvodex.stu.model.TodayTask;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.alvodex.stu.ui.commons.BaseFragment;
import com.alvodex.stu.ui.fragment.MainGuideTeachingMaterialsUnloginFragment;
import com.alvodex.stu.views.floatButton.DragFloatingViewActionButton;
import com.alvodex.stu.views.viewpager.NoTouchViewPager;
import com.squareup.otto.Subscribe;
import com.tencent.mars.xlog.Log;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;

import app.ui.callback.UnLoginTabListener;
import app.ui.contract.MainView;
import app.presenter.MemberCallback;
import app.util.StudentInfoHelper;
import app.util.EventTracker;
import app.guide.shade.PictureSheet;
import app.guide.shade.PlanGuideShadeView;
import app.di.component.DaggerMainComponent;
import app.di.component.AppComponent;
import app.model.UserProfile;
import app.event.NameHolder;
import app.di.MainViewModule;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import kotlin.collections.CollectionsKt;

import me.majiajie.pagerbottomtabstrip.PageNavigationView;

import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;
import me.majiajie.pagerbottomtabstrip.item.NormalItemView;
import me.majiajie.pagerbottomtabstrip.NavigationController;

import rx.Subscription;

public class MainActivityForUnLogin extends BaseActivity implements MainView {

    public final String TAG = "MainActivity";
    public Fragment currentFragment;
    /**
     * Unsubscribed in onDestroy if it is still active; nothing in this class assigns it.
     */
    public Subscription subscription = null;
    public File photoFile;
    public List<BaseFragment> fragments;
    public MainBottomNavigationAdapter pagerAdapter;
    public MainGuideTeachingMaterialsUnloginFragment guideFragment;
    public PictureSheet popupDialog;
    public PlanGuideShadeView guideDialog;
    /**
     * Time in milliseconds of the back press that opened the current two-second exit window; 0
     * until the first press.
     */
    public long lastBackPressTime = 0;
    public NavigationController tabController;
    /**
     * Titles are indexed in the same order as the fragments list: 0 is the guide page and 1 is the
     * personal page.
     */
    public String[] tabTitles = {"教材同步", "我"};
    public PersonActivityUnlogin personFragment;
    public MainWeekBean.WeekPlanBean.PlanBean.CoursesBean selectedCourse;

    @Inject
    public MemberCallback presenter;
    @Inject
    public PreferenceU preferences;

    @BindView(R.id.rl_context)
    public RelativeLayout rlContext;
    @BindView(R.id.vp_navigation)
    public NoTouchViewPager vpNavigation;
    @BindView(R.id.main_navigation_bar)
    public PageNavigationView pageNavigationView;
    @BindView(R.id.fab_take_pic)
    public DragFloatingViewActionButton fabTakePic;

    @Override
    public int setView() {
        return R.layout.aty_main;
    }


    @Override
    public void initView() {
        fabTakePic.setVisibility(View.GONE);
        fragments = new ArrayList<>();
        pagerAdapter = new MainBottomNavigationAdapter(getSupportFragmentManager());

        requestRecordPermission();

        initBottomNavigation(false, false, null);

    }

    /**
     * Static accessors expose these fields to code that holds the activity; setCurrentFragment
     * returns the fragment it stores so callers can chain.
     */
    public static List<BaseFragment> getFragments(MainActivityForUnLogin login) {
        return login.fragments;
    }

    public static Fragment getCurrentFragment(MainActivityForUnLogin login) {
        return login.currentFragment;
    }

    public static PersonActivityUnlogin getPersonFragment(MainActivityForUnLogin login) {
        return login.personFragment;
    }

    public static Fragment setCurrentFragment(MainActivityForUnLogin login, Fragment fragment) {
        login.currentFragment = fragment;
        return fragment;
    }

    /**
     * 设置tab栏
     */
    private void setupTabs() {
        // Cleared first so that a repeat run rebuilds the list instead of appending duplicates;
        // existing fragment instances are refreshed rather than recreated.
        fragments.clear();
        EventTracker.reportDebug("当前未登录");

        if (guideFragment == null) {
            guideFragment = MainGuideTeachingMaterialsUnloginFragment.Companion.newInstance();
        } else {
            guideFragment.refreshData();
        }

        if (personFragment == null) {
            personFragment = PersonActivityUnlogin.newInstance();
        } else {
            personFragment.reloadUserInfo();
        }

        // Matches setSelect(0) below. onBackPressed relies on this being non-null to reach the
        // double-press exit logic.
        currentFragment = guideFragment;


        fragments.add(guideFragment);
        fragments.add(personFragment);


        EventTracker.reportCriticalPath("china_course", "homepage");


        // The adapter gets its list before it is attached to the pager, and the pager has an
        // adapter before the controller is linked to it.
        pagerAdapter.setFragments(fragments);
        vpNavigation.setAdapter(pagerAdapter);
        tabController.setupWithViewPager(vpNavigation);
        tabController.setSelect(0);

        if (ListU.notEmpty(fragments)) {
            // With two fragments the limit is 1, so the page that is not shown stays alive instead
            // of being destroyed.
            vpNavigation.setOffscreenPageLimit(fragments.size() - 1);
        }

        // Added to the controller built in initBottomNavigation, after the initial selection of
        // tab 0.
        tabController.addTabItemSelectedListener(new UnLoginTabListener(this));

    }

    private void requestRecordPermission() {

        // Requests the storage group and audio recording. Only denial is handled; a grant needs no
        // further action.
        AndPermission.with(activity)
                .permission(Permission.Group.STORAGE, new String[]{Permission.RECORD_AUDIO})
                .onDenied(permissions -> {
                    List<String> permissionNames = Permission.transformText(context, permissions);
                    // Joins the readable permission names with ", " inside brackets with no length
                    // limit (-1), so two denials give text like "[X, Y]".
                    String message = CollectionsKt.joinToString(permissionNames, ", ", "[", "]", -1, "...", null);
                    if (AndPermission.hasAlwaysDeniedPermission(activity, permissions)) {
                        EventTracker.reportDebug("永久禁止了" + message + "权限");
                    } else {
                        EventTracker.reportDebug("拒绝了" + message + "权限");
                    }
                    // A denied microphone gets its own tip about voice reading; any other denial
                    // gets a generic tip listing the names.
                    if (permissions.contains(Permission.RECORD_AUDIO)) {
                        onTip("未授予录音权限,将会影响语音朗读");
                    } else {
                        onTip("请授予" + message + "权限");
                    }

                }).start();

    }

    @Override
    public void initBottomNavigation(boolean labelUserName, boolean labelCourseName, UserProfile profile) {
        // Returns early once the activity is no longer alive so that no views are touched. None of
        // the three parameters is used here.
        if (!isActivityAlive()) return;
        rlContext.setVisibility(View.VISIBLE);
        EventTracker.reportDebug("初始化页面，5 tab");

        // Each call builds a new controller with two tabs taken in tabTitles order, then setupTabs
        // binds it to the pager.
        tabController = pageNavigationView.custom()
                .addItem(createTab(R.drawable.ic_item_main_guide_home, R.drawable.ic_item_main_guide_home_select, tabTitles[0]))
                .addItem(createTab(R.drawable.ic_item_main_guide_me, R.drawable.ic_item_main_guide_me_select, tabTitles[1]))
                .build();


        setupTabs();

    }


    private BaseTabItem createTab(int normalDrawRes, int selectedDrawRes, String text) {

        //自定义color
        NormalItemView tab = new NormalItemView(this);
        tab.initialize(normalDrawRes, selectedDrawRes, text);
        // Default label colour is given as a packed ARGB int; the checked label is black.
        tab.setTextDefaultColor(-7566196);
        tab.setTextCheckedColor(Color.BLACK);
        return tab;
    }

    /**
     * 判断tab页面，是否退出，双击
     *
     * @return true 退出
     */
    public boolean resetActivityOrientation() {
        // The first press, or any press more than 2000 ms after the stored one, records the time
        // and returns false. A press within the window returns true without updating the time.
        // Example: last=0, press at 10000 gives false and stores 10000; a press at 11500 gives a
        // difference of 1500, so it returns true.
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastBackPressTime > 2000L) {
            lastBackPressTime = System.currentTimeMillis();
            return false;
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        if (!isActivityAlive()) return;

        // Each press removes only one layer: an open picture sheet, then a guide sheet, before any
        // exit handling.
        if (popupDialog != null && popupDialog.isShowing()) {
            popupDialog.dismiss();
            popupDialog = null;
            return;
        }
        if (guideDialog != null && guideDialog.isShowingSheet()) {
            guideDialog.disMissSheet();
            guideDialog = null;
            return;
        }

        if (currentFragment == null) {
            // Moves the task to the background instead of finishing, so the activity is kept.
            moveTaskToBack(true);
            return;
        }


        if (!resetActivityOrientation()) {
            onTip(getString(R.string.double_click_for_exit));
        } else {
            // The first call returned true without touching lastBackPressTime, so this re-check
            // normally also returns true and the task moves back.
            if (resetActivityOrientation()) {
                moveTaskToBack(true);
            }
        }
    }

    @Override
    public void onDestroy() {


        // Clears the app-wide timing flag and releases the subscription and presenter before
        // closing the log appender.
        StudentApplication.timingEnabled = false;
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        if (presenter != null) {
            presenter.clear();
        }

        Log.appenderClose();
        super.onDestroy();
        // Checked after super.onDestroy; when the application is not marked initialized, the
        // process kills itself.
        if (!StudentApplication.initialized) {
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }


    /**
     * The MainView callbacks from here on do nothing on this screen beyond an optional liveness
     * check.
     */
    @Override
    public void onError(String msg) {
        if (!isActivityAlive()) return;
    }

    @Override
    public void onHomeDataLoaded(String msg) {

    }

    @Override
    public void onStudentIdentityUpdated(StudentIdentityInfo info) {
        if (!isActivityAlive()) return;
    }

    @Override
    public void onMemberInfoLoaded(MemberInfo student) {

    }


    @Override
    public void onInitSuccess(UserProfile userProfile, boolean isRegister) {
        if (!isActivityAlive()) return;
    }

    @Override
    public void onTabVisible(boolean isPause) {

    }

    @Override
    public void showChangePasswordDialog(String errorMessage) {

    }

    @Override
    public void requestRefresh() {

    }

    @Override
    public void startCourseDownload(List<String> list, boolean isClassHour) {

    }

    @Override
    public void loadTodayTask(TodayTask todayTask, boolean loadEmpty, boolean showContinue) {

    }

    @Override
    public void onSchoolOpenBox(SchoolOpenBoxBean item) {

    }

    @Override
    public void onScanCourseResult(ScanCourseInfo info) {

    }

    @Override
    public void openLevelSettingVideo() {

    }

    private void checkLocalData() {
        //年级、课程等级或手机号为空时，提示重新登录
        if (StudentInfoHelper.getCurrentStudent() != null) {
            // isAnyEmpty is true if any of grade, course level or mobile is null or "", which
            // triggers the kick-out dialog asking for a new login.
            if (StringUtils.isAnyEmpty(StudentInfoHelper.getCurrentStudent().getGrade(), StudentInfoHelper.getCurrentStudent().getCourseLevel(), StudentInfoHelper.getCurrentStudent().getMobile())) {
                showKickOutDialog("本地数据异常，需要重新登录", "本地数据异常，没有设置偏好和手机号");
            }
        }
    }

    @Override
    public void onCourseFetched(MainWeekBean.WeekPlanBean.PlanBean.CoursesBean courses) {

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void handleResult(AppComponent appComponent) {
        // Builds the Dagger component from the app component and a module wrapping this view, then
        // fills the injected presenter and preferences. Until this runs they are null, and
        // onDestroy checks the presenter for null.
        DaggerMainComponent.builder()
                .setAppComponent(appComponent)
                .setModule(new MainViewModule(this))
                .build()
                .injectMainActivityForUnLogin(this);
    }

    @Override
    public void getArgs(Bundle bundle) {


    }

    @Override
    public void setListener() {

    }

    /**
     * Otto subscriber: each NameHolder event delivered here opens UserEntryActivity.
     */
    @Subscribe
    public void forwardLogin(NameHolder holder) {
        startActivity(UserEntryActivity.class);
    }
}
