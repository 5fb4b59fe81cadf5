/*
 * Runs one short video-dialogue practice page: it plays a lesson video, lists the dialogue lines
 * in a RecyclerView, and has the student record each line for scoring. The module JSON from the
 * arguments is parsed in initView, and continuePlay hands it to the presenter, whose
 * showVideoDialog callback fills the list and prepares the video. Recording runs as a loop of
 * callbacks: handleRecordAction starts evaluation, onRecordStart and onRecordStop move
 * recordState, and onRecordingFinished resets the UI. The score then arrives through
 * showEvaluateResult or showSimilarity, and both funnel into showScore. showScore moves each line
 * from reading to reciting and then on to the next line, based on grades and attempt counts. The
 * static helpers at the end let the listener classes built here reach the fragment's state.
 */
package com.alvodex.stu.ui.fragment.brivoVio;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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
import com.alvodex.stu.adapter.LearnVideoShortDialogListBrivoVioAdapter;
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
import com.jakewharton.rxbinding.view.RxView;
import com.squareup.otto.Subscribe;

import app.audio.ProgressCallback;
import app.contract.interact.LearnVideoDialogBrivoVioContact;
import app.model.UserProfile;
import app.di.component.AppComponent;
import app.event.ActiveFlag;
import app.event.FullScreenChangeEvent;
import app.event.ReleaseAudioEvent;
import app.event.ResetRecordButtonEvent;
import app.event.ScreenStateEvent;
import app.log.CrashReporter;
import app.core.speech.LearningStatistics;
import app.brivovio.callback.LearnVideoShortDialogListAdapterListener;
import app.brivovio.callback.LearnVideoShortDialogListCloseListener;
import app.brivovio.callback.LearnVideoShortDialogListVolumeUpdater;
import app.brivovio.callback.LearnVideoShortDialogShadeListener;
import app.presenter2.QuestionAnswerPresenter;
import app.net.AudioPaths;
import app.util.CourseHelper;
import app.util.EventTracker;
import app.util.ImageLoader;
import app.util.Logger;
import app.util.StaticResources;
import app.util.StudentInfoHelper;
import app.util.TextFormatter;
import app.util.ViewAnimations;
import app.util.VoiceEngineHelper;
import app.common.widget.RecordCoinView;
import g.d.a.C.zoom.VideoTouchListener;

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
 * Acts as the presenter's view, receiving recording, recognition and scoring callbacks, and as a
 * ProgressCallback that moves the video controller's progress bar.
 */
public class LearnVideoShortDialogListBrivoVioFragment extends BaseVideoBrivoVioFragment implements LearnVideoDialogBrivoVioContact.View2, ProgressCallback {


    @BindView(R.id.tv_text)
    public TextView tvText;
    @BindView(R.id.tv_notes)
    public TextView tvNotes;
    @BindView(R.id.ivVideoFrame)
    public ImageView ivVideoFrame;
    @BindView(R.id.ib_shade_replay)
    public ImageButton ibShadeReplay;
    @BindView(R.id.tv_voice_remind)
    public TextView tvVoiceRemind;
    @BindView(R.id.cibv_record)
    public CustomImageButtonView btnRecord;
    @BindView(R.id.ll_container)
    public LinearLayout llContainer;
    @BindView(R.id.iv_next)
    public ImageView ivNext;
    @BindView(R.id.fl_video)
    public FrameLayout flVideo;
    @BindView(R.id.fl_video_shade)
    public RelativeLayout flVideoShade;
    @BindView(R.id.video_controller)
    public IjkMediaController videoController;
    @BindView(R.id.video_view)
    public IjkVideoView videoView;
    @BindView(R.id.tv_next)
    public TextView tvNext;
    @BindView(R.id.tv_submit)
    public TextView tvSubmit;
    @BindView(R.id.tv_all_text)
    public TextView tvAllText;
    @BindView(R.id.rv_video_dialog)
    public RecyclerView rvVideoDialog;
    @BindView(R.id.view_voice_line)
    public VoiceLineView viewVoiceLine;
    @BindView(R.id.ll_voice_line)
    public LinearLayout llVoiceLine;
    @BindView(R.id.iv_speech_result_top)
    public ImageView ivSpeechResultTop;
    @BindView(R.id.iv_speech_result)
    public ImageView ivSpeechResult;
    @BindView(R.id.rl_record)
    public RelativeLayout rlRecord;
    @BindView(R.id.rl_root)
    public RelativeLayout rlRoot;
    /**
     * Values for recordState. Idle is set after a result, cancel or error. Speaking is set by
     * onRecordStart, and paused by onRecordStop. handleRecordAction and dispatchRecordState branch
     * on these three values.
     */
    private static final int RECORD_IDLE = 0;
    private static final int RECORD_SPEAKING = 1;
    private static final int RECORD_PAUSED = 2;

    public LinearLayoutManager layoutManager;
    /**
     * Read and written from callbacks and the static getRecordState; adapter.setMode receives it
     * so the list can draw the matching row state.
     */
    public int recordState = RECORD_IDLE;
    /**
     * Set in onRecordStart and subtracted from the current time in onRecordingFinished; it is also
     * passed to recordCountRecord in showScore.
     */
    public long recordStartTime = 0;
    /**
     * Milliseconds of the last recording, with durationSeconds as its whole-second floor: 2500 ms
     * gives 2 seconds. Both are zeroed on cancel and error.
     */
    public long recordDuration;
    public long durationSeconds = 0;

    public String courseId;
    public String moduleJson;
    /**
     * Grades gathered since the last read/recite switch; showScore checks it for "A" or "A_PLUS"
     * and clears it on every switch or advance.
     */
    public List<String> gradeList;
    /**
     * Holds the same grades as gradeList but is cleared only by showResultFeedback and
     * handleCommand, so it spans both the reading and reciting phases of one line.
     */
    public List<String> gradeHistory;
    /**
     * False while the student reads the current line and true while they recite it; showScore
     * flips it, and the button icon and text follow it.
     */
    public boolean isRecite;
    public LearnVideoDialog videoDialog;
    /**
     * Per-attempt report arrays, recreated in continuePlay and sent as extra params in
     * trackSessionData.
     */
    public List<Long> audioLengthList;
    public List<Integer> audioParagraphList;
    public List<String> audioAsrList;
    public List<Integer> audioCreditList;
    public List<Integer> audioGoldList;
    public List<String> dictionaryList;
    public List<Integer> audioScoreList;
    public List<Double> accuracyList;

    /**
     * Taken from dialog.getList() in showVideoDialog; adapter.getCurrentIndex() is used as an
     * index into it, so callers check index < items.size() first.
     */
    public List<LearnVideoDialogItem> items;
    public LearnVideoDialogItem currentItem;

    public LearnVideoShortDialogListBrivoVioAdapter adapter;
    public LearnVideoDialogBrivoVioContact.Presenter presenter;
    public int evaluation;
    /**
     * Counts finished or cancelled recordings for the current phase; resetRecordUi increments it
     * and every phase switch sets it back to 0.
     */
    public int recordAttempts;
    /**
     * Score from showEvaluateResult, divided by 100 from the first line's value; shown by
     * onEvaluateEnd when the engine is not "iFly".
     */
    public double score6;

    /**
     * The script last sent to the presenter; evaluation, scoring and word-score records all use
     * this value.
     */
    public String currentScript;

    public RecordCoinView scoreBubble;
    /**
     * Incremented only when showScore gets nonzero gold; saved and restored under "recordCount"
     * and passed to postReciteRecording.
     */
    public int recordCount;
    /**
     * Set true in initView and false in onDestroyView; most event handlers return early while it
     * is false.
     */
    public boolean isActive;
    /**
     * Start of the current timing window, reset in continuePlay and onResume;
     * getLearningStatistics measures elapsed time from it.
     */
    public long startTime15;
    /**
     * Incremented for each showVideoDialog call and reported as "page_times".
     */
    public int pageTimes;
    /**
     * 页面退出/进入时视频需要跳转到的位置
     */
    public int videoPosition;
    public boolean isEnabledFlag = true;
    public boolean hasRecorded;
    public LearnVideoDialogItem selectedItem;
    /**
     * Engine name from the latest recognition or error, or "yzs" after showEvaluateResult;
     * onEvaluateEnd compares it with "iFly" to pick which result to show.
     */
    public String engineType;
    /**
     * Last command applied to this page, with the part from "_audio" onward cut off; handleCommand
     * ignores any message that contains it.
     */
    public String commandKey;
    public boolean pendingRecord;
    public boolean questionStarted;
    public boolean readyToRecord;
    public long speechStartTime;
    /**
     * Set true together with finished when the last line passes its recite phase.
     */
    public boolean pendingNextPage;
    /**
     * Cleared in onRecordStart and filled by showSimilarity, so onEvaluateEnd shows only the
     * result of the current recording.
     */
    public Similarity similarity;
    public boolean voiceRemindVisible;
    /**
     * Time of the latest volume sample below 10, or 0 once a louder sample arrives; exposed
     * through getSilenceStart.
     */
    public long silenceStart;
    /**
     * Set when a paused recording is restarted, so the next onEvaluateEnd skips showing a result;
     * onEvaluateEnd clears it again.
     */
    public boolean resultSkipped;
    public String recognizedText;
    public LearnVideoDialogItem pendingItem;
    public Map<String, Object> extraParams;
    /**
     * Set by openAudio, continuePlay and changeFullScreen; the completion listener restores the
     * portrait layout only while it is false.
     */
    public boolean completed;
    public int credit;
    public int gold;

    /**
     * True once the last line's recite phase is passed; persisted as "isFinish" and makes later
     * layout calls post postFlags(true, true, true).
     */
    public boolean finished;
    /**
     * Defaults to "0" until continuePlay replaces it with the host activity's count text; passed
     * to recordWordScore.
     */
    public String studyId = "0";
    public QuestionAnswer questionAnswer;
    public double lastAccuracy;

    @Override
    public int setView() {
        // Layout inflated for this page.
        return R.layout.frg_learn_video_short_dialog_list_take_interact;
    }

    @Override
    public void setupComponent(AppComponent component) {
    }

    @Override
    public void getArgs(Bundle b) {
        // With no bundle, courseId and moduleJson stay null. The keys match those written by
        // newInstance.
        if (b == null) {
            return;
        }
        courseId = b.getString("COURSE_ID");
        moduleJson = b.getString("moduleJson");
    }

    @Override
    public void initView() {
        super.initView();
        // Must be set before continuePlay, which calls presenter.loadModule.
        presenter = new QuestionAnswerPresenter(this);
        gradeList = new ArrayList<>();
        gradeHistory = new ArrayList<>();
        isRecite = false;
        readyToRecord = true;
        hasRecorded = false;
        recordAttempts = 0;
        extraParams = new HashMap<>();
        pendingNextPage = false;
        completed = false;
        questionStarted = false;
        // Parsed here so postOmnipotentResource has data before showVideoDialog replaces it with
        // the presenter's copy.
        videoDialog = GsonU.convert(moduleJson, LearnVideoDialog.class);
        videoPosition = 0;
        recordState = RECORD_IDLE;
        rlRecord.setVisibility(View.GONE);


        addScoreView();

        // Set before continuePlay because continuePlay returns at once while isActive is false.
        isActive = true;

        continuePlay();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Restores the finished and attempt-count state written by onSaveInstanceState before the
        // base class runs.
        if (null != savedInstanceState) {
            finished = savedInstanceState.getBoolean("isFinish", false);
            recordCount = savedInstanceState.getInt("recordCount", 0);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onShown() {
        // Starts playback only when the page is live and visible.
        if (!isActive || !visibleToUser) {
            return;
        }
        startVideo();
    }

    @Override
    public void openAudio() {
        if (!visibleToUser) {
            return;
        }
        llContainer.setVisibility(View.VISIBLE);
        rlRecord.setVisibility(View.VISIBLE);
        flVideo.setLayoutParams(videoParams);
        completed = true;
        flVideo.setOnTouchListener(null);
        if (finished) {
            postFlags(true, true, true);
        } else {
            postFlags(false, true, false);
        }
    }

    @Override
    public void isInPlaybackState() {
        if (!visibleToUser) {
            return;
        }
        rlRecord.setVisibility(View.GONE);
        llContainer.setVisibility(View.GONE);
        flVideo.setLayoutParams(videoParams);
        flVideo.setOnTouchListener(null);
        postFlagSetFull(false, false, false, true);
    }

    @Override
    public void resetState() {
        if (!isActive) {
            return;
        }
        hasRecorded = false;
        isRecite = false;
        recordAttempts = 0;
        llContainer.setVisibility(View.GONE);
        rlRecord.setVisibility(View.GONE);
        btnRecord.setImageView(R.drawable.icon_btn_record);
        btnRecord.setText(getString(R.string.icon_read));
        dispatchRecordState();
        if (videoView != null) {
            videoView.pause();
        }
        flVideoShade.setVisibility(View.GONE);
        videoPosition = 0;
        trackSessionData();
    }

    @Override
    public void continuePlay() {
        if (!isActive || !visibleToUser) {
            return;
        }
        if(!isActivityAlive()){
            return;
        }
        // Throws if the activity is gone; the cast requires the host to be a
        // BaseCountDataBrivoVioDataActivity.
        studyId = Objects.requireNonNull(((BaseCountDataBrivoVioDataActivity) getActivity())).getCountText();
        isRecite = false;
        recordAttempts = 0;
        readyToRecord = true;
        hasRecorded = false;
        btnRecord.setImageView(R.drawable.icon_btn_record_grey);
        btnRecord.setText(getString(R.string.icon_read));
        btnRecord.setVisibility(View.VISIBLE);
        completed = false;
        questionStarted = false;
        llContainer.setVisibility(View.VISIBLE);
        rlRecord.setVisibility(View.VISIBLE);
        // 16:9 height from the screen width using integer division: a width of 1080 gives 9720 /
        // 16 = 607.
        videoHeight = StudentApplication.getScreenWidth() * 9 / 16;
        videoParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, videoHeight);
        videoParams.setMargins(0, 0, 0, margin);
        flVideo.setLayoutParams(videoParams);
        flVideo.setOnTouchListener(null);
        rlRecord.setVisibility(View.VISIBLE);
        // Both branches leave completed true; the finished flag only picks which flags are posted.
        if (finished) {
            completed = true;
            postFlags(true, true, true);
        } else {
            completed = true;
            postFlags(false, true, false);
        }
        ivNext.setVisibility(View.GONE);

        // A new adapter and item list on each call, so progress from an earlier run is dropped.
        layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvVideoDialog.setLayoutManager(layoutManager);
        adapter = new LearnVideoShortDialogListBrivoVioAdapter(context);
        items = new ArrayList<>();

        audioLengthList = new ArrayList<>();
        audioParagraphList = new ArrayList<>();
        audioAsrList = new ArrayList<>();
        audioCreditList = new ArrayList<>();
        audioGoldList = new ArrayList<>();
        dictionaryList = new ArrayList<>();
        audioScoreList = new ArrayList<>();
        accuracyList = new ArrayList<>();

        // Word counts restart here; accumulateWordCounts adds the current script once per page,
        // and the total goes into getLearningStatistics.
        wordCount = 0;
        startTime15 = System.currentTimeMillis();
        // The presenter answers through showVideoDialog, which fills items and the video path.
        presenter.loadModule(moduleJson);
        setCompletionListener();
        postLoginFlag(false);
    }

    public String getStudyId() {
        return studyId;
    }

    @Subscribe
    public void pauseVideo(ActiveFlag event) {
        if (!isActive || !visibleToUser) {
            return;
        }
        if (event.isPause()) {
            return;
        }
        hideVideoFrame();
    }

    @Subscribe
    public void changeFullScreen(FullScreenChangeEvent event) {
        if (!isActive || !visibleToUser) {
            return;
        }
        if (event.isFullScreen()) {
            videoParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            videoParams.setMargins(0, 0, 0, 0);
            isInPlaybackState();
        } else {
            completed = true;
            adjustVideoLayout();
        }
    }

    @Subscribe
    public void releaseAudioFunc(ReleaseAudioEvent event) {
        if (isActive && visibleToUser) {
            if (presenter != null) {
                presenter.release();
            }
        }
    }

    /**
     * Releases the presenter when a recording is speaking or paused and does nothing when idle;
     * recordState itself is left for the presenter callbacks to change.
     */
    public void dispatchRecordState() {
        if (recordState == RECORD_SPEAKING) {
            presenter.release();
        } else if (recordState == RECORD_PAUSED) {
            presenter.release();
        }
    }

    @Override
    public void setListener() {
        // throttleFirst counts only the first click in each 3-second window.
        RxView.clicks(ivNext).throttleFirst(3000L, TimeUnit.MILLISECONDS).subscribe(aVoid -> {

        }, Logger::reportThrowable);
        bindRecordButton();
        // The replay button hides the end-of-video shade, stops any recording in progress and
        // restarts the video.
        RxView.clicks(ibShadeReplay).throttleFirst(3000L, TimeUnit.MILLISECONDS).subscribe(aVoid -> {
            flVideoShade.setVisibility(View.GONE);
            dispatchRecordState();
            videoView.start();
        }, Logger::reportThrowable);
        // Several layout methods later replace this touch listener with null.
        flVideo.setOnTouchListener(new VideoTouchListener(this));
    }

    private void addScoreView() {
        // The coin and credit bubble is added over the root layout once per initView.
        scoreBubble = new RecordCoinView(context);
        rlRoot.addView(scoreBubble);
    }

    /**
     * Shows the reward, then decides after 300 ms whether the line moves on. Reading: 0 or 1
     * attempts change nothing; 2 or 3 switch to reciting only if gradeList has "A" or "A_PLUS"; 4
     * or more switch regardless. Reciting: 0 or 1 attempts advance only with such a grade; more
     * attempts advance regardless. Advancing moves to the next line, or on the last line sets
     * finished, pendingNextPage and the next arrow.
     */
    private void showScore(long gold, long credit, double score) {
        // Zero gold skips the bubble and leaves recordCount unchanged; the amounts are scaled by
        // the base class helpers before display.
        if (gold != 0 && scoreBubble != null && getUserVisibleHint() && isActivityAlive()) {
            recordCount++;
            if (scoreBubble != null && getUserVisibleHint() && isActivityAlive()) {
                gold = scaledDurationAltNoFlag(gold);
                credit = scaledDurationAltDefault(credit);
                scoreBubble.setVisibility(View.VISIBLE);
                scoreBubble.showRecordResult(gold, credit);
            }
        }

        Observable.timer(300L, TimeUnit.MILLISECONDS)
                .compose(applyIoSchedulers())
                .subscribe(aVoid -> {
                    Logger.logInfo("dialogVideo adapter.getCurrentItem()  " + adapter.getCurrentIndex() + "  isRecite  " + isRecite + " adapter.getItemCount() - 1" + (adapter.getItemCount() - 1) + " recorderCountForMember " + recordAttempts);
                    // True for every line except the last, e.g. index 2 of 4 items, since 2 < 3.
                    if (adapter.getCurrentIndex() < adapter.getItemCount() - 1) {
                        ivNext.setVisibility(View.GONE);
                        if (isRecite) {
                            if (recordAttempts == 1 || recordAttempts == 0) {
                                // Example: reciting with recordAttempts 1 and gradeList ["B", "A"]
                                // advances; with ["B"] the student stays on the line.
                                if (gradeList.contains("A_PLUS") || gradeList.contains("A")) {
                                    isRecite = false;
                                    recordAttempts = 0;
                                    gradeList.clear();
                                    goToPreviousItem();
                                    showResultFeedback();
                                    Logger.logInfo("dialogVideo 角色一 背 2到3次  isRecite  " + isRecite);
                                }
                            } else {
                                isRecite = false;
                                recordAttempts = 0;
                                gradeList.clear();
                                goToPreviousItem();
                                showResultFeedback();
                                Logger.logInfo("dialogVideo 角色一 背  4次  isRecite  " + isRecite);

                            }
                        } else {
                            if (recordAttempts == 1 || recordAttempts == 0) {
                            } else if (recordAttempts == 2 || recordAttempts == 3) {
                                if (gradeList.contains("A_PLUS") || gradeList.contains("A")) {
                                    isRecite = true;
                                    recordAttempts = 0;
                                    gradeList.clear();
                                    btnRecord.setImageView(R.drawable.icon_read_recite);
                                    btnRecord.setText(getString(R.string.recite_module));
                                    Logger.logInfo("dialogVideo 角色一 读  isRecite  " + isRecite);
                                }

                            } else {
                                isRecite = true;
                                gradeList.clear();
                                recordAttempts = 0;
                                btnRecord.setImageView(R.drawable.icon_read_recite);
                                btnRecord.setText(getString(R.string.recite_module));
                                Logger.logInfo("dialogVideo 角色一 读  isRecite  " + isRecite);
                            }
                        }

                    } else {
                        if (isRecite) {
                            if (recordAttempts == 1 || recordAttempts == 0) {
                                if (gradeList.contains("A_PLUS") || gradeList.contains("A")) {
                                    // Last line passed in recite mode: the page is marked finished
                                    // and the next arrow is shown.
                                    pendingNextPage = true;
                                    finished = true;
                                    Observable.timer(200L, TimeUnit.MILLISECONDS)
                                            .compose(applyIoSchedulers())
                                            .subscribe(aVoid1 -> {

                                            }, CrashReporter::reportException);
                                    btnRecord.setVisibility(View.VISIBLE);
                                    ivNext.setVisibility(View.VISIBLE);
                                    recordAttempts = 0;
                                    postFlags(true, true, true);
                                    Logger.logInfo("dialogVideo  读  2到3次 下一页 isRecite  " + isRecite);
                                    showResultFeedback();
                                }
                            } else {
                                Observable.timer(200L, TimeUnit.MILLISECONDS)
                                        .compose(applyIoSchedulers())
                                        .subscribe(aVoid1 -> {

                                        }, CrashReporter::reportException);
                                btnRecord.setVisibility(View.VISIBLE);
                                ivNext.setVisibility(View.VISIBLE);
                                recordAttempts = 0;
                                pendingNextPage = true;
                                finished = true;
                                postFlags(true, true, true);
                                Logger.logInfo("dialogVideo  读  4次 下一页 isRecite  " + isRecite);
                                showResultFeedback();
                            }

                        } else {
                            if (recordAttempts == 1 || recordAttempts == 0) {
                            } else if (recordAttempts == 2 || recordAttempts == 3) {
                                if (gradeList.contains("A_PLUS") || gradeList.contains("A")) {
                                    isRecite = true;
                                    recordAttempts = 0;
                                    gradeList.clear();
                                    btnRecord.setImageView(R.drawable.icon_read_recite);
                                    btnRecord.setText(getString(R.string.recite_module));
                                    Logger.logInfo("dialogVideo 2到3次 读  isRecite  " + isRecite);
                                }

                            } else {
                                isRecite = true;
                                gradeList.clear();
                                recordAttempts = 0;
                                btnRecord.setImageView(R.drawable.icon_read_recite);
                                btnRecord.setText(getString(R.string.recite_module));
                                Logger.logInfo("dialogVideo 4次 读  isRecite  " + isRecite);
                            }
                        }
                    }
                }, CrashReporter::reportException);
        // Empty or null recognized text counts as zero words, so countStemWords is never given it.
        if (StringUtils.isEmpty(recognizedText)) {
            recordCountRecord(courseId, currentScript, score, (int) gold, credit, 0, recognizedText, durationSeconds, recordStartTime);
        } else {
            recordCountRecord(courseId, currentScript, score, (int) gold, credit, countStemWords(recognizedText), recognizedText, durationSeconds, recordStartTime);
        }


        // Running totals reported as "gold" and "credit" in trackSessionData.
        this.gold += (int) gold;
        this.credit += credit;

        // The four lists are appended together for each scored attempt, so one index refers to the
        // same attempt in all of them.
        audioLengthList.add(recordDuration);
        audioCreditList.add((int) credit);
        audioGoldList.add((int) gold);
        audioAsrList.add(recognizedText);
    }

    public void scrollToPosition(int index) {
        // Jumps when the target is at or above the first visible row or below the last. When the
        // target is on screen, it smooth-scrolls by the row's top so the row reaches the top.
        // Child views are counted from the first visible row: first = 3 and index = 5 gives child
        // 2.
        int first = layoutManager.findFirstVisibleItemPosition();
        int last = layoutManager.findLastVisibleItemPosition();
        if (index <= first) {
            rvVideoDialog.scrollToPosition(index);
        } else if (index <= last) {
            int top = rvVideoDialog.getChildAt(index - first).getTop();
            rvVideoDialog.smoothScrollBy(0, top);
        } else {
            rvVideoDialog.scrollToPosition(index);
        }
    }

    @Override
    public void postOmnipotentResource() {
        // Posts the video as a "VIDEO" resource only when the module lists at least one omnipotent
        // action.
        if (isActive && visibleToUser) {
            if (!ListU.notEmpty(videoDialog.getOmnipotent_im())) {
                return;
            }
            LearnOmnipotentModel learnOmnipotentModel = new LearnOmnipotentModel();
            learnOmnipotentModel.setResource(videoDialog.getVideo());
            learnOmnipotentModel.setType("VIDEO");
            OttoManager.getInstance().post(learnOmnipotentModel);
        }
    }

    @Override
    public void showVideoDialog(LearnVideoDialog dialog) {
        videoDialog = dialog;
        List<LearnOmnipotentIm> omnipotentIms = videoDialog.getOmnipotent_im();
        if (ListU.notEmpty(omnipotentIms)) {
            Logger.logInfo("消息前 视频短对话全左 omnipotent_im " + omnipotentIms.size());
            Iterator<LearnOmnipotentIm> iterator = omnipotentIms.iterator();
            while (iterator.hasNext()) {
                String emotionIm = iterator.next().getAction();
                if (StringUtils.equals(emotionIm, "omnipotent_play_video_file")) {
                    iterator.remove();
                }
            }
            Logger.logInfo("消息后 视频短对话全左 omnipotent_im " + omnipotentIms.size());
            // 去掉命令中的 _audio 后缀再保存
            if (ListU.notEmpty(omnipotentIms)) {
                String action = omnipotentIms.get(0).getAction();
                // substringBefore cuts at the first "_audio", so "x_audio_y" becomes "x".
                if (StringUtils.contains(action, "_audio")) {
                    commandKey = StringUtils.substringBefore(action, "_audio");
                } else {
                    commandKey = action;
                }
            }

        }

        Logger.logInfo("线下三师课   视频短对话，左右模板数据命令   " + commandKey);

        items.clear();
        items = dialog.getList();
        // The raw video value is reported as "video_id" before it is mapped to a local saved-file
        // path for the player.
        videoPath = dialog.getVideo();
        putExtraParam("video_id", videoPath);
        videoPath = StaticResources.getSaveFilePath(videoPath);
        videoView.setVideoPath(videoPath);
        videoView.setMediaController(videoController);
        ImageLoader.INSTANCE.loadVideoFrame(context, videoPath, ivVideoFrame, 1L);
        adapter.setActorAvatars(dialog.getActors());

        // Only a non-empty list is given to the adapter; the first line's script is looked up with
        // the argument 11.
        if (ListU.notEmpty(items)) {
            adapter.setDialogItems(items);
            lookupWord(items.get(0).getScript(), 11);
        }
        adapter.setListener(new LearnVideoShortDialogListAdapterListener(this));
        rvVideoDialog.setAdapter(adapter);

        llContainer.setVisibility(View.VISIBLE);

        if (videoView != null) {
            videoView.openVideo();
            videoView.setFirstPlay(true);
            // Once the video is prepared, any recording still in progress is released.
            videoView.setOnPreparedListener(mp -> {
                dispatchRecordState();
            });
        }
        pageTimes++;

        if (videoController != null) {
            videoController.setCallback(new LearnVideoShortDialogShadeListener(this));
        }
    }


    public void handleNextClick() {
        // Ignored once the fragment is detached.
        if (getActivity() == null) {
            return;
        }
        handleRecordAction();
    }

    private void handleRecordAction() {
        // Idle starts evaluation of the current line if the index is inside items. Speaking
        // toggles the recorder through the presenter. Paused marks the result as skipped,
        // releases, and re-evaluates the same script after 100 ms.
        if (recordState == RECORD_IDLE) {
            tvNext.setVisibility(View.GONE);
            if (ListU.notEmpty(items) && adapter.getCurrentIndex() < items.size()) {
                currentItem = items.get(adapter.getCurrentIndex());
                startEvaluation(items.get(adapter.getCurrentIndex()).getScript());
            }
            adapter.notifyDataSetChanged();
        } else if (recordState == RECORD_SPEAKING) {
            startRecording();
        } else if (recordState == RECORD_PAUSED) {
            // Makes the next onEvaluateEnd skip the result of the recording that is being
            // abandoned.
            resultSkipped = true;
            presenter.release();
            Observable.timer(100L, TimeUnit.MILLISECONDS)
                    .compose(applyIoSchedulers())
                    .subscribe(aVoid -> {
                        presenter.startEvaluation(currentScript, "YZS_NORMAL");
                    }, CrashReporter::reportException);
        }
    }


    private void bindRecordButton() {
        // The record button and the voice-line view both lead to handleRecordAction; taps on the
        // voice line are throttled to one per 500 ms.
        btnRecord.setListener(new LearnVideoShortDialogListCloseListener(this));
        RxView.clicks(viewVoiceLine)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> {
                    if (getActivity() == null) {
                        return;
                    }
                    handleRecordAction();
                }, Logger::reportThrowable);
    }

    public void startEvaluation(String script) {
        // 先暂停视频
        if (videoView != null && videoView.isPlaying()) {
            videoView.pause();
        }
        this.currentScript = script;
        presenter.startEvaluation(this.currentScript, "YZS_NORMAL");
    }

    private void adjustVideoLayout() {
        // Animates from the old height's centring offset before videoHeight is recomputed: a
        // screen height of 1920 and a video height of 607 give an offset of 656.
        ViewAnimations.translateLayoutY(flVideo, (StudentApplication.getScreenHeight() - videoHeight) / 2, 0.0F);
        videoHeight = StudentApplication.getScreenWidth() * 9 / 16;
        videoParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, videoHeight);
        videoParams.setMargins(0, 0, 0, margin);
        flVideo.setLayoutParams(videoParams);
        ScreenStateEvent screenStateEvent = new ScreenStateEvent();
        screenStateEvent.setFullScreen(false);
        OttoManager.getInstance().post(screenStateEvent);
        // openAudio runs 420 ms later to restore the record area after the layout change.
        Observable.timer(420L, TimeUnit.MILLISECONDS)
                .compose(applyIoSchedulers())
                .subscribe(aLong -> {
                    openAudio();
                }, CrashReporter::reportException);
    }

    private void setCompletionListener() {
        // Every completion shows the replay shade with its click listener removed. The first
        // completion in portrait, while completed is still false, also restores the record area
        // and the normal video layout.
        videoView.setOnCompletionListener(mp -> {
            if (!completed) {
                if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    llContainer.setVisibility(View.VISIBLE);
                    rlRecord.setVisibility(View.VISIBLE);
                    videoController.hide();
                    adjustVideoLayout();
                    completed = true;
                }

                flVideoShade.setVisibility(View.VISIBLE);
                flVideoShade.setOnClickListener(null);
            } else {
                flVideoShade.setVisibility(View.VISIBLE);
                flVideoShade.setOnClickListener(null);
            }
        });
    }


    private void startRecording() {
        presenter.toggleRecording();
    }

    @Override
    public void onRecordStart() {
        speechStartTime = System.currentTimeMillis();
        onRecordStarted();
        hasRecorded = false;
        recordStartTime = System.currentTimeMillis();
        recordState = RECORD_SPEAKING;
        similarity = null;

        btnRecord.setVisibility(View.GONE);
        rlRecord.setVisibility(View.INVISIBLE);
        llVoiceLine.setVisibility(View.VISIBLE);
        adapter.setInteractionLocked(isRecite);
        adapter.setMode(recordState);
        adapter.notifyDataSetChanged();
        scrollToPosition(adapter.getCurrentIndex());
    }

    @Override
    public void onRecordStop() {
        recordState = RECORD_PAUSED;
    }

    @Override
    public void onRecordingFinished() {
        if (!isActivityAlive()) {
            return;
        }
        if (!visibleToUser) {
            return;
        }
        activity.runOnUiThread(() -> {
            onRecordStopped();
            recordState = RECORD_IDLE;
            recordDuration = System.currentTimeMillis() - recordStartTime;
            durationSeconds = recordDuration > 0 ? recordDuration / 1000 : 0;
            resetRecordUi();
            presenter.toggleRecording();
        });
    }

    @Override
    public void onRecordingCancelled() {
        if (!isActivityAlive()) {
            return;
        }
        recordState = RECORD_IDLE;
        durationSeconds = 0;
        recordDuration = 0;
        resetRecordUi();
    }

    @Override
    public void onEvaluateEnd() {
        if (!isActivityAlive()) {
            return;
        }
        recordState = RECORD_IDLE;
        if (isActivityAlive() && !resultSkipped) {
            if (StringUtils.equals(engineType, "iFly")) {
                showSimilarityResult(ivSpeechResult, similarity, btnRecord, false);
            } else {
                showScoreResult(ivSpeechResult, score6, btnRecord, false);
            }
        }
        resultSkipped = false;
    }

    @Override
    public void onError(String message, String engine) {
        if (!isActivityAlive()) {
            return;
        }
        onTip(message);
        FileU.deleteFile(new File(AudioPaths.getRawMp3Path()));
        recordState = RECORD_IDLE;
        durationSeconds = 0;
        recordDuration = 0;
        engineType = engine;
        VoiceEngineHelper.trackVoiceRequest(engineType, durationSeconds, message, 0.0F);
    }


    @Override
    public void onVolumeChanged(int volume) {
        if(!isActivityAlive()){
            return;
        }
        if (volume < 10) {
            silenceStart = System.currentTimeMillis();
        } else {
            silenceStart = 0;
        }
        activity.runOnUiThread(new LearnVideoShortDialogListVolumeUpdater(this, volume));
    }

    @Override
    public void onAudioRecognized(String text, String engine) {
        if(!isActivityAlive()){
            return;
        }
        if (!questionStarted) {
            if (ListU.notEmpty(items) && adapter.getCurrentIndex() < items.size()) {
                accumulateWordCounts(TextFormatter.parseIndexedTexts(items.get(adapter.getCurrentIndex()).getScript()));
            }
            questionStarted = true;
        }
        engineType = engine;
        this.recognizedText = text;
        if (postReciteRecording(recordCount)) {
            return;
        }
        presenter.evaluateText(currentScript, text);
    }

    @Override
    public void showEvaluateResult(YZS yzs) {
        if (!isActivityAlive()) {
            return;
        }
        engineType = "yzs";
        if (!postReciteRecording(recordCount)) {
            score6 = ((YZSLines) yzs.getLines().get(0)).getScore() / 100.0;
            audioPath = yzs.getUrl();
            String evaluatedText = stripPunctuation(currentScript);
            long credit;
            long gold;
            if (StringUtils.isNotEmpty(evaluatedText)) {
                credit = scoreWeighted(score6, evaluatedText.length());
                gold = credit != 1L ? (long) Math.ceil(credit / 2.0) : 1L;
            } else {
                credit = 0L;
                gold = 0L;
            }
            putExtraParam("audio_url", audioPath);
            VoiceEngineHelper.trackVoiceRequest(engineType, durationSeconds, "", credit);
            recordWordScore(currentScript, false, score6, studyId);
            // The same grade goes into both lists, which are cleared at different times.
            gradeList.add(computeGradeFor(currentScript, isRecite, score6));
            gradeHistory.add(computeGradeFor(currentScript, isRecite, score6));
            showScore(gold, credit, score6);
        }
    }

    @Override
    public void showSimilarity(Similarity similarity) {
        if(!isActivityAlive()){
            return;
        }
        this.similarity = similarity;

        if (similarity == null) {
            return;
        }
        double accuracy = similarity.getEqual();
        lastAccuracy = accuracy;
        accuracyList.add(accuracy);
        long gold = similarity.getCoins();
        long credit = similarity.getCredit();
        VoiceEngineHelper.trackVoiceRequest(engineType, durationSeconds, "", credit);
        recordWordScore(currentScript, false, accuracy, studyId);
        gradeList.add(computeGradeFor(currentScript, isRecite, accuracy));
        gradeHistory.add(computeGradeFor(currentScript, isRecite, accuracy));
        showScore(gold, credit, accuracy);
    }

    @Override
    public void showQuestionAnswer(QuestionAnswer questionAnswer) {
        Logger.logInfo(questionAnswer);
        this.questionAnswer = questionAnswer;
    }

    @Override
    public LearningStatistics getLearningStatistics() {
        // 一轮讲解总时长
        int actualListenDuring = (int) (System.currentTimeMillis() - startTime15);
        LearningStatistics learningStatistics = getLearningStatisticsOrNew();
        if (videoView != null) {
            int videoTime = (int) videoView.getListenDuring();
            if (videoTime > actualListenDuring)
                videoTime = actualListenDuring;

            long goalId;
            UserProfile student = StudentInfoHelper.getCurrentStudent();
            if (student == null || student.getGoalid() == null) {
                goalId = 0;
            } else {
                goalId = student.getGoalid();
            }

            CountListenBean listenBean = new CountListenBean();
            listenBean.setUserId(StudentApplication.getStudentId());
            listenBean.setLevel((int) goalId);
            listenBean.setMd5("");
            listenBean.setCount(1);
            listenBean.setWordCount(wordCount);
            listenBean.setSpeed(1);
            listenBean.setDuration(videoTime / 1000);

            learningStatistics.setCountListenBean(listenBean);
        }
        return learningStatistics;
    }

    @Override
    public void onResume() {
        super.onResume();
        startTime15 = System.currentTimeMillis();
        if (visibleToUser) {
            if (videoView != null) {
                videoView.openVideo();
                videoView.seekTo(videoPosition);
                if (videoView.firstPlay) {
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (visibleToUser) {
            if (videoView != null) {
                videoView.pause();
                videoPosition = videoView.getCurrentPosition();
                videoView.stopPlayback();
                videoView.release(true);
            }
            dispatchRecordState();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    public void startVideo() {
        // Hides the still frame so the live video shows through.
        hideVideoFrame();
        if (videoView != null) {
            videoView.start();
        }
    }

    private void hideVideoFrame() {
        // The still frame is loaded in showVideoDialog and hidden only once playback starts.
        if (ivVideoFrame != null && ivVideoFrame.getVisibility() == View.VISIBLE) {
            ivVideoFrame.setVisibility(View.GONE);
        }

    }

    @Override
    public void onDestroyView() {
        // Cleared first so event handlers that fire during teardown return early.
        isActive = false;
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

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putBoolean("isFinish", finished);
        outState.putInt("recordCount", recordCount);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onProgress(int progress) {
        videoController.setProgress(progress);
    }

    @Subscribe
    public void resetBtn(ResetRecordButtonEvent event) {
        if(!isActivityAlive()){
            return;
        }
        if (!isActive || !visibleToUser) {
            return;
        }
        btnRecord.setText(getString(R.string.icon_read));
        btnRecord.setImageView(R.drawable.icon_btn_record);
    }

    /**
     * showScore calls this only when the index is below the last item, so index + 1 stays inside
     * items.
     */
    private void goToPreviousItem() {
        adapter.setShowNext(true);
        int index = adapter.getCurrentIndex();
        // Moves the adapter's current index forward by one and turns on its next marker, then
        // refreshes with the current record state.
        adapter.setCurrentIndex(index + 1);
        refreshAdapter();
    }

    /**
     * Tells the host activity the session ended and greys the record button. It then reports
     * whether any grade since the last clear was "A" or "A_PLUS" and clears those grades; an empty
     * history skips the report.
     */
    public void showResultFeedback() {
        if (getActivity() != null) {
            ((BaseCountDataBrivoVioDataActivity) getActivity()).onSessionEnd();
            btnRecord.setImageView(R.drawable.icon_btn_record_grey);
            btnRecord.setText(getString(R.string.icon_read));
        }
        if (ListU.notEmpty(gradeHistory)) {
            boolean satisfied = gradeHistory.contains("A_PLUS") || gradeHistory.contains("A");
            EventTracker.reportDebug("视频短对话模板全左，朗读是否达标" + satisfied);
            ((BaseCountDataBrivoVioDataActivity) getActivity()).setRecording(satisfied);
            gradeHistory.clear();
        }
    }

    private void refreshAdapter() {
        adapter.setMode(recordState);
        adapter.notifyDataSetChanged();
        // Index 0 needs no scroll, since the list starts there.
        if (adapter.getCurrentIndex() != 0) {
            scrollToPosition(adapter.getCurrentIndex());
        }
    }

    private void trackSessionData() {
        // Returns without reporting when CourseHelper.enabled is set. Otherwise it collects
        // playback counters and the per-attempt arrays as extra params and sends them as one
        // tracking event.
        if (CourseHelper.enabled) {
            return;
        }
        if (videoView != null) {
            putExtraParam("paused_times", videoView.pausedTimes);
            putExtraParam("changed_position", videoView.changedPosition);
            putExtraParam("ended_position", videoView.getCurrentPosition());
            // Listening duration is the current position when the position never changed, and the
            // full original length otherwise.
            putExtraParam("listening_duration", videoView.changedPosition == 0 ? videoView.getCurrentPosition() : videoView.originalLength);
            putExtraParam("audio_original_length", videoView.originalLength);
            putExtraParam("interrupted", videoView.isInterrupted());
        }
        putExtraParam("audio_length_array", audioLengthList);
        putExtraParam("audio_paragraph_array", audioParagraphList);

        putExtraParam("audio_asr_array", audioAsrList);
        putExtraParam("audio_credit_array", audioCreditList);
        putExtraParam("audio_gold_array", audioGoldList);
        putExtraParam("gold", gold);
        putExtraParam("credit", credit);
        putExtraParam("dictionary_array", dictionaryList);
        putExtraParam("expand_tips", false);
        putExtraParam("evaluation", evaluation);
        putExtraParam("page_times", pageTimes);
        putExtraParam("problem_checksum", videoDialog.getChecksum());
        putExtraParam("source_voice", engineType);
        putExtraParam("audio_score_array", audioScoreList);
        putExtraParam("accuracy", accuracyList);

        trackEventWithParams("track", "student_template_learning_video_dialogue");
    }

    private void resetRecordUi() {
        // Runs on the UI thread and checks the activity again there. The button shows the recite
        // icon in recite mode and the "again" icon in read mode, and the attempt is counted last.
        activity.runOnUiThread(() -> {
            if (!isActivityAlive()) {
                return;
            }
            llVoiceLine.setVisibility(View.INVISIBLE);
            rlRecord.setVisibility(View.VISIBLE);
            tvVoiceRemind.setText("");
            voiceRemindVisible = false;
            tvVoiceRemind.setVisibility(View.INVISIBLE);
            adapter.setInteractionLocked(false);
            if (isRecite) {
                btnRecord.setImageView(R.drawable.icon_btn_record_recite);
                btnRecord.setText(getString(R.string.icon_recite));
            } else {
                btnRecord.setImageView(R.drawable.icon_btn_record_again);
                btnRecord.setText(getString(R.string.icon_read));
            }
            btnRecord.setVisibility(View.VISIBLE);
            refreshAdapter();
            recordAttempts++;
        });
    }

    public void handleCommand(String msg) {
        // Applies a remote command to jump to a line. Messages containing the saved commandKey are
        // ignored. Otherwise the part before "_audio" is stored, the number after the last
        // "omnipotent_video_short_dialog_read_recite_" becomes the current index, and the progress
        // of that line is reset.
        if(!isActivityAlive()){
            return;
        }
        if (!isActive || !visibleToUser) {
            return;
        }
        Logger.logInfo("线下三师课  视频短对话，左右模板数据命令 当前页面保存的命令是：" + commandKey + " 操作命令是 " + msg);
        // With commandKey still null, StringUtils.contains returns false, so the first command is
        // always applied.
        if (StringUtils.contains(msg, commandKey)) {
            // 与当前保存的命令重复时忽略
            return;
        } else {
            if (StringUtils.contains(msg, "_audio")) {
                commandKey = StringUtils.substringBefore(msg, "_audio");
                msg = commandKey;
            } else {
                commandKey = msg;
            }
            Logger.logInfo("线下三师课 视频短对话，左右模板数据命令  当前页面 新 保存的命令是" + msg);
        }
        if (ListU.notEmpty(items)) {
            if (StringUtils.contains(msg, "omnipotent_video_short_dialog_read_recite_")) {
                // "..._read_recite_2" selects index 2; a suffix that is not a number makes
                // parseInt throw NumberFormatException.
                int needPosition = Integer.parseInt(StringUtils.substringAfterLast(msg, "omnipotent_video_short_dialog_read_recite_"));
                Logger.logInfo("消息 needPosition " + needPosition);
                adapter.setCurrentIndex(needPosition);
                scrollToPosition(adapter.getCurrentIndex());
                adapter.setShowNext(false);
                adapter.setInteractionLocked(false);
                recordAttempts = 0;
                isRecite = false;
                gradeList.clear();
                gradeHistory.clear();
                recordState = RECORD_IDLE;
                adapter.setMode(recordState);
                adapter.notifyDataSetChanged();
                btnRecord.setImageView(R.drawable.icon_btn_record);
                btnRecord.setText(getString(R.string.icon_read));
                btnRecord.setVisibility(View.VISIBLE);
            } else {
                EventTracker.reportDebug("视频短对话，全左模板数据命令有问题无拼");
            }
        } else {
            EventTracker.reportDebug("视频短对话，全左模板数据有问题");
        }
    }

    /**
     * Static access points that let the adapter, close, shade and volume listener classes call
     * into this fragment and read or set its fields.
     */
    public static void performNextClick(LearnVideoShortDialogListBrivoVioFragment fragment) {
        fragment.handleNextClick();
    }

    public static boolean isAlive(LearnVideoShortDialogListBrivoVioFragment fragment) {
        return fragment.isActivityAlive();
    }

    public static boolean checkAlive(LearnVideoShortDialogListBrivoVioFragment fragment) {
        return fragment.isActivityAlive();
    }

    public static Observable.Transformer schedulersOf(LearnVideoShortDialogListBrivoVioFragment fragment) {
        return fragment.applyIoSchedulers();
    }

    public static boolean verifyAlive(LearnVideoShortDialogListBrivoVioFragment fragment) {
        return fragment.isActivityAlive();
    }

    public static Observable.Transformer transformerOf(LearnVideoShortDialogListBrivoVioFragment fragment) {
        return fragment.applyIoSchedulers();
    }

    public static boolean isStillAlive(LearnVideoShortDialogListBrivoVioFragment fragment) {
        return fragment.isActivityAlive();
    }

    public static void dispatchRecordStateOf(LearnVideoShortDialogListBrivoVioFragment fragment) {
        fragment.dispatchRecordState();
    }

    public static int getRecordState(LearnVideoShortDialogListBrivoVioFragment fragment) {
        return fragment.recordState;
    }

    public static long getSilenceStart(LearnVideoShortDialogListBrivoVioFragment fragment) {
        return fragment.silenceStart;
    }

    public static long getSpeechStartTime(LearnVideoShortDialogListBrivoVioFragment fragment) {
        return fragment.speechStartTime;
    }

    public static boolean isVoiceRemindVisible(LearnVideoShortDialogListBrivoVioFragment fragment) {
        return fragment.voiceRemindVisible;
    }

    public static void showResultFeedbackOf(LearnVideoShortDialogListBrivoVioFragment fragment) {
        fragment.showResultFeedback();
    }

    public static boolean canInteract(LearnVideoShortDialogListBrivoVioFragment fragment) {
        return fragment.isActivityAlive();
    }

    public static Observable.Transformer ioTransformerOf(LearnVideoShortDialogListBrivoVioFragment fragment) {
        return fragment.applyIoSchedulers();
    }

    /**
     * Each setter stores the value on the fragment and returns the same value.
     */
    public static boolean setVoiceRemindVisible(LearnVideoShortDialogListBrivoVioFragment fragment, boolean voiceRemindVisible) {
        fragment.voiceRemindVisible = voiceRemindVisible;
        return voiceRemindVisible;
    }

    public static boolean setHasRecorded(LearnVideoShortDialogListBrivoVioFragment fragment, boolean hasRecorded) {
        fragment.hasRecorded = hasRecorded;
        return hasRecorded;
    }

    public static boolean setRecite(LearnVideoShortDialogListBrivoVioFragment fragment, boolean isRecite) {
        fragment.isRecite = isRecite;
        return isRecite;
    }

    public static boolean setQuestionStarted(LearnVideoShortDialogListBrivoVioFragment fragment, boolean questionStarted) {
        fragment.questionStarted = questionStarted;
        return questionStarted;
    }

    public static int setRecordAttempts(LearnVideoShortDialogListBrivoVioFragment fragment, int recordAttempts) {
        fragment.recordAttempts = recordAttempts;
        return recordAttempts;
    }

    public static void scrollToPositionOf(LearnVideoShortDialogListBrivoVioFragment fragment, int index) {
        fragment.scrollToPosition(index);
    }

    /**
     * Packs the course id and module JSON under the keys that getArgs reads back.
     */
    public static LearnVideoShortDialogListBrivoVioFragment newInstance(final String COURSE_ID, final String moduleJson) {
        LearnVideoShortDialogListBrivoVioFragment learnVideoShortDialogListBrivoVioFragment = new LearnVideoShortDialogListBrivoVioFragment();
        final Bundle bundle = new Bundle();
        bundle.putString("COURSE_ID", COURSE_ID);
        bundle.putString("moduleJson", moduleJson);
        learnVideoShortDialogListBrivoVioFragment.setArguments(bundle);
        return learnVideoShortDialogListBrivoVioFragment;
    }
}
