/*
 * Shows one course's detail page and routes the student into learning, review, scanning or photo
 * capture from it. getArgs turns the launch Bundle's JSON strings into course models. initView
 * builds the list adapters and asks the presenter for the details. The presenter answers through
 * the CourseContract.DetailView methods, chiefly showCourseDetail, which switches between an
 * unfinished layout (knowledge point, word and phrase previews) and a finished layout (scores,
 * learned phrases and words, wrong-question and composition fragments). Lists longer than a
 * preview are cut, kept whole in fields and flagged, and the click callbacks read that state
 * through the static accessors. Otto events either close the page or reload the details.
 */
package com.alvodex.stu.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.selvonia.commons.http.model.DLTask;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.GsonU;
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.model.CourseDetailBean;
import com.alvodex.stu.model.CourseInfo;
import com.alvodex.stu.model.CoursePlanBean;
import com.alvodex.stu.model.OCRResult;
import com.alvodex.stu.model.ScanCourseInfo;
import com.alvodex.stu.model.ScanCourseInfoTag;
import com.alvodex.stu.model.SpecialCourseDetailBean;
import com.alvodex.stu.model.WrongsBean;
import com.alvodex.stu.service.OCRAiSubmitImgService;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.alvodex.stu.ui.fragment.OCRAiResultWritingFragment;
import com.alvodex.stu.ui.fragment.OCRAiResultWrongFragment;
import com.alvodex.stu.views.floatButton.DragFloatingViewActionButton;
import com.alvodex.stu.views.progressbar.RoundCornerProgressBar;
import com.jakewharton.rxbinding.view.RxView;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.squareup.otto.Subscribe;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;

import app.ui.callback.CourseStartDetailCallback;
import app.ui.callback.CourseStartQuestionAllAction;
import app.ui.callback.CourseStartQuestionOneAction;
import app.ui.callback.CourseStartDetailFinishAction;
import app.ui.callback.CourseStartCallback;
import app.ui.callback.CourseStartCallbackAlt;
import app.ui.callback.CourseStartCallbackIntelligent;
import app.ui.callback.CourseStartPointsCallback;
import app.ui.callback.CourseStartWordCallback;
import app.ui.callback.CourseStartPhraseCallback;
import app.ui.callback.CourseStartPhraseFinishCallback;
import app.ui.callback.CourseStartWordFinishAction;
import app.ui.callback.CourseStartRefreshListener;
import app.ui.callback.ScanPermissionDeniedAction3;
import app.ui.callback.ScanLaunchAction;
import app.ui.callback.CourseStartImageRunnable;
import app.ui.callback.AudioDownloadFailureRunnable;

import app.presenter.CourseContract;
import app.presenter2.CourseDetailPresenter;
import app.net.RecordPaths;
import app.util.WeChatMiniProgram;
import app.util.Logger;
import app.util.SpanTextFormatter;
import app.util.EventTracker;
import app.util.StudentIdentityChecker;
import app.util.CourseHelper2;
import app.util.ImageLoader;
import app.guide.shade.PictureSheet;
import app.adapter.LearningPhrasesAdapter;
import app.adapter.LearningWordsAdapter;
import app.adapter.PhraseAdapter;
import app.adapter.PointsAdapter;
import app.adapter.PhraseDetailAdapter;
import app.di.component.AppComponent;
import app.audio.AudioClickHandler;
import app.event.MicroCourseRefreshEvent;
import app.event.FlagHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.collections.CollectionsKt;

/**
 * Acts as the presenter's detail view. Most presenter callbacks below return early when
 * isActivityAlive is false, so results that arrive while the page is closing never touch its
 * views.
 */
public class CourseStartDetailActivity extends BaseActivity implements CourseContract.DetailView {

    //========Bind===========
    @BindView(R.id.rl_header)
    public RelativeLayout rlHeader;
    @BindView(R.id.ib_header_back)
    public ImageButton ibHeaderBack;
    @BindView(R.id.tv_header_title)
    public TextView tvHeaderTitle;
    @BindView(R.id.tab_view)
    public TabLayout tabView;
    @BindView(R.id.ib_header_right)
    public ImageButton ibHeaderRight;
    @BindView(R.id.tv_header_left)
    public TextView tvHeaderLeft;
    @BindView(R.id.tv_header_right)
    public TextView tvHeaderRight;
    @BindView(R.id.btn_header_right)
    public Button btnHeaderRight;
    @BindView(R.id.sv_content)
    public NestedScrollView svContent;
    @BindView(R.id.iv_cover)
    public ImageView ivCover;
    @BindView(R.id.tv_course_name)
    public TextView tvCourseName;
    @BindView(R.id.ll_not_finish)
    public LinearLayout llNotFinish;
    @BindView(R.id.ll_finish)
    public LinearLayout llFinish;
    @BindView(R.id.ll_knowledge_point)
    public LinearLayout llKnowledgePoint;
    @BindView(R.id.ll_knowledge_point_finish)
    public LinearLayout llKnowledgePointFinish;
    @BindView(R.id.mCvPoints)
    public CardView mCvPoints;
    @BindView(R.id.ll_word)
    public LinearLayout llWord;
    @BindView(R.id.ll_word_finish)
    public LinearLayout llWordFinish;
    @BindView(R.id.mCvWord)
    public CardView mCvWord;
    @BindView(R.id.ll_phrase)
    public LinearLayout llPhrase;
    @BindView(R.id.ll_phrase_finish)
    public LinearLayout llPhraseFinish;
    @BindView(R.id.mCvPhrase)
    public CardView mCvPhrase;
    @BindView(R.id.btn_start_learn)
    public Button btnStartLearn;
    @BindView(R.id.btn_start_learn_finish)
    public Button btnStartLearnFinish;
    @BindView(R.id.btn_start_tutor_class)
    public Button btnStartTutorClass;
    @BindView(R.id.tv_question_count)
    public TextView tvQuestionCount;
    @BindView(R.id.tv_knowledge_count)
    public TextView tvKnowledgeCount;
    @BindView(R.id.tv_word_count)
    public TextView tvWordCount;
    @BindView(R.id.tv_phrase_count)
    public TextView tvPhraseCount;
    @BindView(R.id.tv_word_finish_count)
    public TextView tvWordFinishCount;
    @BindView(R.id.tv_phrase_finish_count)
    public TextView tvPhraseFinishCount;
    @BindView(R.id.ll_question)
    public LinearLayout llQuestion;
    @BindView(R.id.rl_question)
    public RelativeLayout rlQuestion;
    @BindView(R.id.ll_question_one)
    public LinearLayout llQuestionOne;
    @BindView(R.id.ll_question_all)
    public LinearLayout llQuestionAll;
    @BindView(R.id.ll_question_wrong)
    public LinearLayout llQuestionWrong;
    @BindView(R.id.iv_line)
    public ImageView ivLine;
    @BindView(R.id.ll_composition)
    public LinearLayout llComposition;
    @BindView(R.id.rl_composition)
    public RelativeLayout rlComposition;
    @BindView(R.id.tv_composition_count)
    public TextView tvCompositionCount;
    @BindView(R.id.ll_finish_bottom)
    public LinearLayout llFinishBottom;
    @BindView(R.id.mTvUse)
    public TextView mTvUse;
    @BindView(R.id.mRlFN)
    public RelativeLayout mRlFN;
    @BindView(R.id.mPbListen)
    public RoundCornerProgressBar mPbListen;
    @BindView(R.id.mTvControl)
    public TextView mTvControl;
    @BindView(R.id.mPbFNUse)
    public RoundCornerProgressBar mPbFNUse;
    @BindView(R.id.mTvListenResult)
    public TextView mTvListenResult;
    @BindView(R.id.mTvWriteResult)
    public TextView mTvWriteResult;
    @BindView(R.id.ll_question_content)
    public LinearLayout llQuestionContent;
    @BindView(R.id.ll_composition_content)
    public LinearLayout llCompositionContent;
    @BindView(R.id.mTvFinish)
    public TextView mTvFinish;
    @BindView(R.id.ll_question_content_one)
    public LinearLayout llQuestionContentOne;
    @BindView(R.id.mPbWrite)
    public RoundCornerProgressBar mPbWrite;
    @BindView(R.id.mRlWrite)
    public RelativeLayout mRlWrite;
    @BindView(R.id.mCvQuestion)
    public CardView mCvQuestion;

    @BindView(R.id.mCvPointFinish)
    public CardView mCvPointFinish;
    @BindView(R.id.mCvWordFinish)
    public CardView mCvWordFinish;
    @BindView(R.id.mCvPhraseFinish)
    public CardView mCvPhraseFinish;

    @BindView(R.id.mRvPoints)
    public EasyRecyclerView mRvPoints;
    @BindView(R.id.mRvWord)
    public EasyRecyclerView mRvWord;
    @BindView(R.id.mRvPhrase)
    public EasyRecyclerView mRvPhrase;
    @BindView(R.id.mRvPhraseFinish)
    public EasyRecyclerView mRvPhraseFinish;
    @BindView(R.id.mRvWordFinish)
    public EasyRecyclerView mRvWordFinish;
    @BindView(R.id.mTvPointsScan)
    public TextView mTvPointsScan;
    @BindView(R.id.mTvWordScan)
    public TextView mTvWordScan;
    @BindView(R.id.mTvPhraseScan)
    public TextView mTvPhraseScan;
    @BindView(R.id.mTvQuestionOneScan)
    public TextView mTvQuestionOneScan;
    @BindView(R.id.mTvQuestionAllScan)
    public TextView mTvQuestionAllScan;
    @BindView(R.id.mTvKnowledgeFinish)
    public TextView mTvKnowledgeFinish;
    @BindView(R.id.mTvPhraseFinishScan)
    public TextView mTvPhraseFinishScan;
    @BindView(R.id.mTvWordFinishScan)
    public TextView mTvWordFinishScan;
    @BindView(R.id.fab_take_pic)
    public DragFloatingViewActionButton fabTakePic;
    @BindView(R.id.swipeRefreshLayout)
    public SwipeRefreshLayout swipeRefreshLayout;


    //======Data=========
    public CourseInfo courseInfo;
    /**
     * The raw INFO and CHECK JSON strings are kept unparsed because every route into
     * CourseCheckActivity forwards them unchanged under the same keys.
     */
    public String infoJson;
    public String checkJson;
    public String planJson;
    public String specialJson;
    public String paperType;
    public String courseId;

    /**
     * Stays null unless the Bundle carried a non-empty course_plan string; enterCourse
     * dereferences it without a check, so it needs a plan-launched page.
     */
    public CoursePlanBean.PlanBean.CoursesBean coursePlan;
    /**
     * Stays null unless a non-empty course_special string was passed.
     */
    public SpecialCourseDetailBean.SpecialBean.ContentBean.CoursesBean specialCourse;
    /**
     * These lists hold the complete server lists only when a section had more items than its
     * preview; the adapters then hold just the preview. The scan callbacks read them back through
     * the static getters.
     */
    public List<String> wordNames;
    public List<String> phraseNames;
    public List<String> pointNames;
    public List<CourseDetailBean.LearningWordsBean> wordBeans;
    public List<CourseDetailBean.LearningPhrasesBean> learningPhrases;

    public CourseContract.Presenter presenter;

    //展开词汇及短语
    public boolean pointsExpanded;
    public boolean wordExpanded;
    public boolean phraseExpanded;
    public boolean wordFinishExpanded;
    public boolean phraseFinishExpanded;
    /**
     * The request code that onActivityResult matches for a QR scan result; other codes are left to
     * the superclass.
     */
    public final int scanRequestCode = 1024;

    /**
     * Launch options read from the Bundle, all false when absent. isReal is passed to every detail
     * load, and isFree lets a TO_WAIT error skip its dialog.
     */
    public boolean isReal = false;
    public boolean isFree = false;
    public boolean isFromOnlineWord = false;


    //============Callback=============
    public AudioClickHandler coverCallback;


    //====Adapter
    public PointsAdapter pointsAdapter;
    public PhraseDetailAdapter wordAdapter;
    public PhraseAdapter phraseAdapter;
    public LearningPhrasesAdapter phraseFinishAdapter;
    public LearningWordsAdapter wordFinishAdapter;

    /**
     * The fragments are created on the first finished-course load and then reused. Later loads
     * push new data into them and show them instead of adding another instance to the container.
     */
    public OCRAiResultWrongFragment wrongOneFragment;
    public OCRAiResultWrongFragment wrongAllFragment;
    public OCRAiResultWritingFragment writingFragment;

    /**
     * Fetched lazily on the first photo-button click and cleared when back dismisses it, so the
     * next click fetches and initialises it again.
     */
    public PictureSheet cameraCapturer;

    @Override
    public void handleResult(AppComponent result) {

    }

    @Override
    public void getArgs(Bundle args) {
        // With no Bundle, every field keeps its default.
        if (args == null) {
            return;
        }
        checkJson = args.getString("CHECK");
        infoJson = args.getString("INFO");
        planJson = args.getString("course_plan");
        specialJson = args.getString("course_special");
        isReal = args.getBoolean("intelligent_course_is_real", false);
        isFree = args.getBoolean("intelligent_course_is_free", false);
        isFromOnlineWord = args.getBoolean("intelligent_course_is_from_online_word", false);
        // INFO is parsed without a check, unlike the plan and special JSON below, which are only
        // parsed when non-empty.
        courseInfo = GsonU.convert(infoJson, CourseInfo.class);
        if (StringUtils.isNotEmpty(planJson)) {
            coursePlan = GsonU.convert(planJson, CoursePlanBean.PlanBean.CoursesBean.class);
        }
        if (StringUtils.isNotEmpty(specialJson)) {
            specialCourse = GsonU.convert(specialJson, SpecialCourseDetailBean.SpecialBean.ContentBean.CoursesBean.class);
        }
        // Paper type and course id are cached here so that callbacks can read them without going
        // back to courseInfo.
        paperType = courseInfo.getPaperType();
        courseId = courseInfo.getCourseID();

    }

    @Override
    public void initView() {
        // The lists are allocated before the presenter exists, because showCourseDetail clears and
        // fills them on the first result.
        wordNames = new ArrayList<>();
        phraseNames = new ArrayList<>();
        pointNames = new ArrayList<>();
        wordBeans = new ArrayList<>();
        learningPhrases = new ArrayList<>();

        coverCallback = new AudioClickHandler();

        tvHeaderTitle.setText(courseInfo.getName());

        //有封面则显示
        tvCourseName.setText(courseInfo.getName());
        // Without a cover name the placeholder is shown. The placeholder is also set as the error
        // image for a failed load.
        String path = StudentApplication.getServerInfo().getServerHost() +
                "student/publication/data/data/" + courseInfo.getCover();
        if (StringUtils.isNotEmpty(courseInfo.getCover())) {
            ImageLoader.INSTANCE.loadUrlDefault(activity, path, ivCover, R.drawable.course_default_no_course, R.drawable.course_default_no_course);
        } else {
            ImageLoader.INSTANCE.loadResourcePlaceholder(activity, R.drawable.course_default_no_course, ivCover, R.drawable.course_default_no_course, R.drawable.course_default_no_course);
        }

        // Each of the five adapters is cleared and refilled on every detail load, so one instance
        // serves the life of the page.
        phraseAdapter = new PhraseAdapter(context);
        wordAdapter = new PhraseDetailAdapter(context);
        pointsAdapter = new PointsAdapter(context);
        // Created after the views and adapters are set up, so its callbacks can fill them.
        presenter = new CourseDetailPresenter(this);

        // Words are laid out three to a row. This matches the nine-word preview in
        // showCourseDetail, which is exactly three full rows.
        mRvWord.setLayoutManager(new GridLayoutManager(context, 3));
        mRvWord.setAdapterWithProgress(wordAdapter);

        mRvPhrase.setLayoutManager(new LinearLayoutManager(context));
        mRvPhrase.setAdapterWithProgress(phraseAdapter);

        mRvPoints.setLayoutManager(new LinearLayoutManager(context));
        mRvPoints.setAdapterWithProgress(pointsAdapter);

        phraseFinishAdapter = new LearningPhrasesAdapter(context);
        wordFinishAdapter = new LearningWordsAdapter(context);

        mRvPhraseFinish.setLayoutManager(new LinearLayoutManager(context));
        mRvPhraseFinish.setAdapterWithProgress(phraseFinishAdapter);

        mRvWordFinish.setLayoutManager(new LinearLayoutManager(context));
        mRvWordFinish.setAdapterWithProgress(wordFinishAdapter);

        // Courses opened from the grading interaction use a separate loader. refreshMicro repeats
        // this same choice, so the two must change together.
        if (StringUtils.equals(courseInfo.getFrom(), "COURSE_GRADING_INTERACTION")) {
            presenter.loadGradingCourseDetail(courseInfo.getCourseID(), isReal);
        } else {
            presenter.loadCourseDetail(courseInfo.getCourseID(), isReal);
        }
    }

    @Override
    public void setListener() {
        // Every click stream is throttled with throttleFirst: the first tap passes, and any
        // further tap within 500 ms of it is dropped. For example, taps at 0, 200 and 600 ms let
        // through only 0 and 600. Errors in a handler go to Logger.reportThrowable instead of
        // crashing.
        RxView.clicks(ibHeaderBack).throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(new CourseStartDetailFinishAction(this), Logger::reportThrowable);
        RxView.clicks(btnStartLearn).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(new CourseStartCallback(this), Logger::reportThrowable);
        RxView.clicks(btnStartLearnFinish).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(new CourseStartCallbackAlt(this), Logger::reportThrowable);
        RxView.clicks(btnStartTutorClass).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(new CourseStartCallbackIntelligent(this), Logger::reportThrowable);
        RxView.clicks(mTvPointsScan).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(new CourseStartPointsCallback(this), Logger::reportThrowable);
        RxView.clicks(mTvWordScan).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(new CourseStartWordCallback(this), Logger::reportThrowable);
        RxView.clicks(mTvPhraseScan).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(new CourseStartPhraseCallback(this), Logger::reportThrowable);
        RxView.clicks(mTvPhraseFinishScan).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(new CourseStartPhraseFinishCallback(this), Logger::reportThrowable);
        RxView.clicks(mTvWordFinishScan).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(new CourseStartWordFinishAction(this), Logger::reportThrowable);
        // The all-questions link is wired to the one-question action and the one-question link to
        // the all-questions action. Check both action classes before changing either subscription.
        RxView.clicks(mTvQuestionAllScan).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(new CourseStartQuestionOneAction(this), Logger::reportThrowable);
        RxView.clicks(mTvQuestionOneScan).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(new CourseStartQuestionAllAction(this), Logger::reportThrowable);
        // PictureSheet comes from a static getInstance, so it is initialised with this activity on
        // every click before it is shown. The listener is attached after show.
        RxView.clicks(fabTakePic).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(aVoid -> {
            if (cameraCapturer == null) {
                cameraCapturer = PictureSheet.getInstance();
            }
            cameraCapturer.init(CourseStartDetailActivity.this);
            cameraCapturer.show();
            cameraCapturer.setListener(new CourseStartDetailCallback(this));
        }, Logger::reportThrowable);
        // A pull-to-refresh is handed to CourseStartRefreshListener. Both hideRefreshing and
        // showCourseDetail stop the spinner again.
        swipeRefreshLayout.setOnRefreshListener(new CourseStartRefreshListener(this));
    }

    @Override
    public int setView() {
        return R.layout.aty_course_start_detail;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful scan result with data is handled. Any other code or result, such as a
        // cancelled scan, is silently left to super.
        if (requestCode == scanRequestCode && resultCode == RESULT_OK && data != null) {
            // The scanned text arrives in the codedContent extra. When it is non-empty, the
            // presenter resolves it and later answers through showScanResult.
            String content = data.getStringExtra("codedContent");
            if (StringUtils.isNotEmpty(content)) {
                Logger.logInfo("扫描结果为：" + content);
                presenter.handleScanContent(content);
            } else {
                // An empty scan result shows a retry tip and files a debug report instead of
                // calling the presenter.
                onTip("扫描出错，请重新来过~");
                EventTracker.reportDebug("扫码识别失败");
            }
        }
    }


    /**
     * Decides whether the plan course can open CourseCheckActivity at once or must first be
     * checked by the presenter. Word courses that are not yet available always go to the access
     * check, even for members. Example: basic_word true and isFinish false gives checkCourseAccess
     * with TEXTBOOK_V1_WORD. A knowledge course that is free or open to an old member goes
     * straight to the check page. Courses with neither flag always go through checkCourseAccess.
     */
    private void enterCourse() {
        boolean knowledgeOrWord = coursePlan.isBasic_knowledge() || coursePlan.isBasic_word();
        // Any one of course availability, the two membership checks or the plan's free flag grants
        // access in canAccess below.
        boolean isFinish = StudentIdentityChecker.instance.isCourseAvailable(coursePlan);
        //老付费用户
        boolean oldUser = StudentIdentityChecker.instance.isMemberOldPaid(null);
        boolean newUser = StudentIdentityChecker.instance.isMemberV2Old(null);
        boolean showFree = coursePlan.isFree();


        boolean canAccess = isFinish || oldUser || newUser || showFree;
        // Only the debug report uses this summary of every flag; it does not affect the outcome.
        String content = "TeachingMaterialBean 课程类型：basic_knowledge : " + coursePlan.isBasic_knowledge()
                + " basic_word: " + coursePlan.isBasic_word()
                + " knowledgeOrWord: " + knowledgeOrWord +
                " isFinish: " + isFinish +
                " 是否是老付费用户: " + oldUser +
                " 是否是新版本老用户: " + newUser +
                " 是否显示免费体验: " + showFree +
                " 是否可以进入课程: " + canAccess;
        EventTracker.reportDebug(content);
        if (knowledgeOrWord) {
            if ((coursePlan.isBasic_word() && !isFinish) || !canAccess) {
                if (coursePlan.isBasic_word()) {
                    presenter.checkCourseAccess(coursePlan.getId(), "TEXTBOOK_V1_WORD");
                } else {
                    presenter.checkCourseAccess(coursePlan.getId(), "TEXTBOOK_V1_KNOWLEDGE");
                }

            } else {
                Bundle bundle = new Bundle();
                bundle.putString("CHECK", checkJson);
                bundle.putString("INFO", infoJson);
                startActivity(CourseCheckActivity.class, bundle);
            }
        } else {
            // A missing course_type_v3 is sent as an empty string rather than null.
            if (coursePlan.getCourse_type_v3() != null) {
                presenter.checkCourseAccess(coursePlan.getId(), coursePlan.getCourse_type_v3());
            } else {
                presenter.checkCourseAccess(coursePlan.getId(), "");
            }
        }
    }

    /**
     * Fills the finished-course score area from the first CourseBean only. The caller calls it
     * only after checking that the list is non-empty, so get(0) cannot fail there.
     */
    private void showKnowledgeResult(List<CourseDetailBean.CourseBean> knowledge) {
        CourseDetailBean.CourseBean courseBean = knowledge.get(0);
        // Without a key-knowledge text, the label keeps whatever it showed before.
        if (StringUtils.isNotEmpty(courseBean.getKey_knowledgeX()))
            mTvKnowledgeFinish.setText(courseBean.getKey_knowledgeX());
        // The completion score drives the bar directly. The code below treats the bar's progress
        // as a percentage of its width.
        int daysInUseCount = courseBean.getCompletion_grade_score();
        mPbListen.setProgress(daysInUseCount);
        mTvListenResult.setText(SpanTextFormatter.INSTANCE.spanPairColored(daysInUseCount + "", Color.parseColor("#000000"), false, "分", Color.parseColor("#000000"), false, 1.0f));
        if (daysInUseCount != 0) {
            // The label is moved after a 50 ms delay and another post, so that both the bar and
            // the label have been laid out with real widths. Example: a bar 600 px wide at 80
            // gives a filled length of 480. A 100 px label is then shifted by 380, so that its
            // right edge meets the end of the fill. If the fill is shorter than the label, the
            // label stays where it is.
            mPbListen.postDelayed(() -> {
                int totalLength = mPbListen.getWidth();
                float currentProgressPercent = mPbListen.getProgress();
                mTvListenResult.post(() -> {
                    float fLength = totalLength * currentProgressPercent / 100;
                    float tvLength = mTvListenResult.getWidth();
                    if (fLength > tvLength) {
                        mTvListenResult.setTranslationX(fLength - tvLength);
                    }
                });
            }, 50);
        } else {
            // A zero score resets the shift, since the same label may have been moved by an
            // earlier load of this page.
            mTvListenResult.post(() -> mTvListenResult.setTranslationX(0));
        }
        mRlWrite.setVisibility(View.GONE);
        CourseDetailBean.CourseBean.UserReviewClassBean userReviewClass = courseBean.getUser_review_class();

        // The review rating maps to three steps: GREAT gives 2, EXCELLENT gives 3, any other
        // non-empty comment gives 1, and a missing review or comment gives 0. setScoreStyles
        // highlights the label that matches the step.
        if (courseBean.isReview_classX()) {
            mRlFN.setVisibility(View.GONE);
            if (userReviewClass == null || StringUtils.isEmpty(userReviewClass.getComment())) {
                mPbFNUse.setProgress(0.0f);
                setScoreStyles(false, false, false);
            } else {
                switch (userReviewClass.getComment()) {
                    case "GREAT":
                        mPbFNUse.setProgress(2.0f);
                        setScoreStyles(false, true, false);
                        break;
                    case "EXCELLENT":
                        mPbFNUse.setProgress(3.0f);
                        setScoreStyles(false, false, true);
                        break;
                    default:
                        mPbFNUse.setProgress(1.0f);
                        setScoreStyles(true, false, false);
                        break;
                }
            }
        } else {
            mRlFN.setVisibility(View.GONE);
        }
    }

    /**
     * Opens the check page with the same raw JSON this page was launched with.
     */
    public void startCourseCheck() {
        Bundle bundle = new Bundle();
        bundle.putString("CHECK", checkJson);
        bundle.putString("INFO", infoJson);
        startActivity(CourseCheckActivity.class, bundle);
    }

    /**
     * Asks for camera and storage-read together. On grant ScanLaunchAction runs, and on denial
     * ScanPermissionDeniedAction3 runs.
     */
    public void requestCameraPermissions() {
        AndPermission.with(this).permission("android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE")
                .onGranted(new ScanLaunchAction(this))
                .onDenied(new ScanPermissionDeniedAction3(this)).start();
    }

    private void startOcrSubmitService() {
        // The application is prepared before the submit service starts with the SUBMIT_PAPER_V1
        // type.
        StudentApplication.getInstance().prepareOcrSubmit();
        Bundle bundle = new Bundle();
        bundle.putString("SUBMIT_TYPE_SUBMIT", "SUBMIT_PAPER_V1");
        Intent intent = new Intent(this, OCRAiSubmitImgService.class);
        intent.putExtras(bundle);
        startService(intent);
    }

    /**
     * Requests the camera permission group. On grant, the OCR submit service is started before the
     * camera page opens, which allows at most 10 photos and is marked as coming from the
     * intelligent flow.
     */
    public void openOcrCamera() {
        AndPermission.with(this).permission(Permission.Group.CAMERA).onDenied(list -> {
            // The denied permission names are joined into one bracketed, comma-separated string. A
            // limit of -1 means the list is never truncated.
            String names = CollectionsKt.joinToString(Permission.transformText(context, list), ", ", "[", "]", -1, "...", null);
            // Whether the denial is permanent changes only the debug report; the user sees the
            // same tip in both cases.
            if (AndPermission.hasAlwaysDeniedPermission(activity, list)) {
                EventTracker.reportDebug("永久禁止了" + names + "权限");
            } else {
                EventTracker.reportDebug("拒绝了" + names + "权限");
            }
            onTip("请授予" + names + "权限");
        }).onGranted(list -> {
            startOcrSubmitService();
            Bundle bundle = new Bundle();
            bundle.putInt("ocr_ai_allowphotocountmax", 10);
            bundle.putBoolean("IS_From_Intelligent", true);
            startActivity(OCRCameraNextActivityNew.class, bundle);
        }).start();
    }

    /**
     * Each flag controls its own label on its own. A true flag gives color c_000000 in bold, and a
     * false flag gives c_999999 in normal weight. The callers in this class pass at most one true
     * flag.
     */
    private void setScoreStyles(boolean poor, boolean general, boolean good) {
        mTvFinish.setTextColor(poor ? ContextCompat.getColor(context, R.color.c_000000) : ContextCompat.getColor(context, R.color.c_999999));
        mTvFinish.setTypeface(poor ? Typeface.defaultFromStyle(Typeface.BOLD) : Typeface.defaultFromStyle(Typeface.NORMAL));
        mTvUse.setTextColor(general ? ContextCompat.getColor(context, R.color.c_000000) : ContextCompat.getColor(context, R.color.c_999999));
        mTvUse.setTypeface(general ? Typeface.defaultFromStyle(Typeface.BOLD) : Typeface.defaultFromStyle(Typeface.NORMAL));
        mTvControl.setTextColor(good ? ContextCompat.getColor(context, R.color.c_000000) : ContextCompat.getColor(context, R.color.c_999999));
        mTvControl.setTypeface(good ? Typeface.defaultFromStyle(Typeface.BOLD) : Typeface.defaultFromStyle(Typeface.NORMAL));
    }

    //====Access for the click and permission callbacks
    public static void launchCourseCheck(CourseStartDetailActivity activity) {
        // These static members give the callback classes access to this activity's state and
        // actions.
        activity.startCourseCheck();
    }

    public static boolean isPhraseExpanded(CourseStartDetailActivity activity) {
        return activity.phraseExpanded;
    }

    /**
     * The getters return the activity's own adapter and list objects. Changes a callback makes
     * through them change this page's data.
     */
    public static PhraseAdapter getPhraseAdapter(CourseStartDetailActivity activity) {
        return activity.phraseAdapter;
    }

    public static List<String> getPhraseNames(CourseStartDetailActivity activity) {
        return activity.phraseNames;
    }

    public static boolean isPhraseFinishExpanded(CourseStartDetailActivity activity) {
        return activity.phraseFinishExpanded;
    }

    public static LearningPhrasesAdapter getPhraseFinishAdapter(CourseStartDetailActivity activity) {
        return activity.phraseFinishAdapter;
    }

    public static List<CourseDetailBean.LearningPhrasesBean> getLearningPhrases(CourseStartDetailActivity activity) {
        return activity.learningPhrases;
    }

    public static boolean isWordFinishExpanded(CourseStartDetailActivity activity) {
        return activity.wordFinishExpanded;
    }

    public static LearningWordsAdapter getWordFinishAdapter(CourseStartDetailActivity activity) {
        return activity.wordFinishAdapter;
    }

    public static List<CourseDetailBean.LearningWordsBean> getWordBeans(CourseStartDetailActivity activity) {
        return activity.wordBeans;
    }

    public static boolean isRealCourse(CourseStartDetailActivity activity) {
        return activity.isReal;
    }

    public static String getPaperType(CourseStartDetailActivity activity) {
        return activity.paperType;
    }

    public static CourseContract.Presenter getPresenter(CourseStartDetailActivity activity) {
        return activity.presenter;
    }

    public static void launchCameraPermissionRequest(CourseStartDetailActivity activity) {
        activity.requestCameraPermissions();
    }

    public static void launchOcrCamera(CourseStartDetailActivity activity) {
        activity.openOcrCamera();
    }

    public static boolean isPointsExpanded(CourseStartDetailActivity activity) {
        return activity.pointsExpanded;
    }

    public static PointsAdapter getPointsAdapter(CourseStartDetailActivity activity) {
        return activity.pointsAdapter;
    }

    public static List<String> getPointNames(CourseStartDetailActivity activity) {
        return activity.pointNames;
    }

    public static boolean isWordExpanded(CourseStartDetailActivity activity) {
        return activity.wordExpanded;
    }

    public static PhraseDetailAdapter getWordAdapter(CourseStartDetailActivity activity) {
        return activity.wordAdapter;
    }

    public static List<String> getWordNames(CourseStartDetailActivity activity) {
        return activity.wordNames;
    }

    /**
     * Both wrappers go through BaseActivity's startActivity overloads, for callbacks that only
     * hold the activity.
     */
    public static void launchActivity(CourseStartDetailActivity activity, Class cls) {
        activity.startActivity(cls);
    }

    public static void launchActivityWithArgs(CourseStartDetailActivity activity, Class cls, Bundle bundle) {
        activity.startActivity(cls, bundle);
    }

    @Override
    public void onBackPressed() {
        // The first back press closes an open picture sheet and drops the reference. Only a later
        // press leaves the page.
        if (!isActivityAlive()) {
            return;
        }
        if (cameraCapturer != null && cameraCapturer.isShowing()) {
            cameraCapturer.dismiss();
            cameraCapturer = null;
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void hideRefreshing() {
        // Guarded by a null check instead of isActivityAlive, so it only acts while the layout
        // exists and the spinner is running.
        if (null != swipeRefreshLayout && swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void loadCover(final ImageView imageView, final String name, final ProgressBar progressBar) {
        if (!isActivityAlive()) {
            return;
        }
        // runOnUiThread runs the loader at once when called on the main thread, and otherwise
        // posts it there.
        runOnUiThread(new CourseStartImageRunnable(this, progressBar, imageView, name));
    }

    @Override
    public void showCourseError(boolean isFinished, String content, String type) {
        if (!isActivityAlive()) {
            return;
        }
        // A finished course skips every error dialog and opens the check page directly.
        if (isFinished) {
            Bundle bundle = new Bundle();
            bundle.putString("CHECK", checkJson);
            bundle.putString("INFO", infoJson);
            startActivity(CourseCheckActivity.class, bundle);
        } else {
            // When no type is given, the server's content text is shown in a one-button dialog.
            if (StringUtils.isEmpty(type)) {
                if (StringUtils.equals(courseInfo.getFrom(), "special_course")) {
                    showConfirmTitleDialog(getString(R.string.tip), content, getString(R.string.got_it), null);
                } else if (StringUtils.equals(courseInfo.getFrom(), "global_foreign_sync_course_paper")) {
                    showConfirmTitleDialog(getString(R.string.tip), content, getString(R.string.got_it), null);
                } else {
                    showConfirmTitleDialog(getString(R.string.tip), content, getString(R.string.got_it), null);
                }
            } else {
                // Each case picks a dialog or an action for a server error type. A type that
                // matches no case shows nothing.
                switch (type) {
                    case "TO_SPECIAL_WELFARE":
                        // For this type, the server text is replaced by a fixed purchase prompt.
                        content = "您暂未获得本课的学习权限，现在购买就可以开始学习啦~";
                        showConfirmTitleDialog(getString(R.string.tip), content, getString(R.string.got_it), null);
                        break;
                    case "TO_SPECIAL_PAY":
                        showConfirmTitleDialog(getString(R.string.tip), content, getString(R.string.got_it), null);
                        break;
                    case "PREFERENCE_ERROR":
                        // This type is the only one titled with important_tips instead of tip.
                        showConfirmTitleDialog(getString(R.string.important_tips), content, getString(R.string.got_it), null);
                        break;
                    case "TO_WAIT":
                        // A free course treats the wait state as permission to open the check page
                        // directly.
                        if (isFree) {
                            //不弹窗，直接进入课程检查
                            Bundle bundle = new Bundle();
                            bundle.putString("CHECK", checkJson);
                            bundle.putString("INFO", infoJson);
                            startActivity(CourseCheckActivity.class, bundle);
                        } else {
                            showConfirmTitleDialog(getString(R.string.tip), content, getString(R.string.got_it), null);
                        }
                        break;
                    case "CHECK_TEXTBOOK_WORD_ERROR":
                        showConfirmTitleDialog(getString(R.string.tip), content, getString(R.string.got_it), null);
                        break;
                    case "USER_NO_TEXTBOOK_WORD_AUTH":
                        showConfirmTitleDialog(getString(R.string.tip), content, getString(R.string.got_it), null);
                        break;
                    case "COURSE_NOT_TEXTBOOK_WORD":
                        showConfirmTitleDialog(getString(R.string.tip), content, getString(R.string.got_it), null);
                        break;
                    case "TO_PAY":
                        // Only TO_PAY offers two buttons. Confirming closes the dialog and
                        // launches the WeChat mini program's pay destination.
                        showTwoButtonDialog(getString(R.string.tip),
                                content, getString(R.string.cancel),
                                getString(R.string.be_member_huiyuan), null, v -> {
                                    dismissDialog();
                                    WeChatMiniProgram.launchMiniProgram(context, WeChatMiniProgram.Destination.ToPay);
                                });
                        break;
                }
            }
        }
    }


    @Override
    public void showCourseDetail(CourseDetailBean courseDetailBean) {
        if (!isActivityAlive()) {
            return;
        }
        // A null result is ignored and leaves the page, and any running refresh spinner, as they
        // were.
        if (courseDetailBean == null) {
            return;
        }
        if (null != swipeRefreshLayout && swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        // All adapters are emptied first so that a refresh replaces the lists rather than
        // appending to them.
        pointsAdapter.clear();
        phraseAdapter.clear();
        wordAdapter.clear();
        phraseFinishAdapter.clear();
        wordFinishAdapter.clear();

        // Each load starts at the top, whichever layout is shown.
        svContent.scrollTo(0, 0);

        // A finished course shows the result layout. The not-finished area and the start button
        // are hidden, and the photo button is hidden in both branches below.
        if (courseDetailBean.isCourse_finished()) {
            llNotFinish.setVisibility(View.GONE);
            btnStartLearn.setVisibility(View.GONE);
            llFinish.setVisibility(View.VISIBLE);
            llFinishBottom.setVisibility(View.VISIBLE);

            // Teacher-recommended courses hide both restart buttons. Other courses keep the
            // finished-page start button.
            if (StringUtils.equals(courseInfo.getFrom(), "teacher_recommended")) {
                btnStartTutorClass.setVisibility(View.GONE);
                btnStartLearnFinish.setVisibility(View.GONE);
                fabTakePic.setVisibility(View.GONE);
            } else {
                fabTakePic.setVisibility(View.GONE);

                btnStartLearnFinish.setVisibility(View.VISIBLE);
                if (courseDetailBean.isReview_class()) {
                    btnStartTutorClass.setVisibility(View.GONE);
                } else {
                    btnStartTutorClass.setVisibility(View.GONE);
                }
            }
            // The score area appears only when the course list has an entry for
            // showKnowledgeResult to read.
            if (ListU.notEmpty(courseDetailBean.getCourse())) {
                llKnowledgePointFinish.setVisibility(View.VISIBLE);
                showKnowledgeResult(courseDetailBean.getCourse());
            } else {
                llKnowledgePointFinish.setVisibility(View.GONE);
            }

            //重点短语
            if (ListU.notEmpty(courseDetailBean.getLearning_phrases())) {
                llPhraseFinish.setVisibility(View.VISIBLE);
                // The count always shows the full list size, even when only a preview is listed.
                tvPhraseFinishCount.setText(SpanTextFormatter.INSTANCE.spanPair(courseDetailBean.getLearning_phrases().size() + "", true, "个", false, 0.33f));
                // The preview holds three rows. Example: with 5 phrases, all 5 are copied into
                // learningPhrases, the flag is set and the scan link shown, and the adapter gets
                // the first 3. With exactly 3, everything is listed and the link is hidden.
                if (courseDetailBean.getLearning_phrases().size() > 3) {
                    learningPhrases.clear();
                    learningPhrases.addAll(courseDetailBean.getLearning_phrases());
                    phraseFinishExpanded = true;
                    mTvPhraseFinishScan.setVisibility(View.VISIBLE);
                    phraseFinishAdapter.addAll(courseDetailBean.getLearning_phrases().subList(0, 3));
                } else {
                    phraseFinishExpanded = false;
                    mTvPhraseFinishScan.setVisibility(View.GONE);
                    phraseFinishAdapter.addAll(courseDetailBean.getLearning_phrases());
                }
            } else {
                llPhraseFinish.setVisibility(View.GONE);
            }
            //重点词汇
            if (ListU.notEmpty(courseDetailBean.getLearning_words())) {
                llWordFinish.setVisibility(View.VISIBLE);
                tvWordFinishCount.setText(SpanTextFormatter.INSTANCE.spanPair(courseDetailBean.getLearning_words().size() + "", true, "个", false, 0.33f));
                // Works the same way as the phrases: more than three learned words keeps the full
                // list in wordBeans and previews the first three.
                if (courseDetailBean.getLearning_words().size() > 3) {
                    wordBeans.clear();
                    wordBeans.addAll(courseDetailBean.getLearning_words());
                    wordFinishExpanded = true;
                    mTvWordFinishScan.setVisibility(View.VISIBLE);
                    wordFinishAdapter.addAll(courseDetailBean.getLearning_words().subList(0, 3));
                } else {
                    wordFinishExpanded = false;
                    mTvWordFinishScan.setVisibility(View.GONE);
                    wordFinishAdapter.addAll(courseDetailBean.getLearning_words());
                }
            } else {
                llWordFinish.setVisibility(View.GONE);
            }

            // Without paper details the whole question area is hidden.
            OCRResult result = courseDetailBean.getPaper_detail();
            if (result != null) {
                llQuestion.setVisibility(View.VISIBLE);
                //客观题目 错题
                int wrong = Integer.parseInt(result.getSummaryQuestionAmountWrong());
                // 客观错题
                if (wrong > 0) {
                    llQuestionOne.setVisibility(View.VISIBLE);
                    llQuestionAll.setVisibility(View.GONE);
                    // With exactly one wrong question, the single-question preview already shows
                    // everything, so its scan link is hidden.
                    mTvQuestionOneScan.setVisibility(wrong == 1 ? View.GONE : View.VISIBLE);
                    tvQuestionCount.setText(SpanTextFormatter.INSTANCE.spanPair(result.getSummaryQuestionAmountWrong() + "", true, "个", false, 0.66f));
                    FragmentTransaction oneTx = getSupportFragmentManager().beginTransaction();
                    ArrayList<WrongsBean> wrongs = new ArrayList<>();
                    // The preview is built as a new WrongsBean. It copies the first part's title
                    // and Chinese title and carries only that part's first question.
                    if (ListU.notEmpty(result.getPartList())) {
                        WrongsBean wb = result.getPartList().get(0);
                        WrongsBean qw = new WrongsBean();
                        qw.setTitle(wb.getTitle());
                        qw.setChinese_title(wb.getChinese_title());
                        List<WrongsBean.WrongQuestionBean> qb = wb.getQuestionList();
                        List<WrongsBean.WrongQuestionBean> qs = new ArrayList<>();
                        if (ListU.notEmpty(qb)) {
                            qs.add(qb.get(0));
                            qw.setQuestionList(qs);
                        } else {
                            llQuestion.setVisibility(View.GONE);
                        }
                        wrongs.add(qw);
                        // The first load adds the fragment to its container, and later loads
                        // replace its data and show it. commitAllowingStateLoss lets the commit go
                        // through even after the activity's state has been saved.
                        if (wrongOneFragment == null) {
                            wrongOneFragment = OCRAiResultWrongFragment.newInstance(wrongs, courseInfo.getBookName(), courseInfo.getName());
                            oneTx.add(R.id.ll_question_content_one, wrongOneFragment).commitAllowingStateLoss();
                        } else {
                            wrongOneFragment.setWrongs(wrongs);
                            oneTx.show(wrongOneFragment).commitAllowingStateLoss();
                        }
                    } else {
                        llQuestion.setVisibility(View.GONE);
                    }

                    // The second fragment receives the whole part list, not just the preview.
                    FragmentTransaction allTx = getSupportFragmentManager().beginTransaction();
                    if (wrongAllFragment == null) {
                        wrongAllFragment = OCRAiResultWrongFragment.newInstance(result.getPartList(), courseInfo.getBookName(), courseInfo.getName());
                        allTx.add(R.id.ll_question_content, wrongAllFragment).commitAllowingStateLoss();
                    } else {
                        wrongAllFragment.setWrongs(result.getPartList());
                        allTx.show(wrongAllFragment).commitAllowingStateLoss();
                    }
                    // The composition block is only reached when there are wrong answers. Its
                    // fragment is created or refreshed the same way as the question fragments.
                    if (result.isPaperHasWriting()) {
                        llComposition.setVisibility(View.VISIBLE);
                        FragmentTransaction compositionTx = getSupportFragmentManager().beginTransaction();
                        if (writingFragment == null) {
                            writingFragment = OCRAiResultWritingFragment.newInstance(result.getCompositionTitle(), result.getCompositionAdviceList());
                            compositionTx.add(R.id.ll_composition_content, writingFragment).commitAllowingStateLoss();
                        } else {
                            writingFragment.setAdvises(result.getCompositionAdviceList());
                            compositionTx.show(writingFragment).commitAllowingStateLoss();
                        }
                    } else {
                        llComposition.setVisibility(View.GONE);
                    }
                } else {
                    llQuestion.setVisibility(View.GONE);
                }
            } else {
                llQuestion.setVisibility(View.GONE);
            }
        } else {
            // A course not yet finished shows the preview layout with the start button, and hides
            // the result area and the photo button.
            llNotFinish.setVisibility(View.VISIBLE);
            btnStartLearn.setVisibility(View.VISIBLE);
            llFinish.setVisibility(View.GONE);
            llFinishBottom.setVisibility(View.GONE);
            fabTakePic.setVisibility(View.GONE);
            //重点知识点
            if (ListU.notEmpty(courseDetailBean.getKey_knowledge())) {
                llKnowledgePoint.setVisibility(View.VISIBLE);
                tvKnowledgeCount.setText(SpanTextFormatter.INSTANCE.spanPair(courseDetailBean.getKey_knowledge().size() + "", true, "个", false, 0.33f));
                // Knowledge points use the same three-item preview as the phrases.
                if (courseDetailBean.getKey_knowledge().size() > 3) {
                    pointNames.clear();
                    pointNames.addAll(courseDetailBean.getKey_knowledge());
                    pointsExpanded = true;
                    mTvPointsScan.setVisibility(View.VISIBLE);
                    pointsAdapter.addAll(courseDetailBean.getKey_knowledge().subList(0, 3));
                } else {
                    pointsExpanded = false;
                    mTvPointsScan.setVisibility(View.GONE);
                    pointsAdapter.addAll(courseDetailBean.getKey_knowledge());
                }
            } else {
                llKnowledgePoint.setVisibility(View.GONE);
            }

            //重点词汇
            if (ListU.notEmpty(courseDetailBean.getWords())) {
                llWord.setVisibility(View.VISIBLE);
                tvWordCount.setText(SpanTextFormatter.INSTANCE.spanPair(courseDetailBean.getWords().size() + "", true, "个", false, 0.33f));
                // Words preview nine items, three full rows of the grid. Example: 12 words puts
                // all 12 in wordNames and the first 9 in the adapter, and shows the scan link.
                // Exactly 9 shows all of them with no link.
                if (courseDetailBean.getWords().size() > 9) {
                    wordNames.clear();
                    wordNames.addAll(courseDetailBean.getWords());
                    wordExpanded = true;
                    mTvWordScan.setVisibility(View.VISIBLE);
                    wordAdapter.addAll(courseDetailBean.getWords().subList(0, 9));
                } else {
                    wordExpanded = false;
                    mTvWordScan.setVisibility(View.GONE);
                    wordAdapter.addAll(courseDetailBean.getWords());
                }
            } else {
                llWord.setVisibility(View.GONE);
            }

            //重点短语
            if (ListU.notEmpty(courseDetailBean.getPhrases())) {
                llPhrase.setVisibility(View.VISIBLE);
                tvPhraseCount.setText(SpanTextFormatter.INSTANCE.spanPair(courseDetailBean.getPhrases().size() + "", true, "个", false, 0.33f));
                // Phrases preview three items, like the other linear lists.
                if (courseDetailBean.getPhrases().size() > 3) {
                    phraseNames.clear();
                    phraseNames.addAll(courseDetailBean.getPhrases());
                    phraseExpanded = true;
                    mTvPhraseScan.setVisibility(View.VISIBLE);
                    phraseAdapter.addAll(courseDetailBean.getPhrases().subList(0, 3));
                } else {
                    phraseExpanded = false;
                    mTvPhraseScan.setVisibility(View.GONE);
                    phraseAdapter.addAll(courseDetailBean.getPhrases());
                }
            } else {
                llPhrase.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showScanResult(ScanCourseInfo scanCourseInfo) {
        if (!isActivityAlive()) {
            return;
        }
        // When the QR code grants access, the course tag in the result is handed to CourseHelper2
        // to open the check page. A missing tag shows a retry tip and is reported.
        if (scanCourseInfo.isFlagQrCourseAuth()) {
            ScanCourseInfoTag tag = scanCourseInfo.getCourseTag();
            if (tag != null) {
                CourseHelper2.INSTANCE.openCourseCheck(tag, scanCourseInfo.getCourseTypeV3(), scanCourseInfo.getPaperName(), this);
            } else {
                onTip("课程信息为空，出现异常，请重试");
                EventTracker.reportDebug("扫码进入课程失败，数据中没有课程信息");
            }
        } else {
            // A denied scan shows the server's message. Confirming closes the inherited
            // kickOutDialog only when it is showing.
            showConfirmTitleDialog(getString(R.string.important_tips), scanCourseInfo.getMessage(),
                    getString(R.string.got_it), v -> {
                        if (kickOutDialog != null && kickOutDialog.isShowing()) {
                            kickOutDialog.dismiss();
                        }
                    });
        }
    }

    /**
     * Resolves the file name to a local mp3 path. A cached file is played at once through
     * coverCallback. Otherwise the progress bar is shown and the presenter downloads the file to
     * that path with a DLTask.
     */
    public void loadImage(final ImageView imageView, String fileName, ProgressBar progressBar) {
        String openSource = "http://recognition-image.oss.example/" + fileName;
        String localPath = RecordPaths.getMp3Path(fileName);
        File file = new File(localPath);
        //检查本地有没有 有的话直接播放
        if (file.exists()) {
            if (null != coverCallback) {
                // The handler is rebound to this view and path before onClick, so it plays the
                // file that belongs to the tapped item.
                coverCallback.bind(imageView, localPath);
                coverCallback.onClick(imageView);
            }
            return;
        }

        if (null != progressBar) {
            progressBar.setVisibility(View.VISIBLE);
        }

        DLTask task = new DLTask();
        task.setUrl(openSource);
        task.setSaveDir(localPath);
        presenter.downloadAudio(task, imageView, progressBar);
    }

    @Override
    public void hideImageLoading(ImageView ivPlay, String localPath, ProgressBar progressBar) {
        if (!isActivityAlive()) {
            return;
        }
        // Hands the progress bar to AudioDownloadFailureRunnable, which runs on the main thread.
        runOnUiThread(new AudioDownloadFailureRunnable(this, progressBar));
    }

    @Subscribe
    public void refreshLearnPlan(FlagHolder refreshPlanEvent) {
        if (!isActivityAlive()) {
            return;
        }
        finish();
    }

    @Subscribe
    public void refreshMicro(MicroCourseRefreshEvent event) {
        if (!isActivityAlive()) {
            return;
        }
        if (StringUtils.equals(courseInfo.getFrom(), "COURSE_GRADING_INTERACTION")) {
            presenter.loadGradingCourseDetail(courseInfo.getCourseID(), isReal);
        } else {
            presenter.loadCourseDetail(courseInfo.getCourseID(), isReal);
        }
    }
}
