/*
 * Shows the result page for one course. getArgs reads the course and launch flags from the extras.
 * initView then sets up the header, cover and list adapters, creates the presenter and asks it for
 * the course state. The presenter reports back through showCourseDetail, hideLoading,
 * showCourseImage, showCourseQrImage and showScanCourseInfo. showCourseDetail switches between a
 * finished layout (score rings, knowledge, learned words and phrases, wrong-question and writing
 * fragments) and an unfinished layout (key knowledge, words, phrases). Pull-to-refresh and the
 * PracticeCourseInfo subscriber both repeat the initial state request. Because the presenter and
 * adapters are only created in initView, every later callback and onDestroy depend on initView
 * having run first.
 */
package com.alvodex.stu.ui.activity.brivoVio;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.selvonia.commons.OttoManager;
import cn.selvonia.commons.http.model.DLTask;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.model.CourseDetailBean;
import com.alvodex.stu.model.CourseInfo;
import com.alvodex.stu.model.OCRResult;
import com.alvodex.stu.model.ScanCourseInfo;
import com.alvodex.stu.model.ScanCourseInfoTag;
import com.alvodex.stu.model.WrongsBean;
import com.alvodex.stu.service.OCRAiSubmitImgService;
import com.alvodex.stu.ui.activity.OCRCameraNextActivityNew;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.alvodex.stu.ui.fragment.OCRAiResultWritingFragment;
import com.alvodex.stu.ui.fragment.OCRAiResultWrongFragment;
import com.alvodex.stu.views.ProgressBarCircleView;
import com.alvodex.stu.views.dialog.TestCourseDialog;
import com.alvodex.stu.views.floatButton.DragFloatingViewActionButton;
import com.alvodex.stu.views.floatButton.DragFloatingViewRaiseHand;
import com.jakewharton.rxbinding.view.RxView;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.ljg.ratingbar.RatingBar;
import com.squareup.otto.Subscribe;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;

import app.brivovio.listeners.HideProgressRunnable;
import app.brivovio.listeners.AudioDownloadFailRunnable;
import app.brivovio.listeners.OpenCourseCheckAction;
import app.brivovio.listeners.LearnResultCallback;
import app.brivovio.listeners.IntelligentResultNavigator;
import app.brivovio.listeners.NoPermissionAction;
import app.brivovio.listeners.ScanPermissionAction;
import app.core.presenter.CourseScanPresenter;
import app.net.RecordPaths;
import app.util.Logger;
import app.util.SpanTextFormatter;
import app.util.EventTracker;
import app.util.CourseHelper2;
import app.util.ImageLoader;
import app.util.PriceFormatter;
import app.guide.shade.PictureSheet;
import app.adapter.LearningPhrasesStarAdapter;
import app.adapter.LearningWordsStarAdapter;
import app.adapter.PhraseAdapter;
import app.adapter.PointsAdapter;
import app.adapter.PhraseDetailAdapter;
import com.alvodex.stu.adapter.MainTodayTaskForeignStudyCourseKnowledgeAdapter;
import app.di.component.AppComponent;
import app.contract.interact.LearnResultMicroOnlineBrivoVioContact;
import app.audio.AudioClickHandler;
import app.event.PracticeCourseInfo;
import app.event.RefreshCompleteEvent;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.collections.CollectionsKt;

import www.linwg.org.lib.LCardView;

/**
 * Acts as the View side of the LearnResultMicroOnlineBrivoVioContact pair, so the presenter built
 * in initView drives all content updates through the overridden show and hide methods.
 */
public class LearnResultMicroOnlineBrivoVioActivity extends BaseActivity implements LearnResultMicroOnlineBrivoVioContact.View {

    @BindView(R.id.rayHeader)
    public RelativeLayout rayHeader;

    @BindView(R.id.rl_header)
    public RelativeLayout rlHeader;

    @BindView(R.id.rlOneC)
    public RelativeLayout rlOneC;

    @BindView(R.id.rlTwoC)
    public RelativeLayout rlTwoC;

    @BindView(R.id.rlThreeC)
    public RelativeLayout rlThreeC;

    @BindView(R.id.ll_not_finish)
    public LinearLayout llNotFinish;

    @BindView(R.id.llKnowledge)
    public LinearLayout llKnowledge;

    /**
     * Bound to the tvKnowledgeCount id and filled by bindCourseBeans for the finished layout. It
     * is distinct from the tvKnowledgeCount field below, which is bound to tv_knowledge_count and
     * used by the unfinished layout.
     */
    @BindView(R.id.tvKnowledgeCount)
    public TextView tvKnowledgeCountFinish;

    @BindView(R.id.rcvKnowledge)
    public RecyclerView rcvKnowledge;

    @BindView(R.id.ll_finish)
    public LinearLayout llFinish;

    @BindView(R.id.llFinishBottom)
    public LinearLayout llFinishBottom;

    @BindView(R.id.ll_knowledge_point)
    public LinearLayout llKnowledgePoint;

    @BindView(R.id.tv_knowledge_count)
    public TextView tvKnowledgeCount;

    @BindView(R.id.mCvPoints)
    public LCardView mCvPoints;

    @BindView(R.id.mRvPoints)
    public EasyRecyclerView mRvPoints;

    @BindView(R.id.ll_word)
    public LinearLayout llWord;

    @BindView(R.id.tv_word_count)
    public TextView tvWordCount;

    @BindView(R.id.mCvWord)
    public LCardView mCvWord;

    @BindView(R.id.mRvWord)
    public EasyRecyclerView mRvWord;

    @BindView(R.id.ll_word_finish)
    public LinearLayout llWordFinish;

    @BindView(R.id.tv_word_finish_count)
    public TextView tvWordFinishCount;

    @BindView(R.id.mCvWordFinish)
    public LCardView mCvWordFinish;

    @BindView(R.id.mRvWordFinish)
    public EasyRecyclerView mRvWordFinish;

    @BindView(R.id.ll_phrase)
    public LinearLayout llPhrase;

    @BindView(R.id.tv_phrase_count)
    public TextView tvPhraseCount;

    @BindView(R.id.mCvPhrase)
    public LCardView mCvPhrase;

    @BindView(R.id.mRvPhrase)
    public EasyRecyclerView mRvPhrase;

    @BindView(R.id.ll_phrase_finish)
    public LinearLayout llPhraseFinish;

    @BindView(R.id.tv_phrase_finish_count)
    public TextView tvPhraseFinishCount;

    @BindView(R.id.mCvPhraseFinish)
    public LCardView mCvPhraseFinish;

    @BindView(R.id.mRvPhraseFinish)
    public EasyRecyclerView mRvPhraseFinish;

    @BindView(R.id.ll_question)
    public LinearLayout llQuestion;

    @BindView(R.id.rl_question)
    public RelativeLayout rlQuestion;

    @BindView(R.id.tv_question_count)
    public TextView tvQuestionCount;

    @BindView(R.id.mCvQuestion)
    public LCardView mCvQuestion;

    @BindView(R.id.ll_question_content)
    public LinearLayout llQuestionContent;

    @BindView(R.id.btnStartLearnFinish)
    public Button btnStartLearnFinish;

    @BindView(R.id.btnStartTutorClass)
    public Button btnStartTutorClass;

    @BindView(R.id.ll_question_all)
    public LinearLayout llQuestionAll;

    @BindView(R.id.ll_question_wrong)
    public LinearLayout llQuestionWrong;

    @BindView(R.id.ll_composition)
    public LinearLayout llComposition;

    @BindView(R.id.ll_composition_content)
    public LinearLayout llCompositionContent;

    @BindView(R.id.tv_composition_count)
    public TextView tvCompositionCount;

    @BindView(R.id.rl_composition)
    public RelativeLayout rlComposition;

    @BindView(R.id.sv_content)
    public NestedScrollView svContent;

    @BindView(R.id.ll_question_one)
    public LinearLayout llQuestionOne;

    @BindView(R.id.ll_question_content_one)
    public LinearLayout llQuestionContentOne;

    @BindView(R.id.pbcvWrite)
    public ProgressBarCircleView pbcvWrite;

    @BindView(R.id.pbcvSpeak)
    public ProgressBarCircleView pbcvSpeak;

    @BindView(R.id.pbcvPractice)
    public ProgressBarCircleView pbcvPractice;

    @BindView(R.id.mRatingBarResult)
    public RatingBar mRatingBarResult;

    /**
     * The five adapters in this group are created in initView and cleared at the start of every
     * showCourseDetail call, so a refresh never appends to stale rows.
     */
    public LearningPhrasesStarAdapter phraseFinishAdapter;

    public LearningWordsStarAdapter wordFinishAdapter;

    public PhraseDetailAdapter wordAdapter;

    public PhraseAdapter phraseAdapter;

    public PointsAdapter pointsAdapter;

    @BindView(R.id.llContent)
    public LinearLayout llContent;

    @BindView(R.id.ib_header_back)
    public ImageButton ibHeaderBack;

    public String checkType;

    /**
     * Read from the "INFO" extra. initView, the refresh paths and the result binding all
     * dereference it directly, so the launching Intent must supply it.
     */
    public CourseInfo courseInfo;

    @BindView(R.id.mRatingBar)
    public RatingBar mRatingBar;

    @BindView(R.id.lcvResult)
    public LCardView lcvResult;

    @BindView(R.id.srl_root)
    public SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.view_raise_hand)
    public DragFloatingViewRaiseHand viewRaiseHand;

    @BindView(R.id.ll_result)
    public LinearLayout llResult;

    @BindView(R.id.tv_course_name)
    public TextView tvCourseName;

    @BindView(R.id.fab_take_pic)
    public DragFloatingViewActionButton fabTakePic;

    @BindView(R.id.tv_header_title)
    public TextView tvHeaderTitle;
    @BindView(R.id.iv_cover)
    public ImageView ivCover;

    public TestCourseDialog testCourseDialog;

    /**
     * courseIdValue and isPaper are copied from courseInfo in getArgs. isPaper keeps its false
     * default when no course is passed, and it is the flag sent with every updateCourseState
     * request.
     */
    public String courseIdValue;
    public boolean isPaper = false;

    /**
     * Assigned once in initView as a CourseScanPresenter. The click handlers, onActivityResult,
     * loadCachedImage and onDestroy all call it without a null check.
     */
    public LearnResultMicroOnlineBrivoVioContact.Presenter microOnlineBrivoVioPresenter;

    /**
     * Used only by loadCachedImage, which binds a view to an already downloaded local file and
     * then triggers the handler's click logic.
     */
    public AudioClickHandler imageViewer;

    /**
     * Holds the full wrong-question list. Like wrongFirstFragment, it is added to its container on
     * the first finished result and afterwards only updated with setWrongs and shown again, so
     * refreshes never stack duplicate fragments.
     */
    public OCRAiResultWrongFragment wrongListFragment;

    public OCRAiResultWrongFragment wrongFirstFragment;

    /**
     * Created only when the paper has a writing part, then reused on refresh through setAdvises.
     */
    public OCRAiResultWritingFragment writingFragment;

    /**
     * Obtained lazily from PictureSheet.getInstance on the first camera-button click.
     * onBackPressed and onDestroy set it back to null after dismissing it, so the next click
     * fetches the instance again.
     */
    public PictureSheet imagePicker;


    public String courseId;

    public String paperType;

    public MainTodayTaskForeignStudyCourseKnowledgeAdapter knowledgeAdapter;

    /**
     * onActivityResult reacts only to results that carry this request code.
     */
    public final int REQUEST_CODE_SCAN = 1024;

    /**
     * Set after super.onPause and cleared after super.onResume.
     */
    public boolean isPaused;// 页面是否处于暂停状态

    /**
     * Read from the launch extras. When true, it hides the raise-hand view, lets the back key
     * close the page, and makes PracticeCourseInfo events reload the course state.
     */
    public boolean needShowAvatarBack;

    public boolean fromOffline;

    public boolean uploadPractice;

    @Override
    public int setView() {
        return R.layout.aty_learn_result_mirco_online_take_interact;
    }

    @Override
    public void getArgs(Bundle extras) {
        if (extras != null) {

            uploadPractice = extras.getBoolean("TRAIN_RESULT_UPLOAD_PRACTICE", false);
            needShowAvatarBack = extras.getBoolean("TRAIN_RESULT_NEED_SHOW_AVATAR_BACK", false);
            fromOffline = extras.getBoolean("TRAIN_COURSE_FROM_OFFLINE", false);
            courseId = extras.getString("courseId");

            courseInfo = (CourseInfo) extras.getSerializable("INFO");
            checkType = extras.getString("CHECK");

            if (courseInfo != null) {
                paperType = courseInfo.getPaperType();
                courseIdValue = courseInfo.getCourseID();
                isPaper = courseInfo.isIs_paper();
            }
        }
    }


    @Override
    public void handleResult(AppComponent appComponent) {
    }

    @Override
    public void initView() {
        EventTracker.reportDebug("全能思维课结果页面 当前课程id " + courseInfo.getCourseID() + " 当前课程name " + courseInfo.getName());

        if (needShowAvatarBack) {
            viewRaiseHand.setVisibility(View.GONE);
        }


        // The tutor-class button starts hidden. bindResultViews shows it only when the finished
        // course has its review-class flag set.
        llFinishBottom.setVisibility(View.VISIBLE);
        btnStartTutorClass.setVisibility(View.GONE);

        // The floating camera button is only offered for courses that have a paper part.
        if (courseInfo.isIs_paper()) {
            fabTakePic.setVisibility(View.VISIBLE);
        } else {
            fabTakePic.setVisibility(View.GONE);
        }
        // Hides the alternate header and shows the standard one: a back button plus a title
        // carrying the course name.
        rayHeader.setVisibility(View.GONE);
        rlHeader.setVisibility(View.VISIBLE);
        ibHeaderBack.setVisibility(View.VISIBLE);
        tvHeaderTitle.setVisibility(View.VISIBLE);

        tvHeaderTitle.setText(courseInfo.getName());

        microOnlineBrivoVioPresenter = new CourseScanPresenter(this);
        if (llContent != null) {
            llContent.setVisibility(View.VISIBLE);
        }

        microOnlineBrivoVioPresenter.updateCourseState(courseInfo.getCourseID(), isPaper);
        imageViewer = new AudioClickHandler();

        tvCourseName.setText(courseInfo.getName());

        // The cover URL is the server host, a fixed data path and the cover file name. It is only
        // used when the cover name is non-empty; otherwise the bundled default drawable is loaded
        // into the same view.
        String coverPath = StudentApplication.getServerInfo().getServerHost()
                + "student/publication/data/data/" + courseInfo.getCover();
        if (StringUtils.isNotEmpty(courseInfo.getCover())) {
            ImageLoader.INSTANCE.loadUrlDefault(activity, coverPath, ivCover, R.drawable.course_default_no_course, R.drawable.course_default_no_course);
        } else {
            ImageLoader.INSTANCE.loadResourcePlaceholder(activity, R.drawable.course_default_no_course, ivCover, R.drawable.course_default_no_course, R.drawable.course_default_no_course);
        }

        phraseAdapter = new PhraseAdapter(context);
        wordAdapter = new PhraseDetailAdapter(context);
        pointsAdapter = new PointsAdapter(context);
        // Words are laid out as a three-column grid, while phrases, points and the finished lists
        // use single-column linear layouts.
        mRvWord.setLayoutManager(new GridLayoutManager(context, 3));
        mRvWord.setAdapterWithProgress(wordAdapter);
        mRvPhrase.setLayoutManager(new LinearLayoutManager(context));
        mRvPhrase.setAdapterWithProgress(phraseAdapter);
        mRvPoints.setLayoutManager(new LinearLayoutManager(context));
        mRvPoints.setAdapterWithProgress(pointsAdapter);
        phraseFinishAdapter = new LearningPhrasesStarAdapter(context);
        wordFinishAdapter = new LearningWordsStarAdapter(context);
        mRvPhraseFinish.setLayoutManager(new LinearLayoutManager(context));
        mRvPhraseFinish.setAdapterWithProgress(phraseFinishAdapter);
        mRvWordFinish.setLayoutManager(new LinearLayoutManager(context));
        mRvWordFinish.setAdapterWithProgress(wordFinishAdapter);

        knowledgeAdapter = new MainTodayTaskForeignStudyCourseKnowledgeAdapter(this, 1);
        rcvKnowledge.setAdapter(knowledgeAdapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_SCAN) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    String result = data.getStringExtra("codedContent");
                    if (StringUtils.isNotEmpty(result)) {
                        Logger.logInfo("扫描结果为：" + result);
                        microOnlineBrivoVioPresenter.requestCourseDetail(result);
                    } else {
                        onTip("扫描出错，请重新来过~");
                        EventTracker.reportDebug("扫码识别失败");
                    }
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (needShowAvatarBack) {
            if (imagePicker != null && imagePicker.isShowing()) {
                imagePicker.dismiss();
                imagePicker = null;
                return;
            }
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        if (testCourseDialog != null && testCourseDialog.isShowing()) {
            testCourseDialog.dismiss();
            testCourseDialog = null;
        }
        if (imagePicker != null && imagePicker.isShowing()) {
            imagePicker.dismiss();
            imagePicker = null;
        }
        microOnlineBrivoVioPresenter.refreshCourse();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        isPaused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        isPaused = false;
    }

    @Subscribe
    public void refreshData(PracticeCourseInfo eventPayload) {
        if (!isActivityAlive()) {
            return;
        }

        if (needShowAvatarBack) {
            EventTracker.reportDebug("线上课的历史，预览页面刷新");
            microOnlineBrivoVioPresenter.updateCourseState(courseInfo.getCourseID(), isPaper);
        }
    }

    /**
     * 设置监听器
     */
    @Override
    public void setListener() {

        // The back button is throttled so that only the first click within any 500 ms window
        // finishes the page. Errors in the stream are passed to Logger.reportThrowable instead of
        // crashing.
        RxView.clicks(ibHeaderBack).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(v -> {
                    finish();
                }, Logger::reportThrowable);

        // A pull reissues the same state request as initView. The spinner is stopped later by
        // showCourseDetail or hideLoading.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            microOnlineBrivoVioPresenter.updateCourseState(courseInfo.getCourseID(), isPaper);
        });

        // 去上课啊
        RxView.clicks(btnStartLearnFinish).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new OpenCourseCheckAction(this), Logger::reportThrowable);

        // The sheet instance is reused but re-initialised with this activity on every click. A
        // fresh LearnResultCallback is attached after show.
        RxView.clicks(fabTakePic)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(v -> {
                    if (imagePicker == null) {
                        imagePicker = PictureSheet.getInstance();
                    }
                    imagePicker.init(this);
                    imagePicker.show();
                    imagePicker.setListener(new LearnResultCallback(this));
                }, Logger::reportThrowable);

        RxView.clicks(btnStartTutorClass).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new IntelligentResultNavigator(this), Logger::reportThrowable);
    }

    /**
     * 当前课程类型是否可以显示练习
     */
    private boolean canShowPractice() {
        String classType = courseInfo.getClassType();
        if (StringUtils.isNotEmpty(classType)) {
            switch (classType) {
                case "CLASS_OVERCOAT_FK1_010N":
                case "CLASS_OVERCOAT_FR1_010N":
                case "CLASS_OFFLINE_A1_010N":
                case "CLASS_OVERCOAT_A1_010N":
                case "CLASS_OVERCOAT_FS1_010N":
                    EventTracker.reportDebug("全能思维课  课程classType" + classType + " 是否可以显示 练习 true");
                    return true;
                default:
                    EventTracker.reportDebug("全能思维课  课程classType" + classType + " 是否可以显示 练习 false");
                    return false;
            }
        }
        return false;
    }

    /**
     * 请求相机权限
     */
    public void requestCameraPermission() {
        AndPermission.with(this)
                .permission(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
                .onGranted(new ScanPermissionAction(this))
                .onDenied(new NoPermissionAction(this))
                .start();
    }

    /**
     * Looks for the file at the local path that RecordPaths derives from the name. If it exists,
     * it is bound to the view and its click handling is run at once. If not, the progress bar is
     * shown, and a DLTask built from a fixed host prefix plus the name, saving to that same local
     * path, is handed to the presenter together with the view and the progress bar.
     */
    public void loadCachedImage(ImageView imageView, String audio, ProgressBar progressBar) {
        String url = "http://recognition-image.example/" + audio;
        String audioPath = RecordPaths.getMp3Path(audio);
        File file = new File(audioPath);
        if (file.exists()) {
            if (null != imageViewer) {
                imageViewer.bind(imageView, audioPath);
                imageViewer.onClick(imageView);
            }
        } else {
            if (progressBar != null) {
                progressBar.setVisibility(View.VISIBLE);
            }
            DLTask task = new DLTask();
            task.setUrl(url);
            task.setSaveDir(audioPath);
            microOnlineBrivoVioPresenter.downloadImage(task, imageView, progressBar);
        }
    }

    @Override
    public void showCourseQrImage(ImageView imageView, String audioPath, ProgressBar pbAudio) {

        if (!isActivityAlive()) {
            return;
        }

        LearnResultMicroOnlineBrivoVioActivity.this.runOnUiThread(new AudioDownloadFailRunnable(this, pbAudio));
    }

    @Override
    public void showCourseDetail(CourseDetailBean courseDetailBean) {

        if (!isActivityAlive()) {
            return;
        }

        if (swipeRefreshLayout != null) {
            if (swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(false);
            }
        }

        OttoManager.getInstance().post(new RefreshCompleteEvent());

        //清除掉之前已经有的内容
        pointsAdapter.clear();
        phraseAdapter.clear();
        wordAdapter.clear();
        phraseFinishAdapter.clear();
        wordFinishAdapter.clear();

        svContent.scrollTo(0, 0);

        // course_finished picks one of the two layouts; the other layout is always hidden.
        if (courseDetailBean.isCourse_finished()) {
            llNotFinish.setVisibility(View.GONE);
            llFinish.setVisibility(View.VISIBLE);
            // Only the first element of the course list is bound. When the list is empty, both the
            // knowledge block and the result card are hidden.
            if (ListU.notEmpty(courseDetailBean.getCourse())) {
                llKnowledge.setVisibility(View.VISIBLE);
                lcvResult.setVisibility(View.VISIBLE);
                bindCourseBeans(courseDetailBean.getCourse());
            } else {
                llKnowledge.setVisibility(View.GONE);
                lcvResult.setVisibility(View.GONE);
            }
            if (ListU.notEmpty(courseDetailBean.getLearning_phrases())) {
                llPhraseFinish.setVisibility(View.VISIBLE);
                // The count label pairs the list size with the unit "个". For example, 4 phrases
                // produce "4" followed by "个".
                tvPhraseFinishCount.setText(SpanTextFormatter.INSTANCE.spanPair(courseDetailBean.getLearning_phrases().size() + "", true, "个", false, .33f));
                List datas = courseDetailBean.getLearning_phrases();
                // Sorts the returned list in place before adding it. The elements must therefore
                // implement Comparable, or the sort throws ClassCastException.
                Collections.sort(datas);
                phraseFinishAdapter.addAll(datas);
            } else {
                llPhraseFinish.setVisibility(View.GONE);
            }
            if (ListU.notEmpty(courseDetailBean.getLearning_words())) {
                llWordFinish.setVisibility(View.VISIBLE);
                tvWordFinishCount.setText(SpanTextFormatter.INSTANCE.spanPair(courseDetailBean.getLearning_words().size() + "", true, "个", false, .33f));
                List learningWordsBeans = courseDetailBean.getLearning_words();
                Collections.sort(learningWordsBeans);
                wordFinishAdapter.addAll(learningWordsBeans);
            } else {
                llWordFinish.setVisibility(View.GONE);
            }
            OCRResult paper_detail = courseDetailBean.getPaper_detail();
            if (paper_detail != null) {
                llQuestion.setVisibility(View.VISIBLE);
                // The wrong-question total arrives as a string and is parsed here; a null or
                // non-numeric value throws NumberFormatException. For example, "3" shows the
                // wrong-question blocks, while "0" hides the whole question section.
                if (Integer.parseInt(paper_detail.getSummaryQuestionAmountWrong()) > 0) {
                    llQuestionOne.setVisibility(View.VISIBLE);
                    llQuestionAll.setVisibility(View.GONE);
                    tvQuestionCount.setText(SpanTextFormatter.INSTANCE.spanPair(paper_detail.getSummaryQuestionAmountWrong() + "", true, "个", false, .66f));
                    // Builds a one-item preview for the top container. It copies the first part's
                    // titles and only that part's first question into a new WrongsBean. The full
                    // part list goes to the second fragment below.
                    FragmentTransaction tran = getSupportFragmentManager().beginTransaction();
                    ArrayList<WrongsBean> ups = new ArrayList<>();
                    if (ListU.notEmpty(paper_detail.getPartList())) {
                        WrongsBean first = (WrongsBean) paper_detail.getPartList().get(0);
                        WrongsBean up = new WrongsBean();
                        up.setTitle(first.getTitle());
                        up.setChinese_title(first.getChinese_title());
                        List questionList = first.getQuestionList();
                        List us = new ArrayList<>();
                        // If the first part has no questions, the whole question section is
                        // hidden. The preview bean is still added, just without a question list.
                        if (ListU.notEmpty(questionList)) {
                            us.add(questionList.get(0));
                            up.setQuestionList(us);
                        } else {
                            llQuestion.setVisibility(View.GONE);
                        }
                        ups.add(up);
                        // commitAllowingStateLoss is used because this callback can arrive after
                        // the state has been saved, where commit() would throw
                        // IllegalStateException.
                        if (wrongFirstFragment == null) {
                            wrongFirstFragment = OCRAiResultWrongFragment.newInstance(ups, courseInfo.getBookName(), courseInfo.getName());
                            tran.add(R.id.ll_question_content_one, wrongFirstFragment).commitAllowingStateLoss();
                        } else {
                            wrongFirstFragment.setWrongs(ups);
                            tran.show(wrongFirstFragment).commitAllowingStateLoss();
                        }
                    }else{
                        llQuestion.setVisibility(View.GONE);
                    }
                    // A separate transaction handles the full list. It runs whether or not the
                    // part list was empty, so the fragment receives the same list either way.
                    FragmentTransaction tran2 = getSupportFragmentManager().beginTransaction();
                    if (wrongListFragment == null) {
                        wrongListFragment = OCRAiResultWrongFragment.newInstance(paper_detail.getPartList(), courseInfo.getBookName(), courseInfo.getName());
                        tran2.add(R.id.ll_question_content, wrongListFragment).commitAllowingStateLoss();
                    } else {
                        wrongListFragment.setWrongs(paper_detail.getPartList());
                        tran2.show(wrongListFragment).commitAllowingStateLoss();
                    }
                    // The composition block is shown only when the paper reports a writing part.
                    // Its fragment is then created or updated with the advice list.
                    if (!paper_detail.isPaperHasWriting()) {
                        llComposition.setVisibility(View.GONE);
                    } else {
                        llComposition.setVisibility(View.VISIBLE);
                        FragmentTransaction tran3 = getSupportFragmentManager().beginTransaction();
                        if (writingFragment == null) {
                            writingFragment = OCRAiResultWritingFragment.newInstance(paper_detail.getCompositionTitle(), paper_detail.getCompositionAdviceList());
                            tran3.add(R.id.ll_composition_content, writingFragment).commitAllowingStateLoss();
                        } else {
                            writingFragment.setAdvises(paper_detail.getCompositionAdviceList());
                            tran3.show(writingFragment).commitAllowingStateLoss();
                        }
                    }
                }else{
                    llQuestion.setVisibility(View.GONE);
                }
            }else{
                llQuestion.setVisibility(View.GONE);
            }
        } else {
            // Unfinished courses show key knowledge, words and phrases. Each block is hidden
            // independently when its list is empty, and each shows its own count label.
            llNotFinish.setVisibility(View.VISIBLE);
            llFinish.setVisibility(View.GONE);
            if (ListU.notEmpty(courseDetailBean.getKey_knowledge())) {
                llKnowledgePoint.setVisibility(View.VISIBLE);
                tvKnowledgeCount.setText(SpanTextFormatter.INSTANCE.spanPair(courseDetailBean.getKey_knowledge().size() + "", true, "个", false, 0.33f));
                pointsAdapter.addAll(courseDetailBean.getKey_knowledge());
            } else {
                llKnowledgePoint.setVisibility(View.GONE);
            }
            if (ListU.notEmpty(courseDetailBean.getWords())) {
                llWord.setVisibility(View.VISIBLE);
                tvWordCount.setText(SpanTextFormatter.INSTANCE.spanPair(courseDetailBean.getWords().size() + "", true, "个", false, 0.33f));
                wordAdapter.addAll(courseDetailBean.getWords());
            } else {
                llWord.setVisibility(View.GONE);
            }
            if (ListU.notEmpty(courseDetailBean.getPhrases())) {
                llPhrase.setVisibility(View.VISIBLE);
                tvPhraseCount.setText(SpanTextFormatter.INSTANCE.spanPair(courseDetailBean.getPhrases().size() + "", true, "个", false, 0.33f));
                phraseAdapter.addAll(courseDetailBean.getPhrases());
            } else {
                llPhrase.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void hideLoading() {
        if (!isActivityAlive()) {
            return;
        }

        if (swipeRefreshLayout != null) {
            if (swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(false);
            }
        }

        OttoManager.getInstance().post(new RefreshCompleteEvent());

    }

    @Override
    public void showCourseImage(ImageView ivQrCode, String audioPath, ProgressBar pbAudio) {

        if (!isActivityAlive()) {
            return;
        }

        // 把播放的图片的对象传过去
        LearnResultMicroOnlineBrivoVioActivity.this.runOnUiThread(new HideProgressRunnable(this, pbAudio, ivQrCode, audioPath));

    }

    @Override
    public void showScanCourseInfo(ScanCourseInfo info) {
        if (!isActivityAlive()) {
            return;
        }
        if (info.isFlagQrCourseAuth()) {
            ScanCourseInfoTag courseTag = info.getCourseTag();
            if (courseTag != null) {
                CourseHelper2.INSTANCE.openCourseCheck(courseTag, info.getCourseTypeV3(), info.getPaperName(), this);
            } else {
                onTip("课程信息为空，出现异常，请重试");
                EventTracker.reportDebug("扫码进入课程失败，数据中没有课程信息");
            }
        } else {
            showConfirmTitleDialog(getString(R.string.important_tips), info.getMessage(), getString(R.string.got_it), view -> {
                // 关闭提示框
                if (kickOutDialog != null && kickOutDialog.isShowing()) {
                    kickOutDialog.dismiss();
                }
            });
        }
    }

    public void openOcrCamera() {
        // On denial, the permission names are turned into readable text and joined as "[a, b]"; a
        // limit of -1 means no truncation. The log tells a permanent denial apart from a one-time
        // denial, and the user is asked to grant access.
        AndPermission.with(this)
                .permission(Permission.Group.CAMERA)
                .onDenied(permissions -> {
                    List<String> permissionNames = Permission.transformText(context, permissions);
                    String message = CollectionsKt.joinToString(permissionNames, ", ", "[", "]", -1, "...", null);
                    if (AndPermission.hasAlwaysDeniedPermission(activity, permissions)) {
                        EventTracker.reportDebug("永久禁止了" + message + "权限");
                    } else {
                        EventTracker.reportDebug("拒绝了" + message + "权限");
                    }
                    onTip("请授予" + message + "权限");
                })
                .onGranted(data -> {
                    // 确认上传的数据
                    startSubmitService();
                    Bundle bundle = new Bundle();
                    bundle.putInt("ocr_ai_allowphotocountmax", 10);
                    bundle.putBoolean("IS_From_Intelligent", true);
                    bundle.putSerializable("INFO", courseInfo);
                    bundle.putString("from_course", courseInfo.getFrom());
                    startActivity(OCRCameraNextActivityNew.class, bundle);
                })
                .start();
    }

    private void startSubmitService() {
        // Clears the app-wide AI submit image store first, so the service does not resend images
        // from an earlier session. It then starts OCRAiSubmitImgService with the paper submit
        // type.
        StudentApplication.getInstance().clearAiSubmitImages();
        Bundle study_rate = new Bundle();
        study_rate.putString("SUBMIT_TYPE_SUBMIT", "SUBMIT_PAPER_V1");
        Intent serviceIntent = new Intent(this, OCRAiSubmitImgService.class);
        serviceIntent.putExtras(study_rate);
        startService(serviceIntent);
    }

    private void bindCourseBeans(List<CourseDetailBean.CourseBean> coures) {

        CourseDetailBean.CourseBean course = coures.get(0);
        bindResultViews(course);
        mRatingBar.setStar(PriceFormatter.gradeToStar(course.getTotal_completion_grade()));
        List<String> international_knowledge = course.getInternational_knowledge();
        List<String> national_knowledge = course.getNational_knowledge();
        List<String> knowledges = new ArrayList<>();
        if (ListU.notEmpty(international_knowledge)) {
            knowledges.addAll(international_knowledge);
        }
        if (ListU.notEmpty(national_knowledge)) {
            knowledges.addAll(national_knowledge);
        }
        if (ListU.notEmpty(knowledges)) {
            llKnowledge.setVisibility(View.VISIBLE);
            tvKnowledgeCountFinish.setText(SpanTextFormatter.INSTANCE.spanPairColored(knowledges.size() + "", Color.parseColor("#F46C0E"), true, "个", Color.parseColor("#F46C0E"), false, .33f));
            knowledgeAdapter.setItems(knowledges);
        } else {
            llKnowledge.setVisibility(View.GONE);
        }
    }

    private void bindResultViews(CourseDetailBean.CourseBean course) {
        // The listening and speaking ring is always visible. When there is no grade, it is bound
        // with empty texts and a completion of 0 instead of being hidden.
        llResult.setVisibility(View.VISIBLE);
        mRatingBarResult.setStar(PriceFormatter.gradeToStar(course.getTotal_completion_grade()));
        if (StringUtils.isNotEmpty(course.getCompletion_grade())) {
            EventTracker.reportDebug("全能思维课结果页面 有听说成绩");
            rlOneC.setVisibility(View.VISIBLE);
            pbcvSpeak.bindResult("TRAIN_RESULT_LISTEN_SPEAK", course.getCompletion_grade(), "", course.getApp_ring_completion());
        } else {
            EventTracker.reportDebug("全能思维课结果页面 无听说成绩");
            rlOneC.setVisibility(View.VISIBLE);
            pbcvSpeak.bindResult("TRAIN_RESULT_LISTEN_SPEAK", "", "", 0);
        }

        // The reading and writing ring appears only for paper courses. Its subtitle is the paper
        // score followed by "分".
        if (course.isIs_paper()) {
            rlTwoC.setVisibility(View.VISIBLE);
            if (StringUtils.isNotEmpty(course.getPaper_rate_completion_grade())) {
                EventTracker.reportDebug("全能思维课结果页面 有纸质作业 有成绩");
                pbcvWrite.bindResult("TRAIN_RESULT_READ_WRITE", course.getPaper_rate_completion_grade(), course.getPaper_rate_score() + "分", course.getPaper_ring_completion());
            } else {
                EventTracker.reportDebug("全能思维课结果页面 有纸质作业 无成绩");
                pbcvWrite.bindResult("TRAIN_RESULT_READ_WRITE", "", "", 0);
            }
        } else {
            EventTracker.reportDebug("全能思维课结果页面 无纸质作业");
            rlTwoC.setVisibility(View.GONE);
        }

        // The practice subtitle defaults to "完成练习" and is replaced when the review comment
        // contains "EXCELLENT" or "GREAT". "EXCELLENT" is checked first, so a comment containing
        // both gets the first title. When a review exists, its comment is read directly and must
        // be non-null.
        CourseDetailBean.CourseBean.UserReviewClassBean review = course.getUser_review_class();
        String courseTitle = "完成练习";
        if (review != null) {
            String comment = review.getComment();
            if (comment.contains("EXCELLENT")) {
                courseTitle = "流利掌握";
            } else if (comment.contains("GREAT")) {
                courseTitle = "标准应用";
            }
        }
        // The review-class flag controls the tutor button and the third ring together, so they are
        // always shown or hidden as a pair.
        if (course.isReview_classX()) {
            btnStartTutorClass.setVisibility(View.VISIBLE);
            rlThreeC.setVisibility(View.VISIBLE);
            if (StringUtils.isNotEmpty(course.getUser_review_class_completion_grade())) {
                EventTracker.reportDebug("全能思维课结果页面 有外教连线 完成");
                pbcvPractice.bindResult("TRAIN_RESULT_PRACTICE", course.getUser_review_class_completion_grade(), courseTitle, course.getUser_review_class_ring_completion());
            } else {
                EventTracker.reportDebug("全能思维课结果页面 没有进行外教连线 未完成");
                pbcvPractice.bindResult("TRAIN_RESULT_PRACTICE", "", "", 0);
            }
        } else {
            EventTracker.reportDebug("全能思维课结果页面 不能外教练");
            rlThreeC.setVisibility(View.GONE);
            btnStartTutorClass.setVisibility(View.GONE);
        }
    }


}
