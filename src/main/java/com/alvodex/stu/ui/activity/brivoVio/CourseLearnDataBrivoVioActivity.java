/*
 * Runs the student side of a live online lesson: it reads the course from the launch bundle, has
 * an injected presenter join the classroom and load data, then builds a ViewPager of lesson
 * fragments and the summary panels from the presenter's callbacks. Teacher commands reach the
 * current fragment through handleRemoteAction, and Otto bus events such as next page, full screen
 * and notice images are handled by the @Subscribe methods. problemIndex, shared with the base
 * class, is the current page; the page listener, goNextPage, beforePage and remote commands all
 * move it. Masks over the student and teacher areas, the floating teacher-voice view and the
 * on-mic list follow those commands. initView returns early unless getArgs has already set course,
 * and the adapters it creates are the ones the later callbacks fill.
 */
package com.alvodex.stu.ui.activity.brivoVio;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.selvonia.commons.OttoManager;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.GsonU;
import cn.selvonia.commons.tools.ListU;
import cn.selvonia.commons.tools.MD5;
import cn.selvonia.commons.tools.PreferenceU;

import com.alvodex.stu.CommApplication;
import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.adapter.CourseLearnPagerBrivoVioAdapter;
import com.alvodex.stu.adapter.SpeakStudentAdapter;
import com.alvodex.stu.model.AcceptationMultiDetail;
import com.alvodex.stu.model.AcceptationPhrasesDetail;
import com.alvodex.stu.model.AcceptationWord;
import com.alvodex.stu.model.ClassInfo;
import com.alvodex.stu.model.CourseInfo;
import com.alvodex.stu.model.LearnOmnipotentIm;
import com.alvodex.stu.model.LearnOmnipotentModel;
import com.alvodex.stu.model.RemoteActionMsg;
import com.alvodex.stu.model.ResultRankHomeworkModel;
import com.alvodex.stu.model.ResultRankModel;
import com.alvodex.stu.model.ReviewClass;
import com.alvodex.stu.model.BrivoVioResultModel;
import com.alvodex.stu.model.TeacherInfo;
import com.alvodex.stu.model.ThroughProblems;
import com.alvodex.stu.model.WorkData;
import com.alvodex.stu.ui.commons.BaseCountDataBrivoVioDataActivity;
import com.alvodex.stu.ui.commons.BaseCourseBrivoVioFragment;
import com.alvodex.stu.ui.commons.BaseVideoFragment;
import com.alvodex.stu.ui.fragment.brivoVio.LearnAIQuestionKnowledgeOnlineBrivoVioFragment;
import com.alvodex.stu.ui.fragment.brivoVio.LearnAIQuestionKnowledgeVideoOnlineBrivoVioFragment;
import com.alvodex.stu.ui.fragment.brivoVio.LearnAudioArticleOnlineOneBrivoVioFragment;
import com.alvodex.stu.ui.fragment.brivoVio.LearnAudioOnlineOneBrivoVioFragment;
import com.alvodex.stu.ui.fragment.brivoVio.LearnGrammarKnowledgeBrivoVioFragment;
import com.alvodex.stu.ui.fragment.brivoVio.LearnGrammarBrivoVioFragment;
import com.alvodex.stu.ui.fragment.brivoVio.LearnOpenQuestionOnlineBrivoVioFragment;
import com.alvodex.stu.ui.fragment.brivoVio.LearnPartCoverBrivoVioFragment;
import com.alvodex.stu.ui.fragment.brivoVio.LearnPictureExpressionBrivoVioFragment;
import com.alvodex.stu.ui.fragment.brivoVio.LearnResultMicroOnlineBrivoVioFragment;
import com.alvodex.stu.ui.fragment.brivoVio.LearnResultBrivoVioFragment;
import com.alvodex.stu.ui.fragment.brivoVio.LearnShortDialogImageBrivoVioFragment;
import com.alvodex.stu.ui.fragment.brivoVio.LearnVideoExplainBrivoVioFragment;
import com.alvodex.stu.ui.fragment.brivoVio.LearnVideoNoTextBrivoVioFragment;
import com.alvodex.stu.ui.fragment.brivoVio.LearnVideoOnlineOneBrivoVioFragment;
import com.alvodex.stu.ui.fragment.brivoVio.LearnVideoShortDialogListBrivoVioFragment;
import com.alvodex.stu.ui.fragment.brivoVio.LearnVideoShortDialogBrivoVioFragment;
import com.alvodex.stu.ui.fragment.brivoVio.LearnWordsExpressionsBrivoVioFragment;
import com.alvodex.stu.views.dialog.TestCourseDialog;
import com.alvodex.stu.views.dialog.TranslateWordDialog;
import com.alvodex.stu.views.floatButton.DragFloatingViewRaiseHand;
import com.alvodex.stu.views.floatButton.DragFloatingViewTeacherVoice;
import com.alvodex.stu.views.viewpager.MultifunctionalOutViewPager;
import com.google.gson.JsonSyntaxException;
import com.jakewharton.rxbinding.view.RxView;
import com.squareup.otto.Subscribe;
import com.youdao.sdk.ydtranslate.Translate;

import app.brivovio.listeners.OralActivityView;
import app.brivovio.listeners.NoticeHideListener;
import app.brivovio.listeners.StringListTypeToken;
import app.brivovio.listeners.MeasureHeightRunnable;
import app.brivovio.listeners.FlowerAnimationRunnable;
import app.core.speech.LearningStatistics;
import app.ui.contract.RankView;
import app.presenter.CourseOrderView;
import app.util.CourseIntroRepository;
import app.util.Logger;
import app.util.GuideDialog;
import app.util.SpanTextFormatter;
import app.util.StatusBarTint;
import app.util.EventTracker;
import app.util.StudentIdentityChecker;
import app.util.ImageLoader;
import app.widget.ViewPagerScroller;
import app.ui.guide.GuidePrefs;
import app.guide.shade.RightSlideGuideShadeView;
import app.guide.shade.RoundedCornersTransform;
import com.alvodex.stu.adapter.MainTodayTaskForeignStudyCourseKnowledgeAdapter;
import app.adapter.HomeworkRankAdapter;
import app.log.CrashReporter;
import app.di.component.AppComponent;
import app.di.component.LearnDataBrivoVioInjector;
import app.di.ContextModule2;
import app.event.TeacherMessageEvent;
import app.event.FinishExpressionPageEvent;
import app.event.ClassInfoSyncEvent;
import app.event.SyncMessageEvent;
import app.event.FinishMediaPageEvent;
import app.event.FlagSet;
import app.event.RefreshStudentVoiceEvent;
import app.event.StudentInfo;
import app.event.LearnPageDestroyedEvent;
import app.event.ScreenPortraitEvent;
import app.event.StudentMaskHiddenEvent;
import app.event.FullScreenEvent;
import app.event.SensorFullScreenEvent;
import app.event.PortraitFullScreenEvent;
import app.event.BundleHolder;
import app.event.DualFlagHolder;
import app.event.MultiFlagRecord;
import app.event.BeforePageEvent;
import app.event.NextPageEvent;
import app.event.PlayMediaEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

import rx.Observable;

public class CourseLearnDataBrivoVioActivity extends BaseCountDataBrivoVioDataActivity implements RankView, OralActivityView {

    /**
     * Filled in setupComponent. Every network load, source update and speak-event upload goes
     * through it, and onDestroy calls release on it.
     */
    @Inject
    public CourseOrderView presenter;
    @Inject
    public PreferenceU preferenceU;
    @BindView(R.id.viewpager)
    public MultifunctionalOutViewPager viewpager;
    @BindView(R.id.rlContainer)
    public FrameLayout rlContainer;
    @BindView(R.id.flRoomView)
    public FrameLayout flRoomView;
    @BindView(R.id.srl_root)
    public SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.iv_course)
    public ImageView ivCourse;
    @BindView(R.id.iv_cover)
    public ImageView ivCover;
    @BindView(R.id.tv_course_english_name)
    public TextView tvCourseEnglishName;
    @BindView(R.id.tvCourseKnowledge)
    public TextView tvCourseKnowledge;
    @BindView(R.id.rlCourseContent)
    public RelativeLayout rlCourseContent;
    /**
     * Null until the first loadPageData callback has run. statisticsAt is the only method here
     * that checks it for null; goNextPage, handleRemoteAction and the full-screen timer index it
     * directly.
     */
    public CourseLearnPagerBrivoVioAdapter pagerAdapter;
    public String courseOrigin;
    /**
     * Read from the "CHECK" bundle key in getArgs and passed back under the same key to the result
     * fragment in showLearnResult.
     */
    public String checkValue;
    /**
     * Each showRankList call replaces it with a new list, which is empty when the callback gets no
     * entries. showSpeakingStudentOf searches it to turn a student id into a display name.
     */
    public List<ResultRankModel> rankList;
    /**
     * Size of the fragment list from the last loadPageData; goNextPage treats pageCount - 1 as the
     * last page.
     */
    public int pageCount;
    public TeacherInfo teacherInfo;
    @BindView(R.id.rvStudent)
    public RecyclerView rvStudent;
    @BindView(R.id.tvCourseName)
    public TextView tvCourseName;
    @BindView(R.id.ll_show_notice)
    public LinearLayout llShowNotice;
    @BindView(R.id.iv_notice)
    public ImageView ivNotice;
    @BindView(R.id.llShowContent)
    public LinearLayout llShowContent;
    @BindView(R.id.llShowWait)
    public LinearLayout llShowWait;
    public ReviewClass reviewClass;
    @BindView(R.id.view_raise_hand)
    public DragFloatingViewRaiseHand viewRaiseHand;
    @BindView(R.id.rl_root)
    public RelativeLayout rlRoot;
    @BindView(R.id.view_teacher_voice)
    public DragFloatingViewTeacherVoice viewTeacherVoice;
    public HomeworkRankAdapter rankAdapter;
    public MainTodayTaskForeignStudyCourseKnowledgeAdapter knowledgeAdapter;
    public MainTodayTaskForeignStudyCourseKnowledgeAdapter phraseAdapter;
    public MainTodayTaskForeignStudyCourseKnowledgeAdapter wordAdapter;
    public SpeakStudentAdapter speakAdapter;
    @BindView(R.id.llKnowledge)
    public LinearLayout llKnowledge;
    @BindView(R.id.llPhrase)
    public LinearLayout llPhrase;
    @BindView(R.id.llWords)
    public LinearLayout llWords;
    @BindView(R.id.rcvKnowledge)
    public RecyclerView rcvKnowledge;
    @BindView(R.id.rcvPhrase)
    public RecyclerView rcvPhrase;
    @BindView(R.id.rcvWords)
    public RecyclerView rcvWords;
    @BindView(R.id.tvKnowledgeCount)
    public TextView tvKnowledgeCount;
    @BindView(R.id.tvPhraseCount)
    public TextView tvPhraseCount;
    @BindView(R.id.tvWordsCount)
    public TextView tvWordsCount;
    @BindView(R.id.rvStudentSpeak)
    public RecyclerView rvStudentSpeak;
    @BindView(R.id.llShowNoRank)
    public LinearLayout llShowNoRank;
    @BindView(R.id.llShowRank)
    public LinearLayout llShowRank;
    @BindView(R.id.tvClass)
    public TextView tvClass;
    @BindView(R.id.sv_content)
    public NestedScrollView svContent;

    //记录下来的动画
    public AnimatorSet animatorSet;
    //提示图片的渐隐动画
    public ObjectAnimator noticeAnimator;
    /**
     * Default values sent through presenter.updateSource until setSourceId or setSourceType
     * replaces them.
     */
    public String sourceId = "0";
    public String sourceType = "app";
    //上一次的指令标识
    public String lastActionParam;
    /**
     * Set once in onDestroy; showFlowerAnimation checks it so that no animation is posted after
     * teardown.
     */
    public boolean destroyed = false;
    //是否显示鲜花
    public boolean flowerVisible = false;
    //是否全屏
    public boolean fullScreen = false;
    //老师锁屏
    public boolean teacherLocked = false;
    //班级信息
    public ClassInfo classInfo;
    /**
     * Copied from pageCount by syncPageCount before setupPager uses it as the upper bound for
     * problemIndex.
     */
    public int loadedPageCount = 1;
    public String eventType;
    /**
     * Time in milliseconds when this user's own on-mic notice arrived in showHint; showText
     * subtracts it to get the speaking duration. It stays 0 until the first such notice.
     */
    public long speakStartTime = 0L;
    @BindView(R.id.rlFlower)
    public RelativeLayout rlFlower;
    @BindView(R.id.llSendFlower)
    public LinearLayout llSendFlower;
    @BindView(R.id.tvFlowerName)
    public TextView tvFlowerName;
    /**
     * Page index captured when a drag begins; on IDLE the listener compares it with problemIndex
     * to tell whether the page actually changed.
     */
    public int dragStartIndex;
    /**
     * False while a drag is in progress and true once the pager settles or goes idle; the
     * last-page finish events in the page listener fire only while it is still false.
     */
    public boolean scrolling;
    @BindView(R.id.rlHeader)
    public RelativeLayout rlHeader;
    @BindView(R.id.vBgStudent)
    public View vBgStudent;
    @BindView(R.id.vBgTeacher)
    public View vBgTeacher;
    /**
     * Highest page index ever selected in onPageSelected. It only grows, and outside code can read
     * and set it through the static accessors.
     */
    public int maxPageReached;
    public GuideDialog guideDialog;
    public TestCourseDialog testCourseDialog;
    public TranslateWordDialog translateDialog;
    public RightSlideGuideShadeView slideGuideView;
    public RemoteActionMsg remoteActionMsg;
    //学生队列
    public LinkedList<String> studentQueue = new LinkedList<>();
    //上麦学生
    public List<String> studentSpeaks = new ArrayList<>();
    /**
     * Kept in a field so that setupPager registers exactly one listener, even when the pager is
     * rebuilt after a course refresh.
     */
    private MyOnPageChangeListener pageChangeListener;

    @Override
    public int setView() {
        return R.layout.aty_course_learn_take_interact_main;
    }

    /**
     * Adds or removes a student, identified by an MD5 id, in the on-mic list depending on the
     * flag. speakAdapter is created in initView, so this must not run before initView.
     */
    public void onStudentInfo(StudentInfo si) {
        if (!isActivityAlive()) {
            return;
        }

        String studentId = si.getStudentIDM5();
        if (si.getFlag()) {
            EventTracker.reportDebug("消息  学习页面 MD5 " + studentId);
            speakAdapter.addStudent(studentId);
        } else {
            speakAdapter.removeStudent(studentId);
        }
    }

    public void onPlayMediaEvent(PlayMediaEvent event) {

    }

    public void onProblemBegin(int problemId, String id) {

    }

    public void onProblemFinish(int problemId, String id) {

    }

    /**
     * Posts a SyncMessageEvent, which syncMessage below handles whenever this activity is
     * registered on the bus, then asks the presenter to reload progress. The problemId and flag
     * arguments are not used.
     */
    @Override
    public void updateProgress(int problemId, boolean flag) {
        if (!isActivityAlive()) {
            return;
        }

        OttoManager.getInstance().post(new SyncMessageEvent());
        presenter.refreshProgress();
    }

    @Override
    public void onSubmitAnswer(String answer, String submit, String flag) {
        // Argument order differs from this method's: the presenter gets flag before submit, and
        // the class id comes from course.
        presenter.submitAnswer(sourceName, answer, course.getClassId(), flag, submit);
    }

    @Override
    public void onTeacherWork(TeacherInfo teacherInfo, WorkData workData) {
    }

    @Override
    public void setSubmitEnabled(boolean enabled) {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void setStep(int step) {

    }

    @Override
    public void onModuleComplete() {
    }

    @Override
    public void onTranslated(Translate t, String text) {
        //展示翻译出来的东西
        if (translateDialog == null) {
            // The dialog is created on the first translation and then reused; each call refreshes
            // its content and shows it again.
            translateDialog = new TranslateWordDialog(activity);
        }
        translateDialog.showTranslation(t, text);
        translateDialog.setDismissOnTouchOutside(true);
        translateDialog.setDismissable(false);
        translateDialog.show();
    }

    @Override
    public void showThroughProblems(ThroughProblems tp) {
        if (!isActivityAlive()) {
            return;
        }

        // Kept for calculateCompletionGrade, which checks isOpen on it to choose the grading
        // scale.
        throughProblems = tp;
    }

    @Override
    public void showRankList(List<ResultRankModel> rankList) {
        if (!isActivityAlive()) {
            return;
        }

        // A fresh list is built rather than keeping the argument, so later changes the caller
        // makes to its list do not reach rankList.
        this.rankList = new ArrayList<>();
        if (ListU.notEmpty(rankList)) {
            this.rankList.addAll(rankList);
        }
    }

    @Override
    public void showHomeworkRank(ResultRankHomeworkModel dataModel) {
        if (!isActivityAlive()) {
            return;
        }

        // A null model or an empty total_completion list both show the no-rank panel; otherwise
        // the adapter gets the list together with the class type.
        if (dataModel == null || !ListU.notEmpty(dataModel.getTotal_completion())) {
            llShowRank.setVisibility(View.GONE);
            llShowNoRank.setVisibility(View.VISIBLE);

        } else {
            llShowNoRank.setVisibility(View.GONE);
            llShowRank.setVisibility(View.VISIBLE);
            List<ResultRankModel> ls = dataModel.getTotal_completion();
            rankAdapter.setData(ls, course.getClassType());
        }
    }

    @Override
    public void showInteractResult(BrivoVioResultModel brivoVioResultModel) {
        if (!isActivityAlive()) {
            return;
        }

        // Called when the course summary has loaded. It stops the pull-to-refresh spinner and
        // fills three sections (knowledge points, phrases, words); a section whose list is empty
        // is hidden.
        EventTracker.reportDebug("线上课堂 预览页(类似小结)获取课程详细内容成功");
        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        //知识点
        List<String> internationKnowledge = brivoVioResultModel.getInternational_knowledge();
        List<String> nationalKnowledge = brivoVioResultModel.getNational_knowledge();
        List<String> array = new ArrayList<>();

        // International knowledge points go first, then national ones, so the adapter shows them
        // in that order.
        if (ListU.notEmpty(internationKnowledge)) {
            array.addAll(internationKnowledge);
        }

        if (ListU.notEmpty(nationalKnowledge)) {
            array.addAll(nationalKnowledge);
        }

        // The count is drawn as a two-part span: the number, then the unit character, both in the
        // section colour. For example, 2 international and 3 national points give "5" followed by
        // "个".
        if (ListU.notEmpty(array)) {
            llKnowledge.setVisibility(View.VISIBLE);
            tvKnowledgeCount.setText(app.util.SpanTextFormatter.INSTANCE.spanPairColored("" + array.size(),
                    Color.parseColor("#F46C0E"), true, "个",
                    Color.parseColor("#F46C0E"), false, 0.35f));
            knowledgeAdapter.setItems(array);
        } else {
            llKnowledge.setVisibility(View.GONE);
        }

        //短语表达
        List<String> phraseArray = brivoVioResultModel.getPhrases();
        if (ListU.notEmpty(phraseArray)) {
            llPhrase.setVisibility(View.VISIBLE);
            tvPhraseCount.setText(app.util.SpanTextFormatter.INSTANCE.spanPairColored("" + phraseArray.size(),
                    Color.parseColor("#4A90E2"), true, "个",
                    Color.parseColor("#4A90E2"), false, 0.35f));
            phraseAdapter.setItems(phraseArray);
        } else {
            llPhrase.setVisibility(View.GONE);
        }

        //单词
        List<String> wordsArray = brivoVioResultModel.getWords();
        if (ListU.notEmpty(wordsArray)) {
            llWords.setVisibility(View.VISIBLE);
            tvWordsCount.setText(app.util.SpanTextFormatter.INSTANCE.spanPairColored("" + wordsArray.size(),
                    Color.parseColor("#64A617"), true, "个", Color.parseColor("#64A617"), false, 0.35f));
            wordAdapter.setItems(wordsArray);
        } else {
            llWords.setVisibility(View.GONE);
        }
    }

    @Override
    public void showAcceptationWords(Map<String, AcceptationWord> words, List<String> phrases) {
        if (!isActivityAlive()) {
            return;
        }

        // The current word map is cleared before the new one is set. Phrases replace the course's
        // phrase list only when the new list is non-empty, so an empty result keeps the old
        // phrases.
        getWordMap().clear();
        setWordMap(words);
        if (course != null && ListU.notEmpty(phrases)) {
            course.setPhrases(phrases);
        }
    }

    /**
     * Builds the injector with a context module pointing at this activity and injects presenter
     * and preferenceU. This has to happen before any method that uses the presenter.
     */
    @Override
    public void setupComponent(AppComponent callback) {
        ContextModule2 contextModule = new ContextModule2();
        contextModule.setContext(this);
        LearnDataBrivoVioInjector.newBuilder()
                .setAppComponent(callback)
                .setLearnDataModule(contextModule)
                .build()
                .inject(this);
    }

    /**
     * Asks the presenter for the lesson fragments. The callback ignores an empty list and a dead
     * activity; otherwise it records the page count, syncs the bound, builds the pager and then
     * restores the cached on-mic students.
     */
    private void loadPageData() {
        presenter.loadFragments(course, list -> {
            if (ListU.isEmpty(list)) {
                return;
            }

            if (!isActivityAlive()) {
                return;
            }

            // pageCount must be set before syncPageCount, which copies it into loadedPageCount for
            // the bound check in setupPager.
            pageCount = list.size();
            syncPageCount();
            setupPager(list);
            loadStudentsFromCache();
        });
    }

    private void setupPager(List<BaseCourseBrivoVioFragment> fragments) {
        // Resets an out-of-range page to the first one. For example, with 5 pages loadedPageCount
        // is 5, so problemIndex 7 becomes 0 while 4 is kept.
        if (problemIndex > loadedPageCount - 1) {
            problemIndex = 0;
        }
        // A new adapter is created on every load, replacing the old fragments.
        pagerAdapter = new CourseLearnPagerBrivoVioAdapter(getSupportFragmentManager(), fragments);
        viewpager.setAdapter(pagerAdapter);
        viewpager.setCurrentItem(problemIndex);
        // Only the first call creates and registers the listener, so reloads do not add duplicate
        // callbacks.
        if (pageChangeListener == null) {
            pageChangeListener = new MyOnPageChangeListener();
            viewpager.addOnPageChangeListener(pageChangeListener);
        }

        //设置ViewPager的滑动时长
        ViewPagerScroller scroller = new ViewPagerScroller(context);
        // Page changes animate over 1000 ms through the attached scroller.
        scroller.setScrollDuration(1000);
        scroller.attachTo(viewpager);
    }

    /**
     * Keeps the bound used by setupPager equal to the size of the last fragment list loaded.
     */
    private void syncPageCount() {
        loadedPageCount = pageCount;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void setListener() {
        //重新获取列表
        swipeRefreshLayout.setOnRefreshListener(() -> presenter.loadCourseResult(course.getCourseID(), course.isIs_paper()));

        // throttleFirst passes the first tap and drops any taps in the next 3000 ms. The tip text
        // depends on teacherLocked, and each accepted tap also hands a sync message to
        // showMessage.
        RxView.clicks(vBgStudent)
                .throttleFirst(3000, TimeUnit.MILLISECONDS)
                .subscribe(click -> {
                    if (teacherLocked) {
                        onTip("听老师讲解~");
                    } else {
                        onTip("本次练习已完成~");
                    }
                    EventTracker.reportDebug("点击弹框，发送消息 3 秒间隔" + System.currentTimeMillis());
                    showMessage(GsonU.string(new RemoteActionMsg("omnipotentClass", "sync", "")));
                }, Logger::reportThrowable);

        // Same 3-second throttle over the teacher lock mask, but the tip is always the "listen to
        // the teacher" text.
        RxView.clicks(vBgTeacher)
                .throttleFirst(3000, TimeUnit.MILLISECONDS)
                .subscribe(click -> {
                    onTip("听老师讲解~");
                    EventTracker.reportDebug("老师lock消息点击弹框，发送消息 3 秒间隔" + System.currentTimeMillis());
                    showMessage(GsonU.string(new RemoteActionMsg("omnipotentClass", "sync", "")));
                }, Logger::reportThrowable);

        //播放音频
        RxView.clicks(viewTeacherVoice)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(click -> {
                    // Taps on the floating voice view toggle between pause and resume, throttled
                    // to one every 500 ms.
                    if (viewTeacherVoice.isPlaying()) {
                        viewTeacherVoice.pause();
                    } else {
                        viewTeacherVoice.resume();
                    }
                }, Logger::reportThrowable);
    }

    @Override
    public void initView() {
        // Nothing is set up without a course, so getArgs must have stored one first;
        // refreshCourseInfoPage relies on the same order.
        if (course == null) {
            return;
        }
        EventTracker.reportDebug("能思维课，线上课 当前课程id " + sourceName + " 当前课程name " + course.getName());
        //保持屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The three summary adapters share one class and differ only by the mode argument: 1 for
        // knowledge, 2 for phrases, 3 for words.
        knowledgeAdapter = new MainTodayTaskForeignStudyCourseKnowledgeAdapter(this, 1);
        phraseAdapter = new MainTodayTaskForeignStudyCourseKnowledgeAdapter(this, 2);
        wordAdapter = new MainTodayTaskForeignStudyCourseKnowledgeAdapter(this, 3);
        speakAdapter = new SpeakStudentAdapter(this, course.getClassType());

        rcvKnowledge.setAdapter(knowledgeAdapter);
        rcvPhrase.setAdapter(phraseAdapter);
        rcvWords.setAdapter(wordAdapter);

        rvStudentSpeak.setAdapter(speakAdapter);
        // inFree is true only for the two listed class types; the comparisons are exact, and
        // StringUtils.equals treats a null class type as no match.
        inFree = StringUtils.equals(course.getClassType(), "CLASS_OVERCOAT_A1_010N") || StringUtils.equals(course.getClassType(), "CLASS_OVERCOAT_A2_010N");
        EventTracker.reportDebug("全能思维课，线上课 开始学习" + " courseId" + sourceName + "来源 " + title + " 是否是纸质作业 " + course.isIs_paper() + " 是否是支持外教练 " + course.isFlagNotes()+ " 课程类型 " + course.getClassType()+" 是否是线上三师课 "+inFree);
        trackModuleEntry("begin_module", note);
        setSessionId("自主学习");

        // Loads the ijk native libraries and starts its profiling. onStop ends profiling under the
        // same course-not-null condition, so the calls come in pairs.
        IjkMediaPlayer.loadLibrariesOnce(null);
        IjkMediaPlayer.native_profileBegin("ijkplayer");
        rankAdapter = new HomeworkRankAdapter(activity);
        rvStudent.setAdapter(rankAdapter);

        // The wait panel and the content panel are both made visible here; handleRemoteAction
        // later hides the wait panel once a teacher command arrives.
        llShowWait.setVisibility(View.VISIBLE);
        bindCourseInfo();
        presenter.loadClassUnitCourses(course.getClassSmallId(), course.getClassId(), course.getClassInfoCheckModel().getClassUnit());
        viewRaiseHand.setVisibility(View.VISIBLE);

        llShowContent.setVisibility(View.VISIBLE);
        // Joins the classroom first; the presenter reports success through onJoinedClass, which
        // builds the pager. The other loads run without waiting for the join.
        presenter.joinClassRoom(course.getClassId(), course.getClassType(), course.getClassGroupId(), sourceName, course.getClassRoomId());
        presenter.loadCourseResult(course.getCourseID(), course.isIs_paper());
        presenter.loadCourseDetail(sourceName);
        presenter.loadClassData();
        presenter.loadCourseInfo(course);

        LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Moves the notice arrow near the centre of the screen. For example, a screen 1080 px wide
        // gives a left margin of 1080 / 2 - 20 = 520 px.
        llp.setMargins(StudentApplication.getScreenWidth() / 2 - 20, 0, 0, 0);
        ivNotice.setLayoutParams(llp);
        //学生挡板的高度
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) vBgStudent.getLayoutParams();
        //根据屏幕大小获取学生挡板的高度
        rlHeader.post(() -> params.height = (StudentApplication.getScreenHeight() - rlHeader.getHeight() - StatusBarTint.getStatusBarHeight(activity)) / 2);
        // The posted block above sets the student mask height only after the header has been laid
        // out, because getHeight returns 0 before layout. For example, a 1920 px screen, a 200 px
        // header and a 60 px status bar give (1920 - 200 - 60) / 2 = 830 px.
        vBgStudent.setLayoutParams(params);
    }

    @Override
    public void getArgs(Bundle bundle) {
        // A null bundle leaves all fields unchanged. Inside, a null course skips the
        // course-derived fields, but the other keys are still read.
        if (bundle != null) {
            checkValue = bundle.getString("CHECK");
            course = (CourseInfo) bundle.getSerializable("INFO");
            if (course != null) {
                CourseIntroRepository.setCurrentCourse(course);
                sourceName = course.getCourseID();
                title = course.getFrom();
                tag = course.getName();
                classInfo = course.getClassInfo();
            }
            // These keys are read whether or not a course was present; the two booleans default to
            // false when absent.
            courseOrigin = bundle.getString("course_origin");
            note = bundle.getString("module_entry_method");
            inLesson = bundle.getBoolean("course_go_to_practice_still_no_study", false);
            inReview = bundle.getBoolean("course_go_to_practice_to_connect", false);
        }
    }


    /**
     * A teacher-message event on the bus opens the tutor reply dialog, but only while the activity
     * is alive.
     */
    @Subscribe
    public void getServiceTeacherMessage(TeacherMessageEvent qb) {
        if (!isActivityAlive()) {
            return;
        }

        showTutorReplyDialog();
    }


    //==================================oral Listener=======================================
    @Override
    public void showRecording() {
        // Runs when recording starts. It hides the flower panel, empties the speaking queue that
        // showSpeakingStudentOf reads, and cancels any running flower animation.
        if (!isActivityAlive()) {
            return;
        }

        if (llSendFlower != null) {
            flowerVisible = false;
            llSendFlower.setVisibility(View.GONE);
        }
        studentQueue.clear();//学生队列
        cancelAnimator();
    }

    @Override
    public void hideRecording() {
        // Runs when recording ends; it shows the flower panel again and marks it as visible.
        if (!isActivityAlive()) {
            return;
        }

        if (llSendFlower != null) {
            flowerVisible = true;
            llSendFlower.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void showPreparing() {
        // Closes the screen as soon as the preparing state is reported.
        finish();
    }

    @Override
    public void onJoinedClass() {
        if (!isActivityAlive()) {
            return;
        }

        // Runs once the presenter reports the classroom join. It builds the pager, sends the
        // current source to the presenter, then stores the class unit under a key made of the
        // student id plus "SAME_CLASS_UNIT".
        loadPageData();
        presenter.updateSource(sourceType, sourceId, course.getCourseID(), classInfo.getClassId());
        String localClassUnit = PreferenceU.getInstance(context).getString(StudentApplication.getStudentId() + "SAME_CLASS_UNIT");
        String classUnit = course.getClassInfoCheckModel().getClassUnit();
        EventTracker.reportDebug("线上本地缓存 课程组 localClassUnit " + localClassUnit + "  当前课程组 " + classUnit);
        // An empty or different stored value is overwritten and an equal one is left alone, so
        // afterwards the stored value always matches the current class unit.
        if (StringUtils.isEmpty(localClassUnit)) {
            PreferenceU.getInstance(context).saveString(StudentApplication.getStudentId() + "SAME_CLASS_UNIT", classUnit);
        } else {
            if (!StringUtils.equals(classUnit, localClassUnit)) {
                PreferenceU.getInstance(context).saveString(StudentApplication.getStudentId() + "SAME_CLASS_UNIT", classUnit);
            }
        }
    }


    @Override
    public void onBackPressed() {//按下返回键
        // super.onBackPressed is never called, so the back key does not close the screen here. An
        // attached guide dialog takes the press and stops there. The slide guide is dismissed and
        // the press goes on to leave full screen.
        if (!isActivityAlive()) {
            return;
        }

        if (guideDialog != null && guideDialog.isAttached()) {
            guideDialog.dismiss();
            return;
        }

        if (slideGuideView != null && slideGuideView.isShowingSheet()) {
            slideGuideView.disMissSheet();
            slideGuideView = null;
        }

        if (fullScreen) {
            FullScreenEvent fullScreenEvent = new FullScreenEvent();
            fullScreenEvent.setFullScreen(false);
            changeFullScreen(fullScreenEvent);
        }
    }

    @Override
    public void onDestroy() {
        // The presenter is released and destroyed is set before the dialogs are dismissed. The
        // destroyed event is posted before super.onDestroy runs.
        presenter.release();
        destroyed = true;
        cancelAnimator();
        if (translateDialog != null) {
            translateDialog.dismiss();
            translateDialog = null;
        }
        // The test dialog is dismissed and cleared only while it is showing; otherwise the
        // reference is kept.
        if (testCourseDialog != null && testCourseDialog.isShowing()) {
            testCourseDialog.dismiss();
            testCourseDialog = null;
        }
        if (guideDialog != null) {
            guideDialog.dismiss();
        }
        OttoManager.getInstance().post(new LearnPageDestroyedEvent());
        super.onDestroy();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (course != null) {
            IjkMediaPlayer.native_profileEnd();
        }
    }

    @Override
    public void setRecording(boolean grade) {
        // Builds a pageIndex message for the teacher side. answer is "standard" or "unstandard"
        // from the grade flag, command is the current page index as a string, and actionParam
        // repeats the last teacher command recorded in handleRemoteAction.
        RemoteActionMsg sr = new RemoteActionMsg();
        sr.setType("omnipotentClass");
        sr.setSubType("pageIndex");
        sr.setAnswer(grade ? "standard" : "unstandard");
        sr.setCommand(getProblemIndex() + "");
        sr.setActionParam(lastActionParam);
        showMessage(GsonU.string(sr));
    }

    @Override
    public void onSessionEnd() {
        // Ending a session clears the teacher lock but leaves the student mask shown.
        teacherLocked = false;
        showStudentMask();
    }

    public void setRaiseHandEnabled(boolean flag) {
        // Swaps both the enabled state and the icon, so the raise-hand button looks disabled
        // whenever it cannot be used; a null view is skipped.
        if (flag) {
            if (viewRaiseHand != null) {
                viewRaiseHand.setEnabled(true);
                viewRaiseHand.setImageResource(R.drawable.raise_hand_abled);
            }
        } else {
            if (viewRaiseHand != null) {
                viewRaiseHand.setEnabled(false);
                viewRaiseHand.setImageResource(R.drawable.raise_hand_disabled);
            }
        }
    }

    public CourseInfo loadDayLimit() {
        return course;
    }

    @Subscribe
    public void changeFullScreenBySensor(SensorFullScreenEvent holder) {
        if (!isActivityAlive()) {
            return;
        }

        // Sensor-driven changes only set or clear the full-screen window flag and fullScreen;
        // unlike changeFullScreen they do not request an orientation.
        setFullScreenFlag(holder);
    }

    @Subscribe
    public void changeOrientationsFullForPortrait(PortraitFullScreenEvent s) {
    }

    @Subscribe
    public void changeFullScreen(FullScreenEvent changeFull) {
        //切换
        if (changeFull.isFullScreen()) {
            // A full-screen request toggles: the first one switches to sensor landscape, and a
            // repeated one while already full screen goes back to sensor portrait. A
            // non-full-screen request always clears the flag and returns to portrait.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            if (!fullScreen) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                fullScreen = true;
            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
                fullScreen = false;
            }
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
            fullScreen = false;
        }

        // Two seconds later, if the current page is a video fragment, the orientation is freed to
        // full sensor so the user can rotate. pagerAdapter must already exist by then.
        Observable.timer(2000, TimeUnit.MILLISECONDS)
                .compose(ioToMainTransformer())
                .subscribe(aLong -> {
                    if (pagerAdapter.getItem(problemIndex) instanceof BaseVideoFragment) {
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);//传感器视频方向，用户可以旋转
                    }
                }, CrashReporter::reportException);
    }

    @Subscribe
    public void beforePage(BeforePageEvent event) {
        // Does nothing on the first page; otherwise it steps back one page with animation. The
        // page listener then updates problemIndex to the same value.
        if (problemIndex > 0) {
            problemIndex--;
            viewpager.setCurrentItem(problemIndex, true);
        }
    }

    @Subscribe
    public void nextPage(NextPageEvent np) {
        if (!isActivityAlive()) {
            return;
        }

        // Delegates to goNextPage, which either advances or posts the finish event when the
        // current page is the last one.
        goNextPage();
    }

    @Subscribe
    public void refreshStudentVoice(RefreshStudentVoiceEvent on) {
        if (!isActivityAlive()) {
            return;
        }

        EventTracker.reportDebug("消息  小结榜收到本地缓存所有数据");
        // Rebuilds the on-mic list from the cached JSON whenever another component signals that
        // the cache changed.
        loadStudentsFromCache();
    }

    @Subscribe
    public void syncMessage(SyncMessageEvent qc) {
        if (!isActivityAlive()) {
            return;
        }

        EventTracker.reportDebug("在线上课发送同步消息");
        // Sends a "sync" message of type omnipotentClass with an empty command; updateProgress
        // triggers this through the bus.
        RemoteActionMsg msg = new RemoteActionMsg("omnipotentClass", "sync", "");
        showMessage(GsonU.string(msg));
    }

    @Subscribe
    public void setScreenPortrait(ScreenPortraitEvent event) {
        if (!isActivityAlive()) {
            return;
        }

        // Portrait locks to sensor portrait; any other value lets the sensor choose any
        // orientation.
        if (event.isPortrait()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
        }
    }

    @Subscribe
    public void showLearnModel(LearnOmnipotentModel q) {
    }

    @Subscribe
    public void showNoticeImage(MultiFlagRecord com) {
        // getThird decides whether the notice is shown and getSecond picks one of two images.
        // Showing starts a 2-second fade, while hiding cancels a fade already running.
        if (com.getThird()) {//是否展示
            llShowNotice.setVisibility(View.VISIBLE);
            if (com.getSecond()) {//哪个图片
                ivNotice.setImageResource(R.drawable.notice_over_six_times);
            } else {
                ivNotice.setImageResource(R.drawable.notice_over_twenty_times);
            }
            startNoticeFade();
        } else {
            if (noticeAnimator != null) {
                noticeAnimator.cancel();
            }
            llShowNotice.setVisibility(View.GONE);
        }
    }

    @Subscribe
    public void showNoticeImageForNoResult(DualFlagHolder hint) {
        // Same show-and-fade or cancel-and-hide flow, with a single image for a speech result of
        // zero.
        if (hint.getSecond()) {
            llShowNotice.setVisibility(View.VISIBLE);
            ivNotice.setImageResource(R.drawable.notice_speech_result_zero);
            startNoticeFade();
        } else {
            if (noticeAnimator != null) {
                noticeAnimator.cancel();
            }
            llShowNotice.setVisibility(View.GONE);
        }
    }

    @Subscribe
    public void refreshCourseInfoPage(BundleHolder holder) {
        if (!isActivityAlive()) {
            return;
        }

        // Reloads the screen for a new course: the result container is hidden, the page resets to
        // 0, and the new bundle goes through getArgs and initView, which creates the adapters
        // again and repeats the presenter loads.
        rlContainer.setVisibility(View.GONE);
        problemIndex = 0;
        getArgs(holder.getBundle());
        initView();
    }

    @Subscribe
    public void syncClassInfo(ClassInfoSyncEvent pc) {
        // Replaces classInfo; later updateSource calls and speak-event uploads use the new class
        // id.
        classInfo = pc.classInfo;
    }

    @Override
    public void onCourseResultFailed() {
        if (!isActivityAlive()) {
            return;
        }

        EventTracker.reportDebug("线上课堂 预览页(类似小结)获取课程详细内容失败");
        // On a failed summary load only the refresh spinner is stopped; the panels keep whatever
        // they showed before.
        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Subscribe
    public void refreshViewPagerScroller(FlagSet threeTry) {
        // Leaves the pager with left, right and free sliding all turned off.
        if (threeTry.isFourth()) {
            viewpager.setDirectLeft(false);
            viewpager.setDirectRight(false);
            viewpager.setCanSlide(false);
        } else {
            viewpager.setDirectLeft(false);
            viewpager.setDirectRight(false);
            viewpager.setCanSlide(false);
        }
    }

    public void setSourceId(String sourceId) {
        // Each setter stores its own value and then sends all four values to the presenter; course
        // and classInfo must be non-null.
        this.sourceId = sourceId;
        presenter.updateSource(sourceType, sourceId, course.getCourseID(), classInfo.getClassId());
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
        presenter.updateSource(sourceType, sourceId, course.getCourseID(), classInfo.getClassId());
    }

    @Override
    public void showMessage(String msg) {

    }

    /**
     * 显示学生挡板
     */
    public void showStudentMask() {
        // Covers the student area; onSessionEnd and the teacher-audio and lock paths in
        // handleRemoteAction show it.
        vBgStudent.setVisibility(View.VISIBLE);
    }

    /**
     * 隐藏学生挡板
     */
    private void hideStudentMask() {
        // Hides the student mask and, 500 ms later, posts StudentMaskHiddenEvent; the delayed
        // callback is delivered through ioToMainTransformer.
        vBgStudent.setVisibility(View.GONE);
        Observable.timer(500, TimeUnit.MILLISECONDS)
                .compose(ioToMainTransformer())
                .subscribe(aLong -> OttoManager.getInstance().post(new StudentMaskHiddenEvent()), CrashReporter::reportException);
    }

    /**
     * 显示老师的锁屏
     */
    private void showTeacherLockMask() {
        // Shows the mask over the teacher area when a remote command carries keyLock "lock".
        vBgTeacher.setVisibility(View.VISIBLE);
        EventTracker.reportDebug("老师锁屏关闭麦克风");
    }

    /**
     * 隐藏老师的锁屏
     */
    private void hideTeacherLockMask() {
        // Hides the teacher mask when a remote command carries keyLock "unlock".
        vBgTeacher.setVisibility(View.GONE);
    }


    private void setFullScreenFlag(SensorFullScreenEvent holder) {
        if (holder.isFullScreen()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            fullScreen = true;
        } else {
            fullScreen = false;
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    private void loadStudentsFromCache() {
        // The cache key joins "ALL_STUDENT_SPEAK" with the student id, the same key that showText
        // and showHint write.
        String jsonText = PreferenceU.getInstance(context).getString("ALL_STUDENT_SPEAK" + StudentApplication.getStudentId());
        List<String> stringList = null;
        // Malformed JSON is caught and leaves stringList null, so nothing is added; an empty or
        // missing cache also adds no one.
        try {
            stringList = GsonU.convert(jsonText, new StringListTypeToken(this).getType());
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        if (ListU.notEmpty(stringList)) {
            for (String speakStudent : stringList) {
                speakAdapter.addStudent(speakStudent);
            }
        }
    }

    //学生下麦
    @Override
    public void showText(String text) {
        // Off-mic notice: the student is removed from the adapter, and when the id is in
        // studentSpeaks the list is saved again. remove(Object) drops only the first matching
        // entry.
        onStudentInfo(new StudentInfo(text, false));
        if (studentSpeaks.contains(text)) {
            studentSpeaks.remove(text);
            PreferenceU.getInstance(context).saveString("ALL_STUDENT_SPEAK" + StudentApplication.getStudentId(), GsonU.string(studentSpeaks));
            Logger.logInfo("消息  studentSpeak 删除 " + studentSpeaks.size());
        }
        long userId = StudentApplication.getStudentId();
        // The user's id is hashed with MD5 and compared, ignoring case, with the notice text to
        // detect the user going off mic. For example, going on mic at 1000 ms and off at 61000 ms
        // uploads eventDuration 60000. If no on-mic notice was seen first, speakStartTime is 0 and
        // the duration equals the current time.
        if (StringUtils.equalsIgnoreCase(MD5.GetMD5Code(userId + ""), text)) {
            long currentTimestamp = System.currentTimeMillis();
            EventTracker.reportDebug("当前用户自己上下麦： userId " + userId + " eventType " + eventType + " eventId " + speakStartTime + " eventStartTime " + speakStartTime + " eventEndTime " + currentTimestamp + " eventDuration " + (currentTimestamp - speakStartTime) + " classId " + classInfo.getClassId());
            Map<String, Object> data = new HashMap<>();
            data.put("userId", userId);
            data.put("eventType", eventType);
            data.put("eventId", speakStartTime);
            data.put("eventStartTime", speakStartTime);
            data.put("eventEndTime", currentTimestamp);
            data.put("eventDuration", currentTimestamp - speakStartTime);
            data.put("classId", classInfo.getClassId());
            presenter.uploadSpeakEvent(data);
        }
    }

    //学生上麦
    @Override
    public void showHint(String text) {
        // On-mic notice: the student goes into the adapter and at the front of studentSpeaks,
        // which is then saved. add(0, …) does not check for an existing entry.
        onStudentInfo(new StudentInfo(text, true));
        studentSpeaks.add(0, text);
        Logger.logInfo("消息  studentSpeak 添加 " + studentSpeaks.size());
        PreferenceU.getInstance(context).saveString("ALL_STUDENT_SPEAK" + StudentApplication.getStudentId(), GsonU.string(studentSpeaks));
        long userId = StudentApplication.getStudentId();
        // Only the user's own on-mic notice records speakStartTime, which showText later uses as
        // the event start and id.
        if (StringUtils.equalsIgnoreCase(MD5.GetMD5Code(userId + ""), text)) {
            speakStartTime = System.currentTimeMillis();
        }
    }

    private boolean checkStudentSpeakPosted() {
        // The one-element array lets MeasureHeightRunnable hand back a boolean. It runs
        // synchronously on the calling thread, and its result decides whether showFlowerAnimation
        // goes ahead.
        final boolean req[] = {false};
        new MeasureHeightRunnable(this, req).run();
        return req[0];
    }


    //取消动画
    private void cancelAnimator() {
        // Listeners are removed before cancel, because Animator.cancel calls their cancel and end
        // callbacks; the reference is cleared so later calls do nothing.
        if (animatorSet != null) {
            animatorSet.removeAllListeners();
            animatorSet.cancel();
            animatorSet = null;
        }
    }

    /**
     * Keeps problemIndex, maxPageReached, dragStartIndex and scrolling in step with the pager, and
     * posts the finish events when a swipe at the last page cannot move further.
     */
    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Both user swipes and setCurrentItem calls end up here, so problemIndex always
            // follows the visible page.
            problemIndex = position;
            if (position >= maxPageReached) {
                maxPageReached = position;
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            switch (state) {
                // A new drag records where it began and resets scrolling to false; the pager is
                // told that no scroll is in progress yet.
                case ViewPager.SCROLL_STATE_DRAGGING:
                    dragStartIndex = problemIndex;
                    scrolling = false;
                    viewpager.setScrolled(scrolling);
                    break;
                case ViewPager.SCROLL_STATE_IDLE:
                    //手动停下的
                    viewpager.setScrolled(false);
                    // When the page changed, the statistics of the page being left are stored
                    // through setModel.
                    if (dragStartIndex != problemIndex) {
                        setModel(statisticsAt(dragStartIndex));
                    }

                    if (viewpager.getCurrentItem() == pagerAdapter.getCount() - 1) {
                        // Trace: a drag on the last page that cannot move goes DRAGGING then IDLE
                        // with scrolling still false, so the finish event fires; a drag that moves
                        // goes through SETTLING, which sets scrolling true and suppresses it.
                        // Picture-expression pages never fire, expression and grammar pages post
                        // FinishExpressionPageEvent, and the four listed media pages post
                        // FinishMediaPageEvent.
                        if (!scrolling && !(pagerAdapter.getItem(viewpager.getCurrentItem()) instanceof LearnPictureExpressionBrivoVioFragment)) {
                            //本次练习已完成
                            if (pagerAdapter.getItem(viewpager.getCurrentItem()) instanceof LearnWordsExpressionsBrivoVioFragment) {
                                OttoManager.getInstance().post(new FinishExpressionPageEvent());
                            } else if (pagerAdapter.getItem(viewpager.getCurrentItem()) instanceof LearnGrammarBrivoVioFragment) {
                                OttoManager.getInstance().post(new FinishExpressionPageEvent());
                            } else if (pagerAdapter.getItem(viewpager.getCurrentItem()) instanceof LearnVideoNoTextBrivoVioFragment
                                    || pagerAdapter.getItem(viewpager.getCurrentItem()) instanceof LearnVideoOnlineOneBrivoVioFragment
                                    || pagerAdapter.getItem(viewpager.getCurrentItem()) instanceof LearnAudioOnlineOneBrivoVioFragment
                                    || pagerAdapter.getItem(viewpager.getCurrentItem()) instanceof LearnAudioArticleOnlineOneBrivoVioFragment) {
                                OttoManager.getInstance().post(new FinishMediaPageEvent());
                            }
                        }
                    }
                    // Set after the check, so a second IDLE without a new drag does not post the
                    // finish event again.
                    scrolling = true;
                    break;
                case ViewPager.SCROLL_STATE_SETTLING:   //滑动中状态
                    scrolling = true;
                    viewpager.setScrolled(scrolling);
                    break;
            }
        }
    }

    private void startNoticeFade() {
        // Fades the notice from fully opaque to transparent over 2000 ms; NoticeHideListener gets
        // this activity for use when the animation ends.
        noticeAnimator = ObjectAnimator.ofFloat(llShowNotice, "alpha", 1, 0);
        noticeAnimator.setDuration(2000);
        noticeAnimator.addListener(new NoticeHideListener(this));
        noticeAnimator.start();
    }

    public void showSpeakingStudentOf() {
        LinkedList<String> unfinishedQueue = studentQueue;
        // Only the head of studentQueue is looked up. Its id is compared as a string with each
        // rank entry's user_id, and the first match starts the flower animation with the name the
        // checker returns for the class type.
        if (unfinishedQueue != null && unfinishedQueue.size() > 0) {
            String studentId = unfinishedQueue.getFirst();
            if (StringUtils.isNotEmpty(studentId) && ListU.notEmpty(rankList)) {
                for (ResultRankModel user : rankList) {
                    String userId = user.getUser_id() + "";
                    if (StringUtils.equals(userId, studentId)) {
                        String name = StudentIdentityChecker.instance.getRankDisplayName(user, course.getClassType());
                        showFlowerAnimation(name);
                        break;
                    }
                }
            }
        }
    }

    private void bindCourseInfo() {
        String cover = course.getCover();
        if (StringUtils.isNotEmpty(cover)) {
            // A non-empty cover is joined to the server host plus a fixed path; both image views
            // use it, with corner radii 10 and 5, and fall back to the default course drawable on
            // load or error. An empty cover loads that drawable directly.
            String url = StudentApplication.getConfig().getServerHost() + "student/publication/data/data/" + cover;
            ImageLoader.INSTANCE.loadRoundedUrl(context, url,
                    ivCourse, 10f, RoundedCornersTransform.CornerType.ALL, R.drawable.bg_default_course, R.drawable.bg_default_course);
            ImageLoader.INSTANCE.loadRoundedUrl(context, url,
                    ivCover, 5f, RoundedCornersTransform.CornerType.ALL, R.drawable.bg_default_course, R.drawable.bg_default_course);
        } else {
            ImageLoader.INSTANCE.loadRoundedResourceWithCorner(context, R.drawable.bg_default_course,
                    ivCourse, 10f, RoundedCornersTransform.CornerType.ALL, R.drawable.bg_default_course, R.drawable.bg_default_course);
            ImageLoader.INSTANCE.loadRoundedResourceWithCorner(context, R.drawable.bg_default_course,
                    ivCover, 5f, RoundedCornersTransform.CornerType.ALL, R.drawable.bg_default_course, R.drawable.bg_default_course);
        }

        tvCourseEnglishName.setText(course.getName());
        tvCourseKnowledge.setText("知识点：" + course.getNationalKnowledge());
        tvClass.setText(course.getClassSmallNameChinese());
        tvCourseName.setText(course.getName());
    }

    private String calculateCompletionGrade(Map<String, String> textMap) {
        // Grades by the share of answers at or above each level. totalCount comes from the map
        // size, and showLearnResult calls this only when the map is non-empty, so the divisions
        // never divide by zero.
        int totalCount = textMap.size();
        int aPlusCount = countValue("A_PLUS", textMap);
        int aCount = countValue("A", textMap);
        int bCount = countValue("B", textMap);
        int cCount = countValue("C", textMap);
        int dCount = countValue("D", textMap);

        // When micro practice is open, the top grade is "A" and A_PLUS counts as A. Example with
        // passRate 0.6 and 10 answers (3 A_PLUS, 4 A, 2 B, 1 C): without micro practice 3/10 = 0.3
        // fails for A_PLUS and 7/10 = 0.7 gives "A"; with it the first check is already 0.7, also
        // "A".
        boolean hasMicroPractice = throughProblems != null && throughProblems.isOpen();
        EventTracker.reportDebug("是否有微课练习 " + hasMicroPractice
                + "总数 " + totalCount + "A_PLUS :" + aPlusCount + " A :"
                + aCount + " B :" + bCount + " C :" + cCount + " D :" + dCount);

        if (hasMicroPractice) {
            if (((double) (aPlusCount + aCount) / (double) totalCount) >= passRate) {
                return "A";
            } else if (((double) (aPlusCount + aCount + bCount) / (double) totalCount) >= passRate) {
                return "B";
            } else if (((double) (aPlusCount + aCount + bCount + cCount) / (double) totalCount) >= passRate) {
                return "C";
            } else {
                return "D";
            }
        } else {
            // The thresholds are cumulative: each lower grade adds its count to all the higher
            // ones before comparing with passRate, so anything below the C threshold ends as "D".
            if (((double) aPlusCount / (double) totalCount) >= passRate) {
                return "A_PLUS";
            } else if (((double) (aPlusCount + aCount) / (double) totalCount) >= passRate) {
                return "A";
            } else if (((double) (aPlusCount + aCount + bCount) / (double) totalCount) >= passRate) {
                return "B";
            } else if (((double) (aPlusCount + aCount + bCount + cCount) / (double) totalCount) >= passRate) {
                return "C";
            } else {
                return "D";
            }
        }
    }

    private LearningStatistics statisticsAt(int position) {
        // When pagerAdapter is null this returns a fresh, empty LearningStatistics. Otherwise
        // every page is cast to BaseCourseBrivoVioFragment, so each fragment in the pager must
        // extend it.
        return pagerAdapter != null ? ((BaseCourseBrivoVioFragment) pagerAdapter.getItem(position)).getLearningStatistics() : new LearningStatistics();
    }

    /**
     * Builds the final result from the current page's statistics, adding multiple-choice and
     * phrase details and a completion grade when there is data. It closes any reference popup on
     * AI question pages and replaces the pager area with the result fragment.
     */
    private void showLearnResult() {
        LearningStatistics lt = statisticsAt(problemIndex);

        //多选题统计结果
        List<AcceptationMultiDetail> multiDetails = buildMultiDetails(getMultiCounts());
        if (ListU.notEmpty(multiDetails)) {
            lt.setAcceptationMultiDetails(multiDetails);
        }

        //短语表达统计结果
        List<AcceptationPhrasesDetail> phrasesDetailList = buildPhrasesDetails(getPhrasesCounts());
        if (ListU.notEmpty(phrasesDetailList)) {
            lt.setAcceptationPhrasesDetails(phrasesDetailList);
        }
        lt.setReviewClass(reviewClass);
        lt.setOnlyReviewClass(inLesson);
        // The grade is set only when the text map has entries, which also keeps
        // calculateCompletionGrade from dividing by zero.
        if (getTextMap() != null && getTextMap().size() > 0) {
            lt.setCompletionGrade(calculateCompletionGrade(getTextMap()));
        }

        // setModel stores the statistics before they are placed in the bundle under
        // "learn_statistic".
        setModel(lt);

        Bundle bundle = new Bundle();
        bundle.putString("fragment_activity_type", "learning");
        bundle.putSerializable("INFO", course);
        bundle.putString("CHECK", checkValue);
        bundle.putLong("begin_module_time", moduleEntryTime);
        bundle.putSerializable("learn_statistic", lt);
        bundle.putSerializable("teacher_info", teacherInfo);

        Fragment baseFragment = pagerAdapter.getItem(problemIndex);
        if (baseFragment instanceof LearnAIQuestionKnowledgeVideoOnlineBrivoVioFragment) {
            ((LearnAIQuestionKnowledgeVideoOnlineBrivoVioFragment) baseFragment).dismissReferencePopup();
        } else if (baseFragment instanceof LearnAIQuestionKnowledgeOnlineBrivoVioFragment) {
            ((LearnAIQuestionKnowledgeOnlineBrivoVioFragment) baseFragment).dismissReference();
        }
        // Both panels are hidden and the container shown before the fragment is placed there;
        // commitAllowingStateLoss lets the commit go ahead even after state has been saved.
        llShowContent.setVisibility(View.GONE);
        llShowWait.setVisibility(View.GONE);
        rlContainer.setVisibility(View.VISIBLE);
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.rlContainer, LearnResultBrivoVioFragment.newInstance(bundle))
                .commitAllowingStateLoss();
    }

    private void showMicroResultPage() {
        // Goes straight to the micro-lesson result fragment without collecting statistics, using
        // the same container swap as showLearnResult.
        EventTracker.reportDebug("全能思维课 线上课消息 直接去总结果页面");
        llShowContent.setVisibility(View.GONE);
        llShowWait.setVisibility(View.GONE);
        rlContainer.setVisibility(View.VISIBLE);
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.rlContainer, LearnResultMicroOnlineBrivoVioFragment.newInstance())
                .commitAllowingStateLoss();
    }

    private int countValue(String value, Map<String, String> map) {
        // Builds a full count of every value in the map on each call and then reads one entry. An
        // absent value returns 0, and matching is exact and case-sensitive, so "a" is not counted
        // as "A".
        Map<String, Integer> normal = new HashMap<>();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            String value1 = entry.getValue();
            if (normal.containsKey(value1)) {
                normal.put(value1, normal.get(value1) + 1);
            } else {
                normal.put(value1, 1);
            }
        }
        if (normal.get(value) != null) {
            return normal.get(value);
        }
        return 0;
    }

    public void showRightSlideGuide() {
        // Shown only while the "touch_slide" guide preference still allows it; a single instance
        // is created and reused on later calls, and onBackPressed clears it.
        if (GuidePrefs.getInstance(CommApplication.getAppContext()).shouldShow("touch_slide")) {
            EventTracker.reportDebug("显示右滑指示");
            if (slideGuideView == null) {
                slideGuideView = RightSlideGuideShadeView.Companion.getInstance();
            }
            slideGuideView.addCardView(this);
            slideGuideView.showCardView();
        }
    }

    /**
     * 指令为空时通知当前页面
     */
    private void handleActionCommand(String answer) {
        // Only an empty or null command reaches the current page, through onEmptyCommand; the cast
        // requires every page to be a BaseCourseBrivoVioFragment.
        if (StringUtils.isEmpty(answer)) {
            BaseCourseBrivoVioFragment item = (BaseCourseBrivoVioFragment) pagerAdapter.getItem(problemIndex);
            if (item != null) {
                item.onEmptyCommand();
            }
        }
    }

    private void resumeCurrentItem() {
        // Tells the current page to continue playback; used after a play command in class types
        // other than CLASS_OVERCOAT_A3_010N.
        BaseCourseBrivoVioFragment item = (BaseCourseBrivoVioFragment) pagerAdapter.getItem(problemIndex);
        if (item != null) {
            item.continuePlay();
        }
    }

    private void showFlowerAnimation(String name) {
        // Skipped after destruction or when checkStudentSpeakPosted returns true; otherwise the
        // animation is posted to the flower view's queue so it runs on the UI thread.
        if (destroyed) {
            return;
        }
        if (checkStudentSpeakPosted()) {
            return;
        }
        rlFlower.post(new FlowerAnimationRunnable(this, name));
    }

    private void goNextPage() {
        if (!isActivityAlive()) {
            return;
        }

        // On the last page the index does not move. Expression and grammar pages post
        // FinishExpressionPageEvent, the three listed media pages post FinishMediaPageEvent, and
        // other page types get no event.
        if (problemIndex == pageCount - 1) {
            if (!(pagerAdapter.getItem(problemIndex) instanceof LearnWordsExpressionsBrivoVioFragment)
                    && !(pagerAdapter.getItem(problemIndex) instanceof LearnGrammarBrivoVioFragment)) {
                if (pagerAdapter.getItem(problemIndex) instanceof LearnVideoOnlineOneBrivoVioFragment
                        || pagerAdapter.getItem(problemIndex) instanceof LearnAudioOnlineOneBrivoVioFragment
                        || pagerAdapter.getItem(problemIndex) instanceof LearnAudioArticleOnlineOneBrivoVioFragment) {
                    OttoManager.getInstance().post(new FinishMediaPageEvent());
                }
            } else {
                OttoManager.getInstance().post(new FinishExpressionPageEvent());
            }
        } else {
            // Before the index moves, the statistics of the page being left are stored, just as
            // the page listener does after a swipe.
            setModel(statisticsAt(problemIndex));
            problemIndex++;
            viewpager.setCurrentItem(problemIndex, true);
        }
    }

    private void handleRemoteAction(RemoteActionMsg remoteActionMsg) {
        // Applies one teacher command. It reveals the content, scrolls to problemIndex, records
        // the source, applies the lock key, and then either forwards a non-empty command to the
        // current page or, for an empty one, locks or unlocks the page by type.
        llShowWait.setVisibility(View.GONE);
        rlCourseContent.setVisibility(View.GONE);
        llShowContent.setVisibility(View.VISIBLE);
        //滑到指定页面
        viewpager.setCurrentItem(problemIndex, true);
        // The source id comes from countText and the type is fixed to "app"; each setter sends an
        // update to the presenter, so two updates go out.
        setSourceId(countText);
        setSourceType("app");
        String command = remoteActionMsg.getActionParam();

        Fragment fragment = pagerAdapter.getItem(problemIndex);
        // Only the exact values "lock" and "unlock" change the teacher mask; any other value,
        // including null, leaves it as it is.
        String keyLock = remoteActionMsg.getKeyLock();
        EventTracker.reportDebug("全能思维课 老师主动触发锁消息全屏的 为空说明老师没有发这个消息 " + keyLock);
        if (StringUtils.equals(keyLock, "lock")) {
            showTeacherLockMask();
        } else if (StringUtils.equals(keyLock, "unlock")) {
            hideTeacherLockMask();
        }

        // For this class type an empty command is also passed to the page as an empty-command
        // notice before the main branch runs.
        if (StringUtils.equals(course.getClassType(), "CLASS_OVERCOAT_A3_010N")) {
            handleActionCommand(command);
        }

        if (StringUtils.isNotEmpty(command)) {
            // Saved so that setRecording can send the last command back with the page index.
            lastActionParam = command;
            EventTracker.reportDebug("全能思维课 当前消息是 " + command);
            //播放音视频
            if (StringUtils.equals(command, "omnipotent_play_video_file") || StringUtils.equals(command, "omnipotent_play_voice_file")) {
                // A play-video or play-voice command only triggers media playback and, outside the
                // A3 class type, resumes the page, then returns; the lock key has already been
                // applied by then.
                EventTracker.reportDebug("全能思维课 播放音视频");
                onPlayMediaEvent(new PlayMediaEvent(command));
                if (!StringUtils.equals(course.getClassType(), "CLASS_OVERCOAT_A3_010N")) {
                    resumeCurrentItem();
                }
                return;
            }
            if (StringUtils.equals(course.getClassType(), "CLASS_OVERCOAT_A3_010N")) {
                showLearnModel(new LearnOmnipotentModel());
            }
            boolean isAudio;
            // Any command containing "_audio" counts as a teacher interjection: actionInfo is
            // parsed into a LearnOmnipotentIm and played on the voice view. Other commands stop
            // any teacher audio.
            if (StringUtils.contains(command, "_audio")) {//老师插话
                isAudio = true;
                LearnOmnipotentIm t = GsonU.convert(remoteActionMsg.getActionInfo().toString(), LearnOmnipotentIm.class);
                playTeacherAudio(t);
            } else {
                isAudio = false;
                viewTeacherVoice.stop();
            }
            // Every handled page type follows the same rule: during teacher audio the student mask
            // is shown, otherwise it is hidden; the command is then passed to the page's own
            // handler. Pages of other types get no command.
            if (fragment instanceof LearnWordsExpressionsBrivoVioFragment) {
                if (isAudio) {
                    showStudentMask();
                } else {
                    hideStudentMask();
                }
                ((LearnWordsExpressionsBrivoVioFragment) fragment).onReceiveOrder(command);
            } else if (fragment instanceof LearnGrammarBrivoVioFragment) {
                if (isAudio) {
                    showStudentMask();
                } else {
                    hideStudentMask();
                }
                ((LearnGrammarBrivoVioFragment) fragment).handleOrder(command);
            } else if (fragment instanceof LearnGrammarKnowledgeBrivoVioFragment) {
                if (isAudio) {
                    showStudentMask();
                } else {
                    hideStudentMask();
                }
                ((LearnGrammarKnowledgeBrivoVioFragment) fragment).onOrderAction(command);
            } else if (fragment instanceof LearnShortDialogImageBrivoVioFragment) {
                if (isAudio) {
                    showStudentMask();
                } else {
                    hideStudentMask();
                }
                ((LearnShortDialogImageBrivoVioFragment) fragment).onCommandChanged(command);
            } else if (fragment instanceof LearnVideoShortDialogBrivoVioFragment) {
                if (isAudio) {
                    showStudentMask();
                } else {
                    hideStudentMask();
                }
                ((LearnVideoShortDialogBrivoVioFragment) fragment).onCommand(command);
            } else if (fragment instanceof LearnVideoShortDialogListBrivoVioFragment) {
                if (isAudio) {
                    showStudentMask();
                } else {
                    hideStudentMask();
                }
                ((LearnVideoShortDialogListBrivoVioFragment) fragment).handleCommand(command);
            } else if (fragment instanceof LearnVideoOnlineOneBrivoVioFragment) {
                if (isAudio) {
                    showStudentMask();
                } else {
                    hideStudentMask();
                }
                ((LearnVideoOnlineOneBrivoVioFragment) fragment).onCommandChanged(command);
            } else if (fragment instanceof LearnAudioArticleOnlineOneBrivoVioFragment) {
                if (isAudio) {
                    showStudentMask();
                } else {
                    hideStudentMask();
                }
                ((LearnAudioArticleOnlineOneBrivoVioFragment) fragment).onOrderChanged(command);
            } else if (fragment instanceof LearnAudioOnlineOneBrivoVioFragment) {
                if (isAudio) {
                    showStudentMask();
                } else {
                    hideStudentMask();
                }
                ((LearnAudioOnlineOneBrivoVioFragment) fragment).onOrderChanged(command);
            } else if (fragment instanceof LearnAIQuestionKnowledgeOnlineBrivoVioFragment) {
                if (isAudio) {
                    showStudentMask();
                } else {
                    hideStudentMask();
                }
                ((LearnAIQuestionKnowledgeOnlineBrivoVioFragment) fragment).onQuestionStateChanged(command);
            } else if (fragment instanceof LearnAIQuestionKnowledgeVideoOnlineBrivoVioFragment) {
                if (isAudio) {
                    showStudentMask();
                } else {
                    hideStudentMask();
                }
                ((LearnAIQuestionKnowledgeVideoOnlineBrivoVioFragment) fragment).onTagChanged(command);
            } else if (fragment instanceof LearnOpenQuestionOnlineBrivoVioFragment) {
                if (isAudio) {
                    showStudentMask();
                } else {
                    hideStudentMask();
                }
                ((LearnOpenQuestionOnlineBrivoVioFragment) fragment).handleMessage(command);
            }

        } else {
            // An empty command stops teacher audio. For the listed template types it sets
            // teacherLocked and shows the student mask, and the vBgStudent tap tip then reads
            // "listen to the teacher".
            viewTeacherVoice.stop();
            if (fragment instanceof LearnWordsExpressionsBrivoVioFragment
                    || fragment instanceof LearnGrammarBrivoVioFragment
                    || fragment instanceof LearnGrammarKnowledgeBrivoVioFragment
                    || fragment instanceof LearnShortDialogImageBrivoVioFragment
                    || fragment instanceof LearnVideoShortDialogListBrivoVioFragment
                    || fragment instanceof LearnVideoShortDialogBrivoVioFragment
                    || fragment instanceof LearnAudioOnlineOneBrivoVioFragment
                    || fragment instanceof LearnAudioArticleOnlineOneBrivoVioFragment
                    || fragment instanceof LearnVideoOnlineOneBrivoVioFragment) {
                EventTracker.reportDebug("全能思维课  学生触发老师上锁");
                //上锁
                teacherLocked = true;
                showStudentMask();
            } else {
                // Other page types are unlocked; a video-explain page starts its video and a
                // part-cover page sends its audio message.
                hideStudentMask();
                EventTracker.reportDebug("全能思维课 不是需要上锁的模板，解锁");
                if (fragment instanceof LearnVideoExplainBrivoVioFragment) {
                    ((LearnVideoExplainBrivoVioFragment) fragment).startVideo();
                } else if (fragment instanceof LearnPartCoverBrivoVioFragment) {
                    ((LearnPartCoverBrivoVioFragment) fragment).sendAudioMessage();
                }
            }
        }
    }

    private void playTeacherAudio(LearnOmnipotentIm t) {
        if (viewTeacherVoice == null) {
            return;
        }
        // Plays the audio from the parsed message and passes its interpreter data to the same
        // view.
        viewTeacherVoice.playAudio(t.getAudio());
        viewTeacherVoice.setInterpreterData(t.getInterpreter());
    }

    @Override
    public void showLegend(String msg) {
        if (!isActivityAlive()) {
            return;
        }

        // Shows the message as a tip, but only while the activity is alive.
        onTip(msg);
    }

    /**
     * Static accessors that take the activity as an argument, so code outside the class with an
     * activity reference can read and change its pager, drag and animation state.
     */
    public static CourseLearnPagerBrivoVioAdapter getPagerAdapter(CourseLearnDataBrivoVioActivity activity) {
        return activity.pagerAdapter;
    }

    public static int getDragStartIndex(CourseLearnDataBrivoVioActivity activity) {
        return activity.dragStartIndex;
    }

    /**
     * Each static setter returns the value it just assigned.
     */
    public static int setDragStartIndex(CourseLearnDataBrivoVioActivity activity, int i) {
        return activity.dragStartIndex = i;
    }

    public static int getMaxPageReached(CourseLearnDataBrivoVioActivity activity) {
        return activity.maxPageReached;
    }

    public static boolean setScrolling(CourseLearnDataBrivoVioActivity activity, boolean b) {
        return activity.scrolling = b;
    }

    public static boolean isScrolling(CourseLearnDataBrivoVioActivity activity) {
        return activity.scrolling;
    }

    public static LearningStatistics getStatistics(CourseLearnDataBrivoVioActivity activity, int index) {
        return activity.statisticsAt(index);
    }

    public static AnimatorSet setAnimatorSet(CourseLearnDataBrivoVioActivity activity, AnimatorSet set) {
        return activity.animatorSet = set;
    }

    public static AnimatorSet getAnimatorSet(CourseLearnDataBrivoVioActivity activity) {
        return activity.animatorSet;
    }

    public static void showSpeakingStudent(CourseLearnDataBrivoVioActivity activity) {
        activity.showSpeakingStudentOf();
    }

    public static int setMaxPageReached(CourseLearnDataBrivoVioActivity activity, int p) {
        return activity.maxPageReached = p;
    }

    /**
     * Returns the live queue rather than a copy, as a raw LinkedList, so the caller's changes are
     * seen by showSpeakingStudentOf.
     */
    public static LinkedList getStudentQueue(CourseLearnDataBrivoVioActivity activity) {
        return activity.studentQueue;
    }
}
