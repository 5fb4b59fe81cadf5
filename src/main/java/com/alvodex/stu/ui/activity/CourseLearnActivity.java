/*
 * Runs one course as a swipeable sequence of learning pages and turns the pages' results into a
 * submitted learning statistic. The launch bundle supplies the course and entry flags, the
 * injector supplies the repository, and the repository later delivers the page fragments, which go
 * into a ViewPager that opens at the saved or practice position. Swipes, the pager's scroll-state
 * listener and Otto bus events all move through currentPosition and lastPosition, and every page
 * that is left has its statistic saved into LearnProgressStore2. When the last page is finished,
 * submitLearnResult adds the counts and a grade and opens LearnResultActivity. Other bus events
 * toggle full screen, fade notice images and lock or unlock swipe directions.
 */
package com.alvodex.stu.ui.activity;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.selvonia.commons.OttoManager;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.ListU;
import cn.selvonia.commons.tools.PreferenceU;

import com.alvodex.stu.CommApplication;
import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.adapter.CourseLearnPagerAdapter;
import com.alvodex.stu.model.AcceptationMultiDetail;
import com.alvodex.stu.model.AcceptationPhrasesDetail;
import com.alvodex.stu.model.AcceptationWord;
import com.alvodex.stu.model.CourseInfo;
import com.alvodex.stu.model.FinishKnowledgeIntensifyEvent;
import com.alvodex.stu.model.ReviewClass;
import com.alvodex.stu.model.TeacherInfo;
import com.alvodex.stu.model.ThroughProblems;
import com.alvodex.stu.model.UploadRecordBean;
import com.alvodex.stu.model.WorkData;
import com.alvodex.stu.ui.commons.BaseCountDataActivity;
import com.alvodex.stu.ui.commons.BaseCourseFragment;
import com.alvodex.stu.ui.fragment.LearnAIQuestionKnowledgeFragment;
import com.alvodex.stu.ui.fragment.LearnAIQuestionKnowledgeVideoFragment;
import com.alvodex.stu.ui.fragment.LearnAudioFragment;
import com.alvodex.stu.ui.fragment.LearnGrammarFragment;
import com.alvodex.stu.ui.fragment.LearnOpenQuestionFragment;
import com.alvodex.stu.ui.fragment.LearnPictureExpressionFragment;
import com.alvodex.stu.ui.fragment.LearnVideoFragment;
import com.alvodex.stu.ui.fragment.LearnVideoNoTextFragment;
import com.alvodex.stu.ui.fragment.LearnWordsExpressionsFragment;
import com.alvodex.stu.views.dialog.TranslateWordDialog;
import com.alvodex.stu.views.progressbar.PageProgressBar;
import com.alvodex.stu.views.viewpager.MultifunctionalOutViewPager;
import com.jakewharton.rxbinding.view.RxView;
import com.squareup.otto.Subscribe;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.media.UMImage;
import com.youdao.sdk.ydtranslate.Translate;

import app.ui.callback.CourseLearnCountDataListener;
import app.ui.callback.CourseLearnCallback;
import app.ui.callback.CourseShareCallback;
import app.ui.callback.NoticeAnimatorListener;
import app.ui.callback.TipsAnimatorListener;
import app.core.speech.LearningStatistics;
import app.ui.contract.ThroughProblemsView2;
import app.presenter.ShareManager;
import app.presenter.UploadView;
import app.util.BitmapUtils;
import app.util.CourseHelper;
import app.util.EventTracker;
import app.util.ExplainDialog;
import app.util.LearnProgressStore2;
import app.util.Logger;
import app.util.MemberUtils;
import app.util.ShareHelper;
import app.util.ShareSheet;
import app.util.StudentInfoHelper;
import app.common.widget.AddCoinView;
import app.animation.AnimationType;
import app.dialog.SingleButtonDialog;
import app.dialog.CustomDialog;
import app.ui.guide.GuidePrefs;
import app.widget.ViewPagerScroller;
import app.guide.shade.RightSlideGuideShadeView;
import app.di.component.CourseActivityInjector;
import app.di.component.AppComponent;
import app.di.AppModule;
import app.model.UserProfile;
import app.model.CourseList;
import app.event.CourseServiceTeacherMessageEvent;
import app.event.ReservedFoxtrotTwo;
import app.event.EnterNextCourseEvent;
import app.event.CourseLearnExpressionPageFinishEvent;
import app.event.CourseLearnLastMediaPageEvent;
import app.event.FlagSet;
import app.event.CourseLearnActivityDestroyEvent;
import app.event.EbStub;
import app.event.TextHolder2;
import app.event.FlagHolderM;
import app.event.FlagHolderQ2;
import app.event.CourseLearnDrawCancelEvent;
import app.event.FlagHolderR;
import app.event.FlagHolderS;
import app.event.DualFlagHolder;
import app.event.MultiFlagRecord;
import app.event.CourseLearnPreviousPageEvent;
import app.event.NextPageEvent;
import app.event.CourseLearnShowQuestionOperationEvent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * Implements ThroughProblemsView2, so the view callbacks below (showThroughProblems,
 * showAcceptationWords, showProgress, showCourseList, showTextPair) write their data back into
 * this activity's fields and views.
 */
public class CourseLearnActivity extends BaseCountDataActivity implements ThroughProblemsView2 {

    /**
     * Request code matched in onActivityResult. Results for any other request code go only to the
     * share API.
     */
    public static final int REQUEST_CODE = 10;
    @BindView(R.id.iv_title_btn_close)
    public ImageButton ivTitleBtnLeft;
    @BindView(R.id.tv_become_member)
    public TextView tvBecomeMember;
    @BindView(R.id.viewpager)
    public MultifunctionalOutViewPager viewpager;
    @BindView(R.id.tvTitleName)
    public TextView tvTitleName;
    @BindView(R.id.npb_study_schedule)
    public PageProgressBar npbStudySchedule;
    @BindView(R.id.ll_show_notice)
    public LinearLayout llShowNotice;
    @BindView(R.id.ray_title)
    public RelativeLayout rayTitle;
    @BindView(R.id.iv_notice)
    public ImageView ivNotice;
    @BindView(R.id.rl_root)
    public RelativeLayout rlRoot;
    @BindView(R.id.tv_tips)
    public TextView tvTips;
    @BindView(R.id.ll_inc_header)
    public LinearLayout llIncHeader;
    @BindView(R.id.ll_progressbar)
    public LinearLayout llProgressbar;
    @BindView(R.id.rl_showTips)
    public RelativeLayout rlShowTips;

    /**
     * Starts at 1 until setupProgress copies pageCount into it, so totalCount - 1 is 0 before the
     * modules arrive.
     */
    public int totalCount = 1;
    /**
     * Index of the page on screen. onPageSelected, advancePage and beforePage change it, and most
     * handlers use it to look up the current fragment in pagerAdapter.
     */
    public int currentPosition;
    /**
     * Page whose statistic is saved at the next idle scroll state when it differs from
     * currentPosition. It is set in setupViewPager, at drag start and after each idle.
     */
    public int lastPosition;
    /**
     * Set false when a drag starts and true on settling and after every idle. The last-page check
     * at idle runs only while it is false, that is, when idle comes straight after a drag with no
     * settling phase between them.
     */
    public boolean isScrolling;
    /**
     * Highest page index selected so far. It only grows, and refreshViewPagerScroller unlocks both
     * swipe directions on any page below it.
     */
    public int maxPosition;

    /**
     * Recorder settings read once from preferences in initView and handed out by getRecorderCount
     * and getRecorderEqual.
     */
    public int recorderCount;
    public float recorderEqual;

    /**
     * Number of times showTipsOnce has shown rlShowTips. initView resets it to 0, so the tip panel
     * can appear once per activity.
     */
    public int tipsShownCount;

    /**
     * Passed with the share text to ShareHelper.shareToAllPlatforms in showTextPair.
     */
    public String shareContent;
    public String shareTitle;
    public String shareUrl;
    /**
     * Set through setCurrentStage by the view contract.
     */
    public String currentStage;

    /**
     * Share sheet built in showTextPair. It is hidden when the screen goes full screen and by a
     * back press while it is attached.
     */
    public ShareSheet loadingDialog2;
    public ExplainDialog tipDialog;
    /**
     * Number of module fragments loaded. Index pageCount - 1 is the last page, where advancePage
     * submits instead of moving on.
     */
    public int pageCount;
    /**
     * When true, setupViewPager opens on the last page and ignores the saved position.
     */
    public boolean goToPractice;
    /**
     * Copied into the submitted statistic as its only-review-class flag.
     */
    public boolean goToPracticeStillNoStudy;
    public boolean goToPracticeToConnect;
    public boolean goToPracticeToClickConnect;
    /**
     * Set by showThroughProblems. When it is non-null and open, computeGrade uses the scale that
     * has no A_PLUS grade.
     */
    public ThroughProblems throughProblems;
    public boolean isFullScreen = false;

    /**
     * Null until loadLearnModules delivers the fragments. The close button, trackAbortCourse,
     * buildStatistic and the full-screen and activity-result handlers check it before they look up
     * a page.
     */
    public CourseLearnPagerAdapter pagerAdapter;

    /**
     * Both come from FinishKnowledgeIntensifyEvent. submitLearnResult puts reviewClass into the
     * statistic and teacherInfo into the result bundle.
     */
    public ReviewClass reviewClass;
    public TeacherInfo teacherInfo;
    /**
     * Both flags are derived from courseFrom in initView and exposed by getters for the pages.
     */
    public boolean isTeacherRecommended;
    public boolean isTeachingMaterial;
    /**
     * Value of the "course_origin" extra, passed to LearnProgressStore2 together with the course.
     */
    public String courseOrigin;
    public String courseId;
    public String courseFrom;
    public String courseName;
    // Learning mode the word page starts in (朗读模式, 背诵模式 or 拼写模式).
    public String mode = "朗读模式";
    /**
     * Value of the "module_entry_method" extra. It is tracked with the begin_module event and
     * copied into bookKey.
     */
    public String entryMethod2;
    public SingleButtonDialog tipDialog2;
    public boolean isPrepareCourse;

    /**
     * Cached list from MemberUtils. It is reloaded on ReservedFoxtrotTwo, and containsWord and
     * containsPhrase look words up in it.
     */
    public List<String> dictionaryWords;
    /**
     * Latest fade animation of llShowNotice, kept so that a hide event can cancel a fade that is
     * still running.
     */
    public ObjectAnimator noticeAnimator;

    /**
     * Created on first use by showTranslateDialog and reused after that. onDestroy dismisses it
     * and sets it back to null.
     */
    public TranslateWordDialog translateDialog;

    /**
     * The three injected fields are filled by handleResult through CourseActivityInjector.
     */
    @Inject
    public ShareManager learnPresenter;

    @Inject
    public UploadView learnRepository;

    @Inject
    public PreferenceU preference;

    /**
     * Right-swipe guide overlay. showTouchSlideGuide creates it on first use, and onBackPressed
     * clears it after dismissing it.
     */
    public RightSlideGuideShadeView touchSlideGuide;

    @Override
    public void getArgs(Bundle bundle) {
        if (bundle != null) {
            courseInfo = (CourseInfo) bundle.getSerializable("INFO");
            if (courseInfo != null) {
                CourseHelper.setCurrentCourse(courseInfo);
                courseId = courseInfo.getCourseID();
                courseFrom = courseInfo.getFrom();
                courseName = courseInfo.getName();
            }
            courseOrigin = bundle.getString("course_origin");
            entryMethod2 = bundle.getString("module_entry_method");
            // The base class's tracking fields are filled here even when INFO was missing, so they
            // can be null: entryMethod holds the course id, courseUnit the source, moduleName the
            // course name and bookKey the entry method.
            entryMethod = courseId;
            courseUnit = courseFrom;
            moduleName = courseName;
            bookKey = entryMethod2;
            goToPractice = bundle.getBoolean("course_go_to_practice", false);
            goToPracticeStillNoStudy = bundle.getBoolean("course_go_to_practice_still_no_study", false);
            goToPracticeToConnect = bundle.getBoolean("course_go_to_practice_to_connect", false);
            goToPracticeToClickConnect = bundle.getBoolean("course_go_to_practice_to_click_connect", false);
        }
    }

    @Override
    public int setView() {
        return R.layout.aty_course_learn_main;
    }

    @Override
    public void handleResult(AppComponent appComponent) {
        AppModule appModule = new AppModule();
        appModule.setStore(this);
        CourseActivityInjector
                .newBuilder()
                .setAppComponent(appComponent)
                .setAppModule(appModule)
                .build()
                .inject(this);
    }

    @Override
    public void initView() {
        if (courseInfo == null) {
            return;
        }

        EventTracker.reportDebug("自主学习，开始学习 courseId" + courseId + "来源 " + courseFrom);
        learnRepository.setCourseId(courseId);
        boolean isTeacher;
        // Only the exact source "teacher_recommended" counts as teacher recommended. A null or any
        // other source gives false.
        if (StringUtils.isNotEmpty(courseFrom) && StringUtils.equals(courseFrom, "teacher_recommended")) {
            isTeacher = true;
        } else {
            isTeacher = false;
        }
        EventTracker.reportDebug("是否是学校作业" + isTeacher);
        isTeacherRecommended = isTeacher;

        boolean isTeachingMaterial2;
        // Both "teaching_material" and "bookshelf" count as teaching material.
        if (StringUtils.isNotEmpty(courseFrom) && (StringUtils.equals(courseFrom, "teaching_material") || StringUtils.equals(courseFrom, "bookshelf"))) {
            isTeachingMaterial2 = true;
        } else {
            isTeachingMaterial2 = false;
        }

        EventTracker.reportDebug("是否是教材同步智能学" + isTeachingMaterial2);
        isTeachingMaterial = isTeachingMaterial2;

        npbStudySchedule.setProgressTextColor(Color.parseColor("#9c9c9c"));
        npbStudySchedule.setReachedBarColor(Color.parseColor("#FD9A00"));
        npbStudySchedule.setUnreachedBarColor(Color.parseColor("#b2b2b2"));

        // Registers the course with the progress store. setupViewPager reads the saved page index
        // back from this store.
        LearnProgressStore2.getInstance().setCourseAndType(courseInfo, "自主学习", courseOrigin);
        tipsShownCount = 0;
        recorderEqual = PreferenceU.getInstance(CommApplication.getAppContext()).getFloat("oss_recorder_equal");
        recorderCount = PreferenceU.getInstance(CommApplication.getAppContext()).getInt("oss_recorder_count");
        //上传入口打点
        trackModuleEvent("begin_module", entryMethod2);
        setModuleId("自主学习");

        // The native player libraries are loaded before any page fragment exists.
        // native_profileBegin here pairs with native_profileEnd in onStop, which also runs only
        // when there is a course.
        IjkMediaPlayer.loadLibrariesOnce(null);
        IjkMediaPlayer.native_profileBegin("ijkplayer");

        learnRepository.loadCourse(courseInfo);

        LinearLayout.LayoutParams ivNoticeLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // setMargins takes pixels, so the notice icon sits half the screen width minus 20 px from
        // the left. On a screen 1080 px wide that margin is 520 px.
        ivNoticeLayoutParams.setMargins(StudentApplication.getScreenWidth() / 2 - 20, 0, 0, 0);
        ivNotice.setLayoutParams(ivNoticeLayoutParams);

        // Module loading is asynchronous, so the pager and progress bar are built later in its
        // callback and not here.
        loadLearnModules();
        loadDictionaryWords();

        if (StringUtils.equals(courseFrom, "prepare_course")) {
            learnRepository.checkPrepareCourse();
        }

        if (StringUtils.equals(courseFrom, "prepare_course")) {
            isPrepareCourse = true;
        }
    }

    private void loadLearnModules() {
        // Gets the page fragments from the repository. An empty list or a finished activity leaves
        // the pager without an adapter. pageCount has to be set before setupProgress, which copies
        // it into totalCount, and setupViewPager uses totalCount to clamp the saved position.
        learnRepository.loadModules(courseInfo, learnModules -> {
            if (ListU.isEmpty(learnModules)) {
                return;
            }
            if (!isActivityAlive()) return;

            pageCount = learnModules.size();
            setupProgress();
            setupViewPager(learnModules);
        }, courseFrom);
    }

    @Override
    public void setListener() {
        RxView.longClicks(ivTitleBtnLeft)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .filter(aVoid -> {
                    return false;
                })
                .subscribe(aVoid -> {
                    viewpager.setCurrentItem(totalCount - 1);
                }, Logger::reportThrowable);

        // Close-button taps are throttled to one per 500 ms. Before the pager exists the quit
        // dialog opens directly. On a talk page that is still waiting for a teacher or a
        // connection, the page's own cancel dialog is shown instead of the quit dialog.
        RxView.clicks(ivTitleBtnLeft)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> {
                    if (pagerAdapter == null) {
                        showQuitDialog();
                        return;
                    }
                    int current = viewpager.getCurrentItem();
                    if (pagerAdapter.getItem(current) instanceof LearnOpenQuestionFragment) {
                        LearnOpenQuestionFragment learnOpenQuestionFragment = (LearnOpenQuestionFragment) pagerAdapter.getItem(current);
                        if (learnOpenQuestionFragment.isWaiting) {
                            learnOpenQuestionFragment.showExitDialog();
                        } else {
                            showQuitDialog();
                        }
                    } else if (pagerAdapter.getItem(current) instanceof LearnAIQuestionKnowledgeFragment) {
                        LearnAIQuestionKnowledgeFragment learnAIQuestionKnowledgeFragment = (LearnAIQuestionKnowledgeFragment) pagerAdapter.getItem(current);
                        if (learnAIQuestionKnowledgeFragment.waitingForTeacher) {
                            learnAIQuestionKnowledgeFragment.showCancelConnectDialog2();
                        } else {
                            showQuitDialog();
                        }
                    } else if (pagerAdapter.getItem(current) instanceof LearnAIQuestionKnowledgeVideoFragment) {
                        LearnAIQuestionKnowledgeVideoFragment learnAIQuestionKnowledgeVideoFragment = (LearnAIQuestionKnowledgeVideoFragment) pagerAdapter.getItem(current);
                        if (learnAIQuestionKnowledgeVideoFragment.waitingTeacher) {
                            learnAIQuestionKnowledgeVideoFragment.showExitConnectDialog();
                        } else {
                            showQuitDialog();
                        }
                    } else {
                        showQuitDialog();
                    }
                }, Logger::reportThrowable);
    }

    private void showQuitDialog() {
        // Hands a CourseLearnCountDataListener bound to this activity to the base class's exit
        // confirmation.
        showExitConfirm(new CourseLearnCountDataListener(this));
    }

    /**
     * Saves the current page's statistic and moves one page forward with a smooth scroll. On the
     * last page it notifies that page and submits instead. For example, with pageCount 5, position
     * 3 becomes 4, and at position 4 the result is submitted.
     */
    private void advancePage() {
        if (!isActivityAlive()) return;

        if (currentPosition != pageCount - 1) {
            loadDayLimit();

            setLearningStatistics(buildStatistic(currentPosition));

            currentPosition++;
            viewpager.setCurrentItem(currentPosition, true);
        } else {
            // Expression and grammar pages receive CourseLearnExpressionPageFinishEvent, and
            // video, audio and open-question pages receive CourseLearnLastMediaPageEvent. Any
            // other page type goes straight to submitting.
            if (pagerAdapter.getItem(currentPosition) instanceof LearnWordsExpressionsFragment ||
                    pagerAdapter.getItem(currentPosition) instanceof LearnGrammarFragment) {
                OttoManager.getInstance().post(new CourseLearnExpressionPageFinishEvent());
            } else if (pagerAdapter.getItem(currentPosition) instanceof LearnVideoFragment ||
                    pagerAdapter.getItem(currentPosition) instanceof LearnAudioFragment ||
                    pagerAdapter.getItem(currentPosition) instanceof LearnOpenQuestionFragment) {
                OttoManager.getInstance().post(new CourseLearnLastMediaPageEvent());
            }
            submitLearnResult();
        }
    }

    /**
     * Hides the tip panel rlShowTips. It is called before every page move, on every page selection
     * and before a submit.
     */
    public void loadDayLimit() {
        if (!isActivityAlive()) return;

        if (rlShowTips != null) {
            rlShowTips.setVisibility(View.GONE);
        }
    }

    private void loadDictionaryWords() {
        dictionaryWords = MemberUtils.loadCachedList(activity);
    }

    private void setupProgress() {
        // The bar's maximum is the page count and its progress starts at 1, so the first page
        // shows as 1 of N. setupViewPager then overwrites the progress with the restored position
        // plus one.
        totalCount = pageCount;
        showTitle();
        if (totalCount > 0) {
            if (npbStudySchedule != null) {
                npbStudySchedule.setVisibility(View.VISIBLE);
                npbStudySchedule.setMax(totalCount);
                npbStudySchedule.setProgress(1);
            }
        }
    }

    private void setupPageListener() {
        // Binds a CourseLearnCallback to the pager's page changes. It runs when
        // CourseLearnShowQuestionOperationEvent arrives.
        BitmapUtils.bindPageListener(viewpager, new CourseLearnCallback(this));
    }

    private void showTitle() {
        tvTitleName.setText(courseName);
    }

    private void startNoticeAnimation() {
        // Fades the notice from opaque to transparent over 2000 ms, and NoticeAnimatorListener
        // handles the end of the fade. The animator is kept so that a later hide event can cancel
        // it.
        noticeAnimator = ObjectAnimator.ofFloat(llShowNotice, "alpha", 1f, 0f);
        noticeAnimator.setDuration(2000);
        noticeAnimator.addListener(new NoticeAnimatorListener(this));
        noticeAnimator.start();
    }

    /**
     * Shows tvTips and fades it out over 2000 ms, with TipsAnimatorListener handling the end of
     * the fade. It does nothing once the activity is gone or the view is unbound.
     */
    public void showTipsAnimation() {
        if (!isActivityAlive()) return;
        if (tvTips != null) {
            tvTips.setVisibility(View.VISIBLE);
            ObjectAnimator tipsAnimator = ObjectAnimator.ofFloat(tvTips, "alpha", 1f, 0f);
            tipsAnimator.setDuration(2000);
            tipsAnimator.addListener(new TipsAnimatorListener(this));
            tipsAnimator.start();
        }
    }

    private void setupViewPager(List<BaseCourseFragment> fragments) {
        // Picks the start page. Practice mode opens on the last page. Otherwise the saved index is
        // used, and an index past the end resets to 0 and clears the stored progress: a saved 7
        // with 5 pages gives 0.
        if (goToPractice) {
            currentPosition = totalCount - 1;
        } else {
            currentPosition = LearnProgressStore2.getInstance().getCurrentPosition();
            if (currentPosition > totalCount - 1) {
                currentPosition = 0;
                LearnProgressStore2.getInstance().clearProgress();
            }
        }
        // lastPosition equals the start page, so the first idle state does not save a statistic
        // for a page that was never left.
        lastPosition = currentPosition;
        updateProgress(currentPosition + 1);
        pagerAdapter = new CourseLearnPagerAdapter(this.getSupportFragmentManager(), fragments);
        viewpager.setAdapter(pagerAdapter);
        viewpager.setCurrentItem(currentPosition);
        viewpager.addOnPageChangeListener(new MyOnPageChangeListener());

        //修改轮播时间
        ViewPagerScroller scroller = new ViewPagerScroller(context);
        scroller.setDuration(1000);
        scroller.attach(viewpager);
    }

    public void showTouchSlideGuide() {
        // Runs only while GuidePrefs still allows the touch_slide guide. One guide instance is
        // created and then reused for later calls.
        if (GuidePrefs.getInstance(CommApplication.getAppContext()).shouldShow("touch_slide")) {
            //右滑引导
            EventTracker.reportDebug("显示右滑指示");
            if (touchSlideGuide == null) {
                touchSlideGuide = RightSlideGuideShadeView.Companion.getInstance();
            }
            touchSlideGuide.addCardView(this);
            touchSlideGuide.showCardView();
        }
    }

    /**
     * Persists the page index, or clears the stored progress when there are no pages. The bar is
     * 1-based, so index 0 shows as progress 1.
     */
    private void setLearnPosition(int position) {
        if (totalCount > 0) {
            LearnProgressStore2.getInstance().setCurrentPosition(position);
        } else {
            LearnProgressStore2.getInstance().clearProgress();
        }
        updateProgress(position + 1);
    }

    private void updateProgress(int progress) {
        npbStudySchedule.setProgress(progress);
    }

    /**
     * Builds the statistic of the current page, which also saves it into the progress store. It
     * then attaches the non-empty count and phrase lists, the review class, the only-review flag
     * and a grade, and finally opens LearnResultActivity with the course, the module start time,
     * the statistic and the teacher.
     */
    private void submitLearnResult() {
        loadDayLimit();

        LearningStatistics statistic = buildStatistic(currentPosition);
        List<AcceptationMultiDetail> multiDetailList = toMultiDetails(getCounts());
        if (ListU.notEmpty(multiDetailList)) {
            statistic.setAcceptationMultiDetails(multiDetailList);
        }

        List<AcceptationPhrasesDetail> phrases = toPhrasesDetails(getReviewCounts());
        if (ListU.notEmpty(phrases)) {
            statistic.setAcceptationPhrasesDetails(phrases);
        }

        statistic.setReviewClass(reviewClass);
        statistic.setOnlyReviewClass(goToPracticeStillNoStudy);
        // A grade is computed only when there is at least one tag entry, so computeGrade never
        // divides by a size of zero.
        if (getTagCounts() != null && getTagCounts().size() > 0) {
            statistic.setCompletionGrade(computeGrade(getTagCounts()));
        }

        setLearningStatistics(statistic);

        Bundle bundle = new Bundle();
        bundle.putString("fragment_activity_type", "learning");
        bundle.putSerializable("INFO", courseInfo);
        bundle.putLong("begin_module_time", moduleStartTime);
        bundle.putSerializable("learn_statistic", statistic);
        bundle.putSerializable("teacher_info", teacherInfo);
        startActivity(LearnResultActivity.class, bundle, true);
    }

    /**
     * Takes the read result of the fragment at the given index, or a fresh empty statistic before
     * the pager exists. In both cases it stores that statistic and the current count maps in
     * LearnProgressStore2, so the store always holds the latest snapshot.
     */
    private LearningStatistics buildStatistic(int position) {
        LearningStatistics statistic;
        if (pagerAdapter != null) {
            statistic = ((BaseCourseFragment) pagerAdapter.getItem(position)).getReadResult();
        } else {
            statistic = new LearningStatistics();
        }
        LearnProgressStore2.getInstance().setLearningStatistics(statistic);
        LearnProgressStore2.getInstance().setMapSaves(getCounts(), getReviewCounts());
        LearnProgressStore2.getInstance().setMapSaveReadResult(getTagCounts());
        return statistic;
    }

    /**
     * Returns the best grade whose share of entries at that grade or better reaches threshold, and
     * "C" otherwise. With 10 entries of which 3 are A_PLUS and 4 are A, the shares are 0.3 and
     * 0.7, so any threshold above 0.3 and up to 0.7 gives "A". With open through problems, A_PLUS
     * only counts toward A.
     */
    private String computeGrade(Map<String, String> reviewGrades) {
        int size = reviewGrades.size();
        int aplus = countValue("A_PLUS", reviewGrades);
        int a = countValue("A", reviewGrades);
        int b = countValue("B", reviewGrades);
        int c = countValue("C", reviewGrades);
        int d = countValue("D", reviewGrades);
        boolean haveThroughProblems = throughProblems != null && throughProblems.isOpen();
        EventTracker.reportDebug("是否有微课练习 " + haveThroughProblems + "总数 " + size + "A_PLUS :" + aplus + " A :" + a + " B :" + b + " C :" + c + " D :" + d);
        if (haveThroughProblems) {
            if ((aplus + a) / (double) size >= threshold) {
                return "A";
            }

            if ((aplus + a + b) / (double) size >= threshold) {
                return "B";
            }

            if ((aplus + a + b + c) / (double) size >= threshold) {
                return "C";
            } else {
                return "C";
            }
        } else {
            if (aplus / (double) size >= threshold) {
                return "A_PLUS";
            }

            if ((aplus + a) / (double) size >= threshold) {
                return "A";
            }

            if ((aplus + a + b) / (double) size >= threshold) {
                return "B";
            }

            if ((aplus + a + b + c) / (double) size >= threshold) {
                return "C";
            } else {
                return "C";
            }
        }
    }

    /**
     * Counts every value of the map and returns how many equal the given grade, or 0 when none do.
     * The keys are ignored, and computeGrade calls this once for each of the five grades.
     */
    private int countValue(String value, Map<String, String> reviewGrades) {
        Map<String, Integer> map = new HashMap<>();
        for (Map.Entry<String, String> entry : reviewGrades.entrySet()) {
            String key = entry.getValue();
            if (map.containsKey(key)) {
                int count = map.get(key);
                map.put(key, ++count);
            } else {
                map.put(key, 1);
            }
        }
        return map.get(value) != null ? map.get(value) : 0;
    }

    @Subscribe
    public void changeFullScreenBySensor(FlagHolderR flagHolderR) {
        if (!isActivityAlive()) return;

        if (pagerAdapter != null) {
            Fragment fragment = pagerAdapter.getItem(currentPosition);
            if (fragment instanceof LearnOpenQuestionFragment) {
                if (!((LearnOpenQuestionFragment) fragment).isConnecting()) {
                    setFullScreen(flagHolderR);
                }
            } else if (fragment instanceof LearnAIQuestionKnowledgeVideoFragment) {
                if (!((LearnAIQuestionKnowledgeVideoFragment) fragment).isInSession()) {
                    setFullScreen(flagHolderR);
                }
            } else {
                setFullScreen(flagHolderR);
            }
        } else {
            setFullScreen(flagHolderR);
        }
    }

    @Subscribe
    public void changeFullScreen(FlagHolderQ2 flagHolderQ2) {
        isFullScreen = flagHolderQ2.isFullScreen();
        if (flagHolderQ2.isFullScreen()) {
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
    public void changeOrientationsFullForPortrait(FlagHolderS flagHolderS) {
        if (flagHolderS.isFullScreen()) {
            //隐藏头部ll_inc_header
            //viewpager高度铺满
            //ll_progressbar隐藏

            if (loadingDialog2 != null && loadingDialog2.isAttached()) {
                loadingDialog2.hide();
            }
            llIncHeader.setVisibility(View.GONE);
            llProgressbar.setVisibility(View.GONE);
        } else {
            llIncHeader.setVisibility(View.VISIBLE);
            llProgressbar.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe
    public void showNoticeImageForNoResult(DualFlagHolder text) {
        if (text.getSecond()) {
            llShowNotice.setVisibility(View.VISIBLE);
            ivNotice.setImageResource(R.drawable.notice_speech_result_zero);
            startNoticeAnimation();
        } else {
            if (noticeAnimator != null) {
                noticeAnimator.cancel();
            }
            llShowNotice.setVisibility(View.GONE);
        }
    }

    @Subscribe
    public void showNoticeImage(MultiFlagRecord flagRecord) {
        if (flagRecord.getThird()) {
            llShowNotice.setVisibility(View.VISIBLE);
            if (flagRecord.getSecond()) {
                ivNotice.setImageResource(R.drawable.notice_over_six_times);
            } else {
                ivNotice.setImageResource(R.drawable.notice_over_twenty_times);
            }
            startNoticeAnimation();
        } else {
            if (noticeAnimator != null) {
                noticeAnimator.cancel();
            }
            llShowNotice.setVisibility(View.GONE);
        }
    }

    /**
     * Records the state and toggles the window's FLAG_FULLSCREEN. Going full screen also hides an
     * attached share sheet, and the header and progress bar always follow the state.
     */
    private void setFullScreen(FlagHolderR flagHolderR) {
        isFullScreen = flagHolderR.isFullScreen();
        if (flagHolderR.isFullScreen()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            if (loadingDialog2 != null && loadingDialog2.isAttached()) {
                loadingDialog2.hide();
            }
            llIncHeader.setVisibility(View.GONE);
            llProgressbar.setVisibility(View.GONE);

        } else {
            llIncHeader.setVisibility(View.VISIBLE);
            llProgressbar.setVisibility(View.VISIBLE);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /**
     * The first call shows rlShowTips and counts it. Every later call hides the panel, until
     * initView resets the counter.
     */
    public void showTipsOnce() {
        if (!isActivityAlive()) return;

        if (tipsShownCount >= 1) {
            if (rlShowTips != null) {
                rlShowTips.setVisibility(View.GONE);
            }
        } else {
            if (rlShowTips != null) {
                rlShowTips.setVisibility(View.VISIBLE);
            }
            tipsShownCount++;
        }
    }

    @Override
    public void showTextPair(String text, String type) {
        CourseLearnActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        loadingDialog2 = ShareSheet.create();
        UMImage image = new UMImage(activity, BitmapFactory.decodeResource(context.getResources(), R.drawable.img_share_gift));
        if (loadingDialog2 != null) {
            ShareHelper.shareToAllPlatforms(loadingDialog2, this, text, shareContent, shareUrl, image, new CourseShareCallback(this, text));
        }
    }

    @Subscribe
    public void refreshMemberPrrivilege(ReservedFoxtrotTwo reservedFoxtrotTwo) {
        if (!isActivityAlive()) return;
        loadDictionaryWords();
    }

    @Subscribe
    public void finishPage(FinishKnowledgeIntensifyEvent finishKnowledgeIntensifyEvent) {
        if (!isActivityAlive()) return;
        reviewClass = finishKnowledgeIntensifyEvent.mReviewClass;
        teacherInfo = finishKnowledgeIntensifyEvent.teacherInfo;

        submitLearnResult();
    }

    @Subscribe
    public void showOperForQuestion(CourseLearnShowQuestionOperationEvent courseLearnShowQuestionOperationEvent) {
        if (!isActivityAlive()) return;
        setupPageListener();
    }

    @Subscribe
    public void getServiceTeacherMessage(CourseServiceTeacherMessageEvent courseServiceTeacherMessageEvent) {
        if (!isActivityAlive()) return;
        startEyeProtectTimer();
    }

    public void onTeacherWorkData(TeacherInfo teacher, WorkData teacherWork) {
        if (!isActivityAlive()) return;
    }

    @Subscribe
    public void beforePage(CourseLearnPreviousPageEvent courseLearnPreviousPageEvent) {
        if (currentPosition > 0) {
            currentPosition--;
            viewpager.setCurrentItem(currentPosition, true);
        }
    }

    @Subscribe
    public void nextPage(NextPageEvent nextPageEvent) {
        advancePage();
    }

    @Subscribe
    public void setScreenPortrait(FlagHolderM flagHolderM) {
        if (!isActivityAlive()) return;
    }

    @Override
    public void setCurrentStage(String currentStage) {
        this.currentStage = currentStage;
    }

    /**
     * Reports the talk_learn_quit click only when the current page is one of the three talk page
     * types. It does nothing before the pager exists.
     */
    public void trackAbortCourse() {
        if (pagerAdapter == null) { return; }

        if (pagerAdapter.getItem(currentPosition) instanceof LearnOpenQuestionFragment ||
                pagerAdapter.getItem(currentPosition) instanceof LearnAIQuestionKnowledgeFragment ||
                pagerAdapter.getItem(currentPosition) instanceof LearnAIQuestionKnowledgeVideoFragment) {
            // 退出
            EventTracker.reportButtonClick("talk_learn_quit", "course");
        }
    }

    @Subscribe
    public void onRefreshBuyCourse(EbStub ebStub) {
        if (!isActivityAlive()) return;
        finish();
    }

    /**
     * Connects the pager's scroll states to statistic saving and last-page completion, and its
     * page selection to the stored position and the progress bar.
     */
    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            switch (state) {
                case ViewPager.SCROLL_STATE_IDLE:
                    viewpager.setScrolled(false);
                    // lastPosition was captured when the pager was set up, the drag began or at
                    // the previous idle, so this saves the statistic of the page that was left,
                    // not the one now shown.
                    if (lastPosition != currentPosition) {
                        setLearningStatistics(buildStatistic(lastPosition));
                    }
                    lastPosition = currentPosition;

                    // The check runs on the last page only, and only after a drag with no settling
                    // phase. A picture-expression page asks for confirmation before going to the
                    // next course. Any other page posts its finish event and submits at once.
                    if (viewpager.getCurrentItem() == pagerAdapter.getCount() - 1 && !isScrolling) {
                        if (pagerAdapter.getItem(viewpager.getCurrentItem()) instanceof LearnPictureExpressionFragment) {
                            if (dialog == null) dialog = new CustomDialog(activity);
                            dialog.setContentClickable(false)
                                    .setTitle(getString(R.string.tip))
                                    .setMessage(getString(R.string.enter_next_course))
                                    .setTouchOutsideCancelable(false)
                                    .setAnimOffset(400)
                                    .setLeftText(getString(R.string.cancel))
                                    .setRightText(getString(R.string.confirm))
                                    .setLeftClickListener(null)
                                    .setRightClickListener(v -> {
                                        // Both branches post EnterNextCourseEvent. A system-recommended
                                        // course also posts its id first, and then the result is
                                        // submitted.
                                        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                                        dialog.dismiss();
                                        if (StringUtils.equals(courseFrom, "system_recommended")) {
                                            TextHolder2 textHolder = new TextHolder2();
                                            textHolder.setText(courseId);
                                            OttoManager.getInstance().post(textHolder);
                                            OttoManager.getInstance().post(new EnterNextCourseEvent());
                                        } else {
                                            OttoManager.getInstance().post(new EnterNextCourseEvent());
                                        }
                                        submitLearnResult();
                                    });
                            dialog.show();
                        } else {
                            if (pagerAdapter.getItem(viewpager.getCurrentItem()) instanceof LearnWordsExpressionsFragment ||
                                    pagerAdapter.getItem(viewpager.getCurrentItem()) instanceof LearnGrammarFragment) {
                                OttoManager.getInstance().post(new CourseLearnExpressionPageFinishEvent());
                            } else if (pagerAdapter.getItem(viewpager.getCurrentItem()) instanceof LearnVideoNoTextFragment ||
                                    pagerAdapter.getItem(viewpager.getCurrentItem()) instanceof LearnVideoFragment ||
                                    pagerAdapter.getItem(viewpager.getCurrentItem()) instanceof LearnAudioFragment ||
                                    pagerAdapter.getItem(viewpager.getCurrentItem()) instanceof LearnOpenQuestionFragment) {
                                OttoManager.getInstance().post(new CourseLearnLastMediaPageEvent());
                            }
                            submitLearnResult();
                        }
                    }
                    // Set true after every idle, so a further idle on the last page does not run
                    // the check again until a new drag clears the flag.
                    isScrolling = true;
                    break;
                case ViewPager.SCROLL_STATE_DRAGGING:
                    // Marks the page the drag starts from, so the idle handler can save that
                    // page's statistic when the page changes.
                    lastPosition = currentPosition;
                    isScrolling = false;
                    viewpager.setScrolled(isScrolling);
                    break;
                // Any settling before idle turns off the last-page check for that idle.
                case ViewPager.SCROLL_STATE_SETTLING:
                    isScrolling = true;
                    viewpager.setScrolled(isScrolling);
                    break;
            }
        }

        @Override
        public void onPageSelected(int position) {
            currentPosition = position;
            loadDayLimit();
            if (position >= maxPosition) {
                maxPosition = position;
            }
            setLearnPosition(currentPosition);
        }
    }

    @Override
    public void showCourseList(CourseList courseList) {
        if (!isActivityAlive()) return;
        if (tipDialog2 == null) tipDialog2 = new SingleButtonDialog(activity);
        tipDialog2.setDismissOnTouchOutside(false)
                .setAnimationOffset(700)
                .setDismissable(false)
                .setTitleText(getString(R.string.take_class_tip))
                .setMessageText(getString(R.string.international_take_class_tip))
                .setButtonText(getString(R.string.take_five_to_class_btn))
                .setAnimationType(AnimationType.Slidetop)
                .setButtonClickListener(v -> {
                    tipDialog2.dismiss();
                    finish();
                });
        tipDialog2.show();
    }

    @Override
    public void onCourseTip(String tip) {
    }

    @Override
    public void showText(String text) {
        onTip(getString(R.string.share_failed));
    }

    @Override
    public void showProgress(int gold, int totalGold) {
        if (gold > 0) {
            playSoundResource(0);
            AddCoinView addCoinView = new AddCoinView(context, 9);
            rlRoot.addView(addCoinView);
            addCoinView.showCoinGain(gold);

            //更新总金币数
            UserProfile currentStudent = StudentInfoHelper.getCurrentStudent();
            if (currentStudent != null) {
                currentStudent.setGold((long) totalGold);
                StudentInfoHelper.saveStudent(currentStudent);
            }
        }
    }

    public void setHeaderVisible(boolean visible) {
        llIncHeader.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Subscribe
    public void refreshViewPagerScroller(FlagSet flagSet) {
        if (flagSet.isFourth()) {
            viewpager.setDirectLeft(false);
            viewpager.setDirectRight(false);
            viewpager.setCanSlide(false);
        } else {
            if (currentPosition < maxPosition) {
                viewpager.setDirectLeft(true);
                viewpager.setDirectRight(true);
                viewpager.setCanSlide(true);
            } else {
                viewpager.setDirectLeft(flagSet.isFirst());
                viewpager.setDirectRight(flagSet.isSecond());
                viewpager.setCanSlide(flagSet.isThird());
            }
        }
    }

    public void onEmptyHook() {

    }

    public float getRecorderEqual() {
        return recorderEqual;
    }

    public int getRecorderCount() {
        return recorderCount;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    /**
     * The result is passed to UMShareAPI first so share callbacks complete. A cancelled result
     * (code 0) for this request re-posts CourseLearnDrawCancelEvent, and only when a video or audio page is shown.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(CourseLearnActivity.this).onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE) {
            // Result code 0 is Activity.RESULT_CANCELED.
            if (resultCode == 0) {
                if (pagerAdapter != null) {
                    if (pagerAdapter.getItem(currentPosition) instanceof LearnVideoFragment) {
                        Logger.logInfo(" 当前是LearnVideoFragment");
                        OttoManager.getInstance().post(new CourseLearnDrawCancelEvent());
                    } else if (pagerAdapter.getItem(currentPosition) instanceof LearnAudioFragment) {
                        Logger.logInfo(" LearnAudioFragment");
                        OttoManager.getInstance().post(new CourseLearnDrawCancelEvent());
                    }
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (!isActivityAlive()) return;
        if (loadingDialog2 != null && loadingDialog2.isAttached()) {
            loadingDialog2.hide();
        } else if (tipDialog != null && tipDialog.isAttached()) {
            tipDialog.dismiss();
        } else {
            if (touchSlideGuide != null && touchSlideGuide.isShowingSheet()) {
                touchSlideGuide.disMissSheet();
                touchSlideGuide = null;
            }
            showQuitDialog();
        }
    }

    /**
     * The repository is released and the translate dialog dropped before the base class tears
     * down. CourseLearnActivityDestroyEvent is posted while the activity still exists.
     */
    @Override
    public void onDestroy() {
        learnRepository.destroy();
        if (translateDialog != null) {
            translateDialog.dismiss();
            translateDialog = null;
        }
        if (tipDialog != null) {
            tipDialog.dismiss();
        }
        OttoManager.getInstance().post(new CourseLearnActivityDestroyEvent());
        super.onDestroy();
    }

    @Override
    public void onStop() {
        // Profiling ends only when there is a course, which matches initView, where profiling
        // begins only after the course check.
        super.onStop();
        if (courseInfo != null) {
            IjkMediaPlayer.native_profileEnd();
        }
    }

    /**
     * Reuses one dialog. It fills in the translation first and then re-applies the dismiss
     * settings before every show.
     */
    public void showTranslateDialog(Translate translate, String englishWord) {
        if (translateDialog == null) {
            translateDialog = new TranslateWordDialog(activity);
        }

        translateDialog.showTranslation(translate, englishWord);

        translateDialog.setDismissOnTouchOutside(true);
        translateDialog.setDismissable(false);
        translateDialog.show();
    }

    @Override
    public void showAcceptationWords(Map<String, AcceptationWord> detailsMap, List<String> newPhrases) {
        if (!isActivityAlive()) return;
        getWordDetails().clear();
        setWordDetails(detailsMap);
        if (courseInfo != null && ListU.notEmpty(newPhrases)) {
            courseInfo.setPhrases(newPhrases);
        }
    }

    public CourseInfo getCourseInfo() {
        return courseInfo;
    }

    public String getCourseName() {
        return courseName;
    }

    public boolean containsWord(String keyWord) {
        return MemberUtils.containsValue(keyWord, dictionaryWords);
    }

    public boolean containsPhrase(String phrase) {
        return MemberUtils.findInList(phrase, dictionaryWords);
    }

    public ThroughProblems getThroughProblems() {
        return throughProblems;
    }

    @Override
    public void showThroughProblems(ThroughProblems throughProblems) {
        if (!isActivityAlive()) return;
        this.throughProblems = throughProblems;
    }

    public boolean isTeacherRecommendedFlag() {
        return isTeacherRecommended;
    }

    public boolean isPrepareCourseFlag() {
        return isPrepareCourse;
    }

    public boolean isGoToPracticeToConnect() {
        return goToPracticeToConnect;
    }

    public boolean isGoToPracticeToClickConnect() {
        return goToPracticeToClickConnect;
    }

    public boolean isGoToPracticeStillNoStudy() {
        return goToPracticeStillNoStudy;
    }

    public boolean isTeachingMaterialFlag() {
        return isTeachingMaterial;
    }

    /**
     * Stamps the course's plan id on the record, or an empty string when there is none, and the
     * course id as the lesson, then passes the record to the repository. courseInfo must be
     * non-null here.
     */
    public void uploadRecord(UploadRecordBean bean) {
        if (StringUtils.isNotEmpty(courseInfo.getPlanId())) {
            bean.setPlan_id(courseInfo.getPlanId());
        } else {
            bean.setPlan_id("");
        }
        bean.setLesson(courseId);
        learnRepository.uploadRecord(bean);
    }
}
