/*
 * Shows one vocabulary word with its definition and phonetic, records the learner saying it,
 * scores each attempt and moves from a read phase into a recite phase in which the word text is
 * hidden while recording. A click on the record button or on the voice line reaches
 * handleRecordClick, which asks the presenter to start an evaluation, and presenter callbacks then
 * move recordState from 0 to 1 to 2 and back to 0. Each scoring callback (onAudioRecognized,
 * showEvaluateResult, showSimilarity) computes coins and credits, records the score, appends a
 * grade to passedWords and pendingResults and calls advanceStage. getArgs must supply learningWord
 * before initView runs.
 */
package com.alvodex.stu.ui.fragment.brivoVio;

import android.os.Bundle;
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
import com.alvodex.stu.ui.commons.BaseCountDataBrivoVioDataActivity;
import com.alvodex.stu.ui.commons.BaseCourseBrivoVioFragment;
import com.alvodex.stu.views.CustomImageButtonView;
import com.alvodex.stu.views.VoiceLineView;
import com.alvodex.stu.views.textview.SPAnnotationTextView;
import com.google.gson.JsonSyntaxException;
import com.jakewharton.rxbinding.view.RxView;
import com.squareup.otto.Subscribe;

import app.brivovio.callback.ReciteButtonCallback;
import app.brivovio.callback.SpeechResultCallback;
import app.brivovio.callback.VoiceVolumeUpdater;
import app.brivovio.callback.WordTranslateCallback;
import app.presenter2.LessonPresenter3;
import app.net.AudioPaths;
import app.util.TextFormatter;
import app.util.EventTracker;
import app.util.Logger;
import app.util.VoiceEngineHelper;
import app.common.widget.RecordCoinView;
import app.common.widget.translate.TranslateHelper;
import app.contract.interact.DetailWordReadReciteBrivoVioContact;
import app.di.component.AppComponent;
import app.log.CrashReporter;
import app.event.ResetRecordButtonEvent;
import edu.learning.app.event.VoiceScoredEvent;
import app.event.StopOriginalVoiceEvent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;

/**
 * 功    能：单词读模块
 */
public class DetailWordReadReciteBrivoVioFragment extends BaseCourseBrivoVioFragment implements DetailWordReadReciteBrivoVioContact.DetailWordReadReciteView {
    /**
     * Set true only at the end of initView; resetBtn ignores reset events until then, before the
     * record button has been set up.
     */
    public boolean viewReady;

    @BindView(R.id.sv_content)
    public ScrollView svContent;
    @BindView(R.id.tv_phrase)
    public SPAnnotationTextView tvPhrase;
    @BindView(R.id.iv_play_word)
    public ImageView ivPlayWord;
    @BindView(R.id.tv_definition)
    public TextView tvDefinition;
    @BindView(R.id.rl_phrase)
    public RelativeLayout rlPhrase;
    @BindView(R.id.rl_definition)
    public RelativeLayout rlDefinition;
    @BindView(R.id.ll_voice_line)
    public LinearLayout llVoiceLine;
    @BindView(R.id.cibv_record)
    public CustomImageButtonView btnRecord;
    @BindView(R.id.view_voice_line)
    public VoiceLineView viewVoiceLine;
    @BindView(R.id.tv_phonetic)
    public TextView tvPhonetic;
    @BindView(R.id.rl_root)
    public RelativeLayout rlRoot;
    @BindView(R.id.iv_speech_result_top)
    public ImageView ivSpeechResultTop;
    @BindView(R.id.tv_voice_remind)
    public TextView tvVoiceRemind;
    @BindView(R.id.rlGuide)
    public RelativeLayout rlGuide;
    @BindView(R.id.tvGuide)
    public TextView tvGuide;
    @BindView(R.id.rl_record)
    public RelativeLayout rlRecord;
    /**
     * Created in initView as a LessonPresenter3 bound to this view; every recording, evaluation
     * and timeout request goes through it.
     */
    public DetailWordReadReciteBrivoVioContact.DetailWordRecitePresenter presenter;
    public String word;
    /**
     * Raw result text from a non-self engine; showScore records its stem word count, or 0 when it
     * is empty.
     */
    public String recognizedText;
    public String courseId;
    /**
     * Read from the parent fragment's getCountText in initView and passed with each
     * recordWordScore call.
     */
    public String parentUnitId;
    public LearningWord learningWord;
    /**
     * Latest value handed to showSimilarity, stored even when null so callbacks can read it
     * through getSimilarity.
     */
    public Similarity similarity;
    /**
     * Engine behind the latest result or error; showEvaluateResult sets it to yzs, and every
     * tracking call reports it.
     */
    public String engineName;
    //recordState表示当前的状态 0代表播放原音 1代表正在录音 2代表录音开始评测
    public int recordState;
    /**
     * Set just before presenter.finishRecording so the next onPlayFinished does not replay the
     * word voice; onPlayFinished clears it whether or not it skipped.
     */
    public boolean skipNextPlay;
    /**
     * Raised each time a score is counted as an attempt; postReciteRecording receives it, and when
     * that returns true the scoring callbacks stop before recording anything and
     * checkRecordEnabled reports false.
     */
    public int attemptCount;
    /**
     * Grades since the last switch into recite mode; advanceStage looks here for A_PLUS or A, and
     * the switch clears it, so recite mode needs a pass of its own.
     */
    public List<String> passedWords;
    /**
     * Grades from both phases, kept until finishStage reports whether any reached A_PLUS or A and
     * then clears them.
     */
    public List<String> pendingResults;
    /**
     * False in the read phase; advanceStage sets it true, which hides the word while recording,
     * changes the button art and is passed to the grade and coin scaling helpers.
     */
    public boolean reciteMode;
    /**
     * Count of finished or cancelled recordings in the current phase, raised inside the UI
     * runnable of showRecordStage and reset to 0 on a phase switch or by resetState.
     */
    public int stage;
    public boolean hasResult;
    /**
     * Set by onPlayFinished; resumeRecordFlow, seeing it with recordState 0, handles a pending
     * original-voice stop and clears it.
     */
    public boolean finished;
    /**
     * True from onRecordStop until onPlayFinished; while it is set, a click in state 2 finishes
     * the recording first and the next evaluation starts after 100 ms.
     */
    public boolean recordingDone;
    /**
     * Raised by a StopOriginalVoiceEvent and consumed once by resumeRecordFlow.
     */
    public boolean needsOriginalStop;
    /**
     * Latest score as a fraction: engine scores are divided by 100, so a raw 85 is stored as 0.85.
     */
    public double score;

    /**
     * Recording length in whole seconds from onRecordingFinished, replaced by the engine's
     * wave_len on the self engine path; sent with every tracking call and record entry.
     */
    public long waveLength = 0L;
    /**
     * Set in onRecordStart; used for the elapsed time on a timeout, for waveLength and in each
     * record entry.
     */
    public long recordStartTime = 0L;
    /**
     * Time of the latest volume sample below 10, or 0 after any louder sample; callbacks read it
     * through getLastQuietTime.
     */
    public long lastQuietTime;
    /**
     * Cleared at every recording start and set by callbacks through setVolumeReady.
     */
    public boolean volumeReady;
    /**
     * Built in code and added to rlRoot in initView; shows the scaled credits and coins after a
     * scored attempt.
     */
    public RecordCoinView scoreWaveView;

    /**
     * The bundle keys written here must match those read back in getArgs.
     */
    public static DetailWordReadReciteBrivoVioFragment newInstance(String courseId, LearningWord baseBrivoVio) {
        DetailWordReadReciteBrivoVioFragment fragment = new DetailWordReadReciteBrivoVioFragment();
        Bundle bundle = new Bundle();
        bundle.putString("COURSE_ID", courseId);
        bundle.putSerializable("learningWord", baseBrivoVio);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int setView() {
        return R.layout.frg_detail_word_read_recite;
    }

    @Override
    public void setupComponent(AppComponent appComponent) {

    }

    @Override
    public void getArgs(Bundle bundle) {
        // initView dereferences learningWord, so the fragment must be built through newInstance or
        // given the same keys.
        if(null != bundle) {
            courseId = bundle.getString("COURSE_ID");
            learningWord = (LearningWord) bundle.getSerializable("learningWord");
        }
    }

    @Override
    public void initView() {
        presenter = new LessonPresenter3(this);
        // The parent must be a LearnWordsExpressionsBrivoVioFragment, or this cast throws.
        parentUnitId = ((LearnWordsExpressionsBrivoVioFragment)getParentFragment()).getCountText();
        // Both grade lists start empty and every flag starts in the read phase with stage 0.
        passedWords = new ArrayList<>();
        pendingResults = new ArrayList<>();
        reciteMode = false;
        recordingDone = false;
        stage = 0;
        hasResult = false;
        finished = false;
        needsOriginalStop = false;

        word = learningWord.getWord();
        SpannableStringBuilder text = new SpannableStringBuilder(word);
        showAnnotatedPhrase(text);
        tvDefinition.setText(learningWord.getDefinition());
        tvPhonetic.setText(learningWord.getPhonetic());
        lookupWord(word, 500);
        rlDefinition.setVisibility(View.VISIBLE);
        llVoiceLine.setVisibility(View.INVISIBLE);
        recordState = 0;

        scoreWaveView = new RecordCoinView(context);
        rlRoot.addView(scoreWaveView);

        showGreyRecordButton();
        viewReady = true;
        // The key is prefixed with the student id, so each student passes this branch once: it
        // sets the guide text and saves false so later views take the else branch. The guide stays
        // GONE in both branches.
        if (PreferenceU.getInstance(CommApplication.getAppContext()).getBoolean(StudentApplication.getStudentId() + "TRAIN_WORD_READ", true)) {
            rlGuide.setVisibility(View.GONE);
            tvGuide.setText(getString(R.string.training_read));
            PreferenceU.getInstance(CommApplication.getAppContext()).saveBoolean(StudentApplication.getStudentId() + "TRAIN_WORD_READ", false);
        } else {
            rlGuide.setVisibility(View.GONE);
        }
    }

    public void showPhrase() {
        if(null != tvPhrase)tvPhrase.setText(word);
    }

    public void showRecordButtonVisible() {
        if(btnRecord != null) {
            btnRecord.setImageView(R.drawable.icon_btn_record);
            btnRecord.setText(getString(R.string.icon_read));
            btnRecord.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Has no null check, so it relies on the views being bound, as they are when initView calls
     * it.
     */
    public void showGreyRecordButton() {
        btnRecord.setText(getString(R.string.read_module));
        btnRecord.setImageView(R.drawable.icon_btn_record_grey);
        btnRecord.setVisibility(View.VISIBLE);
    }

    /**
     * Does the same as restoreRecordButton: both restore the normal record art and the read label.
     */
    public void resetRecordButton() {
        if(null != btnRecord) {
            btnRecord.setImageView(R.drawable.icon_btn_record);
            btnRecord.setText(getString(R.string.icon_read));
        }
    }

    /**
     * Shows the tip, deletes the raw PCM recording, returns to state 0 so the next click starts a
     * new evaluation, and tracks the request with a score of 0.
     */
    @Override
    public void onError(String recognizeResult, String engineName) {
        if (!isActivityAlive()) return;
        onTip(recognizeResult);
        File pcm = new File(AudioPaths.getRawPcmPath());
        FileU.deleteFile(pcm);
        recordState = 0;
        this.engineName = engineName;
        VoiceEngineHelper.trackVoiceRequest(this.engineName, waveLength, recognizeResult, 0F);
    }

    /**
     * Volume below 10 counts as quiet; each quiet sample restamps lastQuietTime, so it holds the
     * latest quiet moment rather than the start of a silence. The voice line update is posted to
     * the UI thread.
     */
    @Override
    public void onVolumeChanged(int volume) {
        if (!isActivityAlive()) return;
        if (volume < 10) {
            lastQuietTime = System.currentTimeMillis();
        } else {
            lastQuietTime = 0;
        }
        activity.runOnUiThread(new VoiceVolumeUpdater(this, volume));
    }

    @Subscribe
    public void refreshLastPageStopPlayOriginalVoice(StopOriginalVoiceEvent stopOriginalVoiceEvent) {
        needsOriginalStop = true;
    }
    @Subscribe
    public void resetBtn(ResetRecordButtonEvent resetRecordButtonEvent) {
        if (!isActivityAlive()) return;
        if (!viewReady) return;
        btnRecord.setText(getString(R.string.icon_read));
        btnRecord.setImageView(R.drawable.icon_btn_record);
    }

    @Override
    public void setListener() {
        bindRecordListeners();
        RxView.clicks(ivPlayWord)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(o-> playAudioFile(learningWord.getWordVoice()), Logger::reportThrowable);
    }

    /**
     * Dispatches on recordState: 0 starts an evaluation (after 0 ms with the self engine, 100 ms
     * without); 1 reports a timeout with the elapsed time, e.g. 2300 ms after onRecordStart; 2
     * first finishes a completed recording and sets skipNextPlay, then starts the next evaluation,
     * after 100 ms if a recording was done.
     */
    private void handleRecordClick() {
        postEmptyTask();
        if (recordState == 0) {
            scheduleNormalPlay(false);
        } else if (recordState == 1) {
            long recordingTime = System.currentTimeMillis() - recordStartTime;
            presenter.onTimeout(word, recordingTime);
        } else if (recordState == 2) {
            if (recordingDone) {
                skipNextPlay = true;
                presenter.finishRecording();
            }
            scheduleNormalPlay(recordingDone);
        }
    }

    /**
     * The record button goes through ReciteButtonCallback, while the voice line, shown during
     * recording, calls handleRecordClick directly after a 500 ms throttle and only while attached
     * to an activity.
     */
    private void bindRecordListeners() {
        btnRecord.setListener(new ReciteButtonCallback(this));
        RxView.clicks(viewVoiceLine)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(o -> {
                    if (getActivity() == null) return;
                    handleRecordClick();
                }, Logger::reportThrowable);
    }

    /**
     * callback only matters when the self voice engine is enabled: the delay is then 100 ms if
     * true and 0 otherwise. Without that engine the delay is always 100 ms. In every case
     * startEvaluation runs through applyIoSchedulers, never inline.
     */
    private void scheduleNormalPlay(boolean callback) {
        if (VoiceEngineHelper.isSelfVoiceEnabled()) {
            Observable.timer(callback ? 100 : 0, TimeUnit.MILLISECONDS)
                    .compose(this.applyIoSchedulers())
                    .subscribe(objectBaseResult -> {
                        presenter.startEvaluation(word, "YZS_NORMAL");
                    }, CrashReporter::reportException);
        } else {
            Observable.timer(100, TimeUnit.MILLISECONDS)
                    .compose(this.applyIoSchedulers())
                    .subscribe(objectBaseResult -> {
                        presenter.startEvaluation(word, "YZS_NORMAL");
                    }, CrashReporter::reportException);
        }
    }

    /**
     * After 100 ms continues whatever the state left pending: state 1 starts evaluation again,
     * state 2 finishes the recording with no replay, and state 0 after a finished playback handles
     * a pending original-voice stop. onRecordStop calls it when the parent page is not visible.
     */
    public void resumeRecordFlow() {
        Observable.timer(100, TimeUnit.MILLISECONDS)
                .compose(this.applyIoSchedulers())
                .subscribe(objectBaseResult -> {
                    if (recordState == 1) {
                        presenter.startEvaluation(word, "YZS_NORMAL");
                    } else if (recordState == 2) {
                        skipNextPlay = true;
                        presenter.finishRecording();
                    } else if (recordState == 0 && finished) {
                        if (needsOriginalStop) {
                            // Called with an empty path; clearing the flag right after keeps this
                            // to one call per event.
                            playAudioFile("");
                            needsOriginalStop = false;
                        }
                        finished = false;
                    }
                }, CrashReporter::reportException);
    }

    public void restoreRecordButton() {
        if(null != btnRecord) {
            btnRecord.setImageView(R.drawable.icon_btn_record);
            btnRecord.setText(getString(R.string.icon_read));
        }
    }

    /**
     * Returns to the read phase but keeps passedWords, pendingResults and attemptCount as they
     * are.
     */
    public void resetState() {
        hasResult = false;
        reciteMode = false;
        recordingDone = false;
        stage = 0;
    }

    /**
     * Read phase: stages 0 and 1 never switch; stages 2 and 3 switch to recite only if passedWords
     * holds A_PLUS or A; from stage 4 the switch happens with no grade check. Recite phase: stages
     * 0 and 1 end the session only on such a pass, and from stage 2 it ends regardless. For
     * example, reading at stage 3 with an A switches, and reciting at stage 2 with no pass still
     * calls finishStage.
     */
    private void advanceStage() {
        if (reciteMode) {
            if (stage == 1 || stage == 0) {
                if (passedWords.contains("A_PLUS") || passedWords.contains("A")) {
                    finishStage();
                }
            } else {
                finishStage();
            }
        } else if (stage != 1 && stage != 0) {
            if (stage == 2 || stage == 3) {
                if (passedWords.contains("A_PLUS") || passedWords.contains("A")) {
                    reciteMode = true;
                    stage = 0;
                    passedWords.clear();
                    // The switch reset stage and passedWords above, so recite mode counts its own
                    // attempts and needs its own pass.
                    btnRecord.setImageView(R.drawable.icon_read_recite);
                    btnRecord.setText(getString(R.string.recite_module));
                    // Same one-time guide pattern as in initView, under the recite key.
                    if (PreferenceU.getInstance(CommApplication.getAppContext()).getBoolean(StudentApplication.getStudentId() + "TRAIN_WORD_RECITE", true)) {
                        rlGuide.setVisibility(View.GONE);
                        tvGuide.setText(getString(R.string.training_recite));
                        PreferenceU.getInstance(CommApplication.getAppContext()).saveBoolean(StudentApplication.getStudentId() + "TRAIN_WORD_RECITE", false);
                    } else {
                        rlGuide.setVisibility(View.GONE);
                    }
                }
            } else {
                // Reached when stage is outside 0 to 3, with no grade check; the steps match the
                // pass branch above.
                reciteMode = true;
                passedWords.clear();
                stage = 0;
                btnRecord.setImageView(R.drawable.icon_read_recite);
                btnRecord.setText(getString(R.string.recite_module));
                if (PreferenceU.getInstance(CommApplication.getAppContext()).getBoolean(StudentApplication.getStudentId() + "TRAIN_WORD_RECITE", true)) {
                    rlGuide.setVisibility(View.GONE);
                    tvGuide.setText(getString(R.string.training_recite));
                    PreferenceU.getInstance(CommApplication.getAppContext()).saveBoolean(StudentApplication.getStudentId() + "TRAIN_WORD_RECITE", false);
                } else {
                    rlGuide.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Ends the session on the host activity, which must be a BaseCountDataBrivoVioDataActivity,
     * and greys the button. With grades pending it reports passed as true when any grade from
     * either phase is A_PLUS or A, then clears them, so a second call reports nothing.
     */
    private void finishStage() {
        if (!isActivityAlive()) return;
        if (getActivity() != null) {
            ((BaseCountDataBrivoVioDataActivity) getActivity()).onSessionEnd();
            btnRecord.setImageView(R.drawable.icon_btn_record_grey);
            btnRecord.setText(getString(R.string.icon_read));
        }
        if (ListU.notEmpty(pendingResults)) {
            boolean passed = pendingResults.contains("A_PLUS") || pendingResults.contains("A");
            EventTracker.reportDebug("单词模板，朗读单词是否达标" + passed);
            ((BaseCountDataBrivoVioDataActivity) getActivity()).setRecording(passed);
            pendingResults.clear();
        }
    }

    /**
     * Runs on the UI thread: restores the word, definition and button, picks recite or read-again
     * art, shows the matching one-time guide and raises stage. Because stage++ is posted, code
     * reading stage right after this call may still see the old value.
     */
    private void showRecordStage() {
        activity.runOnUiThread(() -> {
            if (!isActivityAlive()) return;
            tvPhrase.setVisibility(View.VISIBLE);
            rlPhrase.setVisibility(View.VISIBLE);
            rlDefinition.setVisibility(View.VISIBLE);
            llVoiceLine.setVisibility(View.INVISIBLE);
            btnRecord.setVisibility(View.VISIBLE);
            if (reciteMode) {
                btnRecord.setImageView(R.drawable.icon_btn_record_recite);
                btnRecord.setText(getString(R.string.recite_module));
                if (PreferenceU.getInstance(CommApplication.getAppContext()).getBoolean(StudentApplication.getStudentId() + "TRAIN_WORD_RECITE_AGAIN", true)) {
                    rlGuide.setVisibility(View.GONE);
                    tvGuide.setText(getString(R.string.training_recite_again));
                    PreferenceU.getInstance(CommApplication.getAppContext()).saveBoolean(StudentApplication.getStudentId() + "TRAIN_WORD_RECITE_AGAIN", false);
                } else {
                    rlGuide.setVisibility(View.GONE);
                }
            } else {
                btnRecord.setImageView(R.drawable.icon_btn_record_again);
                btnRecord.setText(getString(R.string.read_module));
                if (PreferenceU.getInstance(CommApplication.getAppContext()).getBoolean(StudentApplication.getStudentId() + "TRAIN_WORD_READ_AGAIN", true)) {
                    rlGuide.setVisibility(View.GONE);
                    tvGuide.setText(getString(R.string.training_read_again));
                    PreferenceU.getInstance(CommApplication.getAppContext()).saveBoolean(StudentApplication.getStudentId() + "TRAIN_WORD_READ_AGAIN", false);
                } else {
                    rlGuide.setVisibility(View.GONE);
                }
            }
            stage++;
        });
    }

    /**
     * Unlike onRecordingFinished it plays no end sound, leaves waveLength and the presenter alone,
     * yet it still counts as a stage through showRecordStage.
     */
    @Override
    public void onRecordingCancelled() {
        if (!isActivityAlive()) return;
        recordState = 0;
        showRecordStage();
    }

    @Override
    public void onRecordingFinished() {
        if (!isActivityAlive()) return;
        activity.runOnUiThread(() -> {
            recordState = 0;
            playAssetFile(speakingEndSound);
            showRecordStage();
            long recordDuration = System.currentTimeMillis() - recordStartTime;
            waveLength = recordDuration > 0 ? recordDuration / 1000 : 0;
            presenter.toggleRecording();
        });
    }

    @Override
    public void onRecordStart() {
        if (!isActivityAlive()) return;
        recordState = 1;
        playAssetFile(speakingStartSound);
        rlGuide.setVisibility(View.GONE);
        llVoiceLine.setVisibility(View.VISIBLE);
        tvVoiceRemind.setText("");
        volumeReady = false;
        tvVoiceRemind.setVisibility(View.INVISIBLE);
        btnRecord.setVisibility(View.GONE);
        tvPhrase.setVisibility(reciteMode ? View.INVISIBLE : View.VISIBLE);
        rlDefinition.setVisibility(View.INVISIBLE);
        recordStartTime = System.currentTimeMillis();
    }

    @Override
    public void onRecordStop() {
        recordState = 2;
        recordingDone = true;
        if (!getParentFragment().getUserVisibleHint()) {
            resumeRecordFlow();
        }
    }

    @Override
    public void onPlayFinished() {
        if (!isActivityAlive()) return;
        finished = true;
        recordingDone = false;
        if (getParentFragment().getUserVisibleHint() && !skipNextPlay) {
            if (llVoiceLine != null && llVoiceLine.getVisibility() == View.VISIBLE) {
                llVoiceLine.setVisibility(View.INVISIBLE);
                rlPhrase.setVisibility(View.VISIBLE);
                rlDefinition.setVisibility(View.VISIBLE);
                btnRecord.setVisibility(View.VISIBLE);
            }
            playSoundWithIndexCallback(learningWord.getWordVoice(), new SpeechResultCallback(this));
        }
        skipNextPlay = false;
    }


    @Override
    public void onHidden() {
    }

    @Override
    public void onShown() {
    }

    @Override
    public void onAudioRecognized(String result, String from) {
        if (!isActivityAlive()) return;
        OttoManager.getInstance().post(new VoiceScoredEvent());
        this.engineName = from;
        if (StringUtils.equals(TextFormatter.formatEngineName(from), "selfVoiceEngine")) {
            VoiceSelfRecognition voiceSelfRecognition = null;
            try {
                voiceSelfRecognition = GsonU.convert(result, VoiceSelfRecognition.class);
            } catch (JsonSyntaxException e) {
                EventTracker.reportDebug("自主学习 引擎评分转换异常");
            }
            if (voiceSelfRecognition == null || postReciteRecording(attemptCount)) return;
            waveLength = voiceSelfRecognition.getWave_len();
            double rawScore = voiceSelfRecognition.getScore_after_sentence();
            // A raw score of 85 becomes 0.85.
            score = rawScore / 100;
            long coins = 0;
            long credits = 0;
            String text = stripPunctuation(word);
            // If stripping leaves no text, coins and credits stay 0.
            if (StringUtils.isNotEmpty(text)) {
                coins = scoreWeighted(score, text.length());
                // Half the coins, rounded up, so 5 coins give 3 credits and 1 coin gives 1.
                credits = (long) Math.ceil(coins / 2.0);
            }
            // Only a visible parent page shows the result, counts the attempt and scales the
            // values; otherwise the unscaled credits and coins are recorded.
            if (getParentFragment().getUserVisibleHint()) {
                if (coins == 0) {
                    scoreWaveView.setVisibility(View.GONE);
                } else if (coins == 1) {
                    attemptCount++;
                    scoreWaveView.setVisibility(View.VISIBLE);
                    // A single coin gives 1 credit before adjusting.
                    credits = scaledDurationAlt(1, reciteMode);
                    coins = scaledDuration(coins, reciteMode);
                    scoreWaveView.showRecordResult(credits, coins);
                } else {
                    attemptCount++;
                    scoreWaveView.setVisibility(View.VISIBLE);
                    credits = scaledDurationAlt(credits, reciteMode);
                    coins = scaledDuration(coins, reciteMode);
                    scoreWaveView.showRecordResult(credits, coins);
                }
            }
            // Score times the stem word count, rounded half to even: 0.85 with 2 words gives 1.7,
            // stored as 2.
            int computedScore = (int) Math.rint(score * countStemWords(word));
            recordCountRecord(courseId, word, score, (int) credits, coins, computedScore, "", waveLength, recordStartTime);
            VoiceEngineHelper.trackVoiceRequest(engineName, waveLength, "", coins);
            recordWordScore(word, reciteMode, score, parentUnitId);
            // The same grade goes to both lists: passedWords drives advanceStage and
            // pendingResults feeds finishStage.
            passedWords.add(computeGradeFor(word, reciteMode, score));
            pendingResults.add(computeGradeFor(word, reciteMode, score));
            advanceStage();
        } else {
            // For other engines the raw text is kept so showScore can record its word count.
            recognizedText = result;
            if (!postReciteRecording(attemptCount)) {
                presenter.evaluateText(word, recognizedText);
            }
        }
    }

    @Override
    public void showEvaluateResult(YZS yzs) {
        if (!isActivityAlive()) return;
        OttoManager.getInstance().post(new VoiceScoredEvent());
        engineName = "yzs";
        if (postReciteRecording(attemptCount)) return;
        score = ((YZSLines) yzs.getLines().get(0)).getScore() / 100.0;
        String text = stripPunctuation(word);
        long coins = 0;
        long credits = 0;
        if (StringUtils.isNotEmpty(text)) {
            coins = scoreWeighted(score, text.length());
            // The split is the same as on the self engine path: one coin maps to one credit.
            credits = coins == 1 ? coins : (long) Math.ceil(coins / 2.0);
        }
        showScore(credits, coins, score);
        VoiceEngineHelper.trackVoiceRequest(engineName, waveLength, "", coins);
        recordWordScore(word, reciteMode, score, parentUnitId);
        passedWords.add(computeGradeFor(word, reciteMode, score));
        pendingResults.add(computeGradeFor(word, reciteMode, score));
        advanceStage();
    }

    /**
     * Counts an attempt only when credits are nonzero and the view exists while this fragment is
     * visible and alive; scaling and display also need the parent visible. When scaling runs, the
     * scaled values are the ones recorded. The recorded word count is 0 for empty recognizedText,
     * else its stem word count.
     */
    private void showScore(long credits, long coins, double score) {
        if (credits != 0) {
            if (scoreWaveView != null && getUserVisibleHint() && isActivityAlive()) {
                attemptCount++;
                if (getParentFragment().getUserVisibleHint()) {
                    credits = scaledDurationAlt(credits, reciteMode);
                    coins = scaledDuration(coins, reciteMode);
                    scoreWaveView.setVisibility(View.VISIBLE);
                    scoreWaveView.showRecordResult(credits, coins);
                }
            }
        }
        if (StringUtils.isEmpty(recognizedText)) {
            recordCountRecord(courseId, word, score, (int) credits, coins, 0, recognizedText, waveLength, recordStartTime);
        } else {
            recordCountRecord(courseId, word, score, (int) credits, coins, countStemWords(recognizedText), recognizedText, waveLength, recordStartTime);
        }
    }

    /**
     * Links words on tvPhrase after passing through applyIoSchedulers; a tapped word is translated
     * only while translateEnabled is on.
     */
    private void showAnnotatedPhrase(SpannableStringBuilder text) {
        Observable.just(text).compose(this.applyIoSchedulers()).subscribe(spannableStringBuilder -> {
            if (null != tvPhrase) tvPhrase.linkWords(text, clickedWord -> {
                if (translateEnabled) {
                    TranslateHelper.translate(clickedWord, new WordTranslateCallback(this, clickedWord));
                }
            });
        }, CrashReporter::reportException);
    }

    @Override
    public void showSimilarity(Similarity similarity) {
        if (!isActivityAlive()) return;
        this.similarity = similarity;
        if (similarity != null) {
            double equal = similarity.getEqual();
            long credits = similarity.getCoins();
            long coins = similarity.getCredit();
            showScore(credits, coins, equal);
            VoiceEngineHelper.trackVoiceRequest(engineName, waveLength, "", coins);
            recordWordScore(word, reciteMode, equal, parentUnitId);
            passedWords.add(computeGradeFor(word, reciteMode, equal));
            pendingResults.add(computeGradeFor(word, reciteMode, equal));
            advanceStage();
        }
    }

    // Accessors used by the callback classes of this fragment.
    public static void triggerRecordClick(DetailWordReadReciteBrivoVioFragment fragment) {
        fragment.handleRecordClick();
    }

    /**
     * Recording is enabled while postReciteRecording(attemptCount) returns false.
     */
    public static boolean checkRecordEnabled(DetailWordReadReciteBrivoVioFragment fragment) {
        return !fragment.postReciteRecording(fragment.attemptCount);
    }

    public static long getLastQuietTime(DetailWordReadReciteBrivoVioFragment fragment) {
        return fragment.lastQuietTime;
    }

    public static long getRecordStartTime(DetailWordReadReciteBrivoVioFragment fragment) {
        return fragment.recordStartTime;
    }

    public static boolean isVolumeReady(DetailWordReadReciteBrivoVioFragment fragment) {
        return fragment.volumeReady;
    }

    /**
     * checkAlive, checkActive and checkAttached each return isActivityAlive with no other logic.
     */
    public static boolean checkAlive(DetailWordReadReciteBrivoVioFragment fragment) {
        return fragment.isActivityAlive();
    }

    /**
     * getIoSchedulers and obtainIoSchedulers both return applyIoSchedulers of the given fragment.
     */
    public static Observable.Transformer getIoSchedulers(DetailWordReadReciteBrivoVioFragment fragment) {
        return fragment.applyIoSchedulers();
    }

    public static boolean checkActive(DetailWordReadReciteBrivoVioFragment fragment) {
        return fragment.isActivityAlive();
    }

    public static Observable.Transformer obtainIoSchedulers(DetailWordReadReciteBrivoVioFragment fragment) {
        return fragment.applyIoSchedulers();
    }

    public static boolean checkAttached(DetailWordReadReciteBrivoVioFragment fragment) {
        return fragment.isActivityAlive();
    }

    public static String getEngineName(DetailWordReadReciteBrivoVioFragment fragment) {
        return fragment.engineName;
    }

    public static Similarity getSimilarity(DetailWordReadReciteBrivoVioFragment fragment) {
        return fragment.similarity;
    }

    public static boolean isReciteMode(DetailWordReadReciteBrivoVioFragment fragment) {
        return fragment.reciteMode;
    }

    public static double getScore(DetailWordReadReciteBrivoVioFragment fragment) {
        return fragment.score;
    }

    public static int getStage(DetailWordReadReciteBrivoVioFragment fragment) {
        return fragment.stage;
    }

    public static int getRecordState(DetailWordReadReciteBrivoVioFragment fragment) {
        return fragment.recordState;
    }

    /**
     * Returns the value it stored.
     */
    public static boolean setVolumeReady(DetailWordReadReciteBrivoVioFragment fragment, boolean ready) {
        fragment.volumeReady = ready;
        return ready;
    }

    /**
     * Passes every argument unchanged to the inherited showSimilarityResult.
     */
    public static void showSimilarityIconOf(DetailWordReadReciteBrivoVioFragment fragment, ImageView resultView,
            Similarity similarity, View targetView, boolean highlight, boolean animate) {
        fragment.showSimilarityResult(resultView, similarity, targetView, highlight, animate);
    }

    /**
     * Passes every argument unchanged to the inherited showScoreResult.
     */
    public static void showScoreIconOf(DetailWordReadReciteBrivoVioFragment fragment, ImageView resultView,
            double score, View targetView, boolean highlight, boolean animate) {
        fragment.showScoreResult(resultView, score, targetView, highlight, animate);
    }

    /**
     * Writes recordState directly, skipping the views that the record callbacks update, and
     * returns the stored value.
     */
    public static int setRecordState(DetailWordReadReciteBrivoVioFragment fragment, int state) {
        fragment.recordState = state;
        return state;
    }
}
