/*
 * Plays a lesson's audio and lets the student read its sentences aloud for speech scoring, with a
 * pager of child pages and a coin and credit display for each scored attempt. continuePlay passes
 * the stored module JSON to the presenter, and showLearnAudio takes a parsed LearnAudioBean to set
 * the audio path and build the pages: an optional question page, then the sentence-list page.
 * Recording runs through a three-state machine (INIT, INFLATE, LISTENING): toggleRecord moves it
 * forward, and the presenter callbacks such as onRecordStart, onRecordStop, onEvaluateEnd and
 * onError move it on or back to INIT while updating scores and per-sentence attempt counts. Most
 * Otto subscribers act only while viewReady and visibleToUser are both true, and the finished flag
 * and attempt counts are saved and restored through the instance-state bundle.
 */
package com.alvodex.stu.ui.fragment.brivoVio;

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
import com.alvodex.stu.model.YZSLines;
import com.alvodex.stu.ui.commons.BaseAudioBrivoVioFragment;
import com.alvodex.stu.ui.commons.BaseCountDataBrivoVioDataActivity;
import com.alvodex.stu.ui.commons.BaseCourseBrivoVioFragment;
import com.alvodex.stu.views.CustomImageButtonView;
import com.alvodex.stu.views.VoiceLineView;
import com.alvodex.stu.views.viewpager.MultifunctionalInnerViewPager;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jakewharton.rxbinding.view.RxView;
import com.squareup.otto.Subscribe;

import app.core.speech.LearningStatistics;
import app.brivovio.callback.AudioIdleCallback;
import app.brivovio.callback.AudioVoiceVolumeRunnable;
import app.brivovio.callback.AudioFinishRunnable;
import app.brivovio.callback.LearnAudioPageChangeListener;
import app.brivovio.callback.LearnAudioIntegerMapToken;
import app.presenter2.LearnAudioSubscriber;
import app.net.AudioPaths;
import app.util.StudentInfoHelper;
import app.util.Logger;
import app.util.VoiceEngineHelper;
import app.util.TextFormatter;
import app.util.FrescoImageLoader;
import app.util.StaticResources;
import app.common.widget.RecordCoinView;
import app.common.widget.AddCoinView;
import app.ui.guide.GuideManager;
import app.contract.interact.LearnAudioBrivoVioContact;
import app.model.UserProfile;
import app.student.core.event.ShowNextPageEvent;
import app.event.ReleaseAudioEvent;
import app.event.AcceptationListEvent;
import app.event.FinishStateEvent;
import app.event.RecordStateEvent;
import app.student.core.event.RecordButtonStateEvent;
import app.student.core.event.ViewPagerScrollerEvent;
import app.event.RewardEvent;
import app.event.ShowCommentButtonEvent;
import app.student.core.event.ShowContainerStateEvent;
import app.event.ReciteStatusEvent;
import app.event.ReciteStatusEvent2;
import app.student.core.event.RefreshClickRecordBtnStateEvent;
import app.event.CheckSumState;
import app.event.LastPageOnPauseEvent;
import app.log.CrashReporter;
import app.di.component.AppComponent;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import rx.Observable;

public class LearnAudioBrivoVioFragment extends BaseAudioBrivoVioFragment implements LearnAudioBrivoVioContact.LearnAudioView {

    @BindView(R.id.tv_text)
    public TextView tvText;

    @BindView(R.id.tv_all_text)
    public TextView tvAllText;

    @BindView(R.id.ll_indicator)
    public LinearLayout llIndicator;

    @BindView(R.id.iv_speech_result)
    public ImageView ivSpeechResult;

    @BindView(R.id.tv_next)
    public TextView tvNext;

    @BindView(R.id.iv_speech_result_top)
    public ImageView ivSpeechResultTop;

    @BindView(R.id.cibv_record)
    public CustomImageButtonView btnRecord;

    @BindView(R.id.tv_notes)
    public TextView tvNotes;

    @BindView(R.id.ll_container)
    public LinearLayout llContainer;

    @BindView(R.id.rl_record)
    public RelativeLayout rlRecord;

    @BindView(R.id.tv_submit)
    public TextView tvSubmit;

    @BindView(R.id.vp_audio_detail)
    public MultifunctionalInnerViewPager vpAudioDetail;

    @BindView(R.id.iv_bg)
    public SimpleDraweeView ivBg;

    @BindView(R.id.ll_container_content)
    public LinearLayout llContainerContent;

    @BindView(R.id.ll_voice_line)
    public LinearLayout llVoiceLine;

    @BindView(R.id.tv_voice_remind)
    public TextView tvVoiceRemind;

    @BindView(R.id.view_voice_line)
    public VoiceLineView viewVoiceLine;

    @BindView(R.id.rl_root)
    public RelativeLayout rlRoot;

    @BindView(R.id.iv_next)
    public ImageView ivNext;

    /**
     * Set to null in onDestroyView, which is why later uses check it for null first.
     */
    @BindView(R.id.audio_controller)
    public IjkAudioController audioController;

    /**
     * Set to true only by setCanRecord; continuePlay, resetState, initView and onRecordStart all
     * clear it.
     */
    public boolean canRecord;
    public int buttonState;
    public int commentState;

    /**
     * Created in initView and added to rlRoot; updateScore shows the scaled reward and credit on
     * it.
     */
    public RecordCoinView recordCoinView;

    //算分
    public Map<String, Integer> recordCounts;
    /**
     * The sentence being scored, set in startRecord; it is "" when the current page is not the
     * sentence list.
     */
    public String currentKey;
    /**
     * Only startRecord updates this, and only on the sentence-list page, so on other pages it
     * keeps its last value. resetState feeds it to accumulateWordCounts.
     */
    public String currentTip;

    /**
     * Becomes true when showLearnAudio finds questions, which puts the question page at index 0
     * and the sentence page at index 1.
     */
    public boolean hasQuestion;
    public String recognizedText;

    /**
     * The engine's line score divided by 100, so a line score of 85 is stored as 0.85.
     */
    public double score;

    public List<BaseCourseBrivoVioFragment> allFragList;
    public int currentPageIndex;
    /**
     * Set to true by initView, so the first continuePlay hides the content and record areas and
     * then clears this flag.
     */
    public boolean firstVisit;
    public boolean clickRecorded;
    /**
     * Set by LastPageOnPauseEvent. It makes onPause call resetState and makes resetState skip
     * stopCurrentRecord, because onPause has already stopped recording by then.
     */
    public boolean pausedOnLastPage;
    public String audioUrl;
    public LearnAudioBrivoVioContact.LearnAudioPresenter presenter;

    /**
     * Returns countKey, which holds "0" until continuePlay copies the host activity's value into
     * it.
     */
    public String getCountText() {
        return countKey;
    }

    public String countKey = "0";

    /**
     * Resets the per-visit flags and the record button, then requests content, but only when the
     * view is built, visible to the user and the activity is alive. Later visits show the record
     * area and post flags that depend on isFinished.
     */
    @Override
    public void continuePlay() {

        if(!viewReady || !visibleToUser){
            return;
        }

        if(!isActivityAlive()){
            return;
        }

        // The host activity must be a BaseCountDataBrivoVioDataActivity. requireNonNull throws
        // when the fragment is detached.
        countKey = ((BaseCountDataBrivoVioDataActivity)Objects.requireNonNull(getActivity())).getCountText();

        // These defaults match those in resetState and initView, so each visit starts from the
        // same recording state.
        finished = false;
        canRecord = false;
        finishRecorded = false;
        buttonState = 2;
        commentState = 1;
        recordRound = 1;
        clickRecorded = false;

        btnRecord.setVisibility(View.VISIBLE);
        btnRecord.setImageView(R.drawable.icon_btn_record);
        btnRecord.setText(getString(R.string.icon_read));
        if (firstVisit) {
            llContainerContent.setVisibility(View.GONE);
            rlRecord.setVisibility(View.INVISIBLE);
            postFlags(false, true, false);
            firstVisit = false;
        } else {
            rlRecord.setVisibility(View.VISIBLE);
            // isFinished survives recreation through the saved bundle, so a page that was already
            // finished posts all three flags as true again.
            if (isFinished) {
                postFlags(true, true, true);
            }else{
                postFlags(false, true, false);
            }
        }
        // Hands the stored module JSON to the presenter; a parsed LearnAudioBean comes back
        // through showLearnAudio.
        presenter.onResult(moduleJson);
        addPageChangeListener();
        // This timestamp is the base for the reading-time check in resetState and for the playback
        // cap in getLearningStatistics.
        lastResumeTime = System.currentTimeMillis();
        postActiveStatus(true);
    }

    /**
     * Stops any recording and playback and puts the per-visit flags back to their defaults. It
     * then posts the recite status for the current sentence, hides the content, and counts the
     * tip's words once if the user stayed longer than the estimated reading time.
     */
    @Override
    public void resetState() {
        if(!viewReady){
            return;
        }
        finished = false;
        canRecord = false;
        btnRecord.setImageView(R.drawable.icon_btn_record);
        btnRecord.setText(getString(R.string.icon_read));
        finishRecorded = false;
        buttonState = 2;
        if (!pausedOnLastPage) {
            stopCurrentRecord();
        }
        if (isPlaying()) {
            pause();
        }
        commentState = 1;
        recordRound = 1;
        pausedOnLastPage = false;
        boolean errors;
        // A sentence with no count entry is treated as zero attempts, so it posts the normal
        // ReciteStatusEvent.
        if (recordCounts != null && recordCounts.containsKey(currentKey)) {
            errors = recordCounts.get(currentKey) > 6;
        } else {
            errors = false;
        }

        if(errors) {
            OttoManager.getInstance().post(new ReciteStatusEvent2(false));
        }else{
            OttoManager.getInstance().post(new ReciteStatusEvent(false));
        }

        llContainerContent.setVisibility(View.GONE);
        rlRecord.setVisibility(View.GONE);
        containerShown = false;
        // For example, a text of 100 words gives a read time of 100*36*1000/200 = 18000 ms, so a
        // visit that lasted 20 s sets shouldShowTip to true.
        boolean shouldShowTip = System.currentTimeMillis() - lastResumeTime - getReadTime() > 0;
        // clickRecorded keeps the tip words from being counted more than once per visit;
        // RefreshClickRecordBtnStateEvent clears it again.
        if (!clickRecorded) {
            if (shouldShowTip) {
                accumulateWordCounts(currentTip);
            }
            clickRecorded = true;
        }
    }

    // Cancels the recording or the running evaluation, depending on the current state
    public void stopCurrentRecord() {
        // In INIT nothing is recording or being scored, so no release is made.
        if (recordState == INFLATE) {
            presenter.release();
        } else if (recordState == LISTENING){
            presenter.release();
        }
    }

    /**
     * moduleJson, moduleType and courseId come from the arguments read in getArgs.
     */
    public String moduleJson;
    public int moduleType;
    public LearnAudioBean learnBean;
    /**
     * Holds one of INIT, INFLATE or LISTENING.
     */
    public int recordState;
    public Similarity similarity;
    /**
     * Set in onRecordStart; updateRecordDuration subtracts it to get durationSeconds.
     */
    public long startTime;
    public long durationSeconds;
    public String courseId;
    /**
     * "iFly" makes onEvaluateEnd show the similarity result, and any other value shows the score
     * result. showEvaluateResult sets it to "yzs", and the other callbacks copy it from their
     * arguments.
     */
    public String engineType;
    /**
     * True from initView until onDestroyView; the event handlers and continuePlay check it before
     * touching views.
     */
    public boolean viewReady;
    public boolean voiceRemindShown;

    /**
     * Set when the user taps during LISTENING. onEvaluateEnd then skips showing the stale result
     * and clears this flag.
     */
    public boolean pendingRestart;

    /**
     * The bundle keys here must match the ones getArgs reads.
     */
    public static LearnAudioBrivoVioFragment newInstance(String courseId, String moduleJson, int moduleType) {
        LearnAudioBrivoVioFragment learnAudioBrivoVioFragment = new LearnAudioBrivoVioFragment();
        Bundle args = new Bundle();
        args.putString("COURSE_ID", courseId);
        args.putString("moduleJson", moduleJson);
        args.putInt("type", moduleType);
        learnAudioBrivoVioFragment.setArguments(args);
        return learnAudioBrivoVioFragment;
    }

    /**
     * These static helpers read or set the given fragment's fields, or call its methods, for code
     * that holds a fragment reference.
     */
    public static void stopRecordFor(LearnAudioBrivoVioFragment fragment) {
        fragment.stopCurrentRecord();
    }

    public static int getRecordState(LearnAudioBrivoVioFragment fragment) {
        return fragment.recordState;
    }

    public static long getSilentSince(LearnAudioBrivoVioFragment fragment) {
        return fragment.silentSince;
    }

    public static long getStartTime(LearnAudioBrivoVioFragment fragment) {
        return fragment.startTime;
    }

    public static boolean isVoiceRemindShown(LearnAudioBrivoVioFragment fragment) {
        return fragment.voiceRemindShown;
    }

    public static boolean isFragmentAlive(LearnAudioBrivoVioFragment fragment) {
        return fragment.isActivityAlive();
    }

    public static boolean hasFinished(LearnAudioBrivoVioFragment fragment) {
        return fragment.finished;
    }

    public static int getCurrentPageIndex(LearnAudioBrivoVioFragment fragment) {
        return fragment.currentPageIndex;
    }

    public static List<BaseCourseBrivoVioFragment> getFragments(LearnAudioBrivoVioFragment fragment) {
        return fragment.allFragList;
    }

    /**
     * Both setters return the value they were passed.
     */
    public static boolean setVoiceRemindShown(LearnAudioBrivoVioFragment fragment, boolean voiceRemindShown) {
        fragment.voiceRemindShown = voiceRemindShown;
        return voiceRemindShown;
    }

    public static int setCurrentPageIndex(LearnAudioBrivoVioFragment fragment, int currentPageIndex) {
        fragment.currentPageIndex = currentPageIndex;
        return currentPageIndex;
    }

    public static void postRecordState(LearnAudioBrivoVioFragment fragment, int state) {
        fragment.notifyRecordState(state);
    }

    @Override
    public int setView() {
        return R.layout.frg_learn_audio_take_interact;
    }

    /**
     * A null bundle leaves courseId and moduleJson null and moduleType at 0.
     */
    @Override
    public void getArgs(Bundle bundle) {
        if (bundle != null) {
            courseId = bundle.getString("COURSE_ID");
            moduleJson = bundle.getString("moduleJson");
            moduleType = bundle.getInt("type");
        }
    }

    /**
     * Restores the finished flag and the attempt-count map from the keys written by
     * onSaveInstanceState. A conversion failure is reported and replaced with an empty map.
     */
    @Override
    public void onCreate(Bundle bundle) {
        if (bundle != null) {
            isFinished = bundle.getBoolean("isFinish", false);
            String recordCountJson = bundle.getString("recordCount");
            try {
                recordCounts = (Map<String, Integer>) GsonU.convert(recordCountJson, new LearnAudioIntegerMapToken(this).getType());
            } catch (Exception e) {
                CrashReporter.reportException(e);
                recordCounts = new HashMap<>();
            }
        }
        super.onCreate(bundle);
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        bundle.putBoolean("isFinish", isFinished);
        bundle.putString("recordCount", GsonU.string(recordCounts));
        super.onSaveInstanceState(bundle);
    }

    /**
     * Creates the presenter and sets the starting state before continuePlay runs at the end.
     * continuePlay returns early unless viewReady is true, so viewReady is set before that call.
     */
    @Override
    public void initView() {
        presenter = new LearnAudioSubscriber(this);
        canRecord = false;
        buttonState = 2;
        commentState = 1;
        recordRound = 1;
        firstVisit = true;
        finished = false;
        containerShown = true;
        clickRecorded = false;
        finishRecorded = false;
        pausedOnLastPage = false;

        learnBean = new LearnAudioBean();
        recordState = INIT;

        recordCoinView = new RecordCoinView(context);
        rlRoot.addView(recordCoinView);

        viewReady = true;

        hasQuestion = false;

        allFragList = new ArrayList<>();

        // Keeps any counts restored in onCreate and creates a new map only when none were
        // restored.
        if(recordCounts == null){
            recordCounts = new HashMap<>();
        }

        continuePlay();

    }

    @Override
    public void setListener() {

        // The record button and the voice-line view both lead to toggleRecord; clicks on the voice
        // line are throttled to the first one in each 500 ms.
        btnRecord.setListener(this::onRecordButtonClick);

        RxView.clicks(viewVoiceLine)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(v -> {
                    if (getActivity() == null) {
                        return;
                    }
                    toggleRecord();
                }, Logger::reportThrowable);

        RxView.clicks(ivNext)
                .throttleFirst(3, TimeUnit.SECONDS)
                .subscribe(v -> {
                }, Logger::reportThrowable);

    }

    public void setCanRecord(){
        canRecord = true;
    }

    private void onRecordButtonClick() {
        if (getActivity() == null) {
            return;
        }
        toggleRecord();
    }

    /**
     * Pauses playback, then moves the recording state machine on. INIT starts a recording, and
     * INFLATE hands the tap to the presenter. LISTENING drops the pending scoring and starts a new
     * recording after a 100 ms timer, with pendingRestart set so the dropped result is not shown.
     */
    private void toggleRecord() {
        if (isPlaying()) {
            pause();
        }
        if (recordState == INIT) {
            startRecord();
        } else if (recordState == INFLATE) {
            presenter.toggleRecording();
        } else if (recordState == LISTENING) {
            pendingRestart = true;
            presenter.release();
            Observable.timer(100, TimeUnit.MILLISECONDS).compose(applyIoSchedulers()).subscribe(tick -> startRecord(), CrashReporter::reportException);
        }
    }

    /**
     * Sets recordState to INFLATE and posts it before scoring starts. The index is bounds-checked
     * because this can run before showLearnAudio has filled the page list.
     */
    private void startRecord() {
        recordState = INFLATE;
        notifyRecordState(recordState);
        if (currentPageIndex >= 0 && currentPageIndex < allFragList.size() && allFragList.get(currentPageIndex) instanceof DetailSentenceListBrivoVioFragment) {
            currentKey = DetailSentenceListBrivoVioFragment.getCurrentSentence();
            currentTip = DetailSentenceListBrivoVioFragment.getCurrentAnswer();
        } else {
            currentKey = "";
        }
        // The key is "" whenever the current page is not the sentence list.
        presenter.startEvaluation(currentKey, "YZS_NORMAL");
    }

    /**
     * Posts the state only while the view exists and is visible, so hidden pages do not send
     * record-state events.
     */
    public void notifyRecordState(int state){
        if(viewReady && visibleToUser) {
            OttoManager.getInstance().post(new RecordStateEvent(state));
        }
    }


    /**
     * INIT means idle, INFLATE means the microphone is recording, and LISTENING is set by
     * onRecordStop while scoring is still pending.
     */
    private static final int INIT = 0;
    private static final int INFLATE = 1;
    private static final int LISTENING = 2;

    /**
     * Adds one indicator image per page, using the question icon for the question page and a dot
     * for every other page, with d5 margins on the left and right.
     */
    private void initIndicator() {
        int margin = getResources().getDimensionPixelSize(R.dimen.d5);
        llIndicator.removeAllViews();
        for (int i = 0; i < allFragList.size(); i++) {
            ImageView imageView = new ImageView(context);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(margin, 0, margin, 0);
            imageView.setLayoutParams(layoutParams);
            if (allFragList.get(i) instanceof DetailQuestionBrivoVioFragment) {
                imageView.setImageResource(R.drawable.icon_little_question);
            } else {
                imageView.setImageResource(R.drawable.icon_little_dot);
            }
            llIndicator.addView(imageView);
        }
    }

    /**
     * Pauses playback and adds either question statistics or listening statistics to the shared
     * statistics object, depending on hasQuestion. The level comes from the article info, or else
     * from the current student's goal id, or else 0.
     */
    @Override
    public LearningStatistics getLearningStatistics() {
        LearningStatistics data = getLearningStatisticsOrNew();
        if(audioController != null) {
            pause();
            long level;
            UserProfile student = StudentInfoHelper.getCurrentStudent();
            if (student == null) {
                level = 0;
            } else {
                Long goalid = student.getGoalid();
                if (goalid == null) {
                    level = 0;
                } else {
                    level = goalid;
                }
            }
            if (this.learnBean != null) {
                ArticleInfo articleInfo = this.learnBean.getArticleInfo();
                // Caps the reported position at the time since the last resume. For example, a
                // position of 90000 ms reached 60000 ms after a resume is recorded as 60000,
                // giving a duration of 60 s.
                int r = (int) (System.currentTimeMillis() - lastResumeTime);
                int playPos = getDisplayPosition();
                if (playPos > r) {
                    playPos = r;
                }
                if (this.hasQuestion) {
                    CountQuestionArticleBean countQuestionArticleBean = new CountQuestionArticleBean();
                    countQuestionArticleBean.setDuration(playPos / 1000);
                    countQuestionArticleBean.setLevel(articleInfo == null ? (int) level : articleInfo.getLevel());
                    countQuestionArticleBean.setSpeed(articleInfo == null ? 1 : articleInfo.getSpeed());
                    countQuestionArticleBean.setWordCount(getWordCount(this.hasQuestion));
                    // Without article info, the MD5 of the plain article text is used instead.
                    countQuestionArticleBean.setMd5(articleInfo == null ? MD5.GetMD5Code(getArticleText()) : articleInfo.getArticle());
                    CountQuestionBean countQuestionBean;
                    // Question statistics are set only when page 0 is the question page and it
                    // returns a non-null count; the count is typed 2.
                    if (ListU.notEmpty(this.allFragList)) {
                        BaseCourseBrivoVioFragment fragments = this.allFragList.get(0);
                        if (fragments instanceof DetailQuestionBrivoVioFragment) {
                            countQuestionBean = ((DetailQuestionBrivoVioFragment) fragments).getQuestionCount();
                            if (countQuestionBean != null) {
                                countQuestionBean.setArticle(countQuestionArticleBean);
                                countQuestionBean.setType(2);
                                data.setCountQuestionBean(countQuestionBean);
                            }
                        }
                    }
                } else {
                    CountListenBean countListenBean = new CountListenBean();
                    countListenBean.setUserId(StudentApplication.getStudentId());
                    countListenBean.setLevel(articleInfo == null ? (int) level : articleInfo.getLevel());
                    countListenBean.setMd5(articleInfo == null ? MD5.GetMD5Code(getArticleText()) : articleInfo.getArticle());
                    countListenBean.setCount(1);
                    countListenBean.setWordCount(getWordCount(this.hasQuestion));
                    countListenBean.setSpeed(articleInfo == null ? 1 : articleInfo.getSpeed());
                    countListenBean.setDuration(playPos / 1000);
                    data.setCountListenBean(countListenBean);
                }
            }
        }
        return data;
    }

    /**
     * With questions, the sentence page is at index 1, otherwise at index 0. The method returns 0
     * when that page is not the sentence list or the list is empty.
     */
    private int getWordCount(boolean b1){
        BaseCourseBrivoVioFragment fragments;
        if(ListU.notEmpty(allFragList)){
            if(b1){
                fragments = allFragList.get(1);
            }else{
                fragments = allFragList.get(0);
            }
        }else{
            fragments = null;
        }
        if (fragments != null && fragments instanceof DetailSentenceListBrivoVioFragment) {
            return ((DetailSentenceListBrivoVioFragment)fragments).getTotalStems();
        }

        return 0;
    }

    /**
     * Estimates the reading time in milliseconds from the first non-empty text, in the order
     * new_tree, tree, new_text, text. That works out to 180 ms per counted word, so 50 words give
     * 9000 ms, and an empty text gives 0.
     */
    private long getReadTime() {
        String text;
        if (StringUtils.isNotEmpty(learnBean.getNew_tree())) {
            text = learnBean.getNew_tree();
        } else if (StringUtils.isNotEmpty(learnBean.getTree())) {
            text = learnBean.getTree();
        } else if (StringUtils.isNotEmpty(learnBean.getNew_text())) {
            text = learnBean.getNew_text();
        } else {
            text = learnBean.getText();
        }
        long i = 0;
        if (StringUtils.isNotEmpty(text)) {
            i = countStemWords(text) * 36 * 1000 / 200;
        }
        return i;
    }

    public long lastResumeTime;

    private void addPageChangeListener() {
        vpAudioDetail.addOnPageChangeListener(new LearnAudioPageChangeListener(this));
    }

    /**
     * Replaces the bean, resolves the local audio file and the image layout, and rebuilds the
     * pages and indicator from the bean's questions and sentences. It then calls start() and hooks
     * the idle callback onto the audio controller. A null bean shows a parse-error tip and changes
     * nothing.
     */
    @Override
    public void showLearnAudio(LearnAudioBean learnAudioBean) {
        if (learnAudioBean == null) {
            onTip(getString(R.string.parse_json_error));
            return;
        }
        this.learnBean = learnAudioBean;
        // "audio" is preferred over "voice", and either is then mapped to a saved local path.
        if (StringUtils.isNotEmpty(learnAudioBean.getAudio())) {
            audioUrl = learnAudioBean.getAudio();
        } else {
            audioUrl = learnAudioBean.getVoice();
        }
        audioUrl = StaticResources.getSaveFilePath(audioUrl);
        String image = learnAudioBean.getImage();
        // With an image, the width is the screen width minus two d18 margins and the height is
        // three quarters of it. For example, 1080 - 2*36 = 1008 wide gives 756 high. The voice
        // line then gets weight 2; without an image, the container gets weight 5 instead.
        if (StringUtils.isNotEmpty(image)) {
            int w = context.getResources().getDimensionPixelOffset(R.dimen.d18);
            int h = context.getResources().getDimensionPixelOffset(R.dimen.d8);
            ivBg.setVisibility(View.VISIBLE);
            int width = StudentApplication.getScreenWidth() - 2 * w;
            int height = width * 3 / 4;
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.width = width;
            layoutParams.height = height;
            layoutParams.setMargins(w, h, w, h);
            ivBg.setLayoutParams(layoutParams);
            ivBg.setController(FrescoImageLoader.buildSizedController("file://" + StaticResources.getSaveFilePath(image), width, height));
            layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 2);
            llVoiceLine.setLayoutParams(layoutParams);
        } else {
            ivBg.setVisibility(View.GONE);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 5);
            llContainer.setLayoutParams(layoutParams);
        }
        setAudioPath(audioUrl);
        attachController(audioController, false);
        // The question page, when present, always goes first, and the sentence page is always
        // added, so the list is never empty afterwards.
        allFragList.clear();
        List<QuestionBean> questionBeenList = learnAudioBean.getQuestionList();
        currentPageIndex = 0;
        if (ListU.notEmpty(questionBeenList)) {
            hasQuestion = true;
            allFragList.add(DetailQuestionBrivoVioFragment.newInstance(questionBeenList, moduleType));
        }
        allFragList.add(DetailSentenceListBrivoVioFragment.newInstance(learnAudioBean, moduleType));
        initViewPager();
        initIndicator();
        llContainerContent.setVisibility(View.VISIBLE);
        start();

        if(audioController != null) {
            audioController.update();
        }
        if(audioController != null) {
            audioController.setCallback(new AudioIdleCallback(this));
        }
    }

    /**
     * When page 0 is the question page, the record area is hidden and the indicator appears only
     * if a second page exists. When the sentence page is first, the record area shows and the
     * indicator is hidden.
     */
    private void initViewPager() {
        vpAudioDetail.setAdapter(new LearnAudioPagerAdapter(getChildFragmentManager()));
        if (allFragList.get(0) instanceof DetailQuestionBrivoVioFragment) {
            rlRecord.setVisibility(View.INVISIBLE);
            if (allFragList.size() == 1) {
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
     * Uses the same text priority as getReadTime, but converts the text to plain text and returns
     * "" instead of null or empty.
     */
    private String getArticleText() {
        String text;
        if (StringUtils.isNotEmpty(learnBean.getNew_tree())) {
            text = learnBean.getNew_tree();
        } else if (StringUtils.isNotEmpty(learnBean.getTree())) {
            text = learnBean.getTree();
        } else if (StringUtils.isNotEmpty(learnBean.getNew_text())) {
            text = learnBean.getNew_text();
        } else if (StringUtils.isNotEmpty(learnBean.getText())) {
            text = learnBean.getText();
        } else {
            text = null;
        }
        text = TextFormatter.toPlainText(text);
        if (StringUtils.isEmpty(text)) {
            text = "";
        }
        return text;
    }

    /**
     * Returns to INIT and shows the similarity or score result on the record button, unless a
     * restart was requested while scoring was pending. pendingRestart is cleared either way, so
     * only one result is suppressed.
     */
    @Override
    public void onEvaluateEnd() {
        if (!isActivityAlive()) {
            return;
        }
        recordState = INIT;
        if (!pendingRestart && isActivityAlive()) {
            if (StringUtils.equals(engineType, "iFly")) {
                showSimilarityResult(ivSpeechResult, similarity, btnRecord, false);
            } else {
                showScoreResult(ivSpeechResult, score, btnRecord, false);
            }
        }
        pendingRestart = false;
    }

    /**
     * Stores the recognised text and engine type. The text is sent to the presenter to be compared
     * with currentKey only when postReciteRecording returns false for the sentence's attempt
     * count.
     */
    @Override
    public void onAudioRecognized(String recognizedText, String engineType) {
        if (!isActivityAlive()) {
            return;
        }
        this.engineType = engineType;
        this.recognizedText = recognizedText;
        int count;
        if (recordCounts.containsKey(currentKey)) {
            count = recordCounts.get(currentKey);
        } else {
            count = 0;
        }
        if(!postReciteRecording(count)) {
            presenter.evaluateText(currentKey, this.recognizedText);
        }
    }

    /**
     * A null similarity is stored but nothing else happens. Otherwise its coins, credit and
     * equality value feed the score update, the engine tracking and the per-word score record.
     */
    @Override
    public void showSimilarity(Similarity similarity) {
        if (!isActivityAlive()) {
            return;
        }
        this.similarity = similarity;
        if (this.similarity == null) {
            return;
        }
        long reward = similarity.getCoins();
        long creditValue = similarity.getCredit();
        double las = similarity.getEqual();

        updateScore(reward, creditValue, las);
        VoiceEngineHelper.trackVoiceRequest(engineType, durationSeconds, "", creditValue);

        recordWordScore(currentKey, false, las, countKey);
    }

    /**
     * The count increase and the coin display happen only for a nonzero reward while the page is
     * visible. The reward and credit are replaced by their scaled values before display, so
     * recordCountRecord receives those scaled values. The record call itself always runs, with a
     * word count of 0 when nothing was recognised.
     */
    private void updateScore(long reward, long creditValue, double las) {
        if (reward != 0 && null != recordCoinView && getUserVisibleHint() && isActivityAlive()) {
            if (recordCounts.containsKey(currentKey)) {
                int count = recordCounts.get(currentKey);
                recordCounts.put(currentKey, count + 1);
            } else {
                recordCounts.put(currentKey, 1);
            }
            if (getUserVisibleHint()) {
                reward = scaledDurationAltNoFlag(reward);
                creditValue = scaledDurationAltDefault(creditValue);

                recordCoinView.setVisibility(View.VISIBLE);
                recordCoinView.showRecordResult(reward, creditValue);
            }
        }

        if (StringUtils.isEmpty(recognizedText)) {
            recordCountRecord(courseId, currentKey, las, (int) reward, creditValue, 0, recognizedText, durationSeconds, startTime);
        } else {
            recordCountRecord(courseId, currentKey, las, (int) reward, creditValue, countStemWords(recognizedText), recognizedText, durationSeconds, startTime);
        }
    }

    /**
     * Scoring result from the "yzs" engine, taken from the first result line: credit comes from
     * scoreWeighted over the punctuation-free key length. The reward is half the credit rounded
     * up, or 1 when the credit is 1; for example, credit 5 gives 3 and credit 4 gives 2. An empty
     * key after stripping gives both values as 0.
     */
    @Override
    public void showEvaluateResult(YZS yzsUtil) {
        if (!isActivityAlive()) {
            return;
        }
        engineType = "yzs";
        int count;
        if (recordCounts.containsKey(currentKey)) {
            count = recordCounts.get(currentKey);
        } else {
            count = 0;
        }
        if(!postReciteRecording(count)) {
            score = ((YZSLines) yzsUtil.getLines().get(0)).getScore() / 100.0;
            String text = ka(currentKey);
            long creditValue = 0;
            long reward;
            if (StringUtils.isNotEmpty(text)) {
                creditValue = scoreWeighted(score, text.length());
                if (creditValue != 1) {
                    reward = (long) Math.ceil(creditValue / 2.0);
                } else {
                    reward = 1;
                }
            } else {
                reward = 0;
            }
            updateScore(reward, creditValue, score);
            VoiceEngineHelper.trackVoiceRequest(engineType, durationSeconds, "", creditValue);

            recordWordScore(currentKey, false, score, countKey);
        }
    }

    private String ka(String key) {
        return stripPunctuation(key);
    }

    /**
     * Shows the error, deletes the raw PCM recording file, returns to INIT and tracks the request
     * with zero credit.
     */
    @Override
    public void onError(String error, String type) {
        if (!isActivityAlive()) {
            return;
        }
        onTip(error);
        FileU.deleteFile(new File(AudioPaths.getRawPcmPath()));
        recordState = INIT;
        engineType = type;
        VoiceEngineHelper.trackVoiceRequest(engineType, durationSeconds, error, 0.0F);
    }

    /**
     * Only the visible page stops its recording and pauses playback; a pause on the last page also
     * runs resetState.
     */
    @Override
    public void onPause() {
        super.onPause();
        if(!visibleToUser) {
            return;
        }
        stopCurrentRecord();
        if (pausedOnLastPage) {
            resetState();
        }
        if (StringUtils.isNotEmpty(audioUrl) && isPlaying()) {
            pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // containerShown is cleared by resetState and by ShowContainerStateEvent, and here the
        // content reappears once, with the record button hidden on the question page.
        if(!containerShown){
            llContainerContent.setVisibility(View.VISIBLE);
            rlRecord.setVisibility(View.VISIBLE);
            if (allFragList.get(currentPageIndex) instanceof DetailQuestionBrivoVioFragment) {
                if(btnRecord != null) {
                    btnRecord.setVisibility(View.GONE);
                }
            }
            containerShown = true;
        }
        lastResumeTime = System.currentTimeMillis();
        // Playback resumes only when the page is visible and the pausedByUser flag is set.
        if (visibleToUser && pausedByUser) {
            start();
        }
    }

    /**
     * Detaches and drops the controller first. viewReady is then cleared, so later bus events and
     * callbacks that check it leave the released views alone.
     */
    @Override
    public void onDestroyView() {
        if(audioController != null) {
            audioController.onDetach();
            audioController = null;
        }
        super.onDestroyView();
        viewReady = false;
        stopAudio();
        System.gc();
    }

    public boolean containerShown;

    /**
     * recordRound starts at 1 and is raised by changeBtn.
     */
    public void resetRecordRound() {
        recordRound = 1;
    }

    /**
     * Sets the button label; the first record keeps the normal icon. Later rounds show the
     * "read_again" guide and the record-again icon, and each handled event raises recordRound by
     * one.
     */
    @Subscribe
    public void changeBtn(RecordButtonStateEvent event) {
        if(viewReady && visibleToUser) {
            if (btnRecord != null) {
                btnRecord.setText(getString(R.string.icon_read));
                if (event.isFirstRecord()) {
                    btnRecord.setImageView(R.drawable.icon_btn_record);
                } else {
                    GuideManager.getInstance().showKeyed(activity, btnRecord, new SpannableString(getString(R.string.icon_read_once)), 1, "read_again");
                    btnRecord.setImageView(R.drawable.icon_btn_record_again);
                }
                recordRound++;
            }
        }
    }

    /**
     * Applies the allowed swipe directions, then after 1.5 s selects page 1 when left is allowed
     * and two pages exist, and page 0 otherwise.
     */
    @Subscribe
    public void refreshViewPagerScroller(ViewPagerScrollerEvent event) {
        if(viewReady && visibleToUser) {
            vpAudioDetail.setDirectLeft(event.isDirectLeft());
            vpAudioDetail.setDirectRight(event.isDirectRight());
            Observable.timer(1500, TimeUnit.MILLISECONDS).compose(applyIoSchedulers()).subscribe(tick -> {
                if (ListU.notEmpty(allFragList)) {
                    if (event.isDirectLeft()) {
                        if (allFragList.size() > 1) {
                            vpAudioDetail.setCurrentItem(1);
                        } else {
                            vpAudioDetail.setCurrentItem(0);
                        }
                    } else {
                        vpAudioDetail.setCurrentItem(0);
                    }
                }
            }, CrashReporter::reportException);
        }
    }

    /**
     * Marks the visit and the saved state as finished and posts all three flags as true;
     * recordRound is reset only on the first finish of a visit.
     */
    @Subscribe
    public void refreshFinishState(FinishStateEvent event) {
        if(viewReady && visibleToUser) {
            commentState = 1;
            if (!finishRecorded) {
                recordRound = 1;
                finishRecorded = true;
            }
            finished = true;
            isFinished = true;
            postFlags(true, true, true);
        }
    }

    /**
     * finishRecorded limits the recordRound reset to once per visit; finished is per visit, while
     * isFinished is also saved.
     */
    public boolean finishRecorded;
    public boolean finished;

    @Subscribe
    public void refreshLastPageOnPauseState(LastPageOnPauseEvent event) {
        if(viewReady && visibleToUser) {
            pausedOnLastPage = true;
        }
    }

    @Subscribe
    public void refreshClickRecordBtnStateContext(RefreshClickRecordBtnStateEvent event) {
        if(viewReady && visibleToUser) {
            clickRecorded = false;
        }
    }

    /**
     * Adds each meaning text from the event to the word counts.
     */
    @Subscribe
    public void receiveAcceptationListContext(AcceptationListEvent event) {
        if(viewReady && visibleToUser) {
            List<String> acceptationList = event.getItems();
            if (ListU.notEmpty(acceptationList)) {
                for (String text : acceptationList) {
                    accumulateWordCounts(text);
                }
            }
        }
    }

    @Subscribe
    public void changeShowContainerState(ShowContainerStateEvent event) {
        if(viewReady && visibleToUser) {
            containerShown = false;
        }
    }

    @Subscribe
    public void onShowCommentButton(ShowCommentButtonEvent event){
        if(viewReady && visibleToUser) {
            commentState = 1;
        }
    }

    @Subscribe
    public void onShowNextPageEvent(ShowNextPageEvent event){
        if(viewReady && visibleToUser) {
            if(event.isShown()) {
                ivNext.setVisibility(View.VISIBLE);
            }else{
                ivNext.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Acts only when the event's checksum matches this bean's checksum or is empty. When the visit
     * is finished, the button stays hidden on the sentence page and shows on other pages.
     */
    @Subscribe
    public void onShowRecordButton(CheckSumState event) {
        if(!viewReady || !visibleToUser){
            return;
        }
        if(StringUtils.equals(learnBean.getChecksum(), event.getCheckSum()) || StringUtils.isEmpty(event.getCheckSum())) {
            if (event.isShown()) {
                if (finished) { //是否是复述结束状态
                    if (allFragList.get(currentPageIndex) instanceof DetailSentenceListBrivoVioFragment) {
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
     * Adds the gold gained to the statistics and shows a new coin view on the root layout.
     */
    @Subscribe
    public void onShowAddGold(RewardEvent event){
        if(viewReady && visibleToUser) {
            getLearningStatisticsOrNew().setGoldIncrement(event.getGold());
            setProgress(0);
            AddCoinView addGoldView = new AddCoinView(context, event.getGoldType());
            rlRoot.addView(addGoldView);
            addGoldView.showCoinGain(event.getGold());
        }
    }

    @Subscribe
    public void releaseAudioFunc(ReleaseAudioEvent event) {
        if(viewReady && visibleToUser) {
            if (presenter != null) {
                presenter.release();
            }
        }
    }

    /**
     * Serves pages straight from allFragList, reporting a count of 0 while the list is null.
     */
    class LearnAudioPagerAdapter extends FragmentStatePagerAdapter {

        public LearnAudioPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return allFragList.get(position);
        }

        @Override
        public int getCount() {
            return allFragList == null ? 0 : allFragList.size();
        }
    }

    /**
     * isFinished persists through onSaveInstanceState, unlike the per-visit finished flag.
     */
    public boolean isFinished;
    public int recordRound;

    /**
     * A volume below 10 stamps silentSince with the current time on every quiet sample, and any
     * louder sample sets it back to 0. The view update runs on the UI thread.
     */
    @Override
    public void onVolumeChanged(int i) {
        if (!isActivityAlive()) {
            return;
        }
        if (i < 10) {
            silentSince = System.currentTimeMillis();
        } else {
            silentSince = 0;
        }
        activity.runOnUiThread(new AudioVoiceVolumeRunnable(this, i));
    }

    public long silentSince;

    /**
     * A cancelled recording returns to INIT and still updates the duration.
     */
    @Override
    public void onRecordingCancelled() {
        if (!isActivityAlive()) {
            return;
        }
        recordState = INIT;
        updateRecordDuration();
    }

    /**
     * Runs on the UI thread: it returns to INIT, stops the recording display, updates the
     * duration, and makes the same presenter call a tap makes in INFLATE.
     */
    @Override
    public void onRecordingFinished() {
        if (!isActivityAlive()) {
            return;
        }
        activity.runOnUiThread(() -> {
            recordState = INIT;
            onRecordStopped();
            updateRecordDuration();
            presenter.toggleRecording();
        });
    }

    /**
     * Whole seconds between the start time and now; for example, 1000 to 4500 ms gives 3 s, and a
     * non-positive difference gives 0.
     */
    private void updateRecordDuration() {
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 0) {
            durationSeconds = (endTime - startTime) / 1000;
        } else {
            durationSeconds = 0;
        }
        activity.runOnUiThread(new AudioFinishRunnable(this));
    }

    /**
     * Recording has stopped but scoring is still pending, so a tap now triggers the restart path
     * in toggleRecord.
     */
    @Override
    public void onRecordStop() {
        recordState = LISTENING;
    }

    /**
     * Posts the recite status for the attempt count, as resetState does, and stamps the start
     * time. It also clears the previous similarity so a stale result is not reused, then shows the
     * voice line while hiding the record and next buttons.
     */
    @Override
    public void onRecordStart() {

        boolean errors;

        if(recordCounts.containsKey(currentKey)){
            errors = recordCounts.get(currentKey) > 6;
        }else{
            errors = false;
        }

        if(errors) {
            OttoManager.getInstance().post(new ReciteStatusEvent2(false));
        }else{
            OttoManager.getInstance().post(new ReciteStatusEvent(false));
        }

        canRecord = false;
        startTime = System.currentTimeMillis();
        onRecordStarted();
        similarity = null;
        llVoiceLine.setVisibility(View.VISIBLE);
        btnRecord.setVisibility(View.GONE);
        ivNext.setVisibility(View.GONE);
    }

    @Override
    public void setupComponent(AppComponent applicationComponent) {

    }

}
