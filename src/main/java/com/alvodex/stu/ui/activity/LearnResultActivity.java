/*
 * Drives the screen shown after a course module ends: it restores course arguments, starts
 * learning records through the injected TodayTaskView, and then reacts to AwardDisplayView
 * callbacks that deliver the result, award state, streak data and share links. A successful result
 * flows through showArticleResult into a score animation, and from there into the achievement tab
 * or a prepare or homework banner. A failed result shows the failure panel and a next-part button
 * instead. Shared fields such as fromSource, completionStatus and resultReady decide which buttons
 * appear, which refresh events go out on the Otto bus, and whether back or close may finish the
 * screen. Follow-up dialogs run as a chain (stage upgrade, award card, then the consecutive-day
 * dialog), and sharing goes through share sheets and the share SDK.
 */
package com.alvodex.stu.ui.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.BounceInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.selvonia.commons.OttoManager;
import cn.selvonia.commons.fresco.BlurPostprocessor;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.ListU;
import cn.selvonia.commons.tools.PreferenceU;

import com.alvodex.stu.CommApplication;
import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.adapter.CommonTabAdapter;
import com.alvodex.stu.model.ArticleResultBean;
import com.alvodex.stu.model.AwardResult;
import com.alvodex.stu.model.AwardShareData;
import com.alvodex.stu.model.ClaimAwardResult;
import com.alvodex.stu.model.CourseInfo;
import com.alvodex.stu.model.CourseToPractice;
import com.alvodex.stu.model.GoalBean;
import com.alvodex.stu.model.InvitFriendsModel;
import com.alvodex.stu.model.KeepLearnDay;
import com.alvodex.stu.model.KeepLearnDayStatist;
import com.alvodex.stu.model.Learning;
import com.alvodex.stu.model.LearningResultCompletion;
import com.alvodex.stu.model.ShareTypeInfoDetail;
import com.alvodex.stu.model.TeacherInfo;
import com.alvodex.stu.model.TodayTaskShare;
import com.alvodex.stu.model.TodayTaskShareDetail;
import com.alvodex.stu.model.TodayTaskShareType;
import com.alvodex.stu.model.UserStageUpgradeInfo;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.alvodex.stu.ui.commons.BaseFragment;
import com.alvodex.stu.ui.fragment.LearnResultAchievementFragment;
import com.alvodex.stu.ui.fragment.LearnResultRankFragment;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jakewharton.rxbinding.view.RxView;
import com.squareup.otto.Subscribe;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import app.config.LearningRecordManager;
import app.model.UserProfile;
import app.di.component.AppComponent;
import app.di.component.LearnResultComponentImpl;
import app.student.core.event.CoursePositionEvent;
import app.event.CourseRefreshEvent;
import app.event.FreeMemberFlag;
import app.event.HomeRefreshEvent;
import app.student.core.event.IntelligentCourseNextEvent;
import app.event.LearningState;
import app.student.core.event.ModuleEntryEvent;
import app.event.OrderHolder;
import app.student.core.event.PersonalCourseRefreshEvent;
import app.event.PracticeCourseInfo;
import app.student.core.event.PracticeCourseReceivedEvent;
import app.student.core.event.ReviewCourseRefreshEvent;
import app.student.core.event.SoundEvent;
import app.event.StageUpgradeEvent;
import app.student.core.event.StudyPlanRefreshEvent;
import app.event.TextHolder;
import app.event.TextHolder2;
import app.student.core.event.TodayTaskNextEvent;
import app.student.core.event.WordsTodayRefreshEvent;
import app.di.SemesterModule;
import app.guide.shade.IntelligentTipsDialog;
import app.ui.contract.AwardDisplayView;
import app.ui.callback.PaymentResultPresenter;
import app.ui.callback.LearnResultAnimationListener;
import app.ui.callback.LearnResultAnimationListener2;
import app.ui.callback.LearnResultCallback;
import app.ui.callback.LearnResultEndAnimationAdapter;
import app.ui.callback.LearnResultFinishCallback;
import app.ui.callback.LearnResultPageChangeListener;
import app.ui.callback.LearnResultShareListener2;
import app.ui.callback.PrizeCompleteShareListener;
import app.ui.callback.PrizeShareListener;
import app.ui.callback.ShareOptionCallback;
import app.presenter.TodayTaskView;
import app.presenter.ShareManager;
import app.core.speech.LearningStatistics;
import app.util.AwardBoxDialog;
import app.util.AwardCardView2;
import app.util.CourseHelper;
import app.util.EventTracker;
import app.util.FontLoader;
import app.util.FrescoImageLoader;
import app.util.LearnProgressStore2;
import app.util.Logger;
import app.util.QrCodeHelper;
import app.util.ReceivingSheet;
import app.util.ScoreCalculator;
import app.util.SecondReceiveDialog;
import app.util.AwardShareHelper;
import app.util.ShareSheet;
import app.util.ShareHelper;
import app.util.StaticResources;
import app.util.StudentIdentityChecker;
import app.util.StudentInfoHelper;
import app.util.TodayTaskDialog;
import app.common.widget.FightSheet;
import app.animation.PulseRotateAnimation;
import app.dialog.BaseDialog;
import app.dialog.StageUpgradeDialog;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.subscriptions.CompositeSubscription;
import rx.Observable;

/**
 * 结果页
 * 1、显示学习完成，准备完成
 * 2、成就
 * 3、个人奖状
 */
public class LearnResultActivity extends BaseActivity implements AwardDisplayView {

    /**
     * Injected by handleResult and receives every reporting, loading and upload request this
     * screen makes. initView calls it directly, so injection has to happen before initView runs.
     */
    @Inject
    public TodayTaskView dataRepository;
    @Inject
    public ShareManager presenter;
    @BindView(R.id.rl_root)
    public RelativeLayout rlRoot;
    @BindView(R.id.iv_index_bg)
    public SimpleDraweeView ivIndexBg;
    @BindView(R.id.ll_content)
    public LinearLayout llContent;
    @BindView(R.id.tv_score)
    public TextView tvScore;
    @BindView(R.id.tv_word_tip)
    public TextView tvWordTip;
    @BindView(R.id.tb_result_reporter)
    public TabLayout tbResultReporter;
    @BindView(R.id.vp_result)
    public ViewPager vpResult;
    @BindView(R.id.rl_achievement)
    public RelativeLayout rlAchievement;
    @BindView(R.id.ll_header_no_finish)
    public LinearLayout llHeaderNoFinish;
    @BindView(R.id.rl_prepare)
    public RelativeLayout rlPrepare;
    @BindView(R.id.tv_prepare)
    public TextView tvPrePare;
    @BindView(R.id.tv_prepare_desc)
    public TextView tvPrePareDesc;
    @BindView(R.id.tv_practice)
    public TextView tvPractice;
    @BindView(R.id.ll_fail)
    public LinearLayout llFail;
    @BindView(R.id.tv_next)
    public TextView btnNext;
    @BindView(R.id.ib_header_back)
    public ImageButton ibHeaderBack;
    @BindView(R.id.tv_header_title)
    public TextView tvHeaderTitle;
    @BindView(R.id.iv_result_submit)
    public ImageView ivResultSubmit;
    @BindView(R.id.iv_result_teacher)
    public ImageView ivResultTeacher;
    @BindView(R.id.tv_plus)
    public TextView tvPlus;
    @BindView(R.id.tv_time_range)
    public TextView tvTimeRange;
    /*上个页面传递入参-课时ID-课时名字-入口判断字段*/
    public String courseId;
    public String courseName;
    /**
     * Entry source key. setChannelFromSource may rewrite today_task_word to today_task, and most
     * display and refresh branches compare against the value left after that.
     */
    public String fromSource;
    /**
     * Created in initView and cleared in onDestroy before the base class tears down.
     */
    public CompositeSubscription subscriptions2;
    /**
     * Score entries read by the keys score, score_title and score_sound. showAwardItems sets the
     * list, and index walks through it.
     */
    public List<Map<String, String>> scoreList;
    /*页面动画帮助类*/
    public PulseRotateAnimation animationHelper = new PulseRotateAnimation();
    /**
     * Learning data from the result bean. showQrCodeDialog reads its score, word count and
     * duration without a null check.
     */
    public Learning learning;
    /**
     * Set through setCompletionStatus and compared with the same module labels that
     * recordModuleEntry records. The value 完成 selects the next-course path rather than the
     * next-module path.
     */
    public String completionStatus;//完成状态
    public String collectType;
    public String activityType;
    /**
     * Restored from saved state or created in initView. It collects the channel, first-fast-mode
     * flag and exam score that are reported with the result.
     */
    public LearningStatistics learnStatistic;
    /*入口页面传递参数--课程类型*/
    public String courseType;
    public String level;
    public GoalBean goal;
    /**
     * Ability score from the result bean. A value of zero or less skips the slide-in animation in
     * showScoreAnimation.
     */
    public long theScore;
    public CourseInfo courseInfo;//入参对象
    /**
     * Sheet that back press closes first, before any other overlay.
     */
    public FightSheet popupDialog;
    /**
     * Start time restored from saved state, 0 otherwise. reportModuleTime and onDestroy hand it to
     * the repository.
     */
    public long beginModuleTime = 0L;//此次模块开始学习的时间
    public KeepLearnDay keepLearnDay;
    public KeepLearnDayStatist keepLearnStatist;
    /**
     * Besides tracking pause, it also mutes the per-score sound in showScore while true.
     */
    public boolean paused;//标记是否Pause了
    public ArticleResultBean resultBean;
    /**
     * Restored from saved state. On the OCR path with no score, true reloads the course result
     * instead of showing the homework banner.
     */
    public boolean hasPostData;
    /*是OCR进入*/
    public boolean isOcrJump;
    public String ocrPaperName;
    /*是否全球课程*/
    public boolean isGlobalCoursePaper;
    /*全球课程的类型*/
    public String paperType;
    /*当前展示的分数下标*/
    public int index;
    /**
     * Pages for the result ViewPager. showArticleResult refills it with one achievement fragment
     * before showAchievementTabs reads element 0.
     */
    public List<Fragment> fragments;
    public List<String> tabTitles;
    /*当前展示的页面TAB*/
    public BaseFragment currentFragment;
    /**
     * Award card link supplied through setPendingUrl. When it is non-empty, showAwardCard opens an
     * AwardCardView2 before the streak dialog.
     */
    public String pendingUrl;
    /*累计得分*/
    public Long startTime;
    /**
     * The reward dialog in updateAwardState needs this, awardEnabled and a non-empty repository
     * reward list all at once. initView resets it to false.
     */
    public boolean pendingAward;
    public boolean awardEnabled;
    /**
     * Handshake between showKeepDayDialog and showKeepLearnDay. The streak dialog is shown by
     * whichever of the two runs last, once both the dialog step is reached and streak data is
     * present.
     */
    public boolean keepDayShowable;
    /**
     * Kept so back press can dismiss the card while it is shown.
     */
    public AwardCardView2 awardCardView;
    /**
     * Base of the QR-code link. It stays empty until setShareBaseUrl supplies a value.
     */
    public String shareBaseUrl = "";
    public long awardDelay;
    public boolean lastFlag;
    /*完成页面显示的标志*/
    public boolean resultReady;
    /**
     * Completion from the result bean. Its grade feeds the refresh event, the share card badge and
     * the today-task share.
     */
    public LearningResultCompletion completion;
    /*是否是复习课*/
    public boolean isReviewClass;
    //用户复习课
    public CourseToPractice userReviewClass;
    /**
     * Taken from the result bean. When true, refreshHomeData also posts StageUpgradeEvent.
     */
    public boolean isStageUpgrade;
    //用户阶段升级信息
    public UserStageUpgradeInfo stageUpgradeInfo;
    //辅导老师信息
    public TeacherInfo teacherInfo;
    public boolean isTodayTaskEntry;
    /**
     * Set in initView under the same three conditions that showQrCodeDialog checks. When true,
     * showStageUpgrade returns at once, so the upgrade, award card and streak chain does not start
     * from there.
     */
    public boolean skipRewardCheck;
    public String shareTitle;
    public String shareDesc;
    //展示的奖状信息
    public AwardShareData awardShareData;
    /**
     * Stored by onAwardClaimed and read through awardResultOf.
     */
    public AwardResult awardResult;
    /**
     * Built by showAwardDialog. Back press and the two payment subscribers look it up.
     */
    public AwardBoxDialog awardPopup;
    /**
     * Closed by back press before fragment dialogs are asked.
     */
    public IntelligentTipsDialog exitDialog;
    //模块统计器
    public LearningRecordManager moduleTracker;

    /**
     * These static accessors expose the activity's fields and actions to code that holds a
     * reference to the activity.
     */
    public static List fragmentsOf(LearnResultActivity activity) {
        return activity.fragments;
    }

    public static Observable.Transformer lifecycleOf(LearnResultActivity activity) {
        return activity.ioToMainTransformer();
    }

    public static CompositeSubscription subscriptionsOf(LearnResultActivity activity) {
        return activity.subscriptions2;
    }

    public static String courseNameOf(LearnResultActivity activity) {
        return activity.courseName;
    }

    public static AwardResult awardResultOf(LearnResultActivity activity) {
        return activity.awardResult;
    }

    public static void showScoreOf(LearnResultActivity activity) {
        activity.showScore();
    }

    /**
     * Post-increment: returns the index of the entry just handled and moves to the next one. When
     * index reaches scoreList.size(), the next playScoreAnimation ends the sequence.
     */
    public static int nextScoreIndex(LearnResultActivity activity) {
        return activity.index++;
    }

    public static void playScoreAnimationOf(LearnResultActivity activity) {
        activity.playScoreAnimation();
    }

    public static void shareTodayTaskOf(LearnResultActivity activity) {
        activity.shareTodayTask();
    }

    public static String courseIdOf(LearnResultActivity activity) {
        return activity.courseId;
    }

    public static LearningStatistics statisticOf(LearnResultActivity activity) {
        return activity.learnStatistic;
    }

    public static void showAchievementTabsOf(LearnResultActivity activity) {
        activity.showAchievementTabs();
    }

    /**
     * Stores the fragment as the one back press will ask first, and returns it unchanged.
     */
    public static BaseFragment setCurrentFragment(LearnResultActivity activity, BaseFragment fragment) {
        activity.currentFragment = fragment;
        return fragment;
    }

    public static void startActivityOf(LearnResultActivity activity, Class cls, Bundle bundle) {
        activity.startActivity(cls, bundle);
    }

    public static void shareWebAwardOf(LearnResultActivity activity, SHARE_MEDIA media, AwardShareData awardShareData, String shareTitle, String shareDesc) {
        activity.shareWebAward(media, awardShareData, shareTitle, shareDesc);
    }

    public static void shareBitmapAwardOf(LearnResultActivity activity, SHARE_MEDIA media, Bitmap bitmap, ShareSheet shareSheet) {
        activity.shareBitmapAward(media, bitmap, shareSheet);
    }

    public static void showPrepareAnimationOf(LearnResultActivity activity, boolean finished) {
        activity.showPrepareAnimation(finished);
    }

    @Override
    public int setView() {
        return R.layout.aty_learn_result;
    }

    /**
     * Fields are filled only from savedInstanceState. With no saved state, courseInfo, courseId
     * and the other inputs keep their field defaults here, while startTime is read in both cases.
     */
    @Override
    public void getArgs(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            activityType = savedInstanceState.getString("fragment_activity_type");
            collectType = savedInstanceState.getString("collectType");
            courseInfo = (CourseInfo) savedInstanceState.getSerializable("INFO");
            learnStatistic = (LearningStatistics) savedInstanceState.getSerializable("learn_statistic");
            teacherInfo = (TeacherInfo) savedInstanceState.getSerializable("teacher_info");
            beginModuleTime = savedInstanceState.getLong("begin_module_time", 0L);
            hasPostData = savedInstanceState.getBoolean("has_post_data");
            ocrPaperName = savedInstanceState.getString("ocr_paper_name");
            isOcrJump = savedInstanceState.getBoolean("is_ocr_jump", false);
            // Ids, names and types all derive from the restored CourseInfo, so they stay null when
            // it is missing.
            if (courseInfo != null) {
                courseId = courseInfo.getCourseID();
                fromSource = courseInfo.getFrom();
                courseName = courseInfo.getName();
                courseType = courseInfo.getType();
                paperType = courseInfo.getPaperType();
            }
            // Later picks the bold today-task label for the next button in updateAwardState.
            isTodayTaskEntry = StudentIdentityChecker.Companion.shouldShowPgdzsDialog(null);
        }
        /*累计获分*/
        startTime = ScoreCalculator.getCurrentScore();
    }

    /**
     * 页面组件初始化
     */
    @Override
    public void initView() {
        // Resets the per-visit flags, starts the record and statistics, and prepares the tab
        // lists. learnStatistic must exist before setChannelFromSource runs, and that call must
        // come before any fromSource comparison, since it can rewrite the source.
        EventTracker.reportDebug("自主学习  进入结果页面");
        isStageUpgrade = false;
        //加载背景图
        loadBackground();
        LearnProgressStore2 store = LearnProgressStore2.getInstance();
        store.clearProgress();
        awardEnabled = false;
        pendingAward = false;
        keepDayShowable = false;
        resultReady = false;
        resultBean = new ArticleResultBean();
        Typeface fontMyriadThin = FontLoader.getMyriadThinFont();
        tvScore.setTypeface(fontMyriadThin);
        moduleTracker = LearningRecordManager.getInstance();
        //进入模块
        recordModuleEntry();
        //学习启动
        dataRepository.startRecord(courseId, activityType, collectType);
        // Statistics restored from saved state are kept as they are. Otherwise a fresh object is
        // created, so setChannelFromSource and the repository calls below do not get null.
        if (learnStatistic == null) {
            learnStatistic = new LearningStatistics();
        }
        // Must run before the global-paper check below, because it can turn today_task_word into
        // today_task.
        setChannelFromSource();
        /*判断是否是全球课类型*/
        if (StringUtils.isNotEmpty(fromSource) && StringUtils.equals(fromSource, "global_course_paper")) {
            isGlobalCoursePaper = true;
        } else {
            // For every other source paperType is emptied, so recordCourseEntry gets an empty
            // paper type outside global papers.
            isGlobalCoursePaper = false;
            paperType = "";
        }
        dataRepository.setModuleStatistic(activityType, learnStatistic);
        dataRepository.setLearnStatistic(learnStatistic, courseId);
        /*展示活动的入口*/
        InvitFriendsModel invitFriendsModel = StaticResources.loadActivityConfig();
        // The activity entry is offered only when the config switch is on and this student's
        // HAVE_USED_SCHORASHIP flag is not set.
        if (invitFriendsModel != null && invitFriendsModel.isIs_activity_on()) {
            if (!PreferenceU.getInstance(CommApplication.getAppContext()).getBoolean("HAVE_USED_SCHORASHIP" + StudentApplication.getStudentId())) {
                dataRepository.showActivityEntry();
            }
        }
        subscriptions2 = new CompositeSubscription();
        /*底部TAB切换*/
        fragments = new ArrayList<>();
        tabTitles = new ArrayList<>();
        /*记录ICC课 是否是第一次上课*/
        if (PreferenceU.getInstance(context).getBoolean(StudentApplication.getStudentId() + "icc_default_is_first_course", false)) {
            learnStatistic.setFirstFastMode(false);
        } else {
            learnStatistic.setFirstFastMode(true);
        }
        PreferenceU.getInstance(context).saveBoolean(StudentApplication.getStudentId() + "icc_default_is_first_course", true);
        // The same isPaidMember and PGDZS000002 checks come back in showQrCodeDialog. When
        // isPaidMember is false, a teacher is known and the preference is set, the reward flow is
        // marked as skipped here and in the repository.
        boolean isFreeMember = StudentIdentityChecker.Companion.isPaidMember(null);
        boolean flag = PreferenceU.getInstance(StudentApplication.getInstance()).getBoolean("PGDZS000002" + StudentApplication.getStudentId(), false);
        if (!isFreeMember && teacherInfo != null && flag) {
            skipRewardCheck = true;
            dataRepository.markRewardSkipped();
        }
    }

    /**
     * Ignores the given text. Whenever the activity is alive it shows the share-failed tip.
     */
    @Override
    public void showText(String text) {
        if (!isActivityAlive()) return;
        onTip(getString(R.string.share_failed));
    }

    /**
     * Only checks that the activity is alive; nothing is displayed.
     */
    @Override
    public void showTextPair(String topText, String bottomText) {
        if (!isActivityAlive()) return;
    }

    /**
     * Only today_task entries with a course and a non-empty id report here, passing the course's
     * current finish flag. onStopReport repeats the same update.
     */
    @Override
    public void onStartReport() {
        if (!isActivityAlive()) return;
        if (courseInfo == null) return;
        if (!StringUtils.isNotEmpty(courseId)) return;
        if (StringUtils.equals(fromSource, "today_task")) {
            dataRepository.updateTodayTask(courseId, courseInfo.isFinish());
        }

    }

    @Override
    public void onStopReport() {
        if (!isActivityAlive()) return;
        if (courseInfo == null) return;
        if (!StringUtils.isNotEmpty(courseId)) return;
        if (StringUtils.equals(fromSource, "today_task")) {
            dataRepository.updateTodayTask(courseId, courseInfo.isFinish());
        }

    }

    /**
     * Forwards results to the share SDK, so share callbacks can complete after the user returns
     * from another app.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Back closes the topmost overlay first, in this order: fight sheet, award box (back is
     * swallowed while its content box shows), award card, exit dialog, then dialogs in the
     * achievement fragment. The screen finishes only when none of these consumed the press and
     * results are ready.
     */
    @Override
    public void onBackPressed() {
        if (popupDialog != null && popupDialog.isAttached()) {
            popupDialog.hide();
            popupDialog = null;
            return;
        }
        if (awardPopup != null && awardPopup.isContentBoxShowing()) {
            return;
        }
        if (awardCardView != null && awardCardView.isCardShown()) {
            awardCardView.dismiss();
            return;
        }
        if (exitDialog != null && exitDialog.isShowing()) {
            exitDialog.hide();
            exitDialog = null;
            return;
        }
        if (currentFragment != null) {
            if (currentFragment instanceof LearnResultAchievementFragment) {
                if (((LearnResultAchievementFragment) currentFragment).dismissOpenDialogs()) {
                    return;
                }
            }

            // Back is swallowed while the rank fragment reports its share as ready.
            if (currentFragment instanceof LearnResultRankFragment) {
                LearnResultRankFragment rankFragment = (LearnResultRankFragment) currentFragment;
                if (rankFragment.isRankShareReady()) return;
            }
        }

        // Until a result callback sets resultReady, back does nothing, so the screen cannot be
        // left while the result is loading.
        if (!resultReady) return;
        finishWithCompletion(false);
    }

    /**
     * Clears the record and uploads the time since beginModuleTime, then drops the Rx
     * subscriptions before the base class is destroyed.
     */
    @Override
    public void onDestroy() {
        dataRepository.clearRecord();
        dataRepository.uploadModuleTime(courseInfo, beginModuleTime);
        if (subscriptions2 != null) {
            subscriptions2.clear();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        paused = false;
    }

    /**
     * Payment events from the bus go to the popup inside the award box. If there is no award box
     * or no inner popup, they are dropped.
     */
    @Subscribe
    public void payMemberSuccessReceived(FreeMemberFlag flag) {
        if (!isActivityAlive()) return;

        if (awardPopup != null) {
            PaymentResultPresenter payPopup = awardPopup.getAwardPopup();
            if (payPopup != null) {
                payPopup.onFreeMemberLoaded(flag);
            }
        }
    }

    /**
     * Same routing as the member event above, for order results.
     */
    @Subscribe
    public void paySuccessReceived(OrderHolder order) {
        if (!isActivityAlive()) return;

        if (awardPopup != null) {
            PaymentResultPresenter payPopup = awardPopup.getAwardPopup();
            if (payPopup != null) {
                payPopup.onPayResult(order);
            }
        }
    }

    /**
     * 加载模糊的背景图
     */
    private void loadBackground() {
        // Uses the student's figure image when one is present. A missing student or an empty
        // figure URL falls back to the default figure. Every case uses the same
        // BlurPostprocessor(80).
        UserProfile currentStudent = StudentInfoHelper.getCurrentStudent();
        if (currentStudent != null) {
            String uri = currentStudent.getFigure_url();
            if (StringUtils.isNotEmpty(uri)) {
                ivIndexBg.setController(FrescoImageLoader.buildBlurredStringController(uri, new BlurPostprocessor(80)));
            } else {
                ivIndexBg.setController(FrescoImageLoader.buildBlurredStringController(StaticResources.getDefaultFigureUri(), new BlurPostprocessor(80)));
            }
        } else {
            ivIndexBg.setController(FrescoImageLoader.buildBlurredStringController(StaticResources.getDefaultFigureUri(), new BlurPostprocessor(80)));
        }
    }

    @Override
    public void setShareBaseUrl(String url) {
        this.shareBaseUrl = url;
    }

    /**
     * Read later by showAwardCard.
     */
    @Override
    public void setPendingUrl(String url) {
        this.pendingUrl = url;
    }

    @Override
    public void setListener() {
        // Each click stream uses throttleFirst, so only the first tap in any 500 ms window acts,
        // and errors are reported through Logger. This button sends a share request for the course
        // and then submits the result data again.
        RxView.clicks(ivResultSubmit).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(aVoid -> {
            /*上报分享动作*/
            dataRepository.sendShareRequest(courseId);
            /*上报数据*/
            submitResultData();
        }, (rx.functions.Action1<Throwable>) Logger::reportThrowable);
        /*结束按钮*/
        RxView.clicks(ibHeaderBack).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(aVoid -> {
            // Same readiness gate as back press.
            if (!resultReady) return;
            finishWithCompletion(false);
        }, (rx.functions.Action1<Throwable>) Logger::reportThrowable);
        /*下一次课*/
        RxView.clicks(btnNext).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(aVoid -> {
            // Maps completionStatus to the next module. The three practice labels open
            // CourseExercisesActivity with exerciseType 1, 3 or 6, the listening and exam labels
            // open their test activities with module type exam, and 完成 finishes with next-course
            // events. Any other value, including null, does nothing. courseInfo is used without a
            // null check.
            Bundle bundle = new Bundle();
            if (StringUtils.equals(completionStatus, "词句练习")) {
                EventTracker.reportDebug("自主学习 显示下一部分按钮且点击了下一部分按钮，说明当前课程没有完成！");
                courseInfo.setModuleType("practice");
                bundle.putSerializable("INFO", courseInfo);
                bundle.putInt("exerciseType", 1);
                bundle.putString("module_entry_method", "from_prev");
                startActivity(CourseExercisesActivity.class, bundle, true);
            } else if (StringUtils.equals(completionStatus, "词义练习")) {
                EventTracker.reportDebug("自主学习 显示下一部分按钮且点击了下一部分按钮，说明当前课程没有完成！");
                courseInfo.setModuleType("practice");
                bundle.putSerializable("INFO", courseInfo);
                bundle.putInt("exerciseType", 3);
                bundle.putString("module_entry_method", "from_prev");
                startActivity(CourseExercisesActivity.class, bundle, true);
            } else if (StringUtils.equals(completionStatus, "拼写练习")) {
                EventTracker.reportDebug("自主学习 显示下一部分按钮且点击了下一部分按钮，说明当前课程没有完成！");
                courseInfo.setModuleType("practice");
                bundle.putSerializable("INFO", courseInfo);
                bundle.putInt("exerciseType", 6);
                bundle.putString("module_entry_method", "from_prev");
                startActivity(CourseExercisesActivity.class, bundle, true);
            } else if (StringUtils.equals(completionStatus, "听力测验")) {
                EventTracker.reportDebug("自主学习 显示下一部分按钮且点击了下一部分按钮，说明当前课程没有完成！");
                courseInfo.setModuleType("exam");
                bundle.putSerializable("INFO", courseInfo);
                bundle.putString("module_entry_method", "from_prev");
                startActivity(CourseListenTestActivity.class, bundle, true);
            } else if (StringUtils.equals(completionStatus, "考题实战")) {
                EventTracker.reportDebug("自主学习 显示下一部分按钮且点击了下一部分按钮，说明当前课程没有完成！");
                courseInfo.setModuleType("exam");
                bundle.putSerializable("INFO", courseInfo);
                bundle.putString("module_entry_method", "from_prev");
                startActivity(CourseTestActivity.class, bundle, true);
            } else if (StringUtils.equals(completionStatus, "完成")) {
                EventTracker.reportDebug("自主学习 显示下一课按钮");
                finishWithCompletion(true);
            }
        }, (rx.functions.Action1<Throwable>) Logger::reportThrowable);
        // LearnResultPageChangeListener holds this activity and is notified of pager changes.
        vpResult.addOnPageChangeListener(new LearnResultPageChangeListener(this));
    }

    /**
     * Only unlocks back and close; nothing changes on screen.
     */
    @Override
    public void markResultReady() {
        if (!isActivityAlive()) return;
        this.resultReady = true;
    }

    /**
     * Shows the AI homework banner, which is the finished=false branch of showPrepareAnimation.
     */
    @Override
    public void showFinishAnimation() {
        if (!isActivityAlive()) return;
        showPrepareAnimation(false);
    }

    @Override
    public void showFailedResult() {
        if (!isActivityAlive()) return;
        // resultReady is set before the view null check, so back still works if the views are not
        // bound.
        resultReady = true;
        if (llFail == null || rlAchievement == null || btnNext == null) return;
        reportModuleTime();
        tbResultReporter.setVisibility(View.GONE);//中间tab
        tvHeaderTitle.setVisibility(View.VISIBLE);//顶部标题
        llFail.setVisibility(View.VISIBLE);
        rlAchievement.setVisibility(View.GONE);
        // Prepare, scan and OCR entries hide the next button. For the remaining sources it also
        // depends on the today-task and international sources and on completionStatus.
        if (StringUtils.equals(fromSource, "prepare_course")) {
            //准备课
            tvHeaderTitle.setText(courseName);
            btnNext.setVisibility(View.GONE);
        } else if (StringUtils.equals(fromSource, "COURSE_SCAN")) {
            tvHeaderTitle.setText(courseName);
            btnNext.setVisibility(View.GONE);
        } else if (isOcrJump) {
            //OCR作业
            btnNext.setVisibility(View.GONE);
            tvHeaderTitle.setText(ocrPaperName);
        } else {
            tvHeaderTitle.setText(courseName);
            if (StringUtils.equals(fromSource, "today_task") || StringUtils.equals(fromSource, "today_task_recommend") || StringUtils.equals(fromSource, "COURSE_INTERNATIONAL_CATEGORY")) {
                btnNext.setVisibility(View.GONE);
            } else {
                btnNext.setVisibility(View.VISIBLE);
                if (StringUtils.equals(completionStatus, "完成")) {
                    btnNext.setText(getString(R.string.next_course));
                } else {
                    btnNext.setText(getString(R.string.next_course_part));
                }
            }
        }
    }

    @Override
    public void setCompletionStatus(String status) {
        if (!isActivityAlive()) return;
        this.completionStatus = status;
    }

    /**
     * Posts refresh events chosen by fromSource, so the screen the learner came from can reload.
     * Several sources share StudyPlanRefreshEvent or HomeRefreshEvent.
     */
    @Override
    public void refreshHomeData() {
        if (!isActivityAlive()) return;
        if (StringUtils.equals(fromSource, "today_task")) {
            EventTracker.reportDebug("自主学习  上报课程完成成功 刷新今日任务");
            TextHolder textHolder = new TextHolder();
            textHolder.setText(courseId);
            OttoManager.getInstance().post(textHolder);
        } else if (StringUtils.equals(fromSource, "today_task_recommend")) {
            EventTracker.reportDebug("自主学习  上报课程完成成功 刷新今日任务的推荐");
            OttoManager.getInstance().post(new TextHolder());
        } else if (StringUtils.equals(fromSource, "COURSE_INTERNATIONAL_CATEGORY")) {
            EventTracker.reportDebug("自主学习  上报课程完成成功 刷新复习课");
            OttoManager.getInstance().post(new ReviewCourseRefreshEvent());
        } else if (StringUtils.equals(fromSource, "COURSE_WORDS_TODAY")) {
            EventTracker.reportDebug("自主学习  上报课程完成成功 刷新今日任务的今日单词列表learn more");
            WordsTodayRefreshEvent od = new WordsTodayRefreshEvent();
            od.setCourseId(courseId);
            OttoManager.getInstance().post(od);
        } else if (StringUtils.equals(fromSource, "micro_course")) {
            EventTracker.reportDebug("自主学习  上报课程完成成功 刷新微课");
            CourseRefreshEvent hotel = new CourseRefreshEvent();
            OttoManager.getInstance().post(hotel);
        } else if (StringUtils.equals(fromSource, "COURSE_LANGUAGE_CATEGORY")) {
            EventTracker.reportDebug("自主学习  上报课程完成成功 刷新语言单项数据集");
            WordsTodayRefreshEvent od = new WordsTodayRefreshEvent();
            od.setCourseId(courseId);
            OttoManager.getInstance().post(od);
        } else if (StringUtils.equals(fromSource, "main_intelligent_course")) {
            EventTracker.reportDebug("自主学习  个性化培优 刷新首页");
            OttoManager.getInstance().post(new HomeRefreshEvent());
        } else if (StringUtils.equals(fromSource, "main_intelligent_course_word")) {
            EventTracker.reportDebug("自主学习  个性化培优 单词刷新首页");
            OttoManager.getInstance().post(new HomeRefreshEvent());
        } else if (StringUtils.equals(fromSource, "main_intelligent_personal_course")) {
            EventTracker.reportDebug("自主学习  个性化培优 刷新语言单项数据集");
            PersonalCourseRefreshEvent personalEvent = new PersonalCourseRefreshEvent();
            personalEvent.setCourseId(courseId);
            OttoManager.getInstance().post(personalEvent);
        } else if (StringUtils.equals(fromSource, "global_foreign_sync_course_paper")) {
            EventTracker.reportDebug("自主学习 刷新学习规划");
            OttoManager.getInstance().post(new StudyPlanRefreshEvent());
        } else if (StringUtils.equals(fromSource, "COURSE_GRADING_INTERACTION")) {
            EventTracker.reportDebug("自主学习 刷新学习规划");
            OttoManager.getInstance().post(new StudyPlanRefreshEvent());
        } else if (StringUtils.equals(fromSource, "COURSE_SCAN")) {
            EventTracker.reportDebug("自主学习 刷新学习规划");
            OttoManager.getInstance().post(new StudyPlanRefreshEvent());
        } else if (StringUtils.equals(fromSource, "special_course")) {
            EventTracker.reportDebug("自主学习 刷新学习规划");
            OttoManager.getInstance().post(new StudyPlanRefreshEvent());
        } else {
            /* 智能推荐 */
            if (StringUtils.equals(fromSource, "system_recommended")) {
                // Sources not matched above end up here. system_recommended first posts its own
                // TextHolder2, and then, like every other unmatched source, posts
                // PracticeCourseInfo and CourseRefreshEvent.
                EventTracker.reportDebug("自主学习  上报课程完成成功 刷新智能推荐");
                TextHolder2 textHolder2 = new TextHolder2();
                textHolder2.setCourseId(courseId);
                OttoManager.getInstance().post(textHolder2);
            }
            EventTracker.reportDebug("自主学习  上报课程完成成功 刷新数据 页面来源 " + fromSource);
            PracticeCourseInfo info = new PracticeCourseInfo();
            // courseInfo must be non-null on this path.
            info.setLabel(courseInfo.getFrom());
            info.setCode(courseId);
            if (completion != null) {
                info.setType(completion.getGrade());
            }
            /* 老师推荐*/
            if (StringUtils.equals(fromSource, "teacher_recommended")) {
                // A teacher-recommended review class with no user review class is posted disabled.
                // Every other teacher-recommended result is posted enabled.
                if (isReviewClass && userReviewClass == null) {
                    info.setEnabled(false);
                } else {
                    info.setEnabled(true);
                }
            } else if (isReviewClass) {
                // For other sources a review class carries userReviewClass, which may be null.
                info.setCourse(userReviewClass);
            }
            OttoManager.getInstance().post(info);
            OttoManager.getInstance().post(new CourseRefreshEvent());
        }
        /*发射阶段升级事件*/
        if (isStageUpgrade) {
            OttoManager.getInstance().post(new StageUpgradeEvent());
        }
    }

    @Override
    public void onPracticeCourseReceived() {
        // Clears this student's PGDZS000002 preference, so initView and showQrCodeDialog do not
        // take the receiving path on later visits. It then notifies other screens and shows the
        // confirmation dialog.
        EventTracker.reportDebug("领取学练课2成功");
        PreferenceU.getInstance(StudentApplication.getInstance()).saveBoolean("PGDZS000002" + StudentApplication.getStudentId(), false);
        OttoManager.getInstance().post(new PracticeCourseReceivedEvent());
        SecondReceiveDialog receiveDialog = new SecondReceiveDialog();
        receiveDialog.attachTo((BaseActivity) activity);
        receiveDialog.show();
        receiveDialog.setListener(() -> {});
    }

    public void resetActivityOrientation() {
        // Opens the award share sheet with the fields stored by showShareData or onAwardClaimed.
        shareAwardPage(shareTitle, shareDesc, awardShareData);
    }

    public void showStageUpgrade() {
        // Entry to the follow-up chain: upgrade dialog, then award card, then streak dialog. The
        // whole chain is skipped from here when skipRewardCheck is set.
        if (!isActivityAlive()) return;
        if (skipRewardCheck) return;
        showStageUpgradeDialog(stageUpgradeInfo);
    }

    /**
     * 连续学习天数弹框
     */
    public void showKeepDayDialog() {
        // With streak data present and its flag false, it shows the dialog now, passing amount
        // minus one (an amount of 5 gives 4), and clears keepDayShowable. Otherwise it sets
        // keepDayShowable, so showKeepLearnDay can show the dialog once data arrives.
        if (!isActivityAlive()) return;
        if (keepLearnDay != null && !keepLearnDay.getFlag()) {
            EventTracker.reportDebug("自主学习 是否弹框flag  false 弹" + keepLearnDay.getFlag());
            keepDayShowable = false;
            TodayTaskDialog dialog = TodayTaskDialog.create();
            dialog.show(this, (keepLearnDay.getAmount() - 1), false);
            dialog.setListener(new LearnResultFinishCallback(this));
        } else {
            keepDayShowable = true;
        }
    }

    public void continueAfterUpgrade() {
        if (!isActivityAlive()) return;
        showAwardCard();
    }

    public void showAwardCard() {
        // With a pending URL the card opens, and the streak step waits for its close listener.
        // Without one the streak step runs at once.
        if (!isActivityAlive()) return;
        if (StringUtils.isNotEmpty(pendingUrl)) {
            awardCardView = new AwardCardView2(this, pendingUrl);
            awardCardView.setOnCloseListener(this::showKeepDayDialog);
        } else {
            showKeepDayDialog();
        }
    }

    @Override
    public void showAwardItems(List<Map<String, String>> scores) {
        // Prepare courses skip the score sequence and submit at once. An empty list hides the
        // panel and submits, but only when llContent is bound. Otherwise the list is stored and
        // played one entry at a time, starting from the current index.
        if (!isActivityAlive()) return;
        /*如果是准备课则不闪动*/
        if (StringUtils.equals(fromSource, "prepare_course")) {
            submitResultData();
        } else if (ListU.isEmpty(scores)) {
            if (llContent != null) {
                llContent.setVisibility(View.GONE);
                submitResultData();
            }
        } else {
            scoreList = scores;
            playScoreAnimation();
        }
    }

    /**
     * Requires fragments to hold at least one page, since the first page becomes currentFragment.
     */
    public void showAchievementTabs() {
        rlAchievement.setVisibility(View.VISIBLE);
        tvHeaderTitle.setVisibility(View.VISIBLE);
        tvHeaderTitle.setText("成就");
        // The tab strip stays hidden even though it is wired to the pager below.
        tbResultReporter.setVisibility(View.GONE);
        PagerAdapter pagerAdapter = new CommonTabAdapter(getSupportFragmentManager(), fragments, tabTitles);
        vpResult.setAdapter(pagerAdapter);
        pagerAdapter.notifyDataSetChanged();
        // The limit equals the page count, so every page stays alive while swiping.
        vpResult.setOffscreenPageLimit(fragments.size());
        tbResultReporter.setTabMode(TabLayout.MODE_FIXED);
        tbResultReporter.setupWithViewPager(vpResult);
        currentFragment = (BaseFragment) fragments.get(0);
    }

    @Override
    public void handleResult(AppComponent appComponent) {
        // Builds the DI component from the app component and a SemesterModule bound to this
        // activity, then injects the two @Inject fields.
        LearnResultComponentImpl.builder().setApplicationComponent(appComponent).setModule(new SemesterModule(this)).build().inject(this);
    }

    @Override
    public void showArticleResult(ArticleResultBean bean) {
        // Main success path. It stores the result data and posts the learning state, then splits
        // into the OCR homework flow, the prepare-course banner, or the achievement flow for all
        // other sources.
        if (!isActivityAlive() || bean == null) return;
        EventTracker.reportDebug("自主学习  结果页面数据返回成功 准备展示页面类型" + fromSource + " 是智能作业么 " + isOcrJump);
        this.resultReady = true;
        this.isStageUpgrade = bean.isUser_stage_upgrade();
        this.stageUpgradeInfo = bean.getUserStageUpgradeInfo();
        this.resultBean = bean;
        if (llFail != null) {
            llFail.setVisibility(View.GONE);
        }
        /*发射数据*/
        LearningState state = new LearningState();
        Learning learning = resultBean.getLearning();
        if (learning != null) {
            this.learning = learning;
            state.setLearning(learning);
        }
        // LearningState is posted even when the bean has no learning; in that case it carries
        // none.
        OttoManager.getInstance().post(state);
        this.level = resultBean.getLevel();
        this.goal = bean.getGoal();
        this.theScore = bean.getTheScore();

        /*只负责智能作业OCR*/
        if (isOcrJump) {
            if (btnNext != null) {
                btnNext.setVisibility(View.GONE);
            }
            EventTracker.reportDebug("自主学习：结果页面上数据 智能作业 上报是否重复 " + hasPostData);
            // These flags only matter when there is no score. An already-posted homework then
            // reloads the course result, and a first post shows the homework banner.
            if (hasPostData) {
                showScoreAnimation(true, true, false);
            } else {
                showScoreAnimation(true, false, false);
            }
            // The OCR path stops here, skipping the report, module time and achievement setup
            // below.
            return;
        }
        dataRepository.reportLearnResult(activityType, courseId, learnStatistic);
        dataRepository.saveRecordType(activityType, courseId, collectType);
        reportModuleTime();
        if (StringUtils.equals(fromSource, "prepare_course")) {
            if (btnNext != null) {
                btnNext.setVisibility(View.GONE);
            }
            dataRepository.loadPrepareCourse(courseId);
            showPrepareAnimation(true);
        } else {
            // Recommendation and international-category entries show the next button only for an
            // unfinished course with a known status. A finished course or a missing status hides
            // it.
            if (StringUtils.equals(fromSource, "today_task_recommend") || StringUtils.equals(fromSource, "COURSE_INTERNATIONAL_CATEGORY")) {
                if (btnNext != null) {
                    if (StringUtils.isNotEmpty(completionStatus)) {
                        if (StringUtils.equals(completionStatus, "完成")) {
                            btnNext.setText(getString(R.string.next_course));
                            btnNext.setVisibility(View.GONE);
                        } else {
                            btnNext.setText(getString(R.string.next_course_part));
                            btnNext.setVisibility(View.VISIBLE);
                        }
                    } else {
                        btnNext.setVisibility(View.GONE);
                    }
                }
            } else if (StringUtils.equals(fromSource, "COURSE_SCAN") || StringUtils.equals(fromSource, "global_course_paper")) {
                if (btnNext != null) {
                    btnNext.setVisibility(View.GONE);
                }
            } else {
                // For today_task the button is left as it is. Other sources show it whenever a
                // status is known and hide it otherwise.
                if (!StringUtils.equals(fromSource, "today_task") && btnNext != null) {
                    if (StringUtils.isNotEmpty(completionStatus)) {
                        if (StringUtils.equals(completionStatus, "完成")) {
                            btnNext.setText(getString(R.string.next_course));
                        } else {
                            btnNext.setText(getString(R.string.next_course_part));
                        }
                        btnNext.setVisibility(View.VISIBLE);
                    } else {
                        btnNext.setVisibility(View.GONE);
                    }
                }
            }
            // Cleared first, so a repeated result callback does not add a second achievement page.
            fragments.clear();
            completion = resultBean.getCompletion();
            isReviewClass = resultBean.isReviewClass();
            userReviewClass = resultBean.getUserReviewClass();
            boolean isPaid = false;
            // isPaid needs both one of these six sources and isMemberV2New. The last fragment
            // argument is true for COURSE_SCAN regardless of membership.
            if ((StringUtils.equals(fromSource, "special_course") || StringUtils.equals(fromSource, "global_foreign_sync_course_paper") || StringUtils.equals(fromSource, "COURSE_GRADING_INTERACTION") || StringUtils.equals(fromSource, "COURSE_SCAN") || StringUtils.equals(fromSource, "teaching_material") || StringUtils.equals(fromSource, "bookshelf")) && StudentIdentityChecker.Companion.isMemberV2New(null)) {
                isPaid = true;
            }
            fragments.add(LearnResultAchievementFragment.newInstance(
                    courseId,
                    courseName,
                    courseType,
                    resultBean.getProgressOld(),
                    resultBean.getProgressNow(),
                    this.learning,
                    courseInfo,
                    completion,
                    isReviewClass,
                    userReviewClass,
                    StringUtils.equals(fromSource, "COURSE_SCAN") || isPaid));
            tabTitles.clear();
            tabTitles.add(getString(R.string.person_achievement));
            rlPrepare.setVisibility(View.GONE);
            llHeaderNoFinish.setVisibility(View.GONE);
            EventTracker.reportDebug("自主学习  结果页面数据返回成功 准备上报完成");
            EventTracker.reportDebug("自主学习 触发今日任务");
            // Reports the course entry with the global-paper flag and paper type settled in
            // initView.
            dataRepository.recordCourseEntry(courseId, courseInfo, isGlobalCoursePaper, paperType);
            /*闪动数据*/
            showScoreAnimation(false, false, true);
            /*领取学练课弹框*/
            showQrCodeDialog();
        }
    }

    @Override
    public void showProgress(int currentProgress, int totalProgress) {
        // Ignores both progress values. Whenever the activity is alive it shows the share-success
        // tip.
        if (!isActivityAlive()) return;
        onTip(getString(R.string.share_success));
    }

    /**
     * 按入口页面设置上报用的来源渠道
     */
    private void setChannelFromSource() {
        // Maps the entry source to the report channel on learnStatistic. A source not listed here,
        // or an empty one, leaves the channel untouched.
        if (StringUtils.isNotEmpty(fromSource)) {
            switch (fromSource) {
                case "COURSE_GRADING_INTERACTION":
                    learnStatistic.setChannelFrom("COURSE_GRADING_INTERACTION");
                    break;
                case "COURSE_SCAN":
                    learnStatistic.setChannelFrom("COURSE_SCAN");
                    break;
                // today_task_word has no break: it rewrites fromSource to today_task and falls
                // into the words-today case. Its channel therefore becomes COURSE_WORDS_TODAY,
                // while later screen logic treats it as today_task.
                case "today_task_word":
                    EventTracker.reportDebug("首页今日单词进入学习  在结果页面转为今日任务");
                    fromSource = "today_task";
                case "COURSE_WORDS_TODAY":
                case "main_intelligent_course_word":
                    learnStatistic.setChannelFrom("COURSE_WORDS_TODAY");
                    break;
                // Four sources share the COURSE_KEY channel.
                case "today_task":
                case "today_task_recommend":
                case "main_intelligent_course":
                case "main_intelligent_personal_course":
                    learnStatistic.setChannelFrom("COURSE_KEY");
                    break;
                case "COURSE_LANGUAGE_CATEGORY":
                    learnStatistic.setChannelFrom("COURSE_LANGUAGE_CATEGORY");
                    break;
                case "COURSE_INTERNATIONAL_CATEGORY":
                    learnStatistic.setChannelFrom("COURSE_INTERNATIONAL_CATEGORY");
                    break;
                case "teacher_recommended":
                    learnStatistic.setChannelFrom("COURSE_HOMEWORK");
                    break;
                // Catalog history, teaching material and bookshelf share the textbook channel.
                case "catalog_history":
                case "teaching_material":
                case "bookshelf":
                    learnStatistic.setChannelFrom("COURSE_TEXTBOOK");
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 领取学练课弹框，并生成带二维码的分享图
     */
    @SuppressLint("SetTextI18n")
    private void showQrCodeDialog() {
        // Runs only under the same condition as skipRewardCheck in initView. Choosing the receive
        // action in the sheet builds a share card, captures it as an image and opens a share sheet
        // for it.
        boolean isFreeMember = StudentIdentityChecker.Companion.isPaidMember(null);
        boolean pgdzsFlag = PreferenceU.getInstance(StudentApplication.getInstance()).getBoolean("PGDZS000002" + StudentApplication.getStudentId(), false);
        if (!isFreeMember && teacherInfo != null && pgdzsFlag) {
            EventTracker.reportDebug("弹框显示领取学练课2");
            ReceivingSheet sheet = new ReceivingSheet();
            sheet.bind(this, learning, teacherInfo, learnStatistic.getReviewClass(), completion);
            sheet.show();
            sheet.setListener(() -> {
                // The card is inflated into the content frame, so it gets a real layout before
                // capture.
                FrameLayout frameLayout = findViewById(android.R.id.content);
                View contentView = LayoutInflater.from(activity).inflate(R.layout.second_receiving_lectice_page, frameLayout, false);
                frameLayout.addView(contentView);
                TextView tvStudentName = contentView.findViewById(R.id.tv_student_name);
                TextView tvWithForeignText = contentView.findViewById(R.id.tv_with_foreign_teacher);
                TextView tvExercisePoint = contentView.findViewById(R.id.tv_exercise_point);
                TextView tvScoreNum = contentView.findViewById(R.id.tv_score_num);
                TextView tvDurationMinute = contentView.findViewById(R.id.tv_duration_minute);
                TextView tvDurationMinuteUnit = contentView.findViewById(R.id.tv_duration_minute_unit);
                TextView tvDurationSecond = contentView.findViewById(R.id.tv_duration_second);
                TextView tvWordNum = contentView.findViewById(R.id.tv_word_num);
                ImageView ivLevel = contentView.findViewById(R.id.iv_level);
                tvStudentName.setText(StudentInfoHelper.getDisplayName());
                if (teacherInfo != null) {
                    tvWithForeignText.setText("在星空英语和外教" + teacherInfo.getNickname());
                }
                if (learnStatistic.getReviewClass() != null) {
                    tvExercisePoint.setText("练习了知识点：" + learnStatistic.getReviewClass().getKnowledge());
                }
                // learning must be non-null by the time this listener runs.
                tvScoreNum.setText(learning.getRecordScore() + "");
                tvWordNum.setText(learning.getReadWordCount() + "");
                // Duration is split into minutes and remaining seconds: 135 gives 2 and 15. Under
                // 60, for example 45, the minute views are hidden and only 45 is shown.
                long duration = learning.getListeningDuration();
                if (duration < 60) {
                    tvDurationMinute.setVisibility(View.GONE);
                    tvDurationMinuteUnit.setVisibility(View.GONE);
                    tvDurationSecond.setText(duration + "");
                } else {
                    long pre = duration / 60;
                    tvDurationMinute.setText(pre + "");
                    tvDurationSecond.setText((duration - pre * 60) + "");
                }
                // Grades map to badge images. An unrecognised grade gets the D image, and a null
                // grade leaves the image unset.
                if (completion != null && completion.getGrade() != null) {
                    String grade = completion.getGrade();
                    if (StringUtils.equals(grade, "A_PLUS")) {
                        ivLevel.setImageResource(R.drawable.image_result_a_plus);
                    } else if (StringUtils.equals(grade, "A")) {
                        ivLevel.setImageResource(R.drawable.image_result_a);
                    } else if (StringUtils.equals(grade, "B")) {
                        ivLevel.setImageResource(R.drawable.image_result_b);
                    } else if (StringUtils.equals(grade, "C")) {
                        ivLevel.setImageResource(R.drawable.image_result_c);
                    } else {
                        ivLevel.setImageResource(R.drawable.image_result_d);
                    }
                }
                // The student id is Base64-encoded without line breaks and then URL-encoded. The
                // figure URL parameter is added only when the student has a non-empty figure URL.
                byte[] bytes = String.valueOf(StudentApplication.getStudentId()).getBytes();
                String encodeStr = Base64.encodeToString(bytes, Base64.NO_WRAP);
                UserProfile currentStudent = StudentInfoHelper.getCurrentStudent();
                String figureUrl = currentStudent != null ? currentStudent.getFigure_url() : null;
                String userName = encodeParam(StudentInfoHelper.getDisplayName());
                // The QR bitmap is square, with the d79 dimension in pixels on each side.
                Bitmap codeBitmap = QrCodeHelper.createQrCode(StringUtils.isEmpty(figureUrl) ? shareBaseUrl + "?student=" + encodeParam(encodeStr) + "&userName=" + userName : shareBaseUrl + "?student=" + encodeParam(encodeStr) + "&figureUrl=" + encodeParam(figureUrl) + "&userName=" + userName, getResources().getDimensionPixelSize(R.dimen.d79), getResources().getDimensionPixelSize(R.dimen.d79), null);
                ImageView ivDownloadQrcode = contentView.findViewById(R.id.iv_download_qrcode);
                ivDownloadQrcode.setImageBitmap(codeBitmap);
                /*布局完成后再截图分享*/
                contentView.post(() -> {
                    // Posting to the view's queue delays capture until after layout, when measured
                    // sizes are set. captureLayout then removes the card from the frame.
                    Bitmap bitmap = captureLayout(frameLayout, contentView);
                    ShareSheet shareSheet = ShareSheet.create();
                    shareSheet.attach((BaseActivity) activity);
                    // Only the WEIXIN_CIRCLE and QZONE targets are offered.
                    shareSheet.setVisibleMedia(SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QZONE);
                    shareSheet.show();
                    shareSheet.setShareListener(new LearnResultShareListener2(this, bitmap, shareSheet));
                });
            });
        }
    }

    private static String encodeParam(String value) {
        // UTF-8 URL encoding. String.valueOf turns null into the text null, so a missing value is
        // sent as that word. UTF-8 is supported on every Java platform, so the raw-text fallback
        // is not reached for this charset.
        try {
            return URLEncoder.encode(String.valueOf(value), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return String.valueOf(value);
        }
    }

    private Bitmap captureLayout(FrameLayout frameLayout, View contentView) {
        // Copies the drawing cache with the bottom padding cropped off: a view measured 1200 px
        // tall with 40 px bottom padding gives a 1160 px bitmap. It needs a completed layout and
        // removes the view from the frame afterwards.
        contentView.setDrawingCacheEnabled(true);
        contentView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        contentView.setDrawingCacheEnabled(true);
        Bitmap bitmap = Bitmap.createBitmap(contentView.getDrawingCache(), 0, 0, contentView.getMeasuredWidth(), contentView.getMeasuredHeight() - contentView.getPaddingBottom());
        contentView.setDrawingCacheEnabled(false);
        contentView.destroyDrawingCache();
        frameLayout.removeView(contentView);
        return bitmap;
    }

    private Bitmap captureView(View contentView) {
        // Lays the view out at the origin at its current size and draws it into a new ARGB_8888
        // bitmap. A zero width or height makes createBitmap throw.
        int width = contentView.getWidth();
        int height = contentView.getHeight();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        contentView.layout(0, 0, width, height);
        contentView.draw(canvas);
        return bitmap;
    }

    @Override
    public void showKeepLearnDay(KeepLearnDay keepLearnDay, KeepLearnDayStatist keepLearnStatist) {
        // Stores streak data for the share and dialog steps. The dialog is shown here only if
        // showKeepDayDialog already ran without showing it (keepDayShowable) and the flag is
        // false.
        if (!isActivityAlive()) return;
        this.keepLearnDay = keepLearnDay;
        this.keepLearnStatist = keepLearnStatist;
        if (keepLearnDay != null && !keepLearnDay.getFlag() && keepDayShowable) {
            EventTracker.reportDebug("自主学习 是否弹框flag  false 弹" + keepLearnDay.getFlag());
            TodayTaskDialog dialog = TodayTaskDialog.create();
            dialog.show(this, (keepLearnDay.getAmount() - 1), false);
            dialog.setListener(new LearnResultFinishCallback(this));

        }
    }

    /**
     * 阶段升级时弹出升级框，关闭后继续后续流程
     */
    private void showStageUpgradeDialog(UserStageUpgradeInfo info) {
        // Shows the dialog only when the stage numerically rises, for example from last stage 2 to
        // stage 3. A null info, empty strings or equal stages go straight on to
        // continueAfterUpgrade. Both strings must parse as integers.
        if (info != null && StringUtils.isNotEmpty(info.getStage()) && StringUtils.isNotEmpty(info.getLast_stage())
                && Integer.parseInt(info.getStage()) > Integer.parseInt(info.getLast_stage())) {
            playLevelUpSound();
            StageUpgradeDialog upgradeDialog = new StageUpgradeDialog(activity);
            upgradeDialog.bindUpgradeInfo(info);
            // Not cancelable, so back cannot close it; the chain continues from the dismiss
            // listener.
            upgradeDialog.setCancelable(false);
            upgradeDialog.setDismissListener(() -> continueAfterUpgrade());
            upgradeDialog.show();
        } else {
            continueAfterUpgrade();
        }
    }

    private void playLevelUpSound() {
        // Posts a SoundEvent with mode 1 and the level-up file name for a bus subscriber to play.
        SoundEvent soundEvent = new SoundEvent();
        soundEvent.setMode(1);
        soundEvent.setFileName("level_up_popup.mp3");
        OttoManager.getInstance().post(soundEvent);
    }

    /**
     * 分享今日任务
     */
    public void shareTodayTask() {
        // Builds the today-task share payload from course, completion and streak data and hands it
        // to the repository. Streak fields stay unset when keepLearnDay or keepLearnStatist has
        // not arrived.
        TodayTaskShare share = new TodayTaskShare();
        List<TodayTaskShareDetail> details = new ArrayList<>();
        TodayTaskShareDetail detail = new TodayTaskShareDetail();
        detail.setLesson_name(courseName);
        if (courseInfo != null) {
            // Cover URL is the server host, then the data path resource, then the course cover
            // name.
            detail.setLesson_cover(StudentApplication.getEnvironment().getServerHost()
                    + getString(R.string.student_data_data) + courseInfo.getCover());
        }
        detail.setLesson_type(CourseHelper.getLessonType(courseInfo));
        detail.setLesson_id(courseId);
        detail.setChannel("STUDENT");
        if (completion != null) {
            detail.setCompletion_grade(completion.getGrade());
        }
        details.add(detail);
        ShareTypeInfoDetail luckyDraw = ShareHelper.loadShareTypeInfo().getTodayTaskLuckyDraw();
        // Without streak data the day count is formatted as an empty string.
        String title = String.format(getString(R.string.today_share_task_title_default),
                keepLearnDay != null ? "" + keepLearnDay.getAmount() : "", courseName);
        String description = luckyDraw.getDescription();
        String shareLink = AwardShareHelper.getLogoFileName();
        TodayTaskShareType type = new TodayTaskShareType();
        if (keepLearnDay != null) {
            type.setFinish_study_days(keepLearnDay.getAmount());
        }
        type.setFinish_study_type("TASK");
        share.setFinish_study(type);
        if (keepLearnStatist != null) {
            share.setWord_count(keepLearnStatist.getMultiwords_count());
            share.setPhrase_count(keepLearnStatist.getPhrases_count());
            share.setKnowledge_count(keepLearnStatist.getKnowledge_count());
        }
        dataRepository.postTodayTaskShare(share, title, description, shareLink, details);
    }

    /**
     * 分享学练课
     */
    public void shareBitmapAward(SHARE_MEDIA media, Bitmap bitmap, ShareSheet shareSheet) {
        // Shares the captured card bitmap as an image to the chosen platform.
        // PrizeCompleteShareListener receives the result along with the sheet.
        UMImage image = new UMImage(activity, bitmap);
        new ShareAction(activity).setPlatform(media).withMedia(image).setCallback(new PrizeCompleteShareListener(this, shareSheet)).share();
    }

    private void finishWithCompletion(boolean isNext) {
        // Always finishes. Only when the status is 完成 does it save a module time of 0. Only with
        // isNext does it also post the course position (skipped for -1) and a next or refresh
        // event for today-task, intelligent-course and words or language sources.
        if (StringUtils.equals(completionStatus, "完成")) {
            dataRepository.saveModuleTime(courseInfo, 0L);
            if (isNext) {
                if (courseInfo != null) {
                    int postion = courseInfo.getCurrentPosition();
                    if (postion != -1) {
                        OttoManager.getInstance().post(new CoursePositionEvent(postion));
                    }
                }
                if (StringUtils.equals(fromSource, "today_task")) {
                    OttoManager.getInstance().post(new TodayTaskNextEvent());
                } else if (StringUtils.equals(fromSource, "main_intelligent_course")) {
                    OttoManager.getInstance().post(new IntelligentCourseNextEvent());
                } else if (StringUtils.equals(fromSource, "COURSE_WORDS_TODAY") || StringUtils.equals(fromSource, "COURSE_LANGUAGE_CATEGORY")) {
                    OttoManager.getInstance().post(new WordsTodayRefreshEvent());
                }
            }
        }
        finish();
    }

    public void showPrepareAnimation(boolean finished) {
        // finished=true shows the prepare-course texts under the course name; false shows the AI
        // homework texts under the OCR paper name. The panel then scales from 2x down to 1x with a
        // bounce over 2 seconds, and LearnResultEndAnimationAdapter receives its end.
        if (!isActivityAlive()) return;
        tbResultReporter.setVisibility(View.GONE);
        tvHeaderTitle.setVisibility(View.VISIBLE);
        if (finished) {
            tvHeaderTitle.setText(courseName);
            tvPrePare.setText(getString(R.string.result_finish_prepare));
            tvPrePareDesc.setText(getString(R.string.result_finish_prepare_desc));
        } else {
            tvHeaderTitle.setText(ocrPaperName);
            tvPrePare.setText(getString(R.string.result_finish_ai_homework));
            tvPrePareDesc.setText(getString(R.string.result_finish_ai_homework_desc));
        }
        rlPrepare.setVisibility(View.VISIBLE);
        ValueAnimator animator = ValueAnimator.ofFloat(2f, 1f);
        animator.addUpdateListener(animation -> {
            Float value = (Float) animation.getAnimatedValue();
            if (rlPrepare != null) {
                rlPrepare.setScaleX(value);
                rlPrepare.setScaleY(value);
            }
        });
        animator.addListener(new LearnResultEndAnimationAdapter(this));
        animator.setInterpolator(new BounceInterpolator());
        animator.setDuration(2000);
        animator.start();
    }

    /**
     * 能力分数的出现动画
     */
    private void showScoreAnimation(boolean isListType, boolean isResubmitTimes, boolean isClick) {
        // With a positive score the panel slides 300 px down into place while fading in over 1.4
        // s, and the three flags go to the animation listener. With no score the flags pick the
        // next step: an OCR resubmit reloads the result, a first OCR post shows the homework
        // banner, and the achievement path shows the tabs when isClick is set.
        if (!isActivityAlive()) return;
        if (theScore > 0) {
            if (llContent != null) {
                llContent.setVisibility(View.VISIBLE);
            }
            if (tvScore != null) {
                tvScore.setText(String.valueOf(theScore + ""));
            }
            if (tvWordTip != null) {
                tvWordTip.setText(getString(R.string.ability_score));
            }
            playSoundResource(10);
            // Animator动画
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.addListener(new LearnResultAnimationListener2(this, isListType, isResubmitTimes, isClick));
            ObjectAnimator tranAnimator = ObjectAnimator.ofFloat(llContent, "translationY", -300f, 0f);
            tranAnimator.setDuration(1400);
            ObjectAnimator fadeAnimator = ObjectAnimator.ofFloat(llContent, "alpha", 0.f, 1f);
            fadeAnimator.setDuration(1400);
            animatorSet.setTarget(llContent);
            animatorSet.playTogether(tranAnimator, fadeAnimator);
            animatorSet.start();
        } else {
            if (llContent != null) {
                llContent.setVisibility(View.GONE);
            }
            if (isListType) {
                if (isResubmitTimes) {
                    dataRepository.loadCourseResult(courseId, learnStatistic);
                } else {
                    showPrepareAnimation(false);
                }
            } else {
                if (isClick) {
                    showAchievementTabs();
                }
            }
        }
    }

    /**
     * 逐条播放分数动画，播完后上报数据
     */
    public void playScoreAnimation() {
        // One step of the score sequence; scoreList must already be set. After the last entry,
        // when index equals scoreList.size(), it hides the panel and submits the result, provided
        // llContent is bound. The scale runs from 1 to 1, so it changes nothing on screen; it only
        // times the step at 1.4 s, plus a 1 s lead-in for the first entry, and
        // LearnResultAnimationListener receives its events.
        if (tvScore != null && tvWordTip != null) {
            if (index > scoreList.size() - 1) {
                if (llContent != null) {
                    llContent.setVisibility(View.GONE);
                    submitResultData();
                }
                return;
            }
            AnimationSet animationSet = new AnimationSet(false);
            ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 1.0f, 1.0f, 1.0f,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            if (index == 0) {
                scaleAnimation.setStartOffset(1000L);
            }
            scaleAnimation.setDuration(1400L);
            animationSet.addAnimation(scaleAnimation);
            animationSet.setAnimationListener(new LearnResultAnimationListener(this));
            tvScore.startAnimation(animationSet);
        }
    }

    /**
     * 展示分数上升动画
     */
    public void showScore() {
        // Shows the entry at index. Unit characters are drawn smaller and in white, so the number
        // stands out.
        if (tvPlus == null) return;
        tvPlus.setVisibility(View.VISIBLE);
        String score = scoreList.get(index).get("score");
        String title = scoreList.get(index).get("score_title");
        // Exam score: the last character is a unit. A value of 85 followed by one unit character
        // stores 85 as the exam score and styles only that character, so the text before the unit
        // must be a whole number.
        if (StringUtils.equals(title, getString(R.string.result_score))) {
            learnStatistic.setExamScore(Long.parseLong(String.valueOf(score.substring(0, score.length() - 1))));
            SpannableString spanText = new SpannableString(score);
            spanText.setSpan(new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.text_size_15)), score.length() - 1, score.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), score.length() - 1, score.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvScore.setText(spanText);
        } else if (StringUtils.equals(title, getString(R.string.result_listen))) {
            SpannableString spanText = new SpannableString(score);
            // Listening time: each unit found is styled, covering two characters for the hour unit
            // and one each for minute and second. For 1小时5分30秒 the hour span covers positions 1 to
            // 2, the minute is at 4 and the second at 7. Only the first match of each unit is
            // styled.
            int hour = StringUtils.indexOf(score, "小时");
            int minute = StringUtils.indexOf(score, "分");
            int second = StringUtils.indexOf(score, "秒");
            if (hour != -1) {
                spanText.setSpan(new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.text_size_15)), hour, hour + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spanText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), hour, hour + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (minute != -1) {
                spanText.setSpan(new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.text_size_15)), minute, minute + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spanText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), minute, minute + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (second != -1) {
                spanText.setSpan(new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.text_size_15)), second, second + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spanText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), second, second + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            tvScore.setText(spanText);
        } else {
            tvScore.setText(score);
        }
        tvWordTip.setText(title);
        // The first entry does not pulse; later entries pulse the panel through animationHelper.
        if (index != 0) {
            animationHelper.animate(llContent);
        }
        // score_sound must parse as an int, and the sound is skipped while paused.
        if (!paused) {
            playSoundResource(Integer.parseInt(scoreList.get(index).get("score_sound")));
        }
    }

    /**
     * 上报当前学习模块的打点时间
     */
    private void reportModuleTime() {
        // Saves the time measured from beginModuleTime. finishWithCompletion later saves 0 for a
        // completed course.
        dataRepository.saveModuleTime(courseInfo, beginModuleTime);
    }

    /**
     * 上报结果页数据
     */
    private void submitResultData() {
        // Sends the statistics collected on this screen, including any exam score that showScore
        // set.
        EventTracker.reportDebug("自主学习：结果页面上数据类型 " + activityType + " 页面来源 " + fromSource);
        dataRepository.submitResult(activityType, courseId, learnStatistic);
    }

    /**
     * 记录进入的学习模块
     */
    private void recordModuleEntry() {
        // Records the module label for this course only if it is absent, using the same labels
        // that completionStatus is compared with in setListener. An exercise with an unknown
        // collectType records nothing. ModuleEntryEvent is posted in every case.
        if (StringUtils.equals("learning", activityType)) {
            moduleTracker.recordIfAbsent(courseId, "自主学习");
        } else if (StringUtils.equals("exercise", activityType)) {
            //练习
            if (StringUtils.equals(collectType, "TYPE_TRAINING_1")) {
                moduleTracker.recordIfAbsent(courseId, "词句练习");
            } else if (StringUtils.equals(collectType, "TYPE_TRAINING_2")) {
                moduleTracker.recordIfAbsent(courseId, "词义练习");
            } else if (StringUtils.equals(collectType, "TYPE_TRAINING_3")) {
                moduleTracker.recordIfAbsent(courseId, "拼写练习");
            }
        } else if (StringUtils.equals("listening", activityType)) {
            //听力测验
            moduleTracker.recordIfAbsent(courseId, "听力测验");
        } else if (StringUtils.equals("test", activityType)) {
            //考题实战
            moduleTracker.recordIfAbsent(courseId, "考题实战");
        }
        OttoManager.getInstance().post(new ModuleEntryEvent());
    }

    @Override
    public void updateAwardState(boolean finish, boolean hasNext, boolean last, long delay) {
        // Stores the award flags. The reward dialog appears only when finished, the repository
        // reward list is non-empty and pendingAward is set. It then sets up the next button.
        if (!isActivityAlive()) return;
        this.awardEnabled = finish;
        this.lastFlag = last;
        this.awardDelay = delay;
        if (awardEnabled && ListU.notEmpty(dataRepository.getRewardList())) {
            if (pendingAward) {
                TodayTaskDialog dialog = TodayTaskDialog.create();
                dialog.show(this, delay, last);
                dialog.setListener(new LearnResultCallback(this, delay, last));
            }
        }
        if (btnNext != null) {
            // With a next item, today_task hides the button for a finished course and offers the
            // next part otherwise. Other sources show the button with the label that matches the
            // status.
            if (hasNext) {
                //展示下一课的按钮
                if (StringUtils.isNotEmpty(fromSource) && StringUtils.equals(fromSource, "today_task")) {
                    if (StringUtils.equals(completionStatus, "完成")) {
                        btnNext.setVisibility(View.GONE);
                    } else {
                        btnNext.setVisibility(View.VISIBLE);
                        btnNext.setText(getString(R.string.next_course_part));
                    }
                } else {
                    if (StringUtils.equals(completionStatus, "完成")) {
                        btnNext.setText(getString(R.string.next_course));
                    } else {
                        btnNext.setText(getString(R.string.next_course_part));
                    }
                    btnNext.setVisibility(View.VISIBLE);
                }
            } else {
                // With no next item the button is always shown. A finished course from a
                // today-task entry gets the bold today-task label.
                if (StringUtils.equals(completionStatus, "完成")) {
                    if (isTodayTaskEntry) {
                        btnNext.setText(getString(R.string.next_course_today_task));
                        btnNext.getPaint().setFakeBoldText(true);
                    } else {
                        btnNext.setText(getString(R.string.next_course));
                    }
                } else {
                    btnNext.setText(getString(R.string.next_course_part));
                }
                btnNext.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void showShareData(AwardShareData awardShareData, String shareTitle, String shareDesc) {
        // Keeps the share data and opens the share sheet straight away.
        if (!isActivityAlive()) return;
        this.awardShareData = awardShareData;
        this.shareTitle = shareTitle;
        this.shareDesc = shareDesc;
        resetActivityOrientation();
    }

    @Override
    public void onAwardClaimed(AwardResult awardResult, AwardShareData awardShareData, String shareTitle, String shareDesc) {
        // Same as showShareData, but also keeps the claimed award for awardResultOf.
        if (!isActivityAlive()) return;
        this.awardResult = awardResult;
        this.awardShareData = awardShareData;
        this.shareTitle = shareTitle;
        this.shareDesc = shareDesc;
        resetActivityOrientation();
    }

    public void shareAwardPage(String shareTitle, String shareDesc, AwardShareData awardShareData) {
        // ShareOptionCallback receives the data and the sheet. shareWebAward is the method that
        // sends the link share.
        ShareSheet shareSheet = ShareSheet.create();
        shareSheet.attach((BaseActivity) activity);
        shareSheet.setVisibleMedia(SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QZONE);
        shareSheet.show();
        shareSheet.setShareListener(new ShareOptionCallback(this, awardShareData, shareTitle, shareDesc, shareSheet));
    }

    public void shareWebAward(SHARE_MEDIA media, AwardShareData awardShareData, String shareTitle, String shareDesc) {
        // Link share built from the award URL, the given title and description, and the gift image
        // as thumbnail. awardShareData must be non-null.
        UMWeb umWeb = new UMWeb(awardShareData.getUrl());
        umWeb.setTitle(shareTitle);
        umWeb.setDescription(shareDesc);
        umWeb.setThumb(new UMImage(activity, BitmapFactory.decodeResource(context.getResources(), R.drawable.img_share_gift)));
        new ShareAction(activity).setPlatform(media).withMedia(umWeb).setCallback(new PrizeShareListener(this, awardShareData)).share();
    }

    public void reportAwardFinish(AwardShareData awardShareData, String shortUrl) {
        // Reports the finished award share with its short link under the FINISH_STUDY type.
        dataRepository.reportAwardFinish(awardShareData, shortUrl, "FINISH_STUDY");
    }

    @Override
    public void showAwardDialog(AwardResult awardResult, String shortUrl) {
        // Builds the award box from the claimed code and description, or with no result when
        // awardResult is null. The box is kept in awardPopup, where back handling and payment
        // events look for it.
        if (!isActivityAlive()) return;
        ClaimAwardResult result = null;
        if (awardResult != null) {
            result = new ClaimAwardResult();
            result.setAwardCode(awardResult.getAwardCode());
            result.setClaimAwardDesc(awardResult.getAwardDesc());
        }
        awardPopup = new AwardBoxDialog((BaseActivity) activity, result, shortUrl, "DailyTask");
        awardPopup.setAwardShareData(awardShareData);
        awardPopup.setOnCloseListener(() -> {});
    }
}
