/*
 * Drives one word or expression card through repeated read-aloud and recite attempts, tracked by
 * an integer state: 0 is idle, 1 is recording and 2 is stopped. The record button or the voice
 * line calls onRecordClick, which asks the presenter to start an evaluation, and the
 * presenter-facing callbacks then move state between its three values. Recognized audio is scored
 * in one of two ways: locally from a self-engine JSON response, or by handing the recognized text
 * back to the presenter, whose scored results arrive through showEvaluateResult or showSimilarity.
 * Every scored path ends in showScoreResult. From the second result on, that method schedules a
 * one-second check that switches to recite mode once stepCount reaches 2 and fires the completion
 * callback once it reaches 4. Mutable fields such as state, readingDone, needsResume and
 * playbackPending tie the UI-thread callbacks to the RxJava timers.
 */
package com.alvodex.stu.ui.fragment.brivoVio;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import cn.selvonia.commons.OttoManager;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.FileU;
import cn.selvonia.commons.tools.GsonU;
import cn.selvonia.commons.tools.ListU;
import cn.selvonia.commons.tools.PreferenceU;

import com.alvodex.stu.CommApplication;
import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.model.LearningWord;
import com.alvodex.stu.model.Similarity;
import com.alvodex.stu.model.VoiceSelfRecognition;
import com.alvodex.stu.model.YZS;
import com.alvodex.stu.model.YZSLines;
import com.alvodex.stu.ui.commons.BaseCourseFragment;
import com.alvodex.stu.ui.fragment.LearnWordsExpressionsFragment;
import com.alvodex.stu.views.CustomImageButtonView;
import com.alvodex.stu.views.VoiceLineView;
import com.alvodex.stu.views.textview.SPAnnotationTextView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.JsonSyntaxException;
import com.jakewharton.rxbinding.view.RxView;
import com.squareup.otto.Subscribe;

import app.brivovio.callback.LearnWordsReadAndReciteVolumeRunnable;
import app.presenter2.CoursePagePresenter;
import app.log.CrashReporter;
import app.util.Logger;
import app.util.VoiceEngineHelper;
import app.util.TextFormatter;
import app.util.FrescoImageLoader;
import app.util.EventTracker;
import app.util.TextFormatter;
import app.util.StaticResources;
import app.common.widget.RecordCoinView;
import app.audio.CompleteCallback;
import app.contract.interact.DetailExpressionBrivoVioContact;
import app.event.StopOriginalVoiceEvent;
import app.shared.module.event.RecognitionResultEvent;
import app.net.AudioPaths;
import app.di.component.AppComponent;
import rx.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 单词、表达跟读背诵
 */

public class LearnWordsExpressionsReadAndReciteFragment extends BaseCourseFragment implements DetailExpressionBrivoVioContact.DetailExpressionView {
    /**
     * Bundle keys written by newInstance and read back in getArgs. COURSE_UPDATE carries the
     * recite-mode flag and DATE carries the flag that shows the index image.
     */
    private static final String COURSE_ID = "COURSE_ID";
    private static final String MODULE_JSON = "moduleJson";
    private static final String COURSE_UPDATE = "courseUpdate";
    private static final String DATE = "Date";

    @BindView(R.id.sv_content)
    public ScrollView svContent;
    @BindView(R.id.rl_record)
    public RelativeLayout rlRecord;
    @BindView(R.id.tv_text)
    public TextView tvText;
    @BindView(R.id.tv_submit)
    public TextView tvSubmit;
    @BindView(R.id.view_voice_line)
    public VoiceLineView viewVoiceLine;
    @BindView(R.id.tv_voice_remind)
    public TextView tvVoiceRemind;
    @BindView(R.id.ll_voice_line)
    public LinearLayout llVoiceLine;
    @BindView(R.id.tv_all_text)
    public TextView tvAllText;
    @BindView(R.id.tv_phonetic)
    public TextView tvPhonetic;
    @BindView(R.id.tv_definition)
    public TextView tvDefinition;
    @BindView(R.id.tv_next)
    public TextView tvNext;
    @BindView(R.id.iv_play_word)
    public ImageView ivPlayWord;
    @BindView(R.id.cibv_record)
    public CustomImageButtonView btnRecord;
    @BindView(R.id.tv_phrase)
    public SPAnnotationTextView tvPhrase;
    @BindView(R.id.iv_speech_result_top)
    public ImageView ivSpeechResultTop;

    @BindView(R.id.rl_phrase)
    public RelativeLayout rlPhrase;
    @BindView(R.id.tvGuide)
    public TextView tvGuide;
    @BindView(R.id.rlGuide)
    public RelativeLayout rlGuide;
    @BindView(R.id.rl_root)
    public RelativeLayout rlRoot;
    @BindView(R.id.iv_index_img)
    public SimpleDraweeView ivIndexImg;
    @BindView(R.id.rl_recite)
    public RelativeLayout rlRecite;
    @BindView(R.id.iv_next)
    public ImageView ivNext;
    @BindView(R.id.rl_definition)
    public RelativeLayout rlDefinition;
    @BindView(R.id.tv_translation)
    public TextView tvTranslation;
    /**
     * Filled from the arguments; initView parses moduleJson into learningWord, so it relies on
     * getArgs having run first.
     */
    public String courseId;
    public String moduleJson;
    public boolean recitWhita;
    /**
     * Chooses the recite or the read labels and the A-plus threshold; it starts from the arguments
     * and scheduleNextStep forces it true once stepCount reaches 2.
     */
    public boolean reciteMode;
    /**
     * Wall-clock milliseconds at which the current recording began, set in onRecordStart and used
     * for the elapsed time passed to onTimeout and for durationSeconds.
     */
    public long startTime = 0;
    /**
     * Whole seconds of the last recording; the self engine overwrites it with the wave length it
     * reports.
     */
    public long durationSeconds = 0;
    /**
     * Latest engine score divided by 100, so an engine value of 85 is stored as 0.85.
     */
    public double score;
    public RecordCoinView waveView;
    //引擎名称
    public String engineName;
    /**
     * For the self engine this is the before-sentence score divided by 100; showSimilarity sets it
     * to the similarity's equal value.
     */
    public double previousScore;
    public LearningWord learningWord;
    public String wordText;
    public boolean dateFlag;
    /**
     * 0 idle, 1 recording (set in onRecordStart), 2 stopped and awaiting a result (set in
     * onRecordStop); onRecordClick and defaultTextColor branch on it.
     */
    public int state;
    /**
     * Counts awarded results; it is passed to checkLimitAndPost, and when that returns true the
     * new result is dropped.
     */
    public int attemptCount;
    public Similarity similarity;
    public CompleteCallback callback;
    /**
     * Raw response from a non-self engine; it is sent for text evaluation, and showScore counts
     * its words.
     */
    public String lastRecognizedText;
    public boolean recording;
    /**
     * One grade from getGradeFor is appended for each scored result.
     */
    public List<String> attemptHistory;
    /**
     * Raised by resetToReadyUi and reset by recordMacReadUsage; scheduleNextStep compares it
     * against 2 and 4.
     */
    public int stepCount;
    /**
     * The first showScoreResult only sets this flag, and later calls also schedule the next step.
     */
    public boolean resultShown;  //结果已显示
    /**
     * Set in onRecordStop and cleared in onEvaluateEnd; onRecordClick uses it to finish a pending
     * recording before starting another.
     */
    public boolean readingDone; //true 录音读完
    /**
     * Overwritten with the current time on every volume reading below 10 and set back to 0 by a
     * louder one.
     */
    public long silenceStartTime;
    public DetailExpressionBrivoVioContact.DetailExpressionPresenter presenter;
    /**
     * Set by onEvaluateEnd and consumed by defaultTextColor while state is 0.
     */
    public boolean playbackPending;
    public boolean originalVoiceStopped;
    /**
     * Set whenever this class calls finishRecording; the next onEvaluateEnd then skips restoring
     * the controls and clears it.
     */
    public boolean needsResume;
    public String unusedText;

    /**
     * Static accessors take the fragment explicitly so that other classes can read or set these
     * fields; setRecording returns the value it wrote.
     */
    public static int getState(LearnWordsExpressionsReadAndReciteFragment fragment) {
        return fragment.state;
    }

    public static long getSilenceStartTime(LearnWordsExpressionsReadAndReciteFragment fragment) {
        return fragment.silenceStartTime;
    }

    public static long getStartTime(LearnWordsExpressionsReadAndReciteFragment fragment) {
        return fragment.startTime;
    }

    public static boolean isRecording(LearnWordsExpressionsReadAndReciteFragment fragment) {
        return fragment.recording;
    }

    public static boolean setRecording(LearnWordsExpressionsReadAndReciteFragment fragment, boolean recording) {
        fragment.recording = recording;
        return recording;
    }

    @Override
    public void onPageVisible() {
    }

    @Override
    public void getArgs(Bundle bundle) {
        // A null bundle leaves all four fields at their defaults.
        if (null != bundle) {
            courseId = bundle.getString(COURSE_ID);
            moduleJson = bundle.getString(MODULE_JSON);
            reciteMode = bundle.getBoolean(COURSE_UPDATE);
            dateFlag = bundle.getBoolean(DATE);
        }


    }

    @Override
    public int setView() {
        return R.layout.frg_learn_words_expression_read;
    }

    @Override
    public void onPageHidden() {
    }

    @Override
    public void initView() {
        presenter = new CoursePagePresenter(this);
        // The rest of initView reads learningWord, so the module JSON from the arguments has to
        // describe a LearningWord.
        learningWord = GsonU.convert(moduleJson, LearningWord.class);
        // The index image is loaded from the locally saved file path, at a requested size of 500
        // by 300.
        ivIndexImg.setController(FrescoImageLoader.buildSizedController("file://" + StaticResources.getSaveFilePath(learningWord.getImage()), 500, 300));
        attemptHistory = new ArrayList<>();
        readingDone = false;
        stepCount = 0;
        resultShown = false;
        playbackPending = false;
        originalVoiceStopped = false;
        wordText = learningWord.getEnglish();
        tvTranslation.setText(learningWord.getChinese());
        tvDefinition.setText(learningWord.getDefinition());
        tvPhonetic.setText(learningWord.getPhonetic());

        postWord(wordText, 500);
        rlDefinition.setVisibility(View.GONE);
        llVoiceLine.setVisibility(View.INVISIBLE);
        // The card starts idle, so the first record click begins an evaluation.
        state = 0;
        // Created in code and added to the root layout; showScore and onAudioRecognized use it to
        // display the coins and credit awarded.
        waveView = new RecordCoinView(context);
        rlRoot.addView(waveView);
        visibleToUser = true;
        if (dateFlag){
            ivIndexImg.setVisibility(View.VISIBLE);
        }else {
            ivIndexImg.setVisibility(View.GONE);
        }

        if (reciteMode){
            showReciteButton();
        }else {
            resetReadButton();
        }
        rlGuide.setVisibility(View.GONE);

        // The 100 ms timer in defaultTextColor finds state 0 and playbackPending false, which were
        // both just set, so it does nothing unless a recording starts within that window.
        defaultTextColor();

        showWord();
        // Resets resultShown, readingDone and stepCount again, which the code above already did.
        recordMacReadUsage();
    }

    @Override
    public void setListener() {
        bindClicks();

    }


    @Override
    public void setupComponent(AppComponent appComponent) {
    }

    /**
     * In state 0 this starts an evaluation. In state 1 it restores the plain word and ends the
     * recording through onTimeout with the elapsed milliseconds: a start of 10000 and a current
     * time of 13200 give 3200. In state 2 it first finishes the pending recording when readingDone
     * is set, and it passes readingDone on as the delay flag.
     */
    private void onRecordClick() {
        int currentState = state;
        if (currentState == 0) {
            startRecordingDelayed(false);
        } else if (currentState == 1) {
            showWord();
            long duration = System.currentTimeMillis() - startTime;
            presenter.onTimeout(wordText, duration);
        } else if (currentState == 2) {
            if (readingDone) {
                needsResume = true;
                presenter.finishRecording();
            }
            startRecordingDelayed(readingDone);
        }
    }

    /**
     * Reached only from scheduleNextStep at four steps; with no callback set, nothing is reported.
     */
    private void notifyComplete() {
        if (callback != null) {
            EventTracker.reportDebug("Wordreadandrecite\u6717\u8bfb\u548c\u80cc\u8bf5\u7ed3\u675f");
            callback.onComplete();
        }
    }

    /**
     * The check runs one second after a repeated result. From 4 steps on it ends any running
     * recording and completes; at 2 or 3 steps it switches the button to recite mode; below 2 it
     * does nothing.
     */
    private void scheduleNextStep() {
        if (!isActivityAlive()) {
            return;
        }
        Observable.timer(1000L, TimeUnit.MILLISECONDS)
                .compose(applyIoSchedulers())
                .subscribe(aLong -> {
                    int steps = stepCount;
                    if (steps >= 4) {
                        // A recording still in progress at the limit is ended through onTimeout
                        // before completion is reported.
                        if (state == 1) {
                            long duration = System.currentTimeMillis() - startTime;
                            presenter.onTimeout(wordText, duration);
                        }
                        notifyComplete();
                    } else if (steps >= 2) {
                        reciteMode = true;
                        btnRecord.setImageView(R.drawable.icon_btn_record_recite);
                        btnRecord.setText(getString(R.string.recite_module));
                    }
                }, CrashReporter::reportException);
    }

    /**
     * Posted to the UI thread, and it does nothing once the activity is gone. It restores the
     * word, the definition and the record button, picks the labels by reciteMode and counts one
     * step.
     */
    private void resetToReadyUi() {
        activity.runOnUiThread(() -> {
            if (isActivityAlive()) {
                setParentControlsVisible(true);
                tvPhrase.setVisibility(View.VISIBLE);
                rlPhrase.setVisibility(View.VISIBLE);
                rlDefinition.setVisibility(View.VISIBLE);
                llVoiceLine.setVisibility(View.INVISIBLE);
                rlRecite.setVisibility(View.GONE);
                btnRecord.setVisibility(View.VISIBLE);
                if (reciteMode) {
                    btnRecord.setImageView(R.drawable.icon_btn_record_recite);
                    btnRecord.setText(getString(R.string.recite_module_once));
                    // A per-student preference defaults to true. The first time it is read, the
                    // guide text is set and the flag is saved as false, so this happens once per
                    // student per mode; the guide row stays hidden in both branches.
                    if (PreferenceU.getInstance(CommApplication.getAppContext())
                            .getBoolean(StudentApplication.getStudentId() + "TRAIN_SENTENCE_RECITE_AGAIN", true)) {
                        rlGuide.setVisibility(View.GONE);
                        tvGuide.setText(getString(R.string.training_recite_again));
                        PreferenceU.getInstance(CommApplication.getAppContext())
                                .saveBoolean(StudentApplication.getStudentId() + "TRAIN_SENTENCE_RECITE_AGAIN", false);
                    } else {
                        rlGuide.setVisibility(View.GONE);
                    }
                } else {
                    btnRecord.setImageView(R.drawable.icon_btn_record_again);
                    btnRecord.setText(getString(R.string.read_module_once));
                    if (PreferenceU.getInstance(CommApplication.getAppContext())
                            .getBoolean(StudentApplication.getStudentId() + "TRAIN_SENTENCE_READ_AGAIN", true)) {
                        rlGuide.setVisibility(View.GONE);
                        tvGuide.setText(getString(R.string.training_read_again));
                        PreferenceU.getInstance(CommApplication.getAppContext())
                                .saveBoolean(StudentApplication.getStudentId() + "TRAIN_SENTENCE_READ_AGAIN", false);
                    } else {
                        rlGuide.setVisibility(View.GONE);
                    }
                }
                // This is the only place stepCount rises, and it happens only while the activity
                // is alive.
                stepCount++;
            }
        });
    }

    /**
     * Does nothing unless the parent is visible. The engine named "iFly" shows the stored
     * Similarity, and any other engine shows normalizeScore(score).
     */
    private void showScoreResult() {
        if (isParentVisible()) {
            if (!resultShown) {
                resultShown = true;
                if (StringUtils.equals(engineName, "iFly")) {
                    showSimilarityScoreNoNext(ivSpeechResultTop, similarity, btnRecord, reciteMode, true);
                } else {
                    showScoreImageNoNext(ivSpeechResultTop, normalizeScore(score), btnRecord, reciteMode, true);
                }
            } else {
                if (StringUtils.equals(engineName, "iFly")) {
                    showSimilarityScoreNoNext(ivSpeechResultTop, similarity, btnRecord, reciteMode, true);
                } else {
                    showScoreImageNoNext(ivSpeechResultTop, normalizeScore(score), btnRecord, reciteMode, true);
                }
                // 第二次及以后显示结果时进入下一步
                scheduleNextStep();
            }
            // The card returns to idle after a result, so the next click starts a fresh recording.
            state = 0;
        }
    }

    private void bindClicks() {
        // The record button and the voice line both go to onRecordClick; the button is throttled
        // to one click per second and the line to one per 500 ms.
        RxView.clicks(btnRecord).throttleFirst(1000L, TimeUnit.MILLISECONDS).subscribe(v -> {
            if (getActivity() == null) {
                return;
            }
            onRecordClick();
        }, Logger::reportThrowable);
        RxView.clicks(viewVoiceLine).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(v -> {
            if (getActivity() == null) {
                return;
            }
            onRecordClick();
        }, Logger::reportThrowable);
        RxView.clicks(ivIndexImg).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(v -> {
            // Tapping the index image plays the word's sentence audio.
            playAudioFile(learningWord.getSentenceVoice());
        }, Logger::reportThrowable);
    }

    /**
     * Passes the flag straight to the parent's hideQuestionIcon; any other kind of parent is left
     * alone.
     */
    private void setParentControlsVisible(boolean visible) {
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof LearnWordsExpressionsFragment) {
            ((LearnWordsExpressionsFragment) parentFragment).hideQuestionIcon(visible);
        }
    }

    private void startRecordingDelayed(boolean delayed) {
        // With the self-voice engine on, the delay is 0 ms on a fresh start and 100 ms after a
        // finished reading; with it off, the delay is always 100 ms.
        boolean immediate = VoiceEngineHelper.isSelfVoiceEnabled();
        long delay = 100L;
        if (immediate) {
            Observable.timer(!delayed ? 0L : delay, TimeUnit.MILLISECONDS)
                    .compose(applyIoSchedulers())
                    .subscribe(aLong -> {
                        presenter.startEvaluation(wordText, "YZS_NORMAL");
                    }, CrashReporter::reportException);
        } else {
            Observable.timer(100L, TimeUnit.MILLISECONDS)
                    .compose(applyIoSchedulers())
                    .subscribe(aLong -> {
                        presenter.startEvaluation(wordText, "YZS_NORMAL");
                    }, CrashReporter::reportException);
        }
    }

    /**
     * Settles the recorder 100 ms later. State 1 cancels the recording. State 2 finishes it and
     * sets needsResume. State 0 with a pending playback calls playAudioFile with an empty path if
     * the original voice was stopped, and clears the pending flag in either case.
     */
    public void defaultTextColor() {
        Observable.timer(100L, TimeUnit.MILLISECONDS)
                .compose(applyIoSchedulers())
                .subscribe(aLong -> {
                    if (state == 1){
                        presenter.cancelRecording();
                    }else if (state == 2){
                        needsResume = true;
                        presenter.finishRecording();
                    }else if (state == 0 && playbackPending){
                        if (originalVoiceStopped) {
                            playAudioFile(StringUtils.EMPTY);
                            originalVoiceStopped = false;
                        }
                        playbackPending = false;
                    }
                }, CrashReporter::reportException);
    }

    /**
     * Clears the progress flags, so the next result counts as a first showing and the step count
     * starts at zero.
     */
    public void recordMacReadUsage() {
        resultShown = false;
        readingDone = false;
        stepCount = 0;
    }

    /**
     * Puts the plain word back, replacing any recite-formatted or scored text.
     */
    public void showWord() {
        Logger.logInfo("---" + wordText);
        if (null != tvPhrase) {
            tvPhrase.setText(wordText);
        }
    }

    public void resetReadButton() {
        if (null != btnRecord) {
            btnRecord.setImageView(R.drawable.icon_btn_record);
            btnRecord.setText(getString(R.string.icon_read));
            btnRecord.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onRecordingFinished() {
        if (!isActivityAlive()) {
            return;
        }
        // Runs on the UI thread: it returns to idle, calls the base class's onRecordStart rather
        // than this class's override (so state stays 0), restores the controls and records the
        // duration.
        activity.runOnUiThread(() -> {
            state = 0;
            super.onRecordStart();
            resetToReadyUi();
            long end = System.currentTimeMillis();
            // Integer division truncates: a start of 1000 and an end of 4500 give 3 seconds, and a
            // non-positive difference gives 0.
            durationSeconds = end - startTime > 0 ? (end - startTime) / 1000 : 0;
        });
    }

    public void showReciteButton() {
        if (null != btnRecord) {
            btnRecord.setImageView(R.drawable.icon_btn_record_recite);
            btnRecord.setText(getString(R.string.recite_module));
            btnRecord.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onError(String message, String engine) {
        if (!isActivityAlive()) {
            return;
        }
        onTip(message);
        // The raw recording file is deleted, the card returns to idle, and the request is tracked
        // with a score of 0 under the reporting engine's name.
        FileU.deleteFile(new File(AudioPaths.getRawMp3Path()));
        state = 0;
        engineName = engine;
        VoiceEngineHelper.trackVoiceRequest(engineName, durationSeconds, message, 0.0F);
    }

    @Override
    public void onVolumeChanged(final int volume) {
        if (!isActivityAlive()) {
            return;
        }
        // Readings below 10 count as quiet; the runnable receives the fragment and the volume on
        // the UI thread.
        if (volume < 10) {
            silenceStartTime = System.currentTimeMillis();
        } else {
            silenceStartTime = 0;
        }
        activity.runOnUiThread(new LearnWordsReadAndReciteVolumeRunnable(this, volume));
    }

    @Subscribe
    public void refreshLastPageStopPlayOriginalVoice(StopOriginalVoiceEvent event) {
        // Consumed by defaultTextColor the next time it finds a pending playback in state 0.
        originalVoiceStopped = true;
    }


    /**
     * Writes the same bundle keys that getArgs reads back.
     */
    public static LearnWordsExpressionsReadAndReciteFragment newInstance(String courseId, String moduleStr, boolean reciteMode, boolean dateFlag) {
        LearnWordsExpressionsReadAndReciteFragment learnWordsExpressionsReadAndReciteFragment = new LearnWordsExpressionsReadAndReciteFragment();
        Bundle bundle = new Bundle();
        bundle.putString(COURSE_ID, courseId);
        bundle.putString(MODULE_JSON, moduleStr);
        bundle.putBoolean(COURSE_UPDATE, reciteMode);
        bundle.putBoolean(DATE, dateFlag);
        learnWordsExpressionsReadAndReciteFragment.setArguments(bundle);
        return learnWordsExpressionsReadAndReciteFragment;
    }

    @Override
    public void onRecordingCancelled() {
        if (!isActivityAlive()) {
            return;
        }
        // A cancelled recording returns to idle and still counts a step through resetToReadyUi.
        state = 0;
        resetToReadyUi();
    }

    @Override
    public void onRecordStop() {
        // Marks the recording as stopped and read; a later record click or defaultTextColor
        // finishes it.
        state = 2;
        readingDone = true;
        // When the parent is hidden, defaultTextColor finds state 2 after 100 ms and finishes the
        // recording with needsResume set.
        if (!getParentFragment().getUserVisibleHint()) {
            defaultTextColor();
        }
    }

    @Override
    public void onRecordStart() {
        // Enters the recording state, hides the parent's controls, the record button, the guide
        // and the definition, shows the voice line and stamps startTime.
        state = 1;
        onRecordEnd();
        setParentControlsVisible(false);
        llVoiceLine.setVisibility(View.VISIBLE);
        tvVoiceRemind.setText(StringUtils.EMPTY);
        recording = false;
        tvVoiceRemind.setVisibility(View.INVISIBLE);
        btnRecord.setVisibility(View.GONE);
        rlGuide.setVisibility(View.GONE);
        ivNext.setVisibility(View.GONE);
        if (reciteMode) {
            // In recite mode the displayed word is replaced by TextFormatter's version of it.
            String phrase = TextFormatter.formatText(wordText);
            tvPhrase.setText(phrase);

        }
        rlDefinition.setVisibility(View.INVISIBLE);
        startTime = System.currentTimeMillis();
    }

    @Override
    public void onEvaluateEnd() {
        if (!isActivityAlive()) {
            return;
        }
        // Marks a pending playback for defaultTextColor and clears readingDone, so the next record
        // click does not finish a recording again.
        playbackPending = true;
        readingDone = false;
        boolean visibleToUser = getParentFragment().getUserVisibleHint();
        // Controls are restored only when the parent is visible, the stop did not come from this
        // class's finishRecording, and the voice line is still showing.
        if (visibleToUser && !needsResume && llVoiceLine != null && llVoiceLine.getVisibility() == View.VISIBLE) {
            llVoiceLine.setVisibility(View.INVISIBLE);
            rlPhrase.setVisibility(View.VISIBLE);
            rlDefinition.setVisibility(View.VISIBLE);
            setParentControlsVisible(true);
            btnRecord.setVisibility(View.VISIBLE);
        }
        // needsResume covers a single evaluation end.
        needsResume = false;
    }

    private void buildSimilarityText(Similarity similarity) {
        // At or above the A-plus threshold for the current mode the word is shown plain; below it,
        // the base builder's text from the word and the last recognized text is shown.
        double aPlus = reciteMode ? sentenceReciteAPlus : sentenceSpeechAPlus;
        SpannableStringBuilder similarityText = similarity.getEqual() >= aPlus ? SpannableStringBuilder.valueOf(wordText) : buildSimilarityText(similarity, wordText, lastRecognizedText);
        setPhraseText(similarityText);
    }

    private void buildYzsText(YZS yzs) {
        List<YZSLines> lines = yzs.getLines();
        if (ListU.isEmpty(lines)) {
            return;
        }
        SpannableStringBuilder yzsText = new SpannableStringBuilder();
        // At or above the threshold the word is shown plain; otherwise the text of every line is
        // joined with a newline between lines and none after the last.
        double aPlus = reciteMode ? sentenceReciteAPlus : sentenceSpeechAPlus;

        if (score >= aPlus) {
            yzsText = SpannableStringBuilder.valueOf(wordText);
        } else {
            if (ListU.notEmpty(lines)) {
                for (int i = 0; i < lines.size(); i++) {
                    yzsText.append(buildLinesText(lines.get(i)));
                    if (i < lines.size() - 1) {
                        yzsText.append("\n");
                    }
                }
            } else {
                yzsText = buildLinesText(lines.get(0));
            }
        }
        setPhraseText(yzsText);
    }

    @Override
    public void onAudioRecognized(String response, String enginePath) {
        if (!isActivityAlive()) {
            return;
        }
        // A RecognitionResultEvent is posted for every recognition before the engine is chosen.
        OttoManager.getInstance().post(new RecognitionResultEvent());
        engineName = TextFormatter.formatEngineName(enginePath);
        if (StringUtils.equals(engineName, "selfVoiceEngine")) {
            VoiceSelfRecognition voiceSelfRecognition = null;
            try {
                voiceSelfRecognition = GsonU.convert(response, VoiceSelfRecognition.class);
            } catch (JsonSyntaxException e) {
                EventTracker.reportDebug("\u81ea\u4e3b\u5b66\u4e60 \u5f15\u64ce\u8bc4\u5206\u8f6c\u6362\u5f02\u5e38");
            }
            // An unparsable self-engine response is reported and then ignored.
            if (null == voiceSelfRecognition) {
                return;
            }
            // Once checkLimitAndPost returns true for the current attemptCount, the result is
            // dropped unscored.
            if (checkLimitAndPost(attemptCount)) {
                return;
            }
            // Both engine scores are divided by 100; for example, an after-sentence score of 80
            // becomes 0.8.
            durationSeconds = voiceSelfRecognition.getWave_len();
            score = voiceSelfRecognition.getScore_after_sentence();
            score /= 100;
            Logger.logInfo("  mEqualScore  " + score);
            previousScore = voiceSelfRecognition.getScore_before_sentence();
            previousScore /= 100;
            String word = stripPunctuation(wordText);
            long coins = 0, credit = 0;

            if (StringUtils.isNotEmpty(word)) {
                // Credit depends on the score and the length of the word without punctuation; an
                // empty stripped word leaves credit and coins at 0.
                credit = computeCeilScore(score, word.length());
                // Half the credit, rounded up. For example, credit 5 gives 3 coins and credit 1
                // gives 1; the credit == 1 branch below also uses 1 before scaling.
                coins = (long) Math.ceil(credit / 2.0);
            }
            // Scaling and the coin display happen only while the parent is visible. Otherwise the
            // unscaled coins and credit are what get saved and tracked, and attemptCount does not
            // rise.
            if (getParentFragment().getUserVisibleHint()) {
                if (credit == 0) {
                    waveView.setVisibility(View.GONE);
                } else if (credit == 1) {
                    attemptCount++;
                    waveView.setVisibility(View.VISIBLE);
                    coins = scaleDurationSimple(1, reciteMode);
                    credit = scaleDurationBy(credit, reciteMode);
                    waveView.showRecordResult(coins, credit);
                } else {
                    attemptCount++;
                    waveView.setVisibility(View.VISIBLE);
                    coins = scaleDurationSimple(coins, reciteMode);
                    credit = scaleDurationBy(credit, reciteMode);
                    waveView.showRecordResult(coins, credit);
                }

            }

            showScoreResult();
            // The count of stem words is weighted by the score and rounded: a score of 0.8 over 3
            // words gives rint(2.4) = 2.
            int writePassWord = (int) Math.rint(score * countStemWords(wordText));
            saveRecordUrl(wordText, reciteMode, score, TextFormatter.formatPath(enginePath));
            saveCountRecord(courseId, wordText, score, (int) coins, credit, writePassWord, StringUtils.EMPTY, durationSeconds, startTime);
            VoiceEngineHelper.trackVoiceRequest(engineName, durationSeconds, StringUtils.EMPTY, credit);
            attemptHistory.add(getGradeFor(wordText, reciteMode, score));
        } else {
            // Text from any other engine is kept and sent back to the presenter for scoring.
            lastRecognizedText = response;
            if (checkLimitAndPost(attemptCount)) {
                return;
            }
            presenter.evaluateText(wordText, lastRecognizedText);
        }
    }

    @Override
    public void showEvaluateResult(YZS yzs) {
        if (!isActivityAlive()) {
            return;
        }
        OttoManager.getInstance().post(new RecognitionResultEvent());
        engineName = "yzs";
        if (!checkLimitAndPost(attemptCount)) {
            // Only the first line's score is used, divided by 100, so 85 gives 0.85; an empty line
            // list gives 0.
            score = ListU.isEmpty(yzs.getLines()) ? 0 : yzs.getLines().get(0).getScore() / 100d;
            String word = stripPunctuation(wordText);
            long coins = 0, credit = 0;
            boolean isNotEmpty = StringUtils.isNotEmpty(word);
            if (isNotEmpty) {
                credit = computeCeilScore(score, word.length());
                // This is the same rounded-up halving as the self-engine path. Credit 1 is mapped
                // to 1 coin up front, and credit 5 gives 3.
                coins = credit == 1 ? 1 : (long) Math.ceil(credit / 2.0);
            }
            saveRecordUrl(wordText, reciteMode, score, yzs.getUrl());
            showScore(coins, credit, score);
            VoiceEngineHelper.trackVoiceRequest(engineName, durationSeconds, StringUtils.EMPTY, credit);
            attemptHistory.add(getGradeFor(wordText, reciteMode, score));
        }

    }

    /**
     * Shows the coin result when coins is non-zero, then the score result, then saves the count
     * record.
     */
    private void showScore(long coins, long credit, double score) {
        if (coins != 0) {

            if (null != waveView) {
                // attemptCount rises when this fragment is visible and the activity is alive, even
                // while the parent is hidden; scaling and display need the parent to be visible
                // too.
                if (getUserVisibleHint() && isActivityAlive()) {
                    attemptCount++;
                    if (getParentFragment().getUserVisibleHint()) {
                        coins = scaleDurationSimple(coins, reciteMode);
                        credit = scaleDurationBy(credit, reciteMode);
                        waveView.setVisibility(View.VISIBLE);
                        waveView.showRecordResult(coins, credit);
                    }
                }
            }


        }
        showScoreResult();
        int writePassWord;
        // With no recognized text the word count saved is 0; otherwise it is the stem-word count
        // of the recognized text.
        if (StringUtils.isEmpty(lastRecognizedText)) {
            writePassWord = 0;
            saveCountRecord(courseId, wordText, score, (int) coins, credit, writePassWord, lastRecognizedText, durationSeconds, startTime);

        } else {
            writePassWord = countStemWords(lastRecognizedText);
            saveCountRecord(courseId, wordText, score, (int) coins, credit, writePassWord, lastRecognizedText, durationSeconds, startTime);
        }
    }

    private void showSelfRecognitionText(VoiceSelfRecognition recognition) {
        // At or above the mode's A-plus threshold the word is shown plain; below it, the base
        // builder's per-word text from the recognition is shown.
        double aPlus = reciteMode ? sentenceReciteAPlus : sentenceSpeechAPlus;
        SpannableStringBuilder phraseText = (score >= aPlus ? SpannableStringBuilder.valueOf(wordText) : buildWordScoreText(recognition, wordText));
        setPhraseText(phraseText);
    }

    private void setPhraseText(SpannableStringBuilder text) {
        if (null != tvPhrase) {
            tvPhrase.setText(text);
        }
    }

    @Override
    public void showSimilarity(Similarity similarity) {
        if (!isActivityAlive()) {
            return;
        }
        // The similarity is stored before the null check, so a null result also clears the one
        // that showScoreResult reads for the iFly engine.
        this.similarity = similarity;
        if (this.similarity == null) {
            return;
        }

        // The equal value becomes previousScore and is passed to showScore as the score; coins and
        // credit come from the Similarity itself.
        previousScore = similarity.getEqual();
        long coins = similarity.getCoins();
        long credit = similarity.getCredit();
        showScore(coins, credit, previousScore);
        VoiceEngineHelper.trackVoiceRequest(engineName, durationSeconds, StringUtils.EMPTY, credit);

        saveRecord(wordText, reciteMode, previousScore);
        attemptHistory.add(getGradeFor(wordText, reciteMode, previousScore));
    }


    /**
     * notifyComplete reports the end of the card to this callback once stepCount reaches 4.
     */
    public void setCallback(CompleteCallback callback) {
        this.callback = callback;
    }
}
