/*
 * Drives the kindergarten home screen: the student's name and avatar, the membership badge, stage
 * statistics with an animated progress bar, a paged carousel of today's tasks, a horizontal
 * catalog strip and a special-course list. The injected presenter is asked for data through its
 * onStage* methods, both from initView/requestData and from Otto event subscribers. The
 * presenter's results come back through the HomeCourseView callbacks, most of which return at once
 * when isActivityAlive() is false. Fields such as todayTaskLoaded, catalogList, alvoDexInfo and
 * stageLevel carry state from those callbacks to the click handlers. setListener dereferences
 * adapters that initView creates, so initView must have run first.
 */
package com.alvodex.stu.ui.fragment;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.support.annotation.Nullable;

import butterknife.BindView;

import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.DensityU;
import cn.selvonia.commons.tools.GsonU;
import cn.selvonia.commons.tools.ListU;
import cn.selvonia.commons.tools.PreferenceU;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.adapter.MainCatalogKgAdapter;
import com.alvodex.stu.adapter.MainTodayTaskPagerRecycleAdapterKg;
import com.alvodex.stu.model.AdvertisementInfo;
import com.alvodex.stu.model.CourseCatalogBean;
import com.alvodex.stu.model.CourseCheck;
import com.alvodex.stu.model.CourseInfo;
import com.alvodex.stu.model.KinderGardenStageInfo;
import com.alvodex.stu.model.MemberInfo;
import com.alvodex.stu.model.SpecialCourseGradeBean;
import com.alvodex.stu.model.TaskCourse;
import com.alvodex.stu.model.TodayVideoInfo;
import com.alvodex.stu.service.DownloadService;
import com.alvodex.stu.ui.activity.AdvertisementActivity;
import com.alvodex.stu.ui.activity.AlvoDexActivity;
import com.alvodex.stu.ui.activity.CourseCheckActivity;
import com.alvodex.stu.ui.activity.CourseKHistoryAndCatalogActivity;
import com.alvodex.stu.ui.activity.LevelIntroduceVideoActivity;
import com.alvodex.stu.ui.activity.MainActivity;
import com.alvodex.stu.ui.activity.PersonKindergartenActivity;
import com.alvodex.stu.ui.commons.BaseFragment;
import com.alvodex.stu.views.dialog.TodayTaskListDetailDialogKG;
import com.alvodex.stu.views.progressbar.RoundCornerProgressBar;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jakewharton.rxbinding.view.RxView;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.squareup.otto.Subscribe;
import com.umeng.socialize.UMShareAPI;

import app.adapter.SyncSpecialAdapter;
import app.config.CourseUpdateManager;
import app.di.FragmentModule4;
import app.di.component.AppComponent;
import app.di.component.MainGuideKindergartenInjector;
import app.event.CatalogAnimationEvent;
import app.event.KgTodayTaskRefreshEvent;
import app.event.KinderGardenStageHolder;
import app.event.LabelHolder;
import app.event.ListeningTimeRefreshEvent;
import app.event.MemberInfoSlot;
import app.event.PersonInfoRefreshEvent;
import app.model.UserProfile;
import app.presenter.StageCallback;
import app.ui.contract.HomeCourseView;
import app.ui.listener.GuideKindergartenAnimListener;
import app.ui.listener.KindergartenBookClickListener;
import app.util.CourseHelper;
import app.util.DateHelper;
import app.util.EventTracker;
import app.util.FrescoImageLoader;
import app.util.KindergartenMemberHelper;
import app.util.Logger;
import app.util.MemberUtils;
import app.util.NetworkUtil;
import app.util.ServiceUtil;
import app.util.StaticResources;
import app.util.StudentInfoHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.joda.time.DateTime;

/**
 * 幼儿园首页
 */
public class MainGuideKindergartenFragment extends BaseFragment implements HomeCourseView {
    /**
     * Request code used by showAdvertisement; onActivityResult checks it to decide whether to
     * re-request today's tasks after the advertisement screen closes.
     */
    public static final int REQUEST_CODE_AD = 4;
    /**
     * Cleared in initView; in this class it is otherwise only read and written through the two
     * static accessors below.
     */
    public boolean visibleFlag;

    /**
     * Injected by setupFragmentComponent; every data request goes through its onStage* methods, so
     * it must be injected before initView runs.
     */
    @Inject
    public StageCallback presenter;

    @Inject
    public PreferenceU preference;
    @BindView(R.id.tv_main_acceptation_count)
    public TextView tvMainAcceptationCount;
    @BindView(R.id.tv_main_listening_duration)
    public TextView tvMainListeningDuration;
    @BindView(R.id.tv_main_record_score)
    public TextView tvMainRecordScore;
    @BindView(R.id.pb_progress_today)
    public RoundCornerProgressBar pbProgressToday;
    @BindView(R.id.tv_person_name)
    public TextView tvPersonName;
    @BindView(R.id.iv_person_avatar)
    public SimpleDraweeView ivPersonAvatar;
    @BindView(R.id.tv_title_right)
    public TextView tvTitleRight;
    @BindView(R.id.ll_kindergarten_study)
    public LinearLayout llKindergartenStudy;
    @BindView(R.id.tv_self_study_header_kg)
    public TextView tvSelfStudyHeaderKg;
    @BindView(R.id.vp_more_today_task_kg)
    public ViewPager vpMoreTodayTaskKg;
    @BindView(R.id.rv_catalog_kg)
    public RecyclerView rvCatalogKg;
    @BindView(R.id.tv_tab_desc)
    public TextView tvTabDesc;
    @BindView(R.id.tv_alvoDex_logo)
    public TextView tvAlvoDexLogo;
    @BindView(R.id.tv_advertisement_count)
    public ImageView tvAdvertisementCount;
    @BindView(R.id.iv_main_level_stage_introduction)
    public ImageView ivMainLevelStageIntroduction;
    @BindView(R.id.iv_user_vip)
    public ImageView ivUserVip;
    @BindView(R.id.rl_level_stage)
    public RelativeLayout rlLevelStage;
    @BindView(R.id.tv_today_present)
    public TextView tvTodayPresent;

    /**
     * Lets refreshTodayTasks ask presenter.onStageNext only on its first call after initView;
     * initView is the only place that resets it to false.
     */
    public boolean todayTaskLoaded;
    public MainTodayTaskPagerRecycleAdapterKg todayTaskPagerAdapter;
    public LinearLayoutManager catalogLayoutManager;
    public MainCatalogKgAdapter catalogKgAdapter;
    /**
     * Copy of the last non-empty list passed to showCourseCatalog; startAdd1Animation searches it
     * by name to find the position to scroll to, and stays idle while it is null or empty.
     */
    public List<CourseCatalogBean> catalogList;
    /**
     * Read from the arguments in getArgs and handed to presenter.onStageToggle by requestData.
     */
    public boolean firstLoginFromGold;

    /**
     * The argument key must match the one getArgs reads, otherwise the flag silently falls back to
     * false.
     */
    public static MainGuideKindergartenFragment newInstance(boolean firstLoginFromGold) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isfirst_login_from_get_gold", firstLoginFromGold);
        MainGuideKindergartenFragment fragment = new MainGuideKindergartenFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public static boolean getVisibleFlag(MainGuideKindergartenFragment fragment) {
        return fragment.visibleFlag;
    }

    /**
     * Returns the value it stored so the caller can use the assignment as an expression.
     */
    public static boolean setVisibleFlag(MainGuideKindergartenFragment fragment, boolean visibleFlag) {
        fragment.visibleFlag = visibleFlag;
        return visibleFlag;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        MainGuideKindergartenInjector.builder().appComponent(appComponent).module(new FragmentModule4(this)).build()
                .injectKindergartenFragment(this);
    }

    /**
     * A null member is ignored; applyPrivilege acts only when the member status is 1.
     */
    @Override
    public void showMemberInfo(MemberInfo memberInfo) {
        if (!isActivityAlive()) {
            return;
        }
        if (memberInfo != null) {
            applyPrivilege(memberInfo);
        }
    }

    /**
     * Stores tagUrl for the logo click handler and shows the badge only for a non-empty url that
     * differs from the one saved for this student under the KG_ALVODEX_NEW key. Example: saved
     * "a", tagUrl "b" gives a visible badge; once the click handler saves "b", a later call with
     * "b" hides it.
     */
    @Override
    public void showAnswerImage(String tagUrl) {
        if (!isActivityAlive()) {
            return;
        }
        this.alvoDexInfo = tagUrl;
        if (StringUtils.isNotEmpty(tagUrl)) {
            String urlAlvoDex = PreferenceU.getInstance(context).getString(StudentApplication.getStudentId() + "KG_ALVODEX_NEW", "");
            if (StringUtils.equals(tagUrl, urlAlvoDex)) {
                tvAdvertisementCount.setVisibility(View.GONE);
            } else {
                tvAdvertisementCount.setVisibility(View.VISIBLE);
            }
        } else {
            tvAdvertisementCount.setVisibility(View.GONE);
        }
    }

    /**
     * Only a MainActivity host is told about the visibility change; any other host ignores it.
     */
    @Override
    public void setPaused(boolean visible) {
        if (!isActivityAlive()) {
            return;
        }
        if (activity != null && activity instanceof MainActivity) {
            ((MainActivity) activity).onTabVisible(visible);
        }
    }

    /**
     * With a null bundle firstLoginFromGold keeps its field default of false.
     */
    @Override
    public void getArgs(Bundle bundle) {
        if (bundle != null) {
            firstLoginFromGold = bundle.getBoolean("isfirst_login_from_get_gold", false);
        }
    }

    /**
     * Falls back to refreshTodayTasks, which shows the request-failed card in the carousel.
     */
    @Override
    public void onTaskEmpty() {
        if (!isActivityAlive()) {
            return;
        }
        refreshTodayTasks();
    }

    /**
     * Asks for onStageSync only when every privilege is enabled; it is also reached when the
     * today-task dialog from showFiles is dismissed.
     */
    @Override
    public void onGradeEmpty() {
        if (!isActivityAlive()) {
            return;
        }
        if (KindergartenMemberHelper.isPrivilegeByAllEnabled(context)) {
            presenter.onStageSync();
        }
    }

    /**
     * Starts DownloadService with the today-task payload only when the service is not already
     * running and the network type string equals "WIFI"; other network types are only logged. Any
     * exception from the check or the start is caught and reported, so a failure here never
     * interrupts the home screen.
     */
    @Override
    public void onCodeReceived(String todayTask) {
        try {
            if (!ServiceUtil.isServiceRunning(activity, DownloadService.class)) {
                if (StringUtils.equals(NetworkUtil.getNetworkType(), "WIFI")) {
                    context.startService(new Intent(activity, DownloadService.class).putExtra("download_today_task", todayTask));
                } else {
                    EventTracker.reportDebug("当前网路是 " + NetworkUtil.getNetworkType() + "，没有后台下载今日任务课件");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            EventTracker.reportDebug("首页默认下载 启动service失败 " + e.getMessage());
        }
    }

    /**
     * The first call after initView asks the presenter for the next stage; later calls skip the
     * request. Every call then shows the single request-failed card, which showTaskCourses
     * replaces when courses arrive.
     */
    private void refreshTodayTasks() {
        if (!todayTaskLoaded) {
            presenter.onStageNext();
        }
        todayTaskLoaded = true;
        setupTodayTaskPager();
    }

    // 请求失败时显示一张重试卡片
    private void setupTodayTaskPager() {
        // One placeholder course flagged as a failed request and not finished; the flags set it
        // apart from the all-finished placeholder that showTaskCourses builds.
        List<TaskCourse> courses = new ArrayList<>();
        TaskCourse course = new TaskCourse();
        course.setRequestFail(true);
        course.setAllCourseFinish(false);
        courses.add(course);
        todayTaskPagerAdapter.updateCourses(courses, "");
        vpMoreTodayTaskKg.setOffscreenPageLimit(courses.size());
        // The page width is 90% of the screen, multiplied before dividing so integer division
        // loses less: a 1075px screen gives 1075*9/10 = 967, whereas 1075/10*9 would give 963. The
        // height comes from the d174 dimension.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(StudentApplication.getScreenWidth() * (9) / 10, getResources().getDimensionPixelOffset(R.dimen.d174));
        layoutParams.addRule(RelativeLayout.BELOW, R.id.tv_self_study_header_kg);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // Disables clipping of the pager's children so pages are not cut off at the pager's edges,
        // which leaves room for the page margin set below.
        vpMoreTodayTaskKg.setClipChildren(false);
        vpMoreTodayTaskKg.setLayoutParams(layoutParams);
        vpMoreTodayTaskKg.setPageMargin(getResources().getDimensionPixelSize(R.dimen.d8));
        vpMoreTodayTaskKg.setAdapter(todayTaskPagerAdapter);
        vpMoreTodayTaskKg.setCurrentItem(0);
    }

    /**
     * Order matters: the adapters are created before setupCatalogList and setupTodayTaskList
     * attach them, and requestData hides ervList before the special-course list is set up, so that
     * list appears only once showSpecialCourseGrade receives data.
     */
    @Override
    public void initView() {
        bindPersonInfo();
        todayTaskLoaded = false;
        visibleFlag = false;
        preference.saveBoolean("deleteSeven", false);
        todayTaskPagerAdapter = new MainTodayTaskPagerRecycleAdapterKg(activity);
        // Item clicks in the special-course list are delivered to a KindergartenBookClickListener
        // that holds this fragment.
        catalogSectionAdapter = new SyncSpecialAdapter(getActivity(), new KindergartenBookClickListener(this));
        setupCatalogList();
        requestData();
        setupTodayTaskList();
    }

    /**
     * The catalog strip scrolls horizontally; catalogLayoutManager is kept in a field because
     * startAdd1Animation scrolls it later.
     */
    private void setupCatalogList() {
        catalogKgAdapter = new MainCatalogKgAdapter(activity);
        catalogLayoutManager = new LinearLayoutManager(context);
        catalogLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvCatalogKg.setLayoutManager(catalogLayoutManager);
        rvCatalogKg.setAdapter(catalogKgAdapter);
    }

    /**
     * Width and height both come from d84, so the avatar is requested as a square. With no profile
     * or no figure url the default figure is used, and an empty name is made INVISIBLE so the
     * layout keeps its space.
     */
    private void bindPersonInfo() {
        UserProfile profile = StudentInfoHelper.getCurrentStudent();
        int imageWidth = getResources().getDimensionPixelOffset(R.dimen.d84);
        int imageHeight = getResources().getDimensionPixelOffset(R.dimen.d84);
        if (profile != null) {
            String name = StudentInfoHelper.getDisplayName();
            if (StringUtils.isNotEmpty(name)) {
                tvPersonName.setVisibility(View.VISIBLE);
                tvPersonName.setText(name);
            } else {
                tvPersonName.setVisibility(View.INVISIBLE);
            }
            String uri = profile.getFigure_url();
            if (StringUtils.isNotEmpty(uri)) {
                ivPersonAvatar.setController(FrescoImageLoader.buildSizedController(uri, imageWidth, imageHeight));
            } else {
                ivPersonAvatar.setController(FrescoImageLoader.buildSizedController(StaticResources.getDefaultFigureUri(),
                        imageWidth, imageHeight));
            }
        } else {

            ivPersonAvatar.setController(FrescoImageLoader.buildSizedController(StaticResources.getDefaultFigureUri(),
                    imageWidth, imageHeight));
            tvPersonName.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Created in initView and refilled by showSpecialCourseGrade.
     */
    public SyncSpecialAdapter catalogSectionAdapter;
    @BindView(R.id.ervList)
    public EasyRecyclerView ervList;//目录/特别课程列表

    /**
     * Sets up ervList, the special-course list, and only then calls presenter.onStageShow, so the
     * adapter is in place before any data is requested for it.
     */
    private void setupTodayTaskList() {
        // A transparent 2dp divider works as spacing: it is drawn after the last item as well, but
        // not around headers or footers.
        com.jude.easyrecyclerview.decoration.DividerDecoration itemDecoration = new com.jude.easyrecyclerview.decoration.DividerDecoration(Color.TRANSPARENT, DensityU.dip2px(activity, 2), 0, 0);
        itemDecoration.setDrawLastItem(true);
        itemDecoration.setDrawHeaderFooter(false);
        ervList.addItemDecoration(itemDecoration);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        ervList.setLayoutManager(layoutManager);
        // EasyRecyclerView shows its progress view until the adapter receives data.
        ervList.setAdapterWithProgress(catalogSectionAdapter);
        presenter.onStageShow();
    }

    /**
     * Static entry point that starts an activity through the fragment's own startActivity(Class,
     * Bundle).
     */
    public static void launchActivity(MainGuideKindergartenFragment currentFragment, Class clazz, Bundle bundle) {
        currentFragment.startActivity(clazz, bundle);
    }

    @Override
    public int setView() {
        return R.layout.frg_main_guide_kindergarten;
    }

    /**
     * Makes the same onStageEnd call as onDestroy before issuing the load requests, then hides the
     * special-course list until showSpecialCourseGrade has data for it.
     */
    public void requestData() {
        presenter.onStageEnd();
        presenter.onStageToggle(firstLoginFromGold);
        presenter.onStageHide();
        presenter.onStageRefresh();
        ervList.setVisibility(View.GONE);
    }

    /**
     * Last member info taken from a MemberInfoSlot event in refreshMemberInfoKG.
     */
    public MemberInfo memberInfo;
    public TodayVideoInfo todayVideoInfo;

    /**
     * A paid membership shows the star and the member-center label; any other member, or a null
     * one, shows the become-member label and hides the star with INVISIBLE.
     */
    @Subscribe
    public void refreshMemberInfoKG(MemberInfoSlot event) {
        if (!isActivityAlive()) {
            return;
        }
        memberInfo = event.getInfo();
        if (memberInfo != null) {
            if (KindergartenMemberHelper.hasPaidMembership(memberInfo)) {
                ivUserVip.setVisibility(View.VISIBLE);
                ivUserVip.setImageResource(R.drawable.icon_k_member_star);
                tvTitleRight.setText(getString(R.string.member_center));
            } else {
                tvTitleRight.setText(getString(R.string.be_member));
                ivUserVip.setVisibility(View.INVISIBLE);
            }
        } else {
            tvTitleRight.setText(getString(R.string.be_member));
            ivUserVip.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Repeats the onStageHide request that requestData makes, so the listening statistics are
     * fetched again.
     */
    @Subscribe
    public void refreshListeningTimeAchievement(ListeningTimeRefreshEvent event) {
        if (!isActivityAlive()) {
            return;
        }
        presenter.onStageHide();
    }

    /**
     * When the holder carries a stage it is passed to onStageInfo; without one the handler falls
     * back to onStageHide, the same request the listening-time event triggers.
     */
    @Subscribe
    public void refreshTodayTaskStatisticKG(KinderGardenStageHolder stage) {
        if (!isActivityAlive()) {
            return;
        }
        KinderGardenStageInfo kinderGardenStageInfo = stage.getStage();
        if (kinderGardenStageInfo != null) presenter.onStageInfo(kinderGardenStageInfo);
        else presenter.onStageHide();
    }

    /**
     * alvoDexInfo holds the url from showAnswerImage for the logo click handler; stageLevel is set
     * by showKindergartenStage and sent to LevelIntroduceVideoActivity.
     */
    public String alvoDexInfo;
    public String stageLevel;

    public String extraText;

    /**
     * Each click stream uses throttleFirst(500 ms): the first click passes and any further clicks
     * within 500 ms are dropped, and errors go to Logger.reportThrowable instead of ending the
     * app.
     */
    @Override
    public void setListener() {
        RxView.clicks(tvAlvoDexLogo)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(o -> {
                    // Saving the url first makes showAlvoDexBadge hide the badge for this url on
                    // later calls. The key must match the one read there.
                    if (getActivity() != null && !StringUtils.isEmpty(alvoDexInfo)) {
                        PreferenceU.getInstance(context).saveString(StudentApplication.getStudentId() + "KG_ALVODEX_NEW", alvoDexInfo);
                        tvAdvertisementCount.setVisibility(View.GONE);
                        EventTracker.reportButtonClick("homepage", "ALVODEX_info");
                        Bundle bundle = new Bundle();
                        // AlvoDexActivity receives the same url under the key string that is used
                        // as the preference suffix.
                        bundle.putString("KG_ALVODEX_NEW", alvoDexInfo);
                        startActivity(AlvoDexActivity.class, bundle);
                        activity.overridePendingTransition(R.anim.slide_left_in, R.anim.slide_right_out);
                    }
                }, Logger::reportThrowable);
        // Opens the membership purchase flow; refreshMemberInfoKG decides which label this view
        // shows.
        RxView.clicks(tvTitleRight)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(o -> {
                    if (getActivity() == null) {
                        return;
                    }
                    MemberUtils.showMemberVipBuy(activity);
                }, Logger::reportThrowable);
        RxView.clicks(ivPersonAvatar)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(o -> {
                    if (getActivity() == null) {
                        return;
                    }
                    EventTracker.reportButtonClick("homepage", "personal_info");
                    startActivity(PersonKindergartenActivity.class);
                }, Logger::reportThrowable);

        // The intro video opens only while the hint image is visible and this student's
        // LEVEL_STAGE_KNOW flag is unset. The flag is then saved and the hint hidden, so the video
        // opens at most once per student; in every other case the click only hides the hint.
        RxView.clicks(rlLevelStage)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(o -> {
                    if (getActivity() == null) {
                        return;
                    }
                    if (ivMainLevelStageIntroduction != null && ivMainLevelStageIntroduction.getVisibility() == View.VISIBLE) {
                        if (!PreferenceU.getInstance(context).getBoolean("LEVEL_STAGE_KNOW" + StudentApplication.getStudentId(), false)) {
                            // 本地没有记录才跳转
                            Intent intent = new Intent(activity, LevelIntroduceVideoActivity.class);
                            intent.putExtra("CoursediffcultyLevelKG", stageLevel);
                            startActivity(intent);
                            // The key must match the one showKindergartenStage reads, or the hint
                            // would reappear on the next stage update.
                            PreferenceU.getInstance(context).saveBoolean("LEVEL_STAGE_KNOW" + StudentApplication.getStudentId(), true);
                            ivMainLevelStageIntroduction.setVisibility(View.INVISIBLE);
                        }
                    } else {
                        if (ivMainLevelStageIntroduction != null) {
                            ivMainLevelStageIntroduction.setVisibility(View.INVISIBLE);
                        }
                    }
                }, Logger::reportThrowable);
        // Tapping a card in the today-task carousel opens the course check screen built by
        // openCourseCheck.
        todayTaskPagerAdapter.setOnCourseClickListener(course -> openCourseCheck(course));

        // Catalog clicks pass no difficulty level and ask the target screen to show the history
        // part.
        catalogKgAdapter.setOnCatalogClickListener(catalogBean -> {
            openCatalogDetail(catalogBean, null, "show_catalog_history", CourseKHistoryAndCatalogActivity.class);
        });

    }


    /**
     * Reports the click under the catalog name, then passes id, alias, name, difficulty and part
     * in a bundle; a null difficultyLevel is stored as null under "courseType".
     */
    private void openCatalogDetail(CourseCatalogBean catalogBean, String difficultyLevel, String showPart, Class clazz) {
        EventTracker.reportButtonClick("learn_oneself", catalogBean.getName());
        Bundle bundle = new Bundle();
        bundle.putLong("catalog_id", catalogBean.getId());
        bundle.putString("catalog_name", catalogBean.getStudent_alias());
        bundle.putString("type", catalogBean.getName());
        bundle.putString("courseType", difficultyLevel);
        bundle.putString("show_part", showPart);
        startActivity(clazz, bundle);
    }

    /**
     * Scrolls the strip to the first catalog whose name matches the event and highlights it.
     * Example: catalogs [A, B, C] with event B gives index 1; with no match the index stays 0.
     * Nothing happens before showCourseCatalog has stored a non-empty list.
     */
    @Subscribe
    public void startAdd1Animation(CatalogAnimationEvent catalog) {
        if (!isActivityAlive()) {
            return;
        }
        if (catalogKgAdapter != null && ListU.notEmpty(catalogList)) {
            int catalogIndex = 0;
            for (int i = 0; i < catalogList.size(); i++) {
                CourseCatalogBean catalogBean = catalogList.get(i);
                if (StringUtils.equals(catalogBean.getName(), catalog.getCatalogName())) {
                    catalogIndex = i;
                    break;
                }
            }
            catalogLayoutManager.scrollToPositionWithOffset(catalogIndex,0);
            catalogLayoutManager.setStackFromEnd(true);
            catalogKgAdapter.highlightCatalog(catalog.getCatalogName());
        }
    }

    /**
     * "LEARN_COURSE" brings back the request-failed card; "KINDER_GARDEN_INFO" resets the
     * description and the three counters to 0; any other value, or an empty one, is ignored.
     */
    @Override
    public void showMessage(String type) {
        if (!isActivityAlive()) {
            return;
        }
        if (StringUtils.isNotEmpty(type)) {
            switch (type) {
                case "LEARN_COURSE":
                    setupTodayTaskPager();
                    break;
                case "KINDER_GARDEN_INFO":
                    tvTabDesc.setText(getString(R.string.finish_all_course_desc));
                    tvMainAcceptationCount.setText(String.valueOf(0));
                    tvMainListeningDuration.setText(String.valueOf(0));
                    tvMainRecordScore.setText(String.valueOf(0));
                    break;
            }
        }
    }

    /**
     * A null or empty list leaves both catalogList and the adapter as they were. A non-empty list
     * is copied into catalogList before the adapter null check, so startAdd1Animation can search
     * it even when there is no adapter yet.
     */
    @Override
    public void showCourseCatalog(List<CourseCatalogBean> catalogs) {
        if (!isActivityAlive()) {
            return;
        }
        if (ListU.notEmpty(catalogs)) {
            catalogList = new ArrayList<>();
            catalogList.clear();
            catalogList.addAll(catalogs);
            if (catalogKgAdapter == null) {
                return;
            }
            catalogKgAdapter.setData(catalogs);
        }
    }

    /**
     * The label string is treated as an avatar uri, loaded at the same square d84 size as
     * bindPersonInfo; an empty label falls back to the default figure.
     */
    @Subscribe
    public void refreshRecommendState(LabelHolder label) {
        if (!isActivityAlive()) {
            return;
        }
        int imageWidth = getResources().getDimensionPixelOffset(R.dimen.d84);
        int imageHeight = getResources().getDimensionPixelOffset(R.dimen.d84);
        String uri = label.getLabel();
        if (StringUtils.isNotEmpty(uri)) {
            ivPersonAvatar.setController(FrescoImageLoader.buildSizedController(uri, imageWidth, imageHeight));
        } else {
            ivPersonAvatar.setController(FrescoImageLoader.buildSizedController(StaticResources.getDefaultFigureUri(), imageWidth, imageHeight));
        }
    }

    /**
     * Unlike refreshTodayTasks, this asks for the next stage on every event.
     */
    @Subscribe
    public void refreshKgTodayTask(KgTodayTaskRefreshEvent event) {
        if (!isActivityAlive()) {
            return;
        }
        presenter.onStageNext();
    }

    /**
     * Only sets a non-empty name; unlike bindPersonInfo it never hides the name and leaves the
     * avatar untouched.
     */
    @Subscribe
    public void onRefreshPersonInfo(PersonInfoRefreshEvent event) {
        if (!isActivityAlive()) {
            return;
        }
        if (StudentInfoHelper.getCurrentStudent() != null) {
            String name = StudentInfoHelper.getDisplayName();
            if (StringUtils.isNotEmpty(name)) {
                tvPersonName.setVisibility(View.VISIBLE);
                tvPersonName.setText(name);
            }
        }
    }

    /**
     * The advertisement info travels as a Serializable under "ad_info", and the result comes back
     * to onActivityResult under REQUEST_CODE_AD.
     */
    @Override
    public void showAdvertisement(AdvertisementInfo adInfo) {
        if (!isActivityAlive()) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("ad_info", adInfo);
        Intent intent = new Intent();
        intent.setClass(activity, AdvertisementActivity.class);
        intent.putExtras(bundle);
        startActivityForResult(intent, REQUEST_CODE_AD);
    }

    /**
     * Every result is first passed to UMShareAPI so the share SDK gets its callbacks.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(activity).onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_AD) {
            if (resultCode == Activity.RESULT_OK) {
                // The day string is compared with the one saved for this student. On the first
                // close of a day they differ, so onStageFlags(false, true) runs and today is
                // saved; later closes on the same day match and call onStageNext and onStageReload
                // instead.
                DateTime now = new DateTime();
                String sysTime = now.toString("yyyy-MM-dd");
                String saveTime = PreferenceU.getInstance(context).getString(StudentApplication.getStudentId() + "today_task_arrange_kg");
                EventTracker.reportDebug("自主学习 广告页关闭之后 幼儿园今日任务弹框发生请求时 本地手机时间 " + sysTime + " 本地时间保存时间 " + saveTime);
                if (StringUtils.equals(sysTime, saveTime)) {
                    presenter.onStageNext();
                    presenter.onStageReload();
                } else {
                    presenter.onStageFlags(false, true);
                    PreferenceU.getInstance(context).saveString(StudentApplication.getStudentId() + "today_task_arrange_kg", sysTime);
                }
            }
        } else if (resultCode == 0)
            showOptionDialog(getString(R.string.download_failed), getString(R.string.got_it), null);
    }

    /**
     * Handled like onTaskEmpty: the pager falls back to refreshTodayTasks.
     */
    @Override
    public void onTaskFinished() {
        if (!isActivityAlive()) {
            return;
        }
        refreshTodayTasks();
    }

    /**
     * A null bean or an empty catalog hides the list; otherwise the adapter's contents are
     * replaced completely and the list is shown.
     */
    @Override
    public void showSpecialCourseGrade(SpecialCourseGradeBean specialCourses) {
        if (specialCourses == null || ListU.isEmpty(specialCourses.getCatalog())) {
            ervList.setVisibility(View.GONE);
        } else {
            ervList.setVisibility(View.VISIBLE);
            catalogSectionAdapter.clear();
            catalogSectionAdapter.addAll(specialCourses.getCatalog());
            catalogSectionAdapter.notifyDataSetChanged();
        }
    }

    /**
     * An empty or null task list becomes a single all-finished placeholder. The pager keeps every
     * page alive because the offscreen limit equals the course count, and it opens on the first
     * unfinished course.
     */
    @Override
    public void showTaskCourses(List<TaskCourse> todayTaskCourses, List<TaskCourse> comboTaskCourses, int lastFinishedPos, boolean showMore, int totalFinishedNum,
                               boolean showLevelTestMaskView, int testStatus, boolean showTestView, String difficulty) {
        if (!isActivityAlive()) {
            return;
        }
        List<TaskCourse> courses = new ArrayList<>();
        if (ListU.isEmpty(todayTaskCourses)) {
            courses.clear();
            TaskCourse taskCourse = new TaskCourse();
            taskCourse.setAllCourseFinish(true);
            courses.add(taskCourse);
        } else {
            courses.clear();
            courses.addAll(todayTaskCourses);
        }
        // The adapter is set on the pager again after updateCourses, so the pager rebuilds its
        // pages from the new list.
        todayTaskPagerAdapter.updateCourses(courses, difficulty); //在这里传递新的课程list
        vpMoreTodayTaskKg.setOffscreenPageLimit(courses.size());
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(StudentApplication.getScreenWidth() * (9) / 10, getResources().getDimensionPixelOffset(R.dimen.d174));
        layoutParams.addRule(RelativeLayout.BELOW, R.id.tv_self_study_header_kg);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        vpMoreTodayTaskKg.setClipChildren(false);
        vpMoreTodayTaskKg.setLayoutParams(layoutParams);
        vpMoreTodayTaskKg.setPageMargin(getResources().getDimensionPixelSize(R.dimen.d8));
        vpMoreTodayTaskKg.setAdapter(todayTaskPagerAdapter);
        //滑到没完成任务的地方
        int unfinished = 0;
        for (int i = 0; i < courses.size(); i++) {
            if (!courses.get(i).isFinished()) {
                unfinished = i;
                break;
            }
        }
        vpMoreTodayTaskKg.setCurrentItem(unfinished);
    }

    /**
     * The hint image starts INVISIBLE and is shown only when stageLevel is non-empty and this
     * student's LEVEL_STAGE_KNOW flag is unset. A null stage zeroes the counters and the progress
     * bar.
     */
    @Override
    public void showKindergartenStage(KinderGardenStageInfo stage) {
        if (!isActivityAlive()) {
            return;
        }
        tvTabDesc.setText(getString(R.string.finish_all_course_desc));
        ivMainLevelStageIntroduction.setVisibility(View.INVISIBLE);
        if (stage != null) {
            int currentStage = stage.getStage();
            stageLevel = stage.getStage_level();
            if (StringUtils.isNotEmpty(stageLevel)) {
                if (PreferenceU.getInstance(context).getBoolean("LEVEL_STAGE_KNOW" + StudentApplication.getStudentId(), false)) {
                    ivMainLevelStageIntroduction.setVisibility(View.INVISIBLE);
                } else {
                    ivMainLevelStageIntroduction.setVisibility(View.VISIBLE);
                }
                tvTodayPresent.setVisibility(View.VISIBLE);
                // The level string is joined with the stage number, for example "K" and 3 become
                // "K3".
                tvTodayPresent.setText(stageLevel + String.valueOf(currentStage));
            } else {
                tvTodayPresent.setVisibility(View.INVISIBLE);
                ivMainLevelStageIntroduction.setVisibility(View.INVISIBLE);
            }
            tvMainAcceptationCount.setText(String.valueOf(stage.getFinished()));
            tvMainListeningDuration.setText(String.valueOf(DateHelper.formatDurationQuotes(stage.getListening_time())));
            tvMainRecordScore.setText(String.valueOf(stage.getRecord_score()));
            String progress = stage.getProgress();
            if (StringUtils.isNotEmpty(progress)) {
                // The bar animates from 0 up to the parsed percentage, for example "0.456" gives
                // 45.6; an empty progress string leaves the bar where it is.
                animateProgress(0f, parseProgressPercent(progress));
            }
        } else {
            tvMainAcceptationCount.setText(String.valueOf(0));
            tvMainListeningDuration.setText(String.valueOf(0));
            tvMainRecordScore.setText(String.valueOf(0));
            tvTodayPresent.setVisibility(View.INVISIBLE);
            pbProgressToday.setProgress(0);
            ivMainLevelStageIntroduction.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Status 1 is the only case that starts granting the all-privilege membership.
     */
    private void applyPrivilege(MemberInfo memberInfo) {
        if (KindergartenMemberHelper.getMemberStatus(memberInfo) == 1) {
            KindergartenMemberHelper.startGiveMember(activity, "M_TYPE_ALL_PRIVILEGE", "M_TYPE_ALL_PRIVILEGE", true);
        }
    }

    /**
     * Held in a field so onPause can cancel the animation still running.
     */
    public ValueAnimator progressAnimator;

    /**
     * Animates the bar over 1000 ms with deceleration; the update listener checks that the bar
     * view exists, and GuideKindergartenAnimListener receives this fragment and the target value.
     */
    private void animateProgress(float start, float end) {
        if (!isActivityAlive()) {
            return;
        }
        progressAnimator = ValueAnimator.ofFloat(start, end);
        progressAnimator.setDuration(1000);
        progressAnimator.setInterpolator(new DecelerateInterpolator());
        progressAnimator.addUpdateListener(animation -> {
            if (pbProgressToday != null) {
                pbProgressToday.setProgress((float)animation.getAnimatedValue());
            }
        });
        progressAnimator.addListener(new GuideKindergartenAnimListener(this, end));
        progressAnimator.start();
    }


    // 取小数点后三位换算成百分比，整数部分大于0时按100处理
    private float parseProgressPercent(String progress) {
        if (StringUtils.indexOf(progress, '.') == -1) {
            return 100;
        }
        if (Integer.parseInt(StringUtils.substringBefore(progress, ".")) > 0) {
            return 100;
        }
        String afterDot = StringUtils.substringAfter(progress, ".");
        if (afterDot.length() == 1) {
            afterDot = afterDot + "00";
        } else if (afterDot.length() == 2) {
            afterDot = afterDot + "0";
        }
        return Float.parseFloat(StringUtils.substring(afterDot, 0, 3)) / 10;
    }

    /**
     * Cancelling leaves the bar at its partly animated value, and Android calls onAnimationCancel
     * and then onAnimationEnd on the attached listeners.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (progressAnimator != null && progressAnimator.isRunning()) {
            progressAnimator.cancel();
        }
    }

    /**
     * onStageEnd runs before the base class tears down, while the presenter is still usable.
     */
    @Override
    public void onDestroy() {
        presenter.onStageEnd();
        super.onDestroy();
    }

    /**
     * Created on first use in showFiles and reused for later calls.
     */
    public TodayTaskListDetailDialogKG todayTaskDialog;

    /**
     * Back presses and outside touches cannot close the dialog, and its dismissal leads to
     * onGradeEmpty. The dismiss listener is set again on each call, replacing the earlier one.
     */
    @Override
    public void showFiles(String catalogs, List<String> names) {
        if (!isActivityAlive()) {
            return;
        }
        if (todayTaskDialog == null) {
            todayTaskDialog = new TodayTaskListDetailDialogKG(activity);
        }
        todayTaskDialog.bindKnowledge(catalogs, names);
        todayTaskDialog.setDismissable(false);
        todayTaskDialog.setDismissOnTouchOutside(false);
        todayTaskDialog.setOutsideClickDismiss(false);
        todayTaskDialog.setDismissListener((app.dialog.BaseDialog.DismissListener) () -> {
            onGradeEmpty();
        });
        todayTaskDialog.show();
    }

    /**
     * Both the check object and the course info are serialized to JSON strings with GsonU under
     * "CHECK" and "INFO". The "from" value shows whether the course was a recommended today-task
     * course.
     */
    private void openCourseCheck(TaskCourse course) {
        String courseType = CourseHelper.getCourseTypeDisplay(course);
        CourseCheck cc = new CourseCheck();
        cc.setCourseID(course.getCourseId());
        cc.setLastModified(course.getLastModified());
        cc.setType(courseType);
        // needsUpdate receives cc itself, so the id, last-modified time and type must be set on it
        // before this call.
        cc.setIsUpdated(CourseUpdateManager.getInstance().needsUpdate(cc));
        CourseInfo courseInfo = new CourseInfo();
        courseInfo.setCourseID(cc.getCourseID());
        courseInfo.setName(course.getCourseName());
        courseInfo.setType(courseType);
        courseInfo.setCover(course.getCover());
        courseInfo.setDiff(course.getDifficulty());
        courseInfo.setPrice(course.getPrice());
        courseInfo.setFinish(course.isFinished());
        if (course.isTodayTaskCoursesRecommend()) {
            courseInfo.setFrom("today_task_recommend");
        } else {
            courseInfo.setFrom("today_task");
        }
        Bundle bundle = new Bundle();
        bundle.putString("CHECK", GsonU.string(cc));
        bundle.putString("INFO", GsonU.string(courseInfo));
        bundle.putString("course_origin", course.getOrigin());
        startActivity(CourseCheckActivity.class, bundle);
    }

}
