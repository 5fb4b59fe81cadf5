/*
 * Runs one listen-and-read lesson page: passes the module JSON to the injected presenter, and
 * showLearnAudio takes the resulting LearnAudioBean to set the audio path and background image and
 * build a pager of an optional question page followed by a sentence list page. The record button
 * drives a three-state cycle in recordState through the presenter's start, finish, cancel and
 * release calls. Recognition results come back through onAudioRecognized, showEvaluateResult and
 * showSimilarity, which count attempts per sentence in recordCounts and save a count record. Otto
 * subscribers act only while the page is both visible and has its views bound. getReadResult turns
 * the elapsed time and article data into listen or question statistics.
 */
package com.alvodex.stu.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.selvonia.commons.OttoManager;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.FileU;
import cn.selvonia.commons.tools.GsonU;
import cn.selvonia.commons.tools.ListU;
import cn.selvonia.commons.tools.MD5;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.ijkplayer.IjkAudioController;
import com.alvodex.stu.model.ArticleInfo;
import com.alvodex.stu.model.CountListenBean;
import com.alvodex.stu.model.CountQuestionArticleBean;
import com.alvodex.stu.model.CountQuestionBean;
import com.alvodex.stu.model.LearnAudioBean;
import com.alvodex.stu.model.QuestionBean;
import com.alvodex.stu.model.Similarity;
import com.alvodex.stu.model.YZS;
import com.alvodex.stu.ui.activity.CourseLearnActivity;
import com.alvodex.stu.ui.commons.BaseAudioFragment;
import com.alvodex.stu.ui.commons.BaseCourseFragment;
import com.alvodex.stu.views.CustomImageButtonView;
import com.alvodex.stu.views.VoiceLineView;
import com.alvodex.stu.views.viewpager.MultifunctionalInnerViewPager;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jakewharton.rxbinding.view.RxView;
import com.squareup.otto.Subscribe;

import app.common.widget.AddCoinView;
import app.common.widget.RecordCoinView;
import app.core.speech.LearningStatistics;
import app.di.component.AppComponent;
import app.di.component.LearnAudioComponentImpl;
import app.di.LearnAudioModule;
import app.event.AcceptationListEvent;
import app.event.CheckSumState;
import app.event.CommentButtonEvent;
import app.event.ContainerStateEvent;
import app.event.DualFlagHolder;
import app.event.FinishStateEvent;
import app.event.FlagEvent;
import app.event.FlagHolder;
import app.event.LastPageOnPauseEvent;
import app.event.MultiFlagRecord;
import app.event.RecordBtnStateEvent;
import app.event.RecordButtonEvent;
import app.event.RecordStateEvent;
import app.event.ReleaseAudioEvent;
import app.event.RewardEvent;
import app.event.StateFlag;
import app.log.CrashReporter;
import app.model.UserProfile;
import app.net.AudioPaths;
import app.presenter.CountView;
import app.ui.contract.LearnAudioView;
import app.ui.guide.GuideManager;
import app.ui.listener.AudioFragmentCallback;
import app.ui.listener.LearnAudioMapTypeToken;
import app.ui.listener.LearnAudioPageChangeListener;
import app.ui.listener.LearnAudioPlayCompletionRunnable;
import app.ui.listener.LearnAudioVolumeRunnable;
import app.util.FrescoImageLoader;
import app.util.Logger;
import app.util.StaticResources;
import app.util.StudentInfoHelper;
import app.util.TextFormatter;
import app.util.VoiceEngineHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;

/**
 * Implements LearnAudioView so the presenter can push parsed lessons, recognition text, scores and
 * recorder state back here; most fields are public so helper listeners and runnables built with
 * this instance can read and write them.
 */
public class LearnAudioFragment extends BaseAudioFragment implements LearnAudioView {
    /**
     * Set to true in showLearnAudio when the bean has questions; getReadResult then builds
     * question statistics instead of listen statistics, and getFragmentWordCount reads pager index
     * 1 instead of 0.
     */
    public boolean isHasQuestion;
    public boolean speechActive;
    /**
     * Reset in onResume and onPageVisible; the time elapsed since then is the duration reported by
     * getReadResult and compared against the expected duration in onPageHidden.
     */
    public long mStartTime;
    /**
     * Saved and restored across instance state; set by FinishStateEvent, and when true
     * onPageVisible posts postUpdateEvent(true, true, true) instead of (false, true, false).
     */
    public boolean isFinish;
    public boolean becomeVisible;
    /**
     * Keyed by currentRecordKey, so every recording made off the sentence page shares the "" key;
     * a count above 6 makes onRecordStart and onPageHidden post MultiFlagRecord instead of
     * DualFlagHolder, and the value is handed to checkLimitAndPost before each evaluation.
     */
    public Map<String, Integer> recordCounts;              //  每个句子的评测次数
    /**
     * Guards onPageHidden so word counts for currentSentenceRef are accumulated at most once until
     * onPageVisible or RecordBtnStateEvent clears it again.
     */
    public boolean requestEnable;
    public int pageState;
    public int buttonState;
    /**
     * Set by LastPageOnPauseEvent; onPause then calls onPageHidden, which skips stopCurrentRecord
     * while it is true and clears it afterwards.
     */
    public boolean needNotLoad;                            //  切换到下个page的时候是否禁止load
    /**
     * Reset to 1 on show, hide and the first finish event, and incremented on each
     * RecordButtonEvent.
     */
    public int clickCount;                                 //  再听一遍的点击次数
    /**
     * Makes FinishStateEvent reset clickCount only the first time after the page is shown or
     * hidden.
     */
    public boolean isFinishBtnClk;
    /**
     * Engine name from the last result or error; "iFly" makes onEvaluateEnd show the similarity
     * grade image, any other value shows the score image.
     */
    public String recordEngine;
    /**
     * Last YZS score scaled down by 100, for example 85 becomes 0.85.
     */
    public double score;
    public boolean pendingRecord;                          //  待机录音
    /**
     * Local file path resolved through StaticResources from the bean's audio field, or its voice
     * field when audio is empty.
     */
    public String audioUrl;
    @BindView(R.id.audio_controller)
    public IjkAudioController audioController;
    @BindView(R.id.cibv_record)
    public CustomImageButtonView btnRecord;
    /**
     * Filled by setupComponent through LearnAudioComponentImpl with a LearnAudioModule built on
     * this fragment.
     */
    @Inject
    public CountView presenter;
    public String courseId;
    public String moduleJson;
    public int fragmentType;
    @BindView(R.id.iv_bg)
    public SimpleDraweeView ivBg;
    @BindView(R.id.iv_next)
    public ImageView ivNext;
    @BindView(R.id.ivQuestion)
    public ImageView ivQuestion;
    @BindView(R.id.iv_speech_result)
    public ImageView ivSpeechResult;
    @BindView(R.id.iv_speech_result_top)
    public ImageView ivSpeechResultTop;
    /**
     * True between initView and onDestroyView; postStateEvent and every bus subscriber return
     * early when it is false.
     */
    public boolean viewReady;
    /**
     * Sentence key chosen in beginSentenceRecord, or "" when the current page is not the sentence
     * list; it is the text sent for evaluation and the key into recordCounts.
     */
    public String currentRecordKey;
    /**
     * Fetched with the record key in beginSentenceRecord and passed to accumulateWordCounts when
     * onPageHidden finds the page was held longer than expected.
     */
    public String currentSentenceRef;
    @BindView(R.id.ll_container)
    public LinearLayout llContainer;
    @BindView(R.id.ll_container_content)
    public LinearLayout llContainerContent;
    @BindView(R.id.ll_indicator)
    public LinearLayout llIndicator;
    @BindView(R.id.ll_voice_line)
    public LinearLayout llVoiceLine;
    /**
     * Recognized text from onAudioRecognized; its stem word count is stored by updateScoreAndSave,
     * or 0 when it is empty.
     */
    public String currentText;
    /**
     * Created in initView and added to rlRoot; updateScoreAndSave shows the reward on it, and
     * onShowAddGold resets its progress to 0.
     */
    public RecordCoinView progressView;
    /**
     * Cleared at every record start and set by showSimilarity, so onEvaluateEnd grades only the
     * current attempt.
     */
    public Similarity similarity;
    /**
     * Moves 0 to 1 in beginSentenceRecord and to 2 in onRecordStop; onRecordingFinished,
     * onRecordingCancelled, onEvaluateEnd and onError return it to 0.
     */
    public int recordState;            // 0: NORMAL  1: RECORDING  2:RETRY
    /**
     * Index into fragments, reset to 0 in showLearnAudio and used to find the page a recording or
     * button event applies to.
     */
    public int currentPage;
    /**
     * Holds at most two pages: a question page at index 0 when the bean has questions, then the
     * sentence list page.
     */
    public List<BaseCourseFragment> fragments;
    @BindView(R.id.rl_record)
    public RelativeLayout rlRecord;
    @BindView(R.id.rl_root)
    public RelativeLayout rlRoot;
    public LearnAudioBean audioBean;
    /**
     * Taken in onRecordStart; updateElapsedTime turns the gap to now into mRecordTime in whole
     * seconds.
     */
    public long mRecordStartTime;
    @BindView(R.id.tv_all_text)
    public TextView tvAllText;
    @BindView(R.id.tv_next)
    public TextView tvNext;
    @BindView(R.id.tv_notes)
    public TextView tvNotes;
    @BindView(R.id.tv_submit)
    public TextView tvSubmit;
    @BindView(R.id.tv_text)
    public TextView tvText;
    @BindView(R.id.tv_voice_remind)
    public TextView tvVoiceRemind;
    /**
     * Timestamp of the latest volume reading below 10, or 0 while the volume stays at 10 or above.
     */
    public long mVolumeTime;
    public boolean pageChanging;
    @BindView(R.id.view_voice_line)
    public VoiceLineView viewVoiceLine;
    @BindView(R.id.vp_audio_detail)
    public MultifunctionalInnerViewPager vpAudioDetail;
    /**
     * Set when a new recording starts from state 2, so the next onEvaluateEnd skips the result
     * image once and then clears it.
     */
    public boolean isRetry;
    public long mRecordTime;
    /**
     * True only until the first onPageVisible, which keeps the content hidden on that first
     * showing.
     */
    public boolean firstShow;
    /**
     * Set by FinishStateEvent and cleared on page show and hide; while true, the record button
     * stays hidden on the sentence page.
     */
    public boolean isFinishAll;                            //  是否读了全部课文

    /**
     * The three bundle keys are read back by getArgs.
     */
    public static LearnAudioFragment newInstance(String courseId, String moduleJson, int fragmentType) {
        LearnAudioFragment fragment = new LearnAudioFragment();
        Bundle bundle = new Bundle();
        bundle.putString("COURSE_ID", courseId);
        bundle.putString("moduleJson", moduleJson);
        bundle.putInt("type", fragmentType);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * With no arguments, courseId and moduleJson stay null and fragmentType stays 0.
     */
    @Override
    public void getArgs(Bundle args) {
        if (args != null) {
            courseId = args.getString("COURSE_ID");
            moduleJson = args.getString("moduleJson");
            fragmentType = args.getInt("type");
        }
    }

    @Override
    public int setView() {
        return R.layout.frg_learn_audio;
    }

    /**
     * Resets per-page state before the first onPageVisible call, which returns early unless the
     * page is already visible; recordCounts is kept when onCreate restored it.
     */
    @Override
    public void initView() {
        pendingRecord = false;
        ivQuestion.setVisibility(View.GONE);
        buttonState = 2;
        pageState = 1;
        clickCount = 1;
        firstShow = true;
        isFinishAll = false;
        becomeVisible = true;
        requestEnable = false;
        isFinishBtnClk = false;
        needNotLoad = false;
        audioBean = new LearnAudioBean();
        recordState = 0;
        progressView = new RecordCoinView(context);
        rlRoot.addView(progressView);
        viewReady = true;
        isHasQuestion = false;
        fragments = new ArrayList<>();
        if (recordCounts == null) {
            recordCounts = new HashMap<>();
        }
        onPageVisible();
    }

    /**
     * A failed parse is reported and replaced with an empty map, so the later containsKey and put
     * calls on recordCounts have a map to work on.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            isFinish = savedInstanceState.getBoolean("isFinish", false);
            String stringCountRecord = savedInstanceState.getString("recordCount");
            try {
                recordCounts = GsonU.convert(stringCountRecord, new LearnAudioMapTypeToken(this).getType());
            } catch (Exception e){
                CrashReporter.reportException(e);
                recordCounts = new HashMap<>();
            }
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putBoolean("isFinish", isFinish);
        // Counts are stored as a JSON string and read back in onCreate through
        // LearnAudioMapTypeToken.
        outState.putString("recordCount", GsonU.string(recordCounts));
        super.onSaveInstanceState(outState);
    }

    /**
     * The controller is detached and nulled first, so the null checks in getReadResult and
     * showLearnAudio skip it after the view is gone.
     */
    @Override
    public void onDestroyView() {
        if (audioController != null) {
            audioController.onDetach();
            audioController = null;
        }
        super.onDestroyView();
        viewReady = false;
        stopAudio();
        System.gc();
    }

    /**
     * Only the visible page stops its recording and pauses playback; after LastPageOnPauseEvent it
     * also runs onPageHidden.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (visibleToUser) {
            stopCurrentRecord();
            if (needNotLoad) {
                onPageHidden();
            }
            if (StringUtils.isNotEmpty(audioUrl) && isPlaying()) {
                pause();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // becomeVisible is false after onPageHidden or ContainerStateEvent, so content hidden then
        // is shown again here, with the record button kept hidden when the current page is the
        // question page.
        if (!becomeVisible) {
            llContainerContent.setVisibility(View.VISIBLE);
            rlRecord.setVisibility(View.VISIBLE);
            if (fragments.get(currentPage) instanceof DetailQuestionFragment) {
                if (btnRecord != null) {
                    btnRecord.setVisibility(View.GONE);
                }
            }
            becomeVisible = true;
        }
        mStartTime = System.currentTimeMillis();
        // Resumes playback only if the user had paused it and this page is visible.
        if (visibleToUser && pausedByUser) {
            start();
        }
    }

    /**
     * Deletes the raw PCM file, returns recordState to 0 so the next click starts a new recording,
     * and logs the request with a 0 score.
     */
    @Override
    public void onError(String err,String engine) {
        if(!isActivityAlive()) return;
        onTip(err);
        FileU.deleteFile(new File(AudioPaths.getRawPcmPath()));
        recordState = 0;
        recordEngine = engine;
        VoiceEngineHelper.trackVoiceRequest(recordEngine, mRecordTime, err, 0.0F);
    }

    @Override
    public void setupComponent(AppComponent component) {
        LearnAudioComponentImpl.builder().setComponentDependency(component).setDependency(
                new LearnAudioModule(this)
        ).build().inject(this);
    }

    /**
     * Always returns the shared count record, and fills it only while the audio controller and
     * bean exist. Duration is the lesser of the elapsed time and loadIntegrationConfig: elapsed
     * 90,000 ms with a config of 60,000 gives 60 s, while elapsed 30,000 ms gives 30 s.
     */
    @Override
    public LearningStatistics getReadResult() {
        LearningStatistics statistics = getOrCreateCountRecord();
        if (audioController != null) {
            pause();
            long goal = 0;
            // With no student or no goal id the level falls back to 0 when articleInfo is missing.
            UserProfile userProfile = StudentInfoHelper.getCurrentStudent();
            if (userProfile != null) {
                Long goalId = userProfile.getGoalid();
                if (goalId != null) {
                    goal = goalId;
                }
            }

            if (audioBean != null) {
                ArticleInfo articleInfo = audioBean.getArticleInfo();
                int time = (int) (System.currentTimeMillis() - mStartTime);
                int total = loadIntegrationConfig();
                if (total > time) {
                    total = time;
                }

                if (isHasQuestion) {
                    CountQuestionBean questionBean = null;
                    CountQuestionArticleBean articleBean = new CountQuestionArticleBean();
                    articleBean.setDuration(total / 1000);
                    articleBean.setLevel(articleInfo != null ? articleInfo.getLevel() : (int)goal);
                    articleBean.setSpeed(articleInfo != null ? articleInfo.getSpeed() : 1);
                    articleBean.setWordCount(getFragmentWordCount(isHasQuestion));
                    // Without articleInfo the MD5 of the plain lesson text stands in for the
                    // article id.
                    articleBean.setMd5(articleInfo != null ? articleInfo.getArticle() : MD5.GetMD5Code(getContentText()));
                    // Question statistics are attached only when the first page is the question
                    // page and it returns a non-null count; otherwise the record gets no question
                    // bean.
                    if (ListU.notEmpty(fragments) && fragments.get(0) instanceof DetailQuestionFragment) {
                        questionBean = ((DetailQuestionFragment) fragments.get(0)).getCountQuestion();
                    }
                    if (questionBean != null) {
                        questionBean.setArticle(articleBean);
                        questionBean.setType(2);
                        statistics.setCountQuestionBean(questionBean);
                    }
                } else {
                    CountListenBean listenBean = new CountListenBean();
                    listenBean.setUserId(StudentApplication.getStudentId());
                    listenBean.setLevel(articleInfo != null ? articleInfo.getLevel() : (int)goal);
                    listenBean.setMd5(articleInfo != null ? articleInfo.getArticle() : MD5.GetMD5Code(getContentText()));
                    listenBean.setCount( 1);
                    listenBean.setWordCount(getFragmentWordCount(isHasQuestion));
                    listenBean.setSpeed(articleInfo != null ? articleInfo.getSpeed() : 1);
                    listenBean.setDuration(total / 1000);
                    statistics.setCountListenBean(listenBean);
                }
            }
        }
        return statistics;
    }

    /**
     * Clicks on the voice line are throttled to one per 500 ms, the next arrow to one per 3000 ms,
     * and the question icon to one per 500 ms; errors go to Logger.
     */
    @Override
    public void setListener() {
        btnRecord.setListener(() -> handleRecordClick());

        RxView.clicks(viewVoiceLine).throttleFirst(500,TimeUnit.MILLISECONDS).subscribe(aVoid -> {
            if (null == getActivity()) {
                return;
            }
            onRecordButtonClick();
        }, Logger::reportThrowable);
        RxView.clicks(ivNext).throttleFirst(3000,TimeUnit.MILLISECONDS).subscribe(aVoid -> {
            postRefreshEvent();
        }, Logger::reportThrowable);
        RxView.clicks(ivQuestion).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(aVoid -> {
            if (getActivity() != null && getActivity() instanceof CourseLearnActivity) {
                ((CourseLearnActivity) getActivity()).onEmptyHook();
            }
        }, Logger::reportThrowable);
    }

    /**
     * Shows the grade for the finished attempt unless it was cut short by a retry, then clears the
     * retry flag either way.
     */
    @Override
    public void onEvaluateEnd() {
        if (!isActivityAlive()) return;
        recordState = 0;
        if (!isRetry) {
            if (isActivityAlive()) {
                if (StringUtils.equals(recordEngine, "iFly")) {
                    showGradeImageSimilarity(ivSpeechResult, similarity, btnRecord, false);
                } else {
                    showScoreImage(ivSpeechResult, score, btnRecord, false);
                }

            }
        }
        isRetry = false;

    }

    /**
     * Runs on the UI thread and calls the base onRecordStart rather than this class's override, so
     * the bus events and view hiding in the override are not repeated before the presenter toggles
     * recording.
     */
    @Override
    public void onRecordingFinished() {
        if (!isActivityAlive()) return;
        activity.runOnUiThread(() -> {
            recordState = 0;
            super.onRecordStart();
            updateElapsedTime();
            presenter.toggleRecording();
        });
    }

    @Override
    public void onRecordingCancelled() {
        if (!isActivityAlive()) return;
        recordState = 0;
        updateElapsedTime();
    }

    /**
     * State 2 makes the next record click release the recorder and start again as a retry.
     */
    @Override
    public void onRecordStop() {
        recordState = 2;
    }

    @Override
    public void onRecordStart() {
        // A missing key counts as 0; for example a seventh attempt on the same sentence (count 7)
        // posts MultiFlagRecord.
        if ((recordCounts.containsKey(currentRecordKey) ? recordCounts.get(currentRecordKey) : 0) > 6) {
            OttoManager.getInstance().post(new MultiFlagRecord(false));
        } else {
            OttoManager.getInstance().post(new DualFlagHolder(false));
        }
        pendingRecord = false;
        mRecordStartTime = System.currentTimeMillis();
        super.onRecordStart();
        similarity = null;
        // While recording, the voice line replaces the record, next and question controls.
        llVoiceLine.setVisibility(View.VISIBLE);
        ivQuestion.setVisibility(View.GONE);
        btnRecord.setVisibility(View.GONE);
        ivNext.setVisibility(View.GONE);
    }

    /**
     * Volume under 10 stamps mVolumeTime, and the view update runs on the UI thread through
     * LearnAudioVolumeRunnable.
     */
    @Override
    public void onVolumeChanged(final int volume) {
        if(!isActivityAlive()) return;
        if(volume < 10) {
            mVolumeTime = System.currentTimeMillis();
        } else {
            mVolumeTime = 0;
        }
        activity.runOnUiThread(new LearnAudioVolumeRunnable(this, volume));
    }

    @Override
    public void onAudioRecognized(String text,String engine) {
        if(!isActivityAlive()) return;
        recordEngine = engine;
        currentText = text;
        // The text is sent for evaluation only when checkLimitAndPost returns false for the
        // current attempt count.
        if (!checkLimitAndPost(recordCounts.containsKey(currentRecordKey) ? recordCounts.get(currentRecordKey) : 0)) {
            presenter.evaluateText(currentRecordKey, currentText);
        }
    }

    /**
     * Only the first line's score is used. When the key has punctuation-free text,
     * computeCeilScore gives coin, and the displayed amount is coin halved and rounded up unless
     * it is 1: coin 5 gives 3, coin 1 stays 1, coin 0 gives 0, and a 0 amount leaves recordCounts
     * unchanged in updateScoreAndSave.
     */
    @Override
    public void showEvaluateResult(YZS yzs) {
        if(!isActivityAlive()) return;
        recordEngine = "yzs";
        if (!checkLimitAndPost(recordCounts.containsKey(currentRecordKey) ? recordCounts.get(currentRecordKey) : 0)) {
            score = yzs.getLines().get(0).getScore() / 100.0;
            long tmp = 0;
            long coin = 0;
            String pureText = stripPunctuation(currentRecordKey);
            if (StringUtils.isNotEmpty(pureText)) {
                coin = computeCeilScore(score, pureText.length());
                tmp = coin;
                if (tmp != 1) {
                    tmp = (long) Math.ceil(tmp / 2.0);
                } else {
                    tmp = 1;
                }
            }
            updateScoreAndSave(tmp, coin, score);
            VoiceEngineHelper.trackVoiceRequest(recordEngine, mRecordTime, "", coin);
            saveRecordUrl(currentRecordKey, false, score, yzs.getUrl());
        }
    }

    /**
     * A null similarity is stored before returning, so onEvaluateEnd later grades with null;
     * otherwise the coin value is the displayed amount and the credit value is the saved coin.
     */
    @Override
    public void showSimilarity(Similarity similarity) {
        if (!isActivityAlive()) return;
        this.similarity = similarity;
        if (similarity == null) {
            return;
        }
        long coin = similarity.getCoins();
        long credit = similarity.getCredit();
        double score = similarity.getEqual();
        saveRecord(currentRecordKey, false, score);
        updateScoreAndSave(coin, credit, score);
        VoiceEngineHelper.trackVoiceRequest(recordEngine, mRecordTime, "", credit);
    }

    /**
     * A null bean shows a parse error tip and leaves the previous lesson in place.
     */
    @Override
    public void showLearnAudio(LearnAudioBean sb) {
        if (sb == null) {
            onTip(getString(R.string.parse_json_error));
            return;
        }
        audioBean = sb;
        if (StringUtils.isNotEmpty(sb.getAudio())) {
            audioUrl = sb.getAudio();
        } else {
            audioUrl = sb.getVoice();
        }
        audioUrl = StaticResources.getSaveFilePath(audioUrl);
        String image = sb.getImage();
        // The image width is the screen minus two paddings and its height is three quarters of
        // that: a 1080 px screen with 36 px padding gives 1008 by 756.
        if (StringUtils.isNotEmpty(image)) {
            int mPadding = context.getResources().getDimensionPixelOffset(R.dimen.d18);
            int treeOfK = context.getResources().getDimensionPixelOffset(R.dimen.d8);
            ivBg.setVisibility(View.VISIBLE);
            int width = StudentApplication.getScreenWidth() - mPadding * 2;
            int height = (width) * 3 / 4;
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.width = width;
            layoutParams.height = height;
            layoutParams.setMargins(mPadding, treeOfK, mPadding, treeOfK);
            ivBg.setLayoutParams(layoutParams);
            ivBg.setController(FrescoImageLoader.buildSizedController("file://" + StaticResources.getSaveFilePath(image),
                    width,
                    height)
            );
            // With an image the voice line gets weight 2; without one the text container gets
            // weight 5 instead.
            LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 2);
            llVoiceLine.setLayoutParams(layoutParams1);
        } else {
            ivBg.setVisibility(View.GONE);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 5);
            llContainer.setLayoutParams(layoutParams);
        }
        buildDiffBeans(audioUrl);

        attachController(audioController, false);

        // The page list is rebuilt from scratch, with the question page first when present, and
        // currentPage goes back to the first page.
        fragments.clear();
        List<QuestionBean> questionBeens = sb.getQuestionList();
        currentPage = 0;
        if (ListU.notEmpty(questionBeens)) {
            isHasQuestion = true;
            fragments.add(DetailQuestionFragment.newInstance(questionBeens, fragmentType));
        }
        fragments.add(DetailSentenceListFragment.newInstance(sb, fragmentType));
        setupViewPager();
        refreshIndicators();
        llContainerContent.setVisibility(View.VISIBLE);
        // Playback starts as soon as the pages are in place; the controller callback is attached
        // afterwards.
        start();
        if (audioController != null) {
            audioController.show();
        }
        if (audioController != null) {
            audioController.setCallback(new AudioFragmentCallback(this));
        }
    }

    /**
     * Uses the first non-empty field among new_tree, tree, new_text and text, and returns "" for
     * an empty result so the MD5 fallback always gets a string.
     */
    private String getContentText() {
        String text = TextFormatter.toPlainText(StringUtils.isNotEmpty(audioBean.getNew_tree()) ? audioBean.getNew_tree()
                : StringUtils.isNotEmpty(audioBean.getTree()) ? audioBean.getTree()
                : StringUtils.isNotEmpty(audioBean.getNew_text()) ? audioBean.getNew_text()
                : StringUtils.isNotEmpty(audioBean.getText()) ? audioBean.getText() : null);
        return StringUtils.isEmpty(text) ? "" : text;
    }

    /**
     * Adds one icon per page, a question icon for the question page and a dot for any other.
     */
    private void refreshIndicators() {
        int padding = getResources().getDimensionPixelSize(R.dimen.d5);
        llIndicator.removeAllViews();
        for (int i = 0; i < fragments.size(); i++) {
            ImageView imageView = new ImageView(context);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(padding, 0, padding, 0);
            imageView.setLayoutParams(layoutParams);
            if (fragments.get(i) instanceof DetailQuestionFragment) {
                imageView.setImageResource(R.drawable.icon_little_question);
            } else {
                imageView.setImageResource(R.drawable.icon_little_dot);
            }
            llIndicator.addView(imageView);
        }
    }

    /**
     * When the question page comes first the record area stays invisible, and the indicator is
     * shown only when a second page follows; a sentence-only lesson hides the indicator.
     */
    private void setupViewPager() {
        vpAudioDetail.setAdapter(new ContentPagerAdapter(getChildFragmentManager()));
        if (fragments.get(0) instanceof DetailQuestionFragment) {
            rlRecord.setVisibility(View.INVISIBLE);
            if (fragments.size() == 1) {
                llIndicator.setVisibility(View.INVISIBLE);
            } else {
                llIndicator.setVisibility(View.VISIBLE);
            }
        } else {
            rlRecord.setVisibility(View.VISIBLE);
            llIndicator.setVisibility(View.INVISIBLE);
        }
        vpAudioDetail.setCurrentItem(0);
    }

    /**
     * Stores whole seconds, so 2,700 ms becomes 2, and a start time not in the past gives 0,
     * before the completion runnable is posted to the UI thread.
     */
    private void updateElapsedTime() {
        // 录音时间计算
        long time = System.currentTimeMillis();
        if (time - mRecordStartTime > 0) {
            mRecordTime = (time - mRecordStartTime) / 1000;
        } else {
            mRecordTime = 0;
        }
        activity.runOnUiThread(new LearnAudioPlayCompletionRunnable(this));

    }

    /**
     * Picks the lesson text in the same order as getContentText and allows 180 ms per stem word:
     * 10 words give 10 * 36 * 1000 / 200 = 1800 ms.
     */
    private long getExpectedDurationMs(){
        String tmp = null;
        if (StringUtils.isNotEmpty(audioBean.getNew_tree())) {
            tmp = audioBean.getNew_tree();
        } else if (StringUtils.isNotEmpty(audioBean.getTree())) {
            tmp = audioBean.getTree();
        } else if (StringUtils.isNotEmpty(audioBean.getNew_text())) {
            tmp = audioBean.getNew_text();
        } else {
            tmp = audioBean.getText();
        }
        // 如果没有文本, 约定这个值为0;
        long duration = StringUtils.isNotEmpty(tmp) ? (countStemWords(tmp) * 36 * 1000 / 200) : 0;
        return duration;
    }

    private void handleRecordClick() {
        if (getActivity() == null) {
            return;
        }
        onRecordButtonClick();
    }

    /**
     * Playback is paused before any recording action. State 0 starts a recording, 1 asks the
     * presenter to finish, and 2 releases the recorder and restarts after 100 ms on the schedulers
     * from applyIoSchedulers.
     */
    private void onRecordButtonClick() {
        if (isPlaying()) {
            pause();
        }
        if (recordState == 0) {
            beginSentenceRecord();
        } else if (recordState == 1) {
            presenter.finishRecording();
        } else if (recordState == 2) {
            isRetry = true;
            presenter.release();
            Observable.timer(100, TimeUnit.MILLISECONDS).compose(applyIoSchedulers())
                    .subscribe(aLong -> beginSentenceRecord(), CrashReporter::reportException);
        }
    }

    /**
     * Does nothing in state 0; an active recording is cancelled and a stopped one is released.
     */
    public void stopCurrentRecord() {
        if (recordState == 1) {
            presenter.cancelRecording();
        } else if (recordState == 2) {
            presenter.release();
        }
    }

    /**
     * Hides the record button once the whole text has been read; otherwise it posts an active
     * StateFlag on the bus.
     */
    private void updateRecordButtonVisibility() {
        Logger.logInfo(" isFinishAll " + isFinishAll);

        if (isFinishAll) {
            btnRecord.setVisibility(View.GONE);
        } else {
            StateFlag stateFlag = new StateFlag();
            stateFlag.setActive(true);
            OttoManager.getInstance().post(stateFlag);
        }
    }

    /**
     * The state is posted before the key is chosen; the key and reference come from
     * DetailSentenceListFragment only when the current page is that page, and any out-of-range
     * page evaluates "".
     */
    private void beginSentenceRecord() {
        recordState = 1;
        postStateEvent(recordState);
        if (currentPage >= 0 && currentPage < fragments.size()) {
            BaseCourseFragment fragment = fragments.get(currentPage);
            if (fragment instanceof DetailSentenceListFragment) {
                currentRecordKey = DetailSentenceListFragment.defaultTextColor();
                currentSentenceRef = DetailSentenceListFragment.loadIntegrationConfig();
            } else {
                currentRecordKey = "";
            }
        } else {
            currentRecordKey = "";
        }
        presenter.startEvaluation(currentRecordKey, "YZS_NORMAL");
    }

    /**
     * Posts only while the page is visible and its views are bound.
     */
    public void postStateEvent(int state) {
        if (viewReady && visibleToUser) {
            OttoManager.getInstance().post(new RecordStateEvent(state));
        }
    }

    private LearnAudioPageChangeListener pageChangeListener;

    /**
     * onPageVisible runs on every showing, so the old listener is removed first to keep a single
     * listener on the pager.
     */
    private void addPageListener() {
        if (pageChangeListener != null) {
            vpAudioDetail.removeOnPageChangeListener(pageChangeListener);
        }
        pageChangeListener = new LearnAudioPageChangeListener(this);
        vpAudioDetail.addOnPageChangeListener(pageChangeListener);
    }

    /**
     * Each item in the event list is passed to accumulateWordCounts.
     */
    @Subscribe
    public void receiveAcceptationListContext(AcceptationListEvent event) {
        if (!visibleToUser || !viewReady) return;
        List<String> accuracyForContext = event.getItems();
        if (ListU.notEmpty(accuracyForContext)) {
            for (String str : accuracyForContext) {
                accumulateWordCounts(str);
            }
        }
    }

    @Subscribe
    public void refreshLastPageOnPauseState(LastPageOnPauseEvent event) {
        if (!viewReady || !visibleToUser) {
            return;
        }

        needNotLoad = true;
    }

    /**
     * Marks a recording as pending; onRecordStart, onPageHidden and onPageVisible clear the mark.
     */
    public void openAudio() {
        pendingRecord = true;
    }

    public void resetClickCount() {
        clickCount = 1;
    }

    /**
     * Records the gold increment in the shared count record, then plays a coin animation added on
     * top of rlRoot.
     */
    @Subscribe
    public void onShowAddGold(RewardEvent event) {
        if (!visibleToUser || !viewReady) return;
        LearningStatistics countRecord = getOrCreateCountRecord();
        countRecord.setGoldIncrement(event.getGoldIncrement());
        setProgress(0);
        AddCoinView animView = new AddCoinView(context, event.getTotalGold());
        rlRoot.addView(animView);
        animView.showCoinGain(event.getGoldIncrement());
    }

    /**
     * When answer is true, index 1 is read because the question page occupies index 0;
     * isHasQuestion being true means both pages were added. Any page other than the sentence list
     * gives 0.
     */
    private int getFragmentWordCount(boolean answer){
        int spWord = 0;
        BaseCourseFragment fragment = null;
        if(ListU.notEmpty(fragments)){
            if (answer) {
                fragment = fragments.get(1);
            }else {
                fragment = fragments.get(0);
            }
        }
        if (fragment != null && fragment instanceof  DetailSentenceListFragment) {
            spWord = ((DetailSentenceListFragment)fragment).loadSpeechResultStandard();
        }
        return spWord;
    }

    /**
     * The attempt count and reward view change only when the reward is non-zero, the view exists,
     * the page is visible and the activity is alive; the count record is saved in every case.
     */
    private void updateScoreAndSave(long tmpCoin, long coin, double score) {
        if (0 != tmpCoin && null != progressView && getUserVisibleHint() && isActivityAlive()) {
            if (recordCounts.containsKey(currentRecordKey)) {
                recordCounts.put(currentRecordKey, recordCounts.get(currentRecordKey) + 1);
            } else {
                recordCounts.put(currentRecordKey, 1);
            }
            if (getUserVisibleHint()) {
                tmpCoin = scaleDurationDefault(tmpCoin);
                coin = scaleDurationSlow(coin);
                progressView.setVisibility(View.VISIBLE);
                progressView.showRecordResult(tmpCoin, coin);
            }
        }
        // 保存评测结果数据
        if(StringUtils.isEmpty(currentText)){
            saveCountRecord(courseId, currentRecordKey, score, (int)tmpCoin, coin, 0, currentText, mRecordTime, mRecordStartTime);
        }else {
            saveCountRecord(courseId, currentRecordKey, score, (int)tmpCoin, coin, countStemWords(currentText), currentText, mRecordTime, mRecordStartTime);
        }
    }

    @Subscribe
    public void releaseAudioFunc(ReleaseAudioEvent event) {
        if (!visibleToUser || !viewReady) return;
        if (presenter != null) {
            presenter.release();
        }
    }

    /**
     * Applies the swipe limits at once, then after 1500 ms moves to page 1 for a left flag when
     * two pages exist, or to page 0 otherwise.
     */
    @Subscribe
    public void refreshViewPagerScroller(FlagEvent event) {
        if (!visibleToUser || !viewReady) return;
        vpAudioDetail.setDirectLeft(event.isDirectLeft());
        vpAudioDetail.setDirectRight(event.isDirectRight());

        Observable.timer(1500, TimeUnit.MILLISECONDS).compose(applyIoSchedulers()).subscribe(aLong -> {
            if (!ListU.notEmpty(fragments)) {
                return;
            }
            if (event.isDirectLeft()) {
                if (fragments.size() > 1) {
                    vpAudioDetail.setCurrentItem(1);
                } else {
                    vpAudioDetail.setCurrentItem(0);
                }
            } else {
                vpAudioDetail.setCurrentItem(0);
            }

        }, CrashReporter::reportException);
    }

    @Subscribe
    public void refreshClickRecordBtnStateContext(RecordBtnStateEvent event) {
        if (!visibleToUser || !viewReady) return;
        requestEnable = false;
    }

    /**
     * Marks the whole text as finished and posts the finished update state.
     */
    @Subscribe
    public void refreshFinishState(FinishStateEvent event) {
        if (!visibleToUser || !viewReady) return;
        pageState = 1;
        if (!isFinishBtnClk) {
            clickCount = 1;
            isFinishBtnClk = true;
        }
        isFinishAll = true;
        isFinish = true;
        postUpdateEvent(true, true, true);
    }

    /**
     * Increments clickCount only when the button exists; a non-normal event also shows the "read
     * again" guide.
     */
    @Subscribe
    public void changeBtn(RecordButtonEvent event) {
        if (!visibleToUser || !viewReady) return;
        if (btnRecord != null) {
            btnRecord.setText(getString(R.string.icon_read));
            if (event.isNormal()) {
                btnRecord.setImageView(R.drawable.icon_btn_record);
            } else {
                GuideManager.getInstance().showKeyed(activity, btnRecord, new SpannableString(getString(R.string.icon_read_once)), 1, "read_again");
                btnRecord.setImageView(R.drawable.icon_btn_record_again);
            }
            clickCount++;
        }

    }

    @Subscribe
    public void onShowCommentButton(CommentButtonEvent event) {
        if (!visibleToUser || !viewReady) return;
        pageState = 1;
    }

    @Subscribe
    public void changeShowContainerState(ContainerStateEvent event) {
        if (!visibleToUser || !viewReady) {
            return;
        }
        becomeVisible = false;

    }

    /**
     * Shows or hides the next arrow to match the event flag.
     */
    @Subscribe
    public void onShowNextPageEvent(FlagHolder event) {
        if (!visibleToUser || !viewReady) return;
        if (event.isFlag()) {
            ivNext.setVisibility(View.VISIBLE);
        } else {
            ivNext.setVisibility(View.GONE);
        }
    }

    /**
     * Acts when the event checksum matches this lesson or is empty; when shown after finishing,
     * the button stays hidden on the sentence page but appears on the question page.
     */
    @Subscribe
    public void onShowRecordButton(CheckSumState event) {
        if (!visibleToUser || !viewReady) return;
        if (StringUtils.equals(audioBean.getChecksum(), event.getCheckSum()) || StringUtils.isEmpty(event.getCheckSum())) {
            if (event.isShown()) {
                if (isFinishAll) {
                    if (fragments.get(currentPage) instanceof DetailSentenceListFragment) {
                        btnRecord.setVisibility(View.GONE);
                    } else {
                        btnRecord.setVisibility(View.VISIBLE);
                    }
                } else {
                    btnRecord.setVisibility(View.VISIBLE);
                }
            } else {
                btnRecord.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Resets the record button and page state and hides the content. Word counts are added once,
     * when the page was held longer than expected: 10 words expect 1800 ms, so leaving after 5 s
     * adds them.
     */
    @Override
    public void onPageHidden() {
        if (!viewReady) return;
        isFinishAll = false;
        pendingRecord = false;
        btnRecord.setImageView(R.drawable.icon_btn_record);
        btnRecord.setText(getString(R.string.icon_read));
        isFinishBtnClk = false;
        buttonState = 2;
        if (!needNotLoad) {
            stopCurrentRecord();
        }
        if (isPlaying()) {
            pause();
        }
        pageState = 1;
        clickCount = 1;
        needNotLoad = false;
        if ((recordCounts != null && recordCounts.containsKey(currentRecordKey) ? recordCounts.get(currentRecordKey) : 0) > 6) {
            OttoManager.getInstance().post(new MultiFlagRecord(false));
        } else {
            OttoManager.getInstance().post(new DualFlagHolder(false));
        }
        llContainerContent.setVisibility(View.GONE);
        rlRecord.setVisibility(View.GONE);
        becomeVisible = false;
        long actualDuration = System.currentTimeMillis() - mStartTime;
        long expectedDuration = getExpectedDurationMs();
        if (!requestEnable) {
            if (actualDuration - expectedDuration > 0) {
                accumulateWordCounts(currentSentenceRef);
            }
            requestEnable = true;
        }
    }

    /**
     * The first showing hides the content and record area until the lesson loads; later showings
     * show the record area and post the state that matches isFinish.
     */
    @Override
    public void onPageVisible() {
        if (!visibleToUser || !viewReady) return;
        isFinishAll = false;
        pendingRecord = false;
        isFinishBtnClk = false;
        buttonState = 2;
        resetClickCount();
        pageState = 1;
        clickCount = 1;
        requestEnable = false;
        btnRecord.setVisibility(View.VISIBLE);
        btnRecord.setImageView(R.drawable.icon_btn_record);
        btnRecord.setText(getString(R.string.icon_read));
        if (firstShow) {
            llContainerContent.setVisibility(View.GONE);
            rlRecord.setVisibility(View.INVISIBLE);
            postUpdateEvent(false, true, false);

            firstShow = false;
        } else {
            rlRecord.setVisibility(View.VISIBLE);
            if (isFinish) {
                postUpdateEvent(true, true, true);
            } else {
                postUpdateEvent(false, true, false);
            }
        }
        // Hands the module JSON to the presenter, then attaches a new page listener and restarts
        // the timer.
        presenter.onResult(moduleJson);
        addPageListener();

        mStartTime = System.currentTimeMillis();
        postRecordStatus(true);

    }

    /**
     * Reads the live fragments list, so pages rebuilt in showLearnAudio appear once a new adapter
     * is set in setupViewPager.
     */
    class ContentPagerAdapter extends FragmentStatePagerAdapter {
        public ContentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments == null ? 0 : fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }
}
