/*
 * Runs one video short-dialogue lesson page. It plays a lesson video, puts the first dialogue line
 * in the right bubble and, when a command asks for it, the second line in the left bubble, and
 * lets the student record each line for scoring. A click on the voice line view moves a
 * three-value state field through starting, toggling and restarting a presenter evaluation.
 * Presenter callbacks move that state, reset the record UI and deliver either a speech-engine
 * score or a similarity result. handleScore turns each result into coins and credit, then after a
 * short delay switches from reading to reciting, finishes the line, or shows the next button.
 * onShown rebuilds the per-visit state and asks the presenter to load the module JSON; onHidden
 * stops recording and video and reports the tracking figures gathered on the way.
 */
package com.alvodex.stu.ui.fragment.brivoVio;

import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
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

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.ijkplayer.IjkMediaController;
import com.alvodex.stu.ijkplayer.IjkVideoView;
import com.alvodex.stu.model.CountListenBean;
import com.alvodex.stu.model.LearnOmnipotentIm;
import com.alvodex.stu.model.LearnOmnipotentModel;
import com.alvodex.stu.model.LearnVideoDialog;
import com.alvodex.stu.model.LearnVideoDialogItem;
import com.alvodex.stu.model.QuestionAnswer;
import com.alvodex.stu.model.Similarity;
import com.alvodex.stu.model.YZS;
import com.alvodex.stu.model.YZSLines;
import com.alvodex.stu.ui.commons.BaseCountDataBrivoVioDataActivity;
import com.alvodex.stu.ui.commons.BaseVideoBrivoVioFragment;
import com.alvodex.stu.views.CustomImageButtonView;
import com.alvodex.stu.views.VoiceLineView;
import com.alvodex.stu.views.textview.SPAnnotationTextView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jakewharton.rxbinding.view.RxView;
import com.squareup.otto.Subscribe;

import app.audio.ProgressCallback;
import app.contract.interact.LearnVideoDialogBrivoVioContact;
import app.di.component.AppComponent;
import app.event.ActiveFlag;
import app.event.FullScreenEvent;
import app.event.FullScreenStateEvent;
import app.event.ReleaseAudioEvent;
import app.event.ResetButtonEvent;
import app.log.CrashReporter;
import app.model.UserProfile;
import app.core.speech.LearningStatistics;
import app.brivovio.callback.LearnVideoShortDialogCloseListener;
import app.brivovio.callback.LearnVideoShortDialogPlayerCallback;
import app.brivovio.callback.LearnVideoShortDialogTranslateCallback2;
import app.brivovio.callback.LearnVideoShortDialogVolumeUpdater;
import app.presenter2.QuestionAnswerPresenter;
import app.net.AudioPaths;
import app.util.CourseHelper;
import app.util.EventTracker;
import app.util.FrescoImageLoader;
import app.util.ImageLoader;
import app.util.Logger;
import app.util.StaticResources;
import app.util.StudentInfoHelper;
import app.util.TextFormatter;
import app.util.ViewAnimations;
import app.util.VoiceEngineHelper;
import app.common.widget.RecordCoinView;
import g.d.a.C.zoom.VideoTouchListener;
import app.common.widget.translate.TranslateHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import rx.Observable;

/**
 * 视频短对话（全左模板）
 */
public class LearnVideoShortDialogBrivoVioFragment extends BaseVideoBrivoVioFragment implements LearnVideoDialogBrivoVioContact.View, ProgressCallback {
    /**
     * URL of the last recording scored by the speech engine, taken from the YZS result and sent as
     * the audio_url extra parameter.
     */
    public String recordUrl;

    /**
     * Clicks on this view, not on btnRecord, run dispatchState. btnRecord gets a separate listener
     * object that holds this fragment.
     */
    @BindView(R.id.view_voice_line)
    public VoiceLineView viewVoiceLine;
    @BindView(R.id.iv_speech_result)
    public ImageView ivSpeechResult;
    /**
     * Icon and label follow the mode: read, recite, record again, or grey once a line or round is
     * finished.
     */
    @BindView(R.id.cibv_record)
    public CustomImageButtonView btnRecord;
    @BindView(R.id.rl_record)
    public RelativeLayout rlRecord;
    @BindView(R.id.ll_voice_line)
    public LinearLayout llVoiceLine;
    @BindView(R.id.tv_voice_remind)
    public TextView tvVoiceRemind;
    @BindView(R.id.video_view)
    public IjkVideoView videoView;
    @BindView(R.id.video_controller)
    public IjkMediaController videoController;
    /**
     * Overlay shown when the video completes. Its replay button hides it, stops any recording and
     * restarts the video.
     */
    @BindView(R.id.fl_video_shade)
    public RelativeLayout flVideoShade;
    @BindView(R.id.ib_shade_replay)
    public ImageButton ibShadeReplay;
    @BindView(R.id.ll_container)
    public LinearLayout llContainer;
    @BindView(R.id.iv_next)
    public ImageView ivNext;
    @BindView(R.id.fl_video)
    public FrameLayout flVideo;
    /**
     * Bubble for the second dialogue item (currentDialogIndex 1). The right bubble holds the first
     * item.
     */
    @BindView(R.id.rlLeftDialog)
    public RelativeLayout rlLeftDialog;
    @BindView(R.id.ivLeftDialogAvatar)
    public SimpleDraweeView ivLeftDialogAvatar;
    @BindView(R.id.tvLeftDialogScript)
    public SPAnnotationTextView tvLeftDialogScript;
    @BindView(R.id.tvLeftDialogTranslation)
    public TextView tvLeftDialogTranslation;
    @BindView(R.id.rlRightDialog)
    public RelativeLayout rlRightDialog;
    @BindView(R.id.ivRightDialogAvatar)
    public SimpleDraweeView ivRightDialogAvatar;
    @BindView(R.id.tvRightDialogScript)
    public SPAnnotationTextView tvRightDialogScript;
    @BindView(R.id.tvRightDialogTranslation)
    public TextView tvRightDialogTranslation;
    @BindView(R.id.iv_speech_result_top)
    public ImageView ivSpeechResultTop;
    @BindView(R.id.rl_root)
    public RelativeLayout rlRoot;
    @BindView(R.id.nsView)
    public NestedScrollView nsView;
    /**
     * Still frame loaded from the video file by showVideoDialog. It is hidden when playback starts
     * through startVideoPlayback or when the app reports itself inactive.
     */
    @BindView(R.id.ivVideoFrame)
    public ImageView ivVideoFrame;
    /**
     * Read from the COURSE_ID argument and passed with each recorded score.
     */
    public String courseId;
    /**
     * False while the student reads the line with its text visible, true after handleScore
     * switches to reciting. onShown, onHidden and the index-1 command reset it to false.
     */
    public boolean isRecite;
    public boolean initialized;
    /**
     * Created in initView as a QuestionAnswerPresenter; it starts, toggles, cancels and finishes
     * recordings and loads the module.
     */
    public LearnVideoDialogBrivoVioContact.Presenter presenter;
    /**
     * Parsed from moduleJson in initView and replaced by the presenter's result in
     * showVideoDialog. postOmnipotentResource reads its video, and reportTrack reads its checksum.
     */
    public LearnVideoDialog dialog;
    public boolean hasRecorded;
    /**
     * Recordings ended in the current read or recite mode. resetRecordUi adds one after each
     * finished or cancelled recording, and every mode switch sets it back to 0. handleScore reads
     * it to decide when to move on.
     */
    public int reciteStep;
    public boolean hasNextButton;
    public RecordCoinView scoreView;
    public boolean recording;
    public LinearLayoutManager layoutManager;
    public boolean videoFinished;
    /**
     * Set by showNextButton once the page's last line is done. It survives recreation through the
     * saved state, and onShown and openAudio use it to choose between the finished and unfinished
     * flags.
     */
    public boolean isFinish;
    public boolean videoStarted;
    public Map<String, Object> extraParams;

    /**
     * Makes onAudioRecognized add the current script's word count only on the first recognition of
     * each visit.
     */
    public boolean sentScript;
    public String moduleJson;

    /**
     * Grades of the recordings in the current mode. It is cleared on every mode switch, so a grade
     * earned while reading never counts toward reciting.
     */
    public List<String> scoreLevels;
    /**
     * Grades kept until showRecordResult reports whether any of them reached A or A_PLUS; it is
     * then cleared.
     */
    public List<String> scoreLevelsRound;

    public boolean autoPlay = true;
    /**
     * Maps an actor name to an avatar file name, which StaticResources resolves to a saved local
     * file. Actors not in the map get a default image.
     */
    public Map<String, String> actorAvatars;

    /**
     * Reset in onShown and onResume; getLearningStatistics measures page time from it.
     */
    public long pageStartTime;
    /**
     * Dialogue lines from the module. Index 0 goes to the right bubble and index 1 to the left
     * bubble.
     */
    public List<LearnVideoDialogItem> dialogItems;
    public LearnVideoDialogItem rightDialogItem;
    public LearnVideoDialogItem leftDialogItem;
    /**
     * Which dialogue item is being practised, 0 or 1. It picks the script to evaluate, the bubble
     * onRecordStart and resetRecordUi toggle, and the branch handleScore takes.
     */
    public int currentDialogIndex = 0;
    public QuestionAnswer questionAnswer;
    /**
     * Script handed to the last startEvaluation. Scores, grades and word records are all computed
     * against it.
     */
    public String currentScript;

    /**
     * Last accepted command, with any _audio tail removed. onCommand drops every command that
     * contains it, so a repeat of the same command does nothing.
     */
    public String saveCommand;

    /**
     * 统计用
     */
    public int recordCount;
    public List<Long> audioLengthArray;//每段录音时长
    public List<Integer> audioParagraphArray;
    public List<String> audioAsrArray;//语音的文字识别结果
    /**
     * audioCreditArray and audioGoldArray each get one entry per scored recording in handleScore,
     * in step with audioLengthArray and audioAsrArray.
     */
    public List<Integer> audioCreditArray;
    public List<Integer> audioGoldArray;
    /**
     * Running totals for the visit, summed in handleScore from unscaled values and reported by
     * reportTrack.
     */
    public int gold;
    public int credit;
    public List<String> dictionaryArray;
    public int evaluation;
    /**
     * Counts the showVideoDialog calls made during the fragment's life; it is not reset per visit.
     */
    public int pageTimes;
    public String voiceSource;//来源
    public List<Integer> audioScoreArray;
    /**
     * One similarity equal value per similarity result, reported as accuracy.
     */
    public List<Double> accuracyArray;


    /**
     * ivNext and ibShadeReplay clicks are throttled to one per 3 seconds, and errors go to Logger.
     */
    @Override
    public void setListener() {
        //下一环节
        RxView.clicks(ivNext)
                .throttleFirst(3000L, TimeUnit.MILLISECONDS)
                .subscribe(v -> {
                }
                , Logger::reportThrowable);
        bindRecordClicks();
        // Replay hides the shade and stops or cancels any recording before the video starts again,
        // so recording and playback do not overlap.
        RxView.clicks(ibShadeReplay)
                .throttleFirst(3000L, TimeUnit.MILLISECONDS)
                .subscribe(v -> {
                    flVideoShade.setVisibility(View.GONE);
                    pauseOrResumeRecord();
                    videoView.start();
                }, Logger::reportThrowable);
        // onShown later clears this touch listener, and openAudio and isInPlaybackState clear it
        // as well.
        flVideo.setOnTouchListener(new VideoTouchListener(this));

    }

    @Override
    public int setView() {
        return R.layout.frg_learn_video_short_dialog_take_interact;
    }

    /**
     * A null bundle leaves courseId and moduleJson null. initView then parses moduleJson into
     * dialog.
     */
    @Override
    public void getArgs(Bundle bundle) {
        if (bundle == null)
            return;
        courseId = bundle.getString("COURSE_ID");
        moduleJson = bundle.getString("moduleJson");
    }

    @Override
    public void setupComponent(AppComponent appComponent) {

    }

    /**
     * Restores isFinish and recordCount before the base class runs, so a recreated page keeps its
     * finished flag and its count of rewarded recordings.
     */
    @Override
    public void onCreate(Bundle bundle) {
        if (bundle != null) {
            isFinish = bundle.getBoolean("isFinish", false);
            recordCount = bundle.getInt("recordCount", 0);
        }
        super.onCreate(bundle);
    }

    /**
     * Sets up the presenter and per-page flags, parses moduleJson, adds the coin view and marks
     * the view ready. Only then does it call onShown, which returns at once while viewReady is
     * false.
     */
    @Override
    public void initView() {
        super.initView();
        presenter = new QuestionAnswerPresenter(this);
        scoreLevels = new ArrayList<>();
        scoreLevelsRound = new ArrayList<>();
        isRecite = false;
        initialized = true;
        hasRecorded = false;
        reciteStep = 0;
        extraParams = new HashMap<>();
        hasNextButton = false;
        videoFinished = false;
        sentScript = false;
        // The parsed copy serves until showVideoDialog replaces it with the presenter's result.
        dialog = GsonU.convert(moduleJson, LearnVideoDialog.class);
        pausedPosition = 0;
        state = STATE_RESET;

        rlRecord.setVisibility(View.GONE);
        addScoreView();
        viewReady = true;
        // An empty map until showVideoDialog installs the module's actor map.
        actorAvatars = new HashMap<>();

        onShown();
    }

    /**
     * 状态
     */
    public int state = 0;
    /**
     * state goes from RESET to RECORDING in onRecordStart, then to RECORDED_BEFORE_CALLBACK in
     * onRecordStop. It returns to RESET in onRecordingFinished, onRecordingCancelled,
     * onEvaluateEnd and onError. dispatchState and pauseOrResumeRecord both switch on it.
     */
    private static final int STATE_RESET = 0; // 按钮处于初始状态
    private static final int STATE_RECORDING = 1; // 按钮处于录音状态
    private static final int STATE_RECORDED_BEFORE_CALLBACK = 2; // 正在播放录音，还未显示打分结果

    /**
     * Set when a recording starts. onRecordingFinished subtracts it from the clock: 3700 ms later
     * gives listeningDuration 3700 and listenSeconds 3.
     */
    public long startTime16 = 0L;
    public long listeningDuration; // 录音时长，单位毫秒
    public long listenSeconds = 0L;

    /**
     * 退出全屏后恢复视频区域布局
     */
    private void adjustVideoLayout() {
        // The slide starts from the offset that centred the old full-screen height, so it must run
        // before videoHeight is recomputed below.
        ViewAnimations.translateLayoutY(flVideo,
                (StudentApplication.getScreenHeight() - videoHeight) / 2, 0.0F);
        // 16:9 height from the screen width, using integer division: width 1080 gives 9720 / 16 =
        // 607.
        videoHeight = StudentApplication.getScreenWidth() * 9 / 16;
        videoParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, videoHeight);
        videoParams.setMargins(0, 0, 0, margin);
        flVideo.setLayoutParams(videoParams);
        // Tells subscribers on the Otto bus that the page has left full screen.
        FullScreenStateEvent fullScreenStateEvent = new FullScreenStateEvent();
        fullScreenStateEvent.setFullScreen(false);
        OttoManager.getInstance().post(fullScreenStateEvent);
        // openAudio restores the container and record panel 420 ms later, on the schedulers from
        // applyIoSchedulers.
        Observable.timer(420L, TimeUnit.MILLISECONDS)
                .compose(applyIoSchedulers())
                .subscribe(aLong -> openAudio()
                        , CrashReporter::reportException);
    }

    /**
     * Stops the presenter's recording according to state. A live recording is released, one
     * waiting for its result is cancelled, and the reset state does nothing. It is called before
     * replay, when the video is prepared, on pause and on hide.
     */
    private void pauseOrResumeRecord() {
        switch (state) {
            case STATE_RECORDING:
                presenter.release();
                break;
            case STATE_RECORDED_BEFORE_CALLBACK:
                presenter.cancelRecording();
                break;
        }
    }

    /**
     * The voice line clicks are throttled to one per 500 ms and ignored once the fragment has no
     * activity.
     */
    private void bindRecordClicks() {
        btnRecord.setListener(new LearnVideoShortDialogCloseListener(this));
        RxView.clicks(viewVoiceLine)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(ignored -> {
                    if (getActivity() == null) {
                        return;
                    }
                    dispatchState();
                }
                , Logger::reportThrowable);
    }

    /**
     * One view drives all three states. In RESET it starts an evaluation of the current item's
     * script. In RECORDING it toggles the presenter's recording. While waiting for a result it
     * cancels, and 100 ms later starts a fresh evaluation of currentScript.
     */
    private void dispatchState() {
        switch (state) {
            case STATE_RESET:
                // With no items loaded, a click in the reset state does nothing.
                if (ListU.notEmpty(dialogItems)) {
                    playScript(dialogItems.get(currentDialogIndex).getScript());
                }
                break;
            case STATE_RECORDING:
                startEvaluate();
                break;
            case STATE_RECORDED_BEFORE_CALLBACK:
                // Set before cancelRecording so that onEvaluateEnd for the dropped result shows no
                // score. onEvaluateEnd clears it again.
                skipResult = true;
                presenter.cancelRecording();
                Observable.timer(100L, TimeUnit.MILLISECONDS)
                        .compose(applyIoSchedulers())
                        .subscribe(aLong -> presenter.startEvaluation(currentScript, "YZS_NORMAL"), CrashReporter::reportException);
                break;
        }
    }

    private void startEvaluate() {
        presenter.toggleRecording();
    }

    /**
     * Coin animation view added on top of the root layout. handleScore shows the gold and credit
     * of each rewarded recording on it.
     */
    private void addScoreView() {
        scoreView = new RecordCoinView(context);
        rlRoot.addView(scoreView);
    }

    public boolean skipResult; // 标识是否要跳过打分结果

    /**
     * Returns to RESET with zero durations and restores the record UI. Because resetRecordUi runs,
     * the cancelled attempt still counts in reciteStep.
     */
    @Override
    public void onRecordingCancelled() {
        if (!isActivityAlive()) {
            return;
        }
        state = STATE_RESET;
        listenSeconds = 0L;
        listeningDuration = 0L;
        resetRecordUi();
    }

    /**
     * Receives the recognized text and its source. The first recognition of a visit adds the
     * normalized script of the current item to the word count. Unless
     * postReciteRecording(recordCount) returns true, the text is passed with currentScript to
     * evaluateText.
     */
    @Override
    public void onAudioRecognized(String voiceText, String audioSource) {
        if (!isActivityAlive()) {
            return;
        }
        if (!sentScript) {
            if (ListU.notEmpty(dialogItems)) {
                accumulateWordCounts(TextFormatter.normalize(dialogItems.get(currentDialogIndex).getScript()));
            }
            sentScript = true;
        }
        this.voiceSource = audioSource;
        this.voiceText = voiceText;
        if (!postReciteRecording(recordCount)) {
            presenter.evaluateText(currentScript, voiceText);
        }
    }

    /**
     * Handles a speech-engine score. The first line's score is divided by 100, so 85 becomes 0.85.
     * gold comes from scoreWeighted on that score and the length of the script without
     * punctuation. credit is half of gold rounded up, and 1 when gold is 1. For example, gold 5
     * gives ceil(2.5) = 3 and gold 0 gives 0. An empty stripped script leaves both at 0.
     */
    @Override
    public void showEvaluateResult(YZS yzs) {
        if (!isActivityAlive()) {
            return;
        }
        // Setting the source to yzs here makes onEvaluateEnd show the numeric score instead of a
        // similarity result.
        voiceSource = "yzs";
        if (!postReciteRecording(recordCount)) {
            score7 = ((YZSLines) yzs.getLines().get(0)).getScore() / 100.0;
            recordUrl = yzs.getUrl();
            String result = stripPunctuation(currentScript);

            long gold = 0L;
            long credit = 0L;
            if (StringUtils.isNotEmpty(result)) {
                gold = scoreWeighted(score7, result.length());
                if (gold != 1L) {
                    credit = (long) Math.ceil(gold / 2.0);
                } else {
                    credit = 1L;
                }
            }
            putExtraParam("audio_url", recordUrl);
            VoiceEngineHelper.trackVoiceRequest(voiceSource, listenSeconds, "", gold);
            recordWordScore(currentScript, false, score7, sessionId);

            // The same grade goes into both lists: scoreLevels feeds the mode-switch rule, and
            // scoreLevelsRound feeds the round report.
            scoreLevels.add(computeGradeFor(currentScript, isRecite, score7));
            scoreLevelsRound.add(computeGradeFor(currentScript, isRecite, score7));

            handleScore(credit, gold, score7);
        }

    }

    /**
     * Otto handler that puts the record button back to its read icon and label. It is ignored
     * until the view is ready and the page is visible.
     */
    @Subscribe
    public void resetBtn(ResetButtonEvent event) {
        if (!isActivityAlive()) {
            return;
        }
        if (!viewReady) {
            return;
        }
        if (!visibleToUser) {
            return;
        }
        btnRecord.setText(getString(R.string.icon_read));
        btnRecord.setImageView(R.drawable.icon_btn_record);

    }

    /**
     * Last similarity result, cleared at each recording start. onEvaluateEnd shows it when
     * voiceSource is iFly.
     */
    public Similarity similarityResult;
    public long recordStartTime;
    /**
     * Time of the latest volume callback below 10, or 0 after a louder one. Each quiet callback
     * overwrites it.
     */
    public long silenceStartTime;
    public String voiceText;
    /**
     * Speech-engine score divided by 100. showScoreResult and the grade lists use it.
     */
    public double score7;
    /**
     * Similarity equal value of the last similarity result.
     */
    public double lastEqual;

    /**
     * Ignored while the page is hidden. On the UI thread it resets the state, measures the
     * recording from startTime16 and restores the record UI. Only after that does it ask the
     * presenter to finish the recording.
     */
    @Override
    public void onRecordingFinished() {
        if (!isActivityAlive()) {
            return;
        }
        if (!visibleToUser)
            return;
        activity.runOnUiThread(() -> {
            onRecordStopped();
            state = STATE_RESET;
            listeningDuration = System.currentTimeMillis() - startTime16;
            // Whole seconds, truncated: 2999 ms gives 2, and a zero or negative difference gives
            // 0.
            listenSeconds = listeningDuration > 0L ? listeningDuration / 1000L : 0L;
            resetRecordUi();
            presenter.finishRecording();
        });
    }

    /**
     * Records the start time twice: recordStartTime for the static getter and startTime16 for the
     * duration. It swaps the record button for the voice line and clears the previous similarity
     * result.
     */
    @Override
    public void onRecordStart() {
        recordStartTime = System.currentTimeMillis();
        onRecordStarted();
        hasRecorded = false;
        startTime16 = System.currentTimeMillis();
        state = STATE_RECORDING;
        similarityResult = null;
        btnRecord.setVisibility(View.GONE);
        rlRecord.setVisibility(View.INVISIBLE);
        llVoiceLine.setVisibility(View.VISIBLE);
        // In recite mode the bubble holding the line being spoken is hidden while recording; in
        // read mode it stays visible. Index 0 uses the right bubble and any other index the left
        // bubble.
        if (currentDialogIndex == 0) {
            if (isRecite) {
                rlRightDialog.setVisibility(View.GONE);
            } else {
                rlRightDialog.setVisibility(View.VISIBLE);
            }
        } else {
            if (isRecite) {
                rlLeftDialog.setVisibility(View.GONE);
            } else {
                rlLeftDialog.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Recording has stopped but is not yet scored. A click now restarts the evaluation instead of
     * toggling it.
     */
    @Override
    public void onRecordStop() {
        state = STATE_RECORDED_BEFORE_CALLBACK;
    }

    /**
     * Shows the result icon unless a restart set skipResult, then clears skipResult so the next
     * result is shown. An iFly source uses the similarity view; any other source uses the numeric
     * score.
     */
    @Override
    public void onEvaluateEnd() {
        if (!isActivityAlive()) {
            return;
        }
        state = STATE_RESET;
        if (isActivityAlive()) {
            if (!skipResult) {
                if (StringUtils.equals(voiceSource, "iFly")) {
                    showSimilarityResult(ivSpeechResult, similarityResult, btnRecord, false);
                } else {
                    showScoreResult(ivSpeechResult, score7, btnRecord, false);
                }
            }
        }
        skipResult = false;
    }

    /**
     * Handles a similarity result. Its equal value is the score, and coins and credit come
     * straight from the result. A null result is still stored for onEvaluateEnd, but nothing is
     * counted or rewarded.
     */
    @Override
    public void showSimilarity(Similarity similarity) {
        if (!isActivityAlive()) {
            return;
        }
        similarityResult = similarity;
        if (similarity == null)
            return;
        double equal = similarity.getEqual();
        lastEqual = equal;
        accuracyArray.add(equal);

        long gold = similarity.getCoins();
        long credit = similarity.getCredit();
        VoiceEngineHelper.trackVoiceRequest(voiceSource, listenSeconds, "", credit);
        recordWordScore(currentScript, false, equal, sessionId);
        scoreLevels.add(computeGradeFor(currentScript, isRecite, equal));
        scoreLevelsRound.add(computeGradeFor(currentScript, isRecite, equal));

        handleScore(gold, credit, equal);
    }

    /**
     * Shows the error, deletes the raw PCM file, returns to RESET and tracks the failed request
     * with a reward of 0. resetRecordUi is not called here, so reciteStep does not advance.
     */
    @Override
    public void onError(String error, String audioSource) {
        if (!isActivityAlive()) {
            return;
        }
        onTip(error);
        FileU.deleteFile(new File(AudioPaths.getRawPcmPath()));
        state = STATE_RESET;
        listenSeconds = 0L;
        listeningDuration = 0L;
        voiceSource = audioSource;
        VoiceEngineHelper.trackVoiceRequest(voiceSource, listenSeconds, error, 0.0F);
    }

    /**
     * Only stores and logs the answer; nothing else in this page reads questionAnswer.
     */
    @Override
    public void showQuestionAnswer(QuestionAnswer questionAnswer) {
        Logger.logInfo(questionAnswer);
        this.questionAnswer = questionAnswer;
    }

    /**
     * 录音相关UI重置
     */
    private void resetRecordUi() {
        // The activity check is repeated inside because the page may be gone by the time the
        // posted work runs.
        activity.runOnUiThread(() -> {
            if (!isActivityAlive()) {
                return;
            }
            llVoiceLine.setVisibility(View.INVISIBLE);
            rlRecord.setVisibility(View.VISIBLE);
            tvVoiceRemind.setText("");
            recording = false;
            tvVoiceRemind.setVisibility(View.INVISIBLE);
            if (isRecite) {
                btnRecord.setImageView(R.drawable.icon_btn_record_recite);
                btnRecord.setText(getString(R.string.icon_recite));
            } else {
                btnRecord.setImageView(R.drawable.icon_btn_record_again);
                btnRecord.setText(getString(R.string.icon_read));
            }
            btnRecord.setVisibility(View.VISIBLE);
            // With a single dialogue item only the right bubble is used. Otherwise the bubble of
            // the current item is shown again after recording.
            if (dialogItems.size() == 1) {
                rlRightDialog.setVisibility(View.VISIBLE);
            } else {
                if (currentDialogIndex == 0) {
                    rlRightDialog.setVisibility(View.VISIBLE);
                } else {
                    rlLeftDialog.setVisibility(View.VISIBLE);
                }
            }

            // Counts each finished or cancelled recording. handleScore reads the count 300 ms
            // after a result arrives.
            reciteStep++;
        });
    }

    /**
     * 得到用户所说的话是否正确，显示动画
     */
    private void handleScore(long gold, long credit, double score) {

        // Coins are shown, and recordCount raised, only for a nonzero gold on a visible, attached
        // page. The totals and arrays at the end are updated for every result, zero gold included.
        if (gold != 0L && scoreView != null && getUserVisibleHint() && isActivityAlive()) {
            recordCount++;
            if (scoreView != null && getUserVisibleHint() && isActivityAlive()) {
                // Only the displayed values pass through these helpers; the totals below use the
                // values as received.
                gold = scaledDurationAltNoFlag(gold);
                credit = scaledDurationAltDefault(credit);
                scoreView.setVisibility(View.VISIBLE);
                scoreView.showRecordResult(gold, credit);
            }
        }
        // 根据朗读/背诵的次数和成绩切换朗读、背诵或进入下一页
        Observable.timer(300L, TimeUnit.MILLISECONDS)
                .compose(applyIoSchedulers())
                .subscribe(t -> {
                    // Rule applied 300 ms after a result. While reading, a count of 0 or 1 never
                    // switches, 2 or 3 switch to reciting only if scoreLevels holds A or A_PLUS,
                    // and 4 or more always switch. While reciting, 2 or more always finish the
                    // line, and fewer finish only with A or A_PLUS.
                    int currentDialogItem = currentDialogIndex;
                    // With no items loaded, a successful recital finishes the page directly.
                    if (dialogItems.size() == 0) {
                        if (isRecite) {
                            if (reciteStep != 1 && reciteStep != 0) {
                                Observable.timer(200L, TimeUnit.MILLISECONDS)
                                        .compose(applyIoSchedulers())
                                        .subscribe(t1 -> {
                                        }, CrashReporter::reportException);
                                showNextButton();
                                btnRecord.setVisibility(View.VISIBLE);
                                postFlags(true, true, true);
                                showRecordResult();
                            } else if (scoreLevels.contains("A_PLUS") || scoreLevels.contains("A")) {
                                Observable.timer(200L, TimeUnit.MILLISECONDS)
                                        .compose(applyIoSchedulers())
                                        .subscribe(t1 -> {
                                        }, CrashReporter::reportException);
                                showNextButton();
                                btnRecord.setVisibility(View.VISIBLE);
                                postFlags(true, true, true);
                                showRecordResult();
                            }
                        } else {
                            if (reciteStep != 1 && reciteStep != 0) {
                                if (reciteStep != 2 && reciteStep != 3) {
                                    isRecite = true;
                                    scoreLevels.clear();
                                    reciteStep = 0;
                                    btnRecord.setImageView(R.drawable.icon_read_recite);
                                    btnRecord.setText(getString(R.string.recite_module));
                                } else if (scoreLevels.contains("A_PLUS") || scoreLevels.contains("A")) {
                                    isRecite = true;
                                    reciteStep = 0;
                                    scoreLevels.clear();
                                    btnRecord.setImageView(R.drawable.icon_read_recite);
                                    btnRecord.setText(getString(R.string.recite_module));
                                }
                            }
                        }

                    } else if (currentDialogItem == 0) {
                        if (isRecite) {
                            if (reciteStep != 1 && reciteStep != 0) {
                                isRecite = false;
                                reciteStep = 0;
                                scoreLevels.clear();
                                Logger.logInfo("dialog 角色一 背  currentDialogItem  " + currentDialogItem + "  isRecite  " + isRecite);
                                showRecordResult();
                            } else if (scoreLevels.contains("A_PLUS") || scoreLevels.contains("A")) {
                                isRecite = false;
                                reciteStep = 0;
                                scoreLevels.clear();
                                Logger.logInfo("dialog 角色一 背  currentDialogItem  " + currentDialogItem + "  isRecite  " + isRecite);
                                showRecordResult();
                            }
                        } else {
                            // For example, reading with grades B then A: after the second
                            // recording reciteStep is 2 and scoreLevels contains A, so the mode
                            // becomes reciting and the grades are cleared.
                            if (reciteStep != 1 && reciteStep != 0) {
                                if (reciteStep != 2 && reciteStep != 3) {
                                    isRecite = true;
                                    scoreLevels.clear();
                                    reciteStep = 0;
                                    btnRecord.setImageView(R.drawable.icon_read_recite);
                                    btnRecord.setText(getString(R.string.recite_module));
                                    Logger.logInfo("dialog 角色一 读 currentDialogItem  " + currentDialogItem + "  isRecite  " + isRecite);
                                } else if (scoreLevels.contains("A_PLUS") || scoreLevels.contains("A")) {
                                    isRecite = true;
                                    reciteStep = 0;
                                    scoreLevels.clear();
                                    btnRecord.setImageView(R.drawable.icon_read_recite);
                                    btnRecord.setText(getString(R.string.recite_module));
                                    Logger.logInfo("dialog 角色一 读  currentDialogItem  " + currentDialogItem + "  isRecite  " + isRecite);
                                }
                            }
                        }
                    } else if (isRecite) {
                        if (reciteStep != 1 && reciteStep != 0) {
                            Observable.timer(200L, TimeUnit.MILLISECONDS)
                                    .compose(applyIoSchedulers())
                                    .subscribe(t1 -> {
                                    }, CrashReporter::reportException);
                            btnRecord.setVisibility(View.VISIBLE);
                            reciteStep = 0;
                            showNextButton();
                            postFlags(true, true, true);
                            showRecordResult();
                            Logger.logInfo("dialogVideo  读  4次 下一页 isRecite  " + isRecite);
                        } else if (scoreLevels.contains("A_PLUS") || scoreLevels.contains("A")) {
                            Observable.timer(200L, TimeUnit.MILLISECONDS)
                                    .compose(applyIoSchedulers())
                                    .subscribe(t1 -> {
                                    }, CrashReporter::reportException);
                            btnRecord.setVisibility(View.VISIBLE);
                            showNextButton();
                            reciteStep = 0;
                            showRecordResult();
                            postFlags(true, true, true);
                            Logger.logInfo("dialogVideo  读  2到3次 下一页 isRecite  " + isRecite);
                        }
                    } else {
                        // Reading the second item follows the same switching rule as the first.
                        if (reciteStep != 1 && reciteStep != 0) {
                            if (reciteStep != 2 && reciteStep != 3) {
                                isRecite = true;
                                scoreLevels.clear();
                                reciteStep = 0;
                                btnRecord.setImageView(R.drawable.icon_read_recite);
                                btnRecord.setText(getString(R.string.recite_module));
                                Logger.logInfo("dialogVideo 4次 读  isRecite  " + isRecite);
                            } else if (scoreLevels.contains("A_PLUS") || scoreLevels.contains("A")) {
                                isRecite = true;
                                reciteStep = 0;
                                scoreLevels.clear();
                                btnRecord.setImageView(R.drawable.icon_read_recite);
                                btnRecord.setText(getString(R.string.recite_module));
                                Logger.logInfo("dialogVideo 2到3次 读  isRecite  " + isRecite);
                            }
                        }
                    }

                }, CrashReporter::reportException);


        // The recognized text's word count is 0 when recognition returned nothing.
        if (StringUtils.isEmpty(voiceText)) {
            recordCountRecord(courseId, currentScript, score, (int) gold, credit, 0, voiceText, listenSeconds, startTime16);
        } else {
            recordCountRecord(courseId, currentScript, score, (int) gold, credit, countStemWords(voiceText), voiceText, listenSeconds, startTime16);
        }
        // gold and credit are narrowed to int before they are added to the totals.
        this.gold = this.gold + (int) gold;
        this.credit = (int) (this.credit + credit);
        // Every array gets one entry per result, in the same order, for reportTrack.
        audioLengthArray.add(listeningDuration);
        audioCreditArray.add((int) credit);
        audioGoldArray.add((int) gold);
        audioAsrArray.add(voiceText);
    }

    /**
     * Only isFinish and recordCount survive recreation; onShown rebuilds the rest of the page
     * state.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putBoolean("isFinish", isFinish);
        outState.putInt("recordCount", recordCount);
        super.onSaveInstanceState(outState);
    }

    /**
     * Entry point for runStateAction; it skips dispatch once the fragment has no activity.
     */
    private void checkAndDispatch() {
        if (getActivity() == null)
            return;
        dispatchState();
    }

    /**
     * On completion the replay shade is shown with its own click listener removed, which leaves
     * ibShadeReplay as the way to replay. Only a completion in portrait while videoFinished is
     * still false also shows the panels, exits full screen, restores the layout and sets
     * videoFinished.
     */
    private void setCompletionListener() {
        videoView.setOnCompletionListener(mp -> {
            if (!videoFinished) {
                if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    llContainer.setVisibility(View.VISIBLE);
                    rlRecord.setVisibility(View.VISIBLE);
                    videoController.exitFullScreen();
                    adjustVideoLayout();
                    videoFinished = true;
                }
                flVideoShade.setVisibility(View.VISIBLE);
                flVideoShade.setOnClickListener(null);
            } else {
                flVideoShade.setVisibility(View.VISIBLE);
                flVideoShade.setOnClickListener(null);
            }

        });
    }

    /**
     * Moves practice to the second item and fills the left bubble, using the actor avatar or
     * default_1.png. It reads index 1, so it needs at least two items.
     */
    private void showLeftDialog() {
        currentDialogIndex = 1;
        leftDialogItem = dialogItems.get(currentDialogIndex);
        rlLeftDialog.setVisibility(View.VISIBLE);
        String actor = leftDialogItem.getActor();
        if (actorAvatars != null && actorAvatars.containsKey(actor)) {
            ivLeftDialogAvatar.setController(FrescoImageLoader.buildSizedController(
                    "file://" + StaticResources.getSaveFilePath(actorAvatars.get(actor)), 35, 35));
        } else {
            ivLeftDialogAvatar.setImageURI(Uri.parse(StaticResources.getStaticFileUri("actor" + File.separator + "default_1.png")));
        }
        if (StringUtils.isEmpty(leftDialogItem.getNote_text())) {
            tvLeftDialogScript.setLinkedText(leftDialogItem.getScript(),
                    text -> speakText(text));
        } else {
            // A note is attached by appending the marker [^1] to the script and mapping key 1 to
            // the note text. Tapping text in the view sends it to speakText.
            String script = leftDialogItem.getScript() + "[^1]";
            SparseArray<String> notes = new SparseArray<>();
            notes.put(1, leftDialogItem.getNote_text());
            tvLeftDialogScript.showAnnotatedText(script, notes,
                    text -> speakText(text));
        }
        tvLeftDialogTranslation.setText(leftDialogItem.getTranslation());
        btnRecord.setImageView(R.drawable.icon_btn_record);
        btnRecord.setText(getString(R.string.icon_read));
        btnRecord.setVisibility(View.VISIBLE);
        lookupWord(leftDialogItem.getScript(), 11);
    }


    /**
     * Besides showing the button, it marks the page finished, which changes the flags that onShown
     * and openAudio post.
     */
    private void showNextButton() {
        ivNext.setVisibility(View.VISIBLE);
        hasNextButton = true;
        isFinish = true;
    }

    /**
     * Otto handler that only hides the still frame when the event reports inactive; playback
     * itself is not touched here.
     */
    @Subscribe
    public void pauseVideo(ActiveFlag event) {
        if (viewReady && visibleToUser) {
            if (!event.isActive())
                hideVideoFrame();
        }
    }

    /**
     * Otto handler that cancels any presenter recording while the page is ready and visible.
     */
    @Subscribe
    public void releaseAudioFunc(ReleaseAudioEvent event) {
        if (viewReady && visibleToUser) {
            if (presenter != null) {
                presenter.cancelRecording();
            }
        }
    }


    /**
     * Ends the counting session in the host activity and greys the button. It then tells the
     * activity whether any grade of the round reached A or A_PLUS and clears the round list; an
     * empty round reports nothing.
     */
    private void showRecordResult() {
        if (getActivity() != null) {
            ((BaseCountDataBrivoVioDataActivity) getActivity()).onSessionEnd();
            btnRecord.setImageView(R.drawable.icon_btn_record_grey);
            btnRecord.setText(getString(R.string.icon_read));
        }
        if (ListU.notEmpty(scoreLevelsRound)) {
            boolean b = scoreLevelsRound.contains("A_PLUS") || scoreLevelsRound.contains("A");
            EventTracker.reportDebug("视频短对话模板左右，朗读是否达标" + b);
            ((BaseCountDataBrivoVioDataActivity) getActivity()).setRecording(b);
            scoreLevelsRound.clear();
        }

    }

    /**
     * Applies a command that names which line to practise. Only commands containing
     * omnipotent_video_short_dialog_read_recite_ act, and the number after the last copy of that
     * prefix picks the line. Commands are ignored unless the page is ready, visible and attached.
     */
    public void onCommand(String command) {
        if (!isActivityAlive()) {
            return;
        }
        if (viewReady && visibleToUser) {
            Logger.logInfo("线下三师课  视频短对话，全左模板数据命令 当前页面保存的命令是："
                    + saveCommand + " 操作命令是 " + command);
            // StringUtils.contains returns false for a null saveCommand, so the first command
            // always passes.
            if (StringUtils.contains(command, saveCommand)) {
                return;
            }
            // For example, omnipotent_video_short_dialog_read_recite_1_audio is saved and handled
            // as omnipotent_video_short_dialog_read_recite_1.
            if (StringUtils.contains(command, "_audio")) {
                saveCommand = StringUtils.substringBefore(command, "_audio");
                command = saveCommand;
            } else {
                saveCommand = command;
            }
            Logger.logInfo("线下三师课 视频短对话，全左模板数据命令  当前页面 新 保存的命令是"
                    + command);
            if (ListU.notEmpty(dialogItems)) {
                if (StringUtils.contains(command, "omnipotent_video_short_dialog_read_recite_")) {
                    // 0 shows only the first line, in the right bubble, with the left bubble
                    // hidden. Any other number, given at least two items, shows both lines and
                    // moves to the second line in read mode with all grades cleared.
                    if (Integer.parseInt(StringUtils.substringAfterLast(command,
                            "omnipotent_video_short_dialog_read_recite_")) == 0) {
                        rlLeftDialog.setVisibility(View.GONE);
                        currentDialogIndex = 0;
                        rightDialogItem = dialogItems.get(0);
                        String actor = rightDialogItem.getActor();
                        if (actorAvatars != null && actorAvatars.containsKey(actor)) {
                            ivRightDialogAvatar.setController(FrescoImageLoader.buildSizedController(
                                    "file://" + StaticResources.getSaveFilePath(actorAvatars.get(actor)), 35, 35));
                        } else {
                            ivRightDialogAvatar.setImageURI(Uri.parse(StaticResources.getStaticFileUri("actor" + File.separator + "default_0.png")));
                        }
                        if (StringUtils.isEmpty(rightDialogItem.getNote_text())) {
                            tvRightDialogScript.setLinkedText(rightDialogItem.getScript(),
                                    text -> speakText(text));
                        } else {
                            String script = rightDialogItem.getScript() + "[^1]";
                            SparseArray<String> notes = new SparseArray<>();
                            notes.put(1, rightDialogItem.getNote_text());
                            tvRightDialogScript.showAnnotatedText(script, notes,
                                    text -> speakText(text));
                        }
                        tvRightDialogTranslation.setText(rightDialogItem.getTranslation());
                    } else if (dialogItems.size() > 1) {
                        rlRightDialog.setVisibility(View.VISIBLE);
                        rightDialogItem = dialogItems.get(0);
                        if (StringUtils.isEmpty(rightDialogItem.getNote_text())) {
                            tvRightDialogScript.setLinkedText(rightDialogItem.getScript(),
                                    text -> speakText(text));
                        } else {
                            String script = rightDialogItem.getScript() + "[^1]";
                            SparseArray<String> notes = new SparseArray<>();
                            notes.put(1, rightDialogItem.getNote_text());
                            tvRightDialogScript.showAnnotatedText(script, notes,
                                    text -> speakText(text));
                        }
                        tvRightDialogTranslation.setText(rightDialogItem.getTranslation());
                        currentDialogIndex = 1;
                        // A new line starts in read mode with no grades, so the switching rule in
                        // handleScore begins again.
                        reciteStep = 0;
                        isRecite = false;
                        scoreLevels.clear();
                        scoreLevelsRound.clear();
                        leftDialogItem = dialogItems.get(currentDialogIndex);
                        rlLeftDialog.setVisibility(View.VISIBLE);
                        String actor = leftDialogItem.getActor();
                        if (actorAvatars != null && actorAvatars.containsKey(actor)) {
                            ivLeftDialogAvatar.setController(FrescoImageLoader.buildSizedController(
                                    "file://" + StaticResources.getSaveFilePath(actorAvatars.get(actor)), 35, 35));
                        } else {
                            ivLeftDialogAvatar.setImageURI(Uri.parse(StaticResources.getStaticFileUri("actor" + File.separator + "default_1.png")));
                        }
                        if (StringUtils.isEmpty(leftDialogItem.getNote_text())) {
                            tvLeftDialogScript.setLinkedText(leftDialogItem.getScript(),
                                    text -> speakText(text));
                        } else {
                            String script = leftDialogItem.getScript() + "[^1]";
                            SparseArray<String> notes = new SparseArray<>();
                            notes.put(1, leftDialogItem.getNote_text());
                            tvLeftDialogScript.showAnnotatedText(script, notes,
                                    text -> speakText(text));
                        }
                        tvLeftDialogTranslation.setText(leftDialogItem.getTranslation());
                    }
                    // Every accepted read_recite command ends with the button in its active read
                    // state.
                    btnRecord.setText(getString(R.string.icon_read));
                    btnRecord.setImageView(R.drawable.icon_btn_record);
                    btnRecord.setVisibility(View.VISIBLE);
                } else {
                    EventTracker.reportDebug("视频短对话，左右模板数据命令有问题无拼 ");
                }
            } else {
                EventTracker.reportDebug("视频短对话，左右模板数据有问题");
            }
        }
    }

    /**
     * Receives the loaded module and resets the page content. It saves the first non-video action
     * as the current command, replaces dialogItems, resolves the video to a local file and loads a
     * preview frame. It then puts item 0 in the right bubble with a grey record button and opens
     * the video.
     */
    @Override
    public void showVideoDialog(LearnVideoDialog problem) {
        this.dialog = problem;
        List<LearnOmnipotentIm> omnipotentIms = problem.getOmnipotent_im();
        if (ListU.notEmpty(omnipotentIms)) {
            Logger.logInfo("消息前 视频短对话左右 omnipotent_im " + omnipotentIms.size());
            // Video playback actions are removed before the first remaining action is taken as the
            // command. When none remains, the command is null.
            Iterator<LearnOmnipotentIm> iterator = omnipotentIms.iterator();
            while (iterator.hasNext()) {
                if (StringUtils.equals(iterator.next().getAction(), "omnipotent_play_video_file")) {
                    iterator.remove();
                }
            }
            Logger.logInfo("消息前 视频短对话左右 omnipotent_im " + omnipotentIms.size());
            String im = ListU.notEmpty(omnipotentIms) ? omnipotentIms.get(0).getAction() : null;
            if (StringUtils.contains(im, "_audio")) {
                saveCommand = StringUtils.substringBefore(im, "_audio");
            } else {
                saveCommand = im;
            }
        }
        Logger.logInfo("线下三师课   视频短对话，全左模板数据命令   " + saveCommand);
        // The list created in onShown is cleared and then replaced by the module's own list.
        dialogItems.clear();
        dialogItems = problem.getList();
        videoPath = problem.getVideo();
        // video_id keeps the raw value from the module; only the playback path is resolved to a
        // saved file.
        putExtraParam("video_id", videoPath);
        videoPath = StaticResources.getSaveFilePath(videoPath);
        videoView.setVideoPath(videoPath);
        videoView.setMediaController(videoController);
        ImageLoader.INSTANCE.loadVideoFrame(context, videoPath, ivVideoFrame, 1L);
        actorAvatars = problem.getActors();
        if (ListU.notEmpty(dialogItems)) {
            lookupWord(dialogItems.get(0).getScript(), 11);
            currentDialogIndex = 0;
            rightDialogItem = dialogItems.get(0);
            String actor = rightDialogItem.getActor();
            if (actorAvatars != null && actorAvatars.containsKey(actor)) {
                ivRightDialogAvatar.setController(FrescoImageLoader.buildSizedController(
                        "file://" + StaticResources.getSaveFilePath(actorAvatars.get(actor)), 35, 35));
            } else {
                ivRightDialogAvatar.setImageURI(Uri.parse(StaticResources.getStaticFileUri("actor" + File.separator + "default_0.png")));
            }
            if (StringUtils.isEmpty(rightDialogItem.getNote_text())) {
                tvRightDialogScript.setLinkedText(rightDialogItem.getScript(),
                        text -> speakText(text));
            } else {
                String script = rightDialogItem.getScript() + "[^1]";
                SparseArray<String> notes = new SparseArray<>();
                notes.put(1, rightDialogItem.getNote_text());
                tvRightDialogScript.showAnnotatedText(script, notes,
                        text -> speakText(text));
            }
            tvRightDialogTranslation.setText(rightDialogItem.getTranslation());
            btnRecord.setImageView(R.drawable.icon_btn_record_grey);
            btnRecord.setText(getString(R.string.icon_read));
            btnRecord.setVisibility(View.VISIBLE);

        }
        llContainer.setVisibility(View.VISIBLE);
        if (videoView != null) {
            videoView.openVideo();
            videoView.setFirstPlay(true);
            // Any recording is stopped or cancelled once the video is prepared.
            videoView.setOnPreparedListener(mp -> pauseOrResumeRecord());
        }
        // Counted once per loaded module and reported as page_times.
        pageTimes++;
        if (videoController != null) {
            videoController.setCallback(new LearnVideoShortDialogPlayerCallback(this));
        }
    }

    /**
     * Pauses the video so it is not playing during the recording, then starts an evaluation of the
     * given script. That script becomes currentScript for scoring.
     */
    private void playScript(String result) {
        if (videoView != null && videoView.isPlaying()) {
            videoView.pause();
        }

        currentScript = result;
        presenter.startEvaluation(currentScript, "YZS_NORMAL");
    }

    /**
     * True from initView until onDestroyView. onShown, onHidden and the event handlers check it
     * before touching views.
     */
    public boolean viewReady;
    /**
     * "0" until onShown reads the host activity's count text. recordWordScore receives it with
     * every score.
     */
    public String sessionId = "0";

    /**
     * Forwards progress to the media controller.
     */
    @Override
    public void onProgress(int progress) {
        videoController.setProgress(progress);
    }

    /**
     * Restarts the page each time it becomes visible. It resets the mode flags, sizes the video to
     * 16:9, creates fresh statistics lists and asks the presenter to load moduleJson. Until
     * viewReady is set, it returns without doing anything.
     */
    @Override
    public void onShown() {
        if (!viewReady) {
            return;
        }
        if (visibleToUser) {
            if (!isActivityAlive()) {
                return;
            }
            // The host activity must be a BaseCountDataBrivoVioDataActivity. The session id
            // comes from its count text and is passed with every reportScore.
            sessionId = ((BaseCountDataBrivoVioDataActivity) Objects.requireNonNull(getActivity())).getCountText();
            isRecite = false;
            reciteStep = 0;
            initialized = true;
            hasRecorded = false;
            videoFinished = false;
            sentScript = false;
            videoHeight = StudentApplication.getScreenWidth() * 9 / 16;
            videoParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, videoHeight);
            videoParams.setMargins(0, 0, 0, margin);
            flVideo.setLayoutParams(videoParams);
            flVideo.setOnTouchListener(null);
            rlRecord.setVisibility(View.VISIBLE);

            // Both branches mark the video finished; isFinish chooses between the finished and
            // unfinished flags.
            if (isFinish) {
                videoFinished = true;
                postFlags(true, true, true);
            } else {
                videoFinished = true;
                postFlags(false, true, false);
            }

            ivNext.setVisibility(View.GONE);
            // Fresh lists for each visit. showVideoDialog later clears dialogItems and then
            // replaces it with the module's list.
            dialogItems = new ArrayList<>();
            audioLengthArray = new ArrayList<>();
            audioParagraphArray = new ArrayList<>();
            audioAsrArray = new ArrayList<>();
            audioCreditArray = new ArrayList<>();
            audioGoldArray = new ArrayList<>();
            dictionaryArray = new ArrayList<>();
            audioScoreArray = new ArrayList<>();
            accuracyArray = new ArrayList<>();
            wordCount = 0;
            pageStartTime = System.currentTimeMillis();
            // The completion listener is attached after the load request, and the login flag is
            // posted last.
            presenter.loadModule(moduleJson);
            setCompletionListener();
            postLoginFlag(false);
        }
    }

    @Override
    public void continuePlay() {
        if (viewReady && visibleToUser) {
            startVideoPlayback();
        }
    }

    /**
     * Volumes below 10 set silenceStartTime to the current time on every call; louder volumes
     * reset it to 0. The display update runs on the UI thread through
     * LearnVideoShortDialogVolumeUpdater.
     */
    @Override
    public void onVolumeChanged(int volume) {
        if (!isActivityAlive()) {
            return;
        }
        if (volume < 10) {
            silenceStartTime = System.currentTimeMillis();
        } else {
            silenceStartTime = 0L;
        }
        activity.runOnUiThread(new LearnVideoShortDialogVolumeUpdater(this, volume));
    }


    /**
     * Posts the module's video as a VIDEO resource on the Otto bus, but only when the module has
     * omnipotent actions and the page is ready and visible.
     */
    @Override
    public void postOmnipotentResource() {
        if (viewReady && visibleToUser) {
            if (ListU.notEmpty(dialog.getOmnipotent_im())) {
                LearnOmnipotentModel omnipotentModel = new LearnOmnipotentModel();
                omnipotentModel.setResource(dialog.getVideo());
                omnipotentModel.setType("VIDEO");
                OttoManager.getInstance().post(omnipotentModel);
            }
        }
    }

    /**
     * Duration is the page time or the video's listening time, whichever is smaller, in whole
     * seconds. For example, 90000 ms on the page with 60000 ms listened reports 60. Without a
     * video view the statistics object is returned without a listen bean.
     */
    @Override
    public LearningStatistics getLearningStatistics() {
        int duration = (int) (System.currentTimeMillis() - pageStartTime);
        LearningStatistics countData = getLearningStatisticsOrNew();
        if (videoView != null) {
            int listenDuring = videoView.getListenDuring();
            if (listenDuring <= duration) {
                duration = listenDuring;
            }
            // The level is 0 when there is no current student or the student has no goal.
            long goalId = 0L;
            UserProfile userProfile = StudentInfoHelper.getCurrentStudent();
            if (userProfile != null) {
                Long goalid = userProfile.getGoalid();
                if (goalid != null) {
                    goalId = goalid;
                }
            }
            CountListenBean bean = new CountListenBean();
            bean.setUserId(StudentApplication.getStudentId());
            bean.setLevel((int) goalId);
            bean.setMd5("");
            bean.setCount(1);
            bean.setWordCount(wordCount);
            bean.setSpeed(1);
            bean.setDuration(duration / 1000);
            countData.setCountListenBean(bean);
        }
        return countData;
    }

    /**
     * Leaves the page: back to read mode, panels hidden, button reset, recording stopped and video
     * paused. The saved position is dropped and tracking is reported.
     */
    @Override
    public void onHidden() {
        if (!viewReady) {
            return;
        }
        hasRecorded = false;
        isRecite = false;
        reciteStep = 0;
        llContainer.setVisibility(View.GONE);
        rlRecord.setVisibility(View.GONE);
        btnRecord.setImageView(R.drawable.icon_btn_record);
        btnRecord.setText(getString(R.string.icon_read));
        pauseOrResumeRecord();
        if (videoView != null) {
            videoView.pause();
        }
        flVideoShade.setVisibility(View.GONE);
        pausedPosition = 0;
        reportTrack();
    }

    /**
     * Does nothing while CourseHelper.enabled is set. Otherwise it collects the playback figures
     * from the video view and the per-recording arrays into extra parameters and sends one track
     * event.
     */
    private void reportTrack() {
        if (CourseHelper.enabled)
            return;
        if (videoView != null) {
            putExtraParam("paused_times", videoView.pausedTimes);
            putExtraParam("changed_position", videoView.changedPosition);
            putExtraParam("ended_position", videoView.getCurrentPosition());
            // listening_duration is the current position when the position was never changed, and
            // the video's original length otherwise.
            putExtraParam("listening_duration", videoView.changedPosition == 0 ? videoView.getCurrentPosition() : videoView.originalLength);
            putExtraParam("audio_original_length", videoView.originalLength);
            putExtraParam("interrupted", videoView.isInterrupted());
        }
        putExtraParam("audio_length_array", audioLengthArray);
        putExtraParam("audio_paragraph_array", audioParagraphArray);
        putExtraParam("audio_asr_array", audioAsrArray);
        putExtraParam("audio_credit_array", audioCreditArray);
        putExtraParam("audio_gold_array", audioGoldArray);
        putExtraParam("gold", gold);
        putExtraParam("credit", credit);
        putExtraParam("dictionary_array", dictionaryArray);
        putExtraParam("expand_tips", false);
        putExtraParam("evaluation", evaluation);
        putExtraParam("page_times", pageTimes);
        putExtraParam("problem_checksum", dialog.getChecksum());
        putExtraParam("source_voice", voiceSource);
        putExtraParam("audio_score_array", audioScoreArray);
        putExtraParam("accuracy", accuracyArray);
        trackEventWithParams("track", "student_template_learning_video_dialogue");
    }

    /**
     * Called when a word of a script is tapped. The text is translated on the schedulers from
     * applyIoSchedulers, and only while the page is active.
     */
    private void speakText(String text) {
        Observable.just(text)
                .compose(applyIoSchedulers())
                .subscribe(s -> {
                    if (active) {
                        TranslateHelper.translate(text, new LearnVideoShortDialogTranslateCallback2(this, text));
                    }
                }, CrashReporter::reportException);

    }

    /**
     * Saved by onPause and used by onResume to seek. initView and onHidden set it to 0.
     */
    public int pausedPosition;

    /**
     * On a visible page it saves the position before stopping and releasing the player, then stops
     * any recording.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (visibleToUser) {
            if (videoView != null) {
                videoView.pause();
                pausedPosition = videoView.getCurrentPosition();
                videoView.stopPlayback();
                videoView.release(true);
            }
            pauseOrResumeRecord();
        }
    }

    public void startVideoPlayback() {
        hideVideoFrame();
        if (videoView != null) {
            videoView.start();
        }
    }

    private void hideVideoFrame() {
        if (ivVideoFrame != null && ivVideoFrame.getVisibility() == View.VISIBLE) {
            ivVideoFrame.setVisibility(View.GONE);
        }
    }

    /**
     * viewReady is cleared first so that later handlers ignore their events. The player and
     * controller are then released, and the controller reference is dropped.
     */
    @Override
    public void onDestroyView() {
        viewReady = false;
        if (videoView != null) {
            videoView.stopPlayback();
            videoView.release(true);
        }
        if (videoController != null) {
            videoController.release();
            videoController = null;
        }
        super.onDestroyView();
    }

    /**
     * Resets the page timer. On a visible page it reopens the released player and seeks to the
     * saved position; playback is not restarted here.
     */
    @Override
    public void onResume() {
        super.onResume();
        pageStartTime = System.currentTimeMillis();
        if (visibleToUser) {
            if (videoView != null) {
                videoView.openVideo();
                videoView.seekTo(pausedPosition);
                boolean shouldResume = videoView.shouldResume;
            }
        }
    }

    /**
     * Entering full screen gives the video wrap-content height with no margins and hides the
     * record panel and container through isInPlaybackState. Leaving it restores the 16:9 layout
     * and brings the panels back after 420 ms.
     */
    @Subscribe
    public void changeFullScreen(FullScreenEvent isFullScreenEvent) {
        if (viewReady && visibleToUser) {
            if (isFullScreenEvent.isFullScreen()) {
                videoParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                videoParams.setMargins(0, 0, 0, 0);
                isInPlaybackState();
            } else {
                videoFinished = true;
                adjustVideoLayout();
            }
        }
    }

    /**
     * Shows the container and record panel and applies videoParams again. Like onShown, it posts
     * the flags according to isFinish.
     */
    @Override
    public void openAudio() {
        if (!visibleToUser) {
            return;
        }
        llContainer.setVisibility(View.VISIBLE);
        rlRecord.setVisibility(View.VISIBLE);
        flVideo.setLayoutParams(videoParams);
        videoFinished = true;
        flVideo.setOnTouchListener(null);
        if (isFinish) {
            postFlags(true, true, true);
        } else {
            postFlags(false, true, false);
        }

    }

    /**
     * Hides everything except the video and applies videoParams, then posts the full-screen flag
     * set.
     */
    @Override
    public void isInPlaybackState() {
        if (visibleToUser) {
            rlRecord.setVisibility(View.GONE);
            llContainer.setVisibility(View.GONE);
            flVideo.setLayoutParams(videoParams);
            flVideo.setOnTouchListener(null);
            postFlagSetFull(false, false, false, true);
        }
    }

    public String getSessionId() {
        return sessionId;
    }

    /**
     * Static accessors take the fragment as an argument, so other classes can reach its fields and
     * private methods.
     */
    public static boolean setRecording(LearnVideoShortDialogBrivoVioFragment instance, boolean recording) {
        instance.recording = recording;
        return recording;
    }

    public static long getRecordStartTime(LearnVideoShortDialogBrivoVioFragment instance) {
        return instance.recordStartTime;
    }

    /**
     * Builds the fragment with the course id and module JSON that getArgs reads back.
     */
    public static LearnVideoShortDialogBrivoVioFragment newInstance(String coureseId, String moduleJson) {
        LearnVideoShortDialogBrivoVioFragment fragment = new LearnVideoShortDialogBrivoVioFragment();
        Bundle bundle = new Bundle();
        bundle.putString("COURSE_ID", coureseId);
        bundle.putString("moduleJson", moduleJson);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static long getSilenceStartTime(LearnVideoShortDialogBrivoVioFragment instance) {
        return instance.silenceStartTime;
    }

    /**
     * isAttached, isReadyState and isVisibleActive all return isActivityAlive().
     */
    public static boolean isAttached(LearnVideoShortDialogBrivoVioFragment instance) {
        return instance.isActivityAlive();
    }

    /**
     * Runs dispatchState unless the fragment has no activity.
     */
    public static void runStateAction(LearnVideoShortDialogBrivoVioFragment instance) {
        instance.checkAndDispatch();
    }

    public static boolean isReadyState(LearnVideoShortDialogBrivoVioFragment instance) {
        return instance.isActivityAlive();
    }

    /**
     * getLifecycleTransformer and getBindTransformer both return applyIoSchedulers().
     */
    public static Observable.Transformer getLifecycleTransformer(LearnVideoShortDialogBrivoVioFragment instance) {
        return instance.applyIoSchedulers();
    }

    /**
     * Stops or cancels the presenter's recording according to state.
     */
    public static void resumeOrPauseRecord(LearnVideoShortDialogBrivoVioFragment instance) {
        instance.pauseOrResumeRecord();
    }

    public static boolean isRecording(LearnVideoShortDialogBrivoVioFragment instance) {
        return instance.recording;
    }

    public static int getState(LearnVideoShortDialogBrivoVioFragment instance) {
        return instance.state;
    }

    public static boolean isVisibleActive(LearnVideoShortDialogBrivoVioFragment instance) {
        return instance.isActivityAlive();
    }

    public static Observable.Transformer getBindTransformer(LearnVideoShortDialogBrivoVioFragment instance) {
        return instance.applyIoSchedulers();
    }
}
