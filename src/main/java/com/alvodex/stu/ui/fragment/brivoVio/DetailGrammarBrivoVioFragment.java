/*
 * Runs one grammar sentence as a read-aloud and then recite exercise. It shows the sentence and
 * its explanation, takes taps from the record button or the voice line, and drives the presenter
 * through a three-value recordState: 0 idle, 1 recording, 2 stopped and awaiting evaluation.
 * Scored results arrive in one of three ways: as self-engine JSON in onAudioRecognized, as a YZS
 * result in showEvaluateResult, or as a Similarity in showSimilarity. Each scored path turns the
 * score into coins and credit, records it, appends a grade to passedList and resultList, and calls
 * updateStageAfterResult. That method switches from read mode to recite mode, or finishes the
 * sentence and notifies the parent fragment. Static access methods at the end let the callback
 * helper classes reach private state.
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
import com.alvodex.stu.model.LearningGrammar;
import com.alvodex.stu.model.Similarity;
import com.alvodex.stu.model.VoiceSelfRecognition;
import com.alvodex.stu.model.YZS;
import com.alvodex.stu.model.YZSLines;
import com.alvodex.stu.ui.commons.BaseCountDataBrivoVioDataActivity;
import com.alvodex.stu.ui.commons.BaseCourseBrivoVioFragment;
import com.alvodex.stu.ui.fragment.LearnGrammarFragment;
import com.alvodex.stu.ui.fragment.LearnGrammarKnowledgeFragment;
import com.alvodex.stu.views.CustomImageButtonView;
import com.alvodex.stu.views.VoiceLineView;
import com.alvodex.stu.views.textview.SPAnnotationTextView;
import com.google.gson.JsonSyntaxException;
import com.jakewharton.rxbinding.view.RxView;
import com.squareup.otto.Subscribe;

import app.brivovio.callback.DetailGrammarButtonListener;
import app.brivovio.callback.DetailGrammarCallback;
import app.brivovio.callback.DetailGrammarVolumeRunnable;
import app.brivovio.callback.DetailGrammarTranslateListener;
import app.presenter2.SchedulePresenter;
import app.net.AudioPaths;
import app.util.TextFormatter;
import app.util.Logger;
import app.util.VoiceEngineHelper;
import app.util.EventTracker;
import app.common.widget.RecordCoinView;
import app.common.widget.translate.TranslateHelper;
import app.contract.interact.DetailGrammarBrivoVioContact;
import app.student.core.event.StopPlayOriginalVoiceEvent;
import app.event.ResetRecordButtonEvent;
import app.student.core.event.SpeechEvaluatedEvent;
import app.log.CrashReporter;
import app.di.component.AppComponent;

import rx.Observable;
import rx.functions.Action1;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class DetailGrammarBrivoVioFragment extends BaseCourseBrivoVioFragment implements DetailGrammarBrivoVioContact.DetailGrammarView {
    /**
     * Created in initView as a SchedulePresenter bound to this view. Recording start, timeout,
     * toggle, cancel, finish and text evaluation requests from this class all go through it.
     */
    public DetailGrammarBrivoVioContact.DetailGrammarPresenter presenter;
    public String courseId;
    public LearningGrammar grammar;
    public boolean finished;
    public RecordCoinView scoreView;
    /**记录当前发音录制的状态**/
    public int recordState;
    /**
     * Starts from the "recordCount" argument and grows on scored attempts that earn coins or
     * credit. Every scoring path first passes it to postReciteRecording, and scoring is skipped
     * when that returns true.
     */
    public int recordCount;
    /**
     * Written only on the self voice engine path, as the score before the sentence divided by 100.
     */
    public double beforeScore;
    @BindView(R.id.rl_phrase)
    public RelativeLayout rlPhrase;
    @BindView(R.id.tv_explanation)
    public TextView tvExplanation;
    @BindView(R.id.iv_next)
    public ImageView ivNext;
    @BindView(R.id.ll_voice_line)
    public LinearLayout llVoiceLine;
    @BindView(R.id.tv_phrase)
    public SPAnnotationTextView tvPhrase;
    @BindView(R.id.tv_voice_remind)
    public TextView tvVoiceRemind;
    @BindView(R.id.iv_speech_result)
    public ImageView ivSpeechResult;
    @BindView(R.id.iv_speech_result_top)
    public ImageView ivSpeechResultTop;
    @BindView(R.id.cibv_record)
    public CustomImageButtonView btnRecord;
    @BindView(R.id.view_voice_line)
    public VoiceLineView viewVoiceLine;
    @BindView(R.id.rl_root)
    public RelativeLayout rlRoot;
    @BindView(R.id.sv_content)
    public ScrollView svContent;
    @BindView(R.id.rl_recite)
    public RelativeLayout rlRecite;
    @BindView(R.id.rl_record)
    public RelativeLayout rlRecord;
    @BindView(R.id.rlGuide)
    public RelativeLayout rlGuide;
    @BindView(R.id.tvGuide)
    public TextView tvGuide;

    public String sentence;
    public String recognizedText;

    /**
     * Cleared by resetRecordUi; otherwise written and read only through accessSetRecording and
     * accessIsRecording by the helper callbacks.
     */
    public boolean recording;
    /**
     * True from onRecordStop until onEvaluateEnd. In state 2, handleRecordTap reads it to decide
     * whether the running evaluation must be cancelled before a new one starts.
     */
    public boolean answered;
    /**
     * Set by onEvaluateEnd. dispatchPendingState consumes and clears it once recordState is back
     * to 0.
     */
    public boolean pendingStop;
    /**
     * Set by a StopPlayOriginalVoiceEvent. While pendingStop is also set, it makes
     * dispatchPendingState call playAudioFile once before being cleared.
     */
    public boolean pendingRefresh;
    /**
     * Marks an evaluation cancelled so the learner can record again. The next onEvaluateEnd then
     * skips the hiding of the voice line, the reference playback and the result display, and
     * clears the flag.
     */
    public boolean replayPending;
    public boolean pronunciation;
    public double score;
    /**
     * Name of the evaluation platform of the latest result or error. The "iFly" value makes
     * showSpeechResultIfVisible show the similarity result instead of the score.
     */
    public String engine;
    public Similarity similarity;
    public String lessonId;
    /**
     * Stamped in onRecordStart. A tap during recording subtracts it from the current time to give
     * presenter.onTimeout the elapsed milliseconds.
     */
    public long startTime;
    /**
     * Holds the time of the latest volume reading below 10, or 0 after a louder reading.
     * DetailGrammarVolumeRunnable reads it through accessLastVolumeTime.
     */
    public long lastVolumeTime;
    public boolean loaded;
    /**
     * Stamped when recording starts. It is used to compute durationSeconds and is stored with each
     * record.
     */
    public long sessionStart = 0;
    /**
     * Whole seconds of the last recording. It is computed in onRecordingFinished, and on the self
     * engine path it is replaced by the wave length the engine reports.
     */
    public long durationSeconds = 0;
    public int sentenceCount;
    public int totalCoins;
    public int totalCredit;
    public int attemptCount;
    /**
     * Counts the recordings finished or cancelled in the current mode: resetRecordUi increments it
     * and a switch to recite mode resets it to 0. updateStageAfterResult reads it to decide when
     * to move on.
     */
    public int stage;
    /**
     * passedList collects grades within the current mode and is cleared on the switch to recite
     * mode. resultList collects grades until finishSentenceUi reports and clears it.
     */
    public List<String> passedList, resultList;
    /**
     * False while reading with the text shown, and true once the learner has moved to recite mode.
     * In recite mode the phrase is hidden during recording, and the recite thresholds and button
     * images apply.
     */
    public boolean reciteMode;

    /**
     * Packs the arguments under the keys that getArgs reads back. The key names must stay in step
     * between the two methods.
     */
    public static DetailGrammarBrivoVioFragment newInstance(String courseId, LearningGrammar grammar, boolean isFinish, int recordCount, boolean grammerPronunciation) {
        DetailGrammarBrivoVioFragment fragment = new DetailGrammarBrivoVioFragment();
        Bundle args = new Bundle();
        args.putSerializable("learningGrammar", grammar);
        args.putString("COURSE_ID", courseId);
        args.putBoolean("isFinish", isFinish);
        args.putInt("recordCount", recordCount);
        args.putBoolean("grammer_pronunciation", grammerPronunciation);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Missing "isFinish" and "recordCount" values fall back to false and 0. A missing
     * "grammer_pronunciation" also reads as false, because getBoolean defaults to false. grammar
     * is not null-checked here, yet initView dereferences it.
     */
    @Override
    public void getArgs(Bundle bundle) {
        if (bundle != null) {
            courseId = bundle.getString("COURSE_ID");
            grammar = (LearningGrammar) bundle.getSerializable("learningGrammar");
            finished = bundle.getBoolean("isFinish", false);
            recordCount = bundle.getInt("recordCount", 0);
            pronunciation = bundle.getBoolean("grammer_pronunciation");
        }
    }

    @Override
    public int setView() {
        return R.layout.frg_detail_grammar;
    }

    /**
     * Resets the per-sentence state and shows the sentence. lessonId comes from whichever of the
     * two parent fragment types hosts this one. The button starts grey in read mode with stage 0,
     * and all counters start at zero.
     */
    @Override
    public void initView() {
        presenter = new SchedulePresenter(this);
        if (getParentFragment() instanceof LearnGrammarKnowledgeBrivoVioFragment) {
            lessonId = ((LearnGrammarKnowledgeBrivoVioFragment) getParentFragment()).getActivityMode();
        } else if (getParentFragment() instanceof LearnGrammarBrivoVioFragment) {
            lessonId = ((LearnGrammarBrivoVioFragment) getParentFragment()).getCountDataId();
        }
        passedList = new ArrayList<>();
        resultList = new ArrayList<>();
        setParentPagerEnabled(true);
        stage = 0;
        loaded = false;
        pendingStop = false;
        pendingRefresh = false;

        // The empty check means a sentence without English text never reaches highlightPhrase, so
        // tvPhrase keeps whatever it had.
        if (StringUtils.isNotEmpty(grammar.getEnglish())) {
            highlightPhrase(new SpannableStringBuilder(grammar.getEnglish()));
        }

        sentence = grammar.getEnglish();
        tvExplanation.setText(grammar.getExplanation());
        tvExplanation.setVisibility(View.VISIBLE);

        lookupWord(sentence, 104);
        recordState = 0;

        // Created in code rather than bound from the layout. It is added last to rlRoot, so it
        // draws above the other children.
        scoreView = new RecordCoinView(context);
        rlRoot.addView(scoreView);

        showGreyRecordButton();
        visibleToUser = true;

        attemptCount = 0;
        sentenceCount = 0;
        totalCoins = 0;
        totalCredit = 0;

        // The flag is keyed by student id and read with a default of true, so only the first visit
        // sets the read guide text. The flag is then saved as false.
        if (PreferenceU.getInstance(CommApplication.getAppContext()).getBoolean(StudentApplication.getStudentId() + "TRAIN_SENTENCE_READ", true)) {
            rlGuide.setVisibility(View.GONE);
            tvGuide.setText(getString(R.string.training_read));
            PreferenceU.getInstance(CommApplication.getAppContext()).saveBoolean(StudentApplication.getStudentId() + "TRAIN_SENTENCE_READ", false);
        } else {
            rlGuide.setVisibility(View.GONE);
        }
    }


    @Override
    public void setupComponent(AppComponent component) {

    }

    public void setPhraseText() {
        if (tvPhrase != null) {
            tvPhrase.setText(sentence);
        }
    }

    /**
     * Does nothing unless the parent is visible. Results from "iFly" show the similarity; all
     * other engines show the normalized score. recordState is then returned to 0 so the next tap
     * starts a new recording.
     */
    private void showSpeechResultIfVisible() {
        if (isParentVisible()) {
            if (StringUtils.equals(engine, "iFly")) {
                showSimilarityResult(ivSpeechResultTop, similarity, btnRecord, reciteMode, true);
            } else {
                showScoreResult(ivSpeechResultTop, normalizeScore(score), btnRecord, reciteMode, true);
            }
            recordState = 0;
        }
    }

    /**
     * A tap from the button listener is dropped when the fragment has no activity, so
     * handleRecordTap never runs detached.
     */
    private void handleTapIfAttached() {
        if (getActivity() == null) {
            return;
        }
        handleRecordTap();
    }

    /**
     * Tells the parent fragment of either known type that the sentence is finished. It then shows
     * the next arrow and closes out the sentence UI.
     */
    private void advanceToNextSentence() {
        if (getParentFragment() instanceof LearnGrammarBrivoVioFragment) {
            ((LearnGrammarBrivoVioFragment) getParentFragment()).markFinished();
        } else if (getParentFragment() instanceof LearnGrammarKnowledgeBrivoVioFragment) {
            ((LearnGrammarKnowledgeBrivoVioFragment) getParentFragment()).markFinished();
        }
        ivNext.setVisibility(View.VISIBLE);
        finishSentenceUi();
    }

    public void showGreyRecordButton() {
        btnRecord.setText(getString(R.string.read_module));
        btnRecord.setImageView(R.drawable.icon_btn_record_grey);
        btnRecord.setVisibility(View.VISIBLE);
    }

    /**
     * Decides what a new grade means for the current stage. For example, in read mode the first
     * result sees stage 1 and nothing changes. The second sees stage 2 and switches to recite mode
     * if any grade so far is A or A_PLUS. From stage 4 onward it switches regardless of grade. In
     * recite mode an A or A_PLUS at stage 0 or 1 finishes the sentence, and any result from stage
     * 2 onward finishes it too.
     */
    private void updateStageAfterResult() {
        if (reciteMode) {
            if (stage == 1 || stage == 0) {
                if (passedList.contains("A_PLUS") || passedList.contains("A")) {
                    advanceToNextSentence();
                    postFlags(true, true, true);
                }
            } else {
                advanceToNextSentence();
                postFlags(true, true, true);
            }
        } else {
            if (stage == 1 || stage == 0) {

            } else if (stage == 2 || stage == 3) {
                if (passedList.contains("A_PLUS") || passedList.contains("A")) {
                    // Switching modes restarts the stage count and empties passedList, so earlier
                    // read-mode grades cannot finish the recite stage.
                    reciteMode = true;
                    stage = 0;
                    passedList.clear();
                    btnRecord.setImageView(R.drawable.icon_read_recite);
                    btnRecord.setText(getString(R.string.recite_module));
                    if (PreferenceU.getInstance(CommApplication.getAppContext()).getBoolean(StudentApplication.getStudentId() + "TRAIN_SENTENCE_RECITE", true)) {
                        rlGuide.setVisibility(View.GONE);
                        tvGuide.setText(getString(R.string.training_recite));
                        PreferenceU.getInstance(CommApplication.getAppContext()).saveBoolean(StudentApplication.getStudentId() + "TRAIN_SENTENCE_RECITE", false);
                    } else {
                        rlGuide.setVisibility(View.GONE);
                    }
                }
            } else {
                reciteMode = true;
                passedList.clear();
                stage = 0;
                btnRecord.setImageView(R.drawable.icon_read_recite);
                btnRecord.setText(getString(R.string.recite_module));
                if (PreferenceU.getInstance(CommApplication.getAppContext()).getBoolean(StudentApplication.getStudentId() + "TRAIN_SENTENCE_RECITE", true)) {
                    rlGuide.setVisibility(View.GONE);
                    tvGuide.setText(getString(R.string.training_recite));
                    PreferenceU.getInstance(CommApplication.getAppContext()).saveBoolean(StudentApplication.getStudentId() + "TRAIN_SENTENCE_RECITE", false);
                } else {
                    rlGuide.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Ends the activity session and greys the button. If any collected grade is A or A_PLUS, it
     * reports pass to the activity through setRecording and a debug event, then clears resultList.
     * When resultList is empty, nothing is reported.
     */
    private void finishSentenceUi() {
        if (getActivity() != null) {
            ((BaseCountDataBrivoVioDataActivity) getActivity()).onSessionEnd();
            btnRecord.setImageView(R.drawable.icon_btn_record_grey);
            btnRecord.setText(getString(R.string.icon_read));
        }


        if (ListU.notEmpty(resultList)) {
            boolean isPass = false;
            if (resultList.contains("A_PLUS") || resultList.contains("A")) {
                isPass = true;
            }
            EventTracker.reportDebug("语法或者发音模板，朗读句子是否达标" + isPass);
            ((BaseCountDataBrivoVioDataActivity) getActivity()).setRecording(isPass);
            resultList.clear();
        }
    }

    /**
     * Restores the idle layout on the UI thread and re-enables the parent controls. Each call
     * increments stage, which updateStageAfterResult relies on. Recite mode and read mode set
     * different button images and labels. Each mode sets its "again" guide text only on the first
     * visit per student.
     */
    private void resetRecordUi() {
        activity.runOnUiThread(() -> {
            if (!isActivityAlive()) {
                return;
            }
            tvPhrase.setVisibility(View.VISIBLE);
            rlPhrase.setVisibility(View.VISIBLE);
            tvExplanation.setVisibility(View.VISIBLE);
            tvVoiceRemind.setText("");
            recording = false;
            tvVoiceRemind.setVisibility(View.INVISIBLE);
            setParentPagerEnabled(true);
            llVoiceLine.setVisibility(View.INVISIBLE);
            rlRecite.setVisibility(View.GONE);
            btnRecord.setVisibility(View.VISIBLE);
            if (reciteMode) {
                btnRecord.setImageView(R.drawable.icon_btn_record_recite);
                btnRecord.setText(getString(R.string.recite_module));
                if (PreferenceU.getInstance(CommApplication.getAppContext()).getBoolean(StudentApplication.getStudentId() + "TRAIN_SENTENCE_RECITE_AGAIN", true)) {
                    rlGuide.setVisibility(View.GONE);
                    tvGuide.setText(getString(R.string.training_recite_again));
                    PreferenceU.getInstance(CommApplication.getAppContext()).saveBoolean(StudentApplication.getStudentId() + "TRAIN_SENTENCE_RECITE_AGAIN", false);
                } else {
                    rlGuide.setVisibility(View.GONE);
                }
            } else {
                btnRecord.setImageView(R.drawable.icon_btn_record_again);
                btnRecord.setText(getString(R.string.read_module));
                if (PreferenceU.getInstance(CommApplication.getAppContext()).getBoolean(StudentApplication.getStudentId() + "TRAIN_SENTENCE_READ_AGAIN", true)) {
                    rlGuide.setVisibility(View.GONE);
                    tvGuide.setText(getString(R.string.training_read_again));
                    PreferenceU.getInstance(CommApplication.getAppContext()).saveBoolean(StudentApplication.getStudentId() + "TRAIN_SENTENCE_READ_AGAIN", false);
                } else {
                    rlGuide.setVisibility(View.GONE);
                }
            }
            stage++;
        });
    }

    /**
     * Shows the error and deletes the raw PCM recording. It returns to state 0 and re-highlights
     * the sentence styled through styleSpeechText. The request is then tracked with the error text
     * and a score of 0.
     */
    @Override
    public void onError(final String error, String evalPlatform) {
        if (!isActivityAlive()) {
            return;
        }
        onTip(error);
        FileU.deleteFile(new File(AudioPaths.getRawPcmPath()));
        recordState = 0;
        engine = evalPlatform;

        activity.runOnUiThread(() -> {
            if (!isActivityAlive()) {
                return;
            }
            if (StringUtils.isNotEmpty(sentence)) {
                highlightPhrase(styleSpeechText(sentence));
            }
        });
        VoiceEngineHelper.trackVoiceRequest(engine, durationSeconds, error, 0.0F);
    }

    /**
     * Updates lastVolumeTime from the reading before handing the value to
     * DetailGrammarVolumeRunnable on the UI thread. That way the runnable sees the updated time.
     */
    @Override
    public void onVolumeChanged(final int volume) {
        if (!isActivityAlive()) {
            return;
        }
        if (volume < 10) {
            lastVolumeTime = System.currentTimeMillis();
        } else {
            lastVolumeTime = 0;
        }
        activity.runOnUiThread(new DetailGrammarVolumeRunnable(this, volume));
    }

    /**
     * Only sets a flag here; dispatchPendingState acts on it later.
     */
    @Subscribe
    public void refreshLastPageStopPlayOriginalVoice(StopPlayOriginalVoiceEvent event) {
        pendingRefresh = true;
    }

    /**
     * Restores the normal record image and label. Visibility is left unchanged.
     */
    @Subscribe
    public void resetBtn(ResetRecordButtonEvent event) {
        if (!isActivityAlive()) {
            return;
        }
        btnRecord.setText(getString(R.string.icon_read));
        btnRecord.setImageView(R.drawable.icon_btn_record);
    }


    /**
     * Wires the record button and the voice line. Taps on the next arrow are throttled so that
     * only the first tap in any 3000 ms window is emitted, and errors go to Logger.
     */
    @Override
    public void setListener() {
        bindRecordClicks();
        RxView.clicks(ivNext).throttleFirst(3000, TimeUnit.MILLISECONDS)
                .subscribe(aVoid ->
                        {
                        }, (Action1<Throwable>) Logger::reportThrowable
                );
    }


    /**
     * A cancelled recording returns to state 0 and restores the idle layout. That also counts as a
     * stage step.
     */
    @Override
    public void onRecordingCancelled() {
        if (!isActivityAlive()) {
            return;
        }
        recordState = 0;
        resetRecordUi();
    }

    /**
     * Everything runs on the UI thread in a fixed order: state reset, speech end and UI reset come
     * first. The duration is computed next and presenter.finishRecording is called last. For
     * example, 3499 ms since sessionStart gives 3 seconds, and a zero or negative difference gives
     * 0.
     */
    @Override
    public void onRecordingFinished() {
        if (!isActivityAlive()) {
            return;
        }
        activity.runOnUiThread(() -> {
            recordState = 0;
            onSpeechEnded();
            resetRecordUi();
            long now = System.currentTimeMillis();
            durationSeconds = (now - sessionStart) > 0 ? (now - sessionStart) / 1000 : 0;
            presenter.finishRecording();
        });
    }

    /**
     * Enters state 1 and locks the parent controls. It hides the button, guide and next arrow and
     * shows the voice line.
     */
    @Override
    public void onRecordStart() {
        startTime = System.currentTimeMillis();
        recordState = 1;
        playCoinSound();
        // Cleared so that an earlier similarity is not shown for this new recording.
        similarity = null;
        setParentPagerEnabled(false);
        btnRecord.setVisibility(View.GONE);
        rlGuide.setVisibility(View.GONE);
        ivNext.setVisibility(View.GONE);
        // INVISIBLE rather than GONE hides the text in recite mode but keeps its space, so the
        // layout does not jump.
        tvPhrase.setVisibility(reciteMode ? View.INVISIBLE : View.VISIBLE);
        llVoiceLine.setVisibility(View.VISIBLE);
        tvExplanation.setVisibility(View.GONE);
        sessionStart = System.currentTimeMillis();
    }

    @Override
    public void onHidden() {

    }

    /**
     * Enters state 2 and marks an evaluation as pending. If the parent is not visible,
     * dispatchPendingState cancels the evaluation after a short delay.
     */
    @Override
    public void onRecordStop() {
        recordState = 2;
        answered = true;
        if (!getParentFragment().getUserVisibleHint()) {
            dispatchPendingState();
        }
    }

    @Override
    public void dismissAnnotationPopup() {

    }

    /**
     * Marks the evaluation finished for dispatchPendingState and clears answered.
     */
    @Override
    public void onEvaluateEnd() {
        if (!isActivityAlive()) {
            return;
        }
        pendingStop = true;
        answered = false;
        // Only when the parent is visible and no restart is pending: it hides the voice line and
        // shows the button again. It then plays the reference voice through DetailGrammarCallback,
        // or shows the result at once if the grammar has no voice URL.
        if (getParentFragment().getUserVisibleHint() && !replayPending) {
            if (llVoiceLine != null && llVoiceLine.getVisibility() == View.VISIBLE) {
                llVoiceLine.setVisibility(View.INVISIBLE);
                setParentPagerEnabled(true);
                btnRecord.setVisibility(View.VISIBLE);
            }
            String voiceUrl = grammar.getVoice();
            if (StringUtils.isNotEmpty(voiceUrl)) {
                playSoundWithIndexCallback(voiceUrl, new DetailGrammarCallback(this));
            } else {
                showSpeechResultIfVisible();
            }
        }
        // Cleared every time, so a restart skips exactly one end-of-evaluation display.
        replayPending = false;
    }

    /**
     * Handles a recognition result. With the self voice engine, the text is JSON that is scored
     * here. For any other engine, the text is kept in recognizedText and sent to
     * presenter.evaluateText with the sentence. A SpeechEvaluatedEvent is posted first in both
     * cases.
     */
    @Override
    public void onAudioRecognized(String text, String evalPlatform) {
        if (!isActivityAlive()) {
            return;
        }
        OttoManager.getInstance().post(new SpeechEvaluatedEvent());
        engine = evalPlatform;
        if (StringUtils.equals(TextFormatter.formatEngineName(evalPlatform), "selfVoiceEngine")) {
            VoiceSelfRecognition selfRecognition = null;
            try {
                selfRecognition = GsonU.convert(text, VoiceSelfRecognition.class);
            } catch (JsonSyntaxException e) {
                EventTracker.reportDebug("自主学习 引擎评分转换异常");
            }
            // A JSON syntax error leaves selfRecognition null. In that case nothing is scored and
            // attemptCount is not incremented.
            if (selfRecognition != null) {
                if (!postReciteRecording(recordCount)) {
                    durationSeconds = selfRecognition.getWave_len();
                    // Engine scores are divided by 100, so 85 becomes a rate of 0.85.
                    score = (double) (selfRecognition.getScore_after_sentence()) / 100;
                    beforeScore = (double) (selfRecognition.getScore_before_sentence()) / 100;
                    showRecognitionHighlight(selfRecognition);
                    long credit = 0;
                    long coins = 0;
                    String cleanSentence = stripPunctuation(sentence);
                    if (StringUtils.isNotEmpty(cleanSentence)) {
                        int sentenceLength = cleanSentence.length();
                        credit = scoreWeighted(score, sentenceLength);
                        // Coins are half the credit rounded up: a credit of 5 gives 3 coins and a
                        // credit of 1 gives 1. An empty sentence after punctuation is stripped
                        // leaves both at 0.
                        coins = (long) Math.ceil(credit / 2.0);
                    }
                    // Only while the parent is visible: the score view is shown for non-zero
                    // credit, recordCount grows, and the coins and credit are passed through the
                    // scaling helpers. When the parent is not visible, the unscaled values are
                    // recorded below.
                    if (getParentFragment().getUserVisibleHint()) {
                        if (credit == 0) {
                            scoreView.setVisibility(View.GONE);
                        } else if (credit == 1) {
                            recordCount++;
                            scoreView.setVisibility(View.VISIBLE);
                            coins = scaledDurationAlt(1, reciteMode, pronunciation);
                            credit = scaledDuration(credit, reciteMode, pronunciation);
                            scoreView.showRecordResult(coins, credit);
                        } else {
                            recordCount++;
                            scoreView.setVisibility(View.VISIBLE);
                            coins = scaledDurationAlt(coins, reciteMode, pronunciation);
                            credit = scaledDuration(credit, reciteMode, pronunciation);
                            scoreView.showRecordResult(coins, credit);
                        }
                    }
                    double rate = score;
                    int stemCount = countStemWords(sentence);
                    // The word score is the rate times the stem word count, rounded to the nearest
                    // integer. For example, 0.85 × 7 = 5.95 gives 6.
                    int wordScore = (int) Math.rint(rate * stemCount);
                    recordCountRecord(courseId, sentence, score, (int) coins, credit, wordScore, "", durationSeconds, sessionStart);
                    totalCoins += coins;
                    totalCredit += credit;
                    VoiceEngineHelper.trackVoiceRequest(engine, durationSeconds, "", credit);
                    recordWordScore(sentence, reciteMode, score, lessonId);
                    // The same grade goes into both lists: passedList drives the mode switch and
                    // resultList drives the pass report.
                    passedList.add(computeGradeFor(sentence, reciteMode, score));
                    resultList.add(computeGradeFor(sentence, reciteMode, score));
                    updateStageAfterResult();
                }
                // Counts every parsed self-engine result, including one that postReciteRecording
                // caused to skip scoring.
                attemptCount++;
            }
        } else {
            recognizedText = text;
            if (!postReciteRecording(recordCount)) {
                presenter.evaluateText(sentence, recognizedText);
            }
        }
    }

    /**
     * Handles a YZS evaluation. It posts the event and sets the engine to "yzs". Scoring is
     * skipped when postReciteRecording is true, and nothing is scored when there are no lines.
     */
    @Override
    public void showEvaluateResult(YZS yzs) {
        if (!isActivityAlive()) {
            return;
        }
        OttoManager.getInstance().post(new SpeechEvaluatedEvent());
        engine = "yzs";
        if (!postReciteRecording(recordCount)) {
            if (ListU.isEmpty(yzs.getLines())) {
                return;
            }
            // Only the first line is used. Its score is scaled by 0.01, so a line score of 72
            // becomes 0.72.
            score = (double) yzs.getLines().get(0).getScore() * 0.01;
            showYzsResult(yzs);
            String cleanSentence = stripPunctuation(sentence);
            long credit = 0;
            long coins = 0;
            if (StringUtils.isNotEmpty(cleanSentence)) {
                credit = scoreWeighted(score, cleanSentence.length());
                // A credit of 1 gives 1 coin; otherwise the coins are half the credit rounded up,
                // for example a credit of 4 gives 2.
                coins = (credit == 1) ? 1 : (long) Math.ceil(credit / 2.0);
            }
            recordScore(coins, credit, score);
            VoiceEngineHelper.trackVoiceRequest(engine, durationSeconds, "", credit);
            recordWordScore(sentence, reciteMode, score, lessonId);
            passedList.add(computeGradeFor(sentence, reciteMode, score));
            resultList.add(computeGradeFor(sentence, reciteMode, score));
            updateStageAfterResult();
        }
    }

    /**
     * Acts on recordState. In state 0 it starts an evaluation at once. In state 1 it reports the
     * elapsed recording time to presenter.onTimeout. In state 2 it first cancels a running
     * evaluation if answered is set, then starts a new one delayed by 100 ms.
     */
    private void handleRecordTap() {
        postEmptyTask();
        if (recordState == 0) {
            scheduleEvaluation(false);
        } else if (recordState == 1) {
            long duration = System.currentTimeMillis() - startTime;
            presenter.onTimeout(sentence, duration);
        } else if (recordState == 2) {
            if (answered) {
                replayPending = true;
                presenter.cancelRecording();
            }
            scheduleEvaluation(answered);
        }
    }

    /**
     * Passes the flag to hideQuestionIcon or hideQuestion, depending on the parent type. Any other
     * parent is ignored.
     */
    private void setParentPagerEnabled(boolean enabled) {
        Fragment parent = getParentFragment();
        if (parent instanceof LearnGrammarFragment) {
            ((LearnGrammarFragment) parent).hideQuestionIcon(enabled);
        } else if (parent instanceof LearnGrammarKnowledgeFragment) {
            ((LearnGrammarKnowledgeFragment) parent).hideQuestion(enabled);
        }
    }

    /**
     * With the self voice engine, delay chooses between 100 ms and no wait. Other engines always
     * wait 100 ms. The start request runs through applyIoSchedulers, and errors go to
     * CrashReporter.
     */
    private void scheduleEvaluation(boolean delay) {
        boolean isSelfLearn = VoiceEngineHelper.isSelfVoiceEnabled();
        if (isSelfLearn) {
            Observable.timer(delay ? 100 : 0, TimeUnit.MILLISECONDS)
                    .compose(applyIoSchedulers())
                    .subscribe(aLong -> presenter.startEvaluation(sentence, "YZS_NORMAL"),
                            CrashReporter::reportException);
        } else {
            Observable.timer(100, TimeUnit.MILLISECONDS)
                    .compose(applyIoSchedulers())
                    .subscribe(aLong -> presenter.startEvaluation(sentence, "YZS_NORMAL"),
                            CrashReporter::reportException);
        }
    }

    /**
     * After 100 ms it acts on the state of that moment, not the state when it was called. State 1
     * toggles recording. State 2 marks a restart and cancels. State 0 with pendingStop plays audio
     * once if a refresh is pending, then clears pendingStop.
     */
    public void dispatchPendingState() {
        Observable.timer(100, TimeUnit.MILLISECONDS)
                .compose(applyIoSchedulers())
                .subscribe(aLong -> {
                    if (recordState == 1) {
                        presenter.toggleRecording();
                    } else if (recordState == 2) {
                        replayPending = true;
                        presenter.cancelRecording();
                    } else if (recordState == 0 && pendingStop) {
                        if (pendingRefresh) {
                            playAudioFile("");
                            pendingRefresh = false;
                        }
                        pendingStop = false;
                    }
                }, CrashReporter::reportException);
    }

    /**
     * Totals across all attempts on this sentence, summed from the coins and credit that each path
     * records.
     */
    public int getTotalCoins() {
        return totalCoins;
    }

    public int getTotalCredit() {
        return totalCredit;
    }

    public int getSentenceCount() {
        return sentenceCount;
    }

    public int getRecordCount() {
        return recordCount;
    }

    /**
     * Null checks allow these calls before views are bound or after they are released.
     */
    public void resetRecordButton() {
        if (btnRecord != null) {
            btnRecord.setImageView(R.drawable.icon_btn_record);
            btnRecord.setText(getString(R.string.icon_read));
        }
        if (ivNext != null) {
            ivNext.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the fragment to read mode at stage 0 with no pending evaluation. The counters and
     * both grade lists are left untouched.
     */
    public void resetFlags() {
        loaded = false;
        reciteMode = false;
        answered = false;
        stage = 0;
    }

    public void showRecordIdle() {
        if (btnRecord != null) {
            btnRecord.setImageView(R.drawable.icon_btn_record);
            btnRecord.setText(getString(R.string.icon_read));
        }
    }

    public void showRecordButtonVisible() {
        if (btnRecord != null) {
            btnRecord.setImageView(R.drawable.icon_btn_record);
            btnRecord.setText(getString(R.string.icon_read));
            btnRecord.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shared by the YZS and similarity paths. Non-zero coins increase recordCount. The score view
     * and scaled values are used only when the parent is visible and the activity is alive. Totals
     * then add whichever coin and credit values result.
     */
    private void recordScore(long coins, long credit, double rate) {
        if (coins != 0) {
            recordCount++;
            if (scoreView != null && getParentFragment().getUserVisibleHint() && isActivityAlive()) {
                coins = scaledDurationAlt(coins, reciteMode, pronunciation);
                credit = scaledDuration(credit, reciteMode, pronunciation);
                scoreView.setVisibility(View.VISIBLE);
                scoreView.showRecordResult(coins, credit);
                setProgress(0);
            }
        }
        attemptCount++;
        // With no recognized text, the word count stored is 0. Otherwise the stem words of the
        // recognized text are counted, not those of the sentence.
        if (StringUtils.isEmpty(recognizedText)) {
            recordCountRecord(courseId, sentence, rate, (int) coins, credit, 0, recognizedText, durationSeconds, sessionStart);
        } else {
            recordCountRecord(courseId, sentence, rate, (int) coins, credit, countStemWords(recognizedText), recognizedText, durationSeconds, sessionStart);
        }
        totalCoins += coins;
        totalCredit += credit;
    }

    /**
     * A score at or above the A_PLUS threshold of the current mode shows the plain sentence. Below
     * it, the similarity markup is built from the sentence and recognizedText.
     */
    private void showSimilarityResult(Similarity similarity) {
        SpannableStringBuilder content = similarity.getEqual() >= (reciteMode ? sentenceReciteAPlus : sentenceNormalAPlus) ?
                SpannableStringBuilder.valueOf(sentence) : buildSimilarityText(similarity, sentence, recognizedText);

        highlightPhrase(content);
    }

    /**
     * Uses the first line's markup only when the score is below the A_PLUS threshold of the mode.
     * With no lines it leaves the phrase unchanged.
     */
    private void showYzsResult(YZS yzs) {
        List<YZSLines> yzsLinesList = yzs.getLines();
        if (ListU.isEmpty(yzsLinesList)) {
            return;
        }
        SpannableStringBuilder content = score >= (reciteMode ? sentenceReciteAPlus : sentenceNormalAPlus) ?
                SpannableStringBuilder.valueOf(sentence) : buildSpeechText(yzsLinesList.get(0));
        highlightPhrase(content);
    }

    /**
     * Same threshold rule as the other result views, with the markup built from the self-engine
     * recognition.
     */
    private void showRecognitionHighlight(VoiceSelfRecognition recognition) {
        SpannableStringBuilder sentenceSpan = score >= (reciteMode ? sentenceReciteAPlus : sentenceNormalAPlus) ?
                SpannableStringBuilder.valueOf(sentence) : buildRecognitionText(recognition, sentence);
        highlightPhrase(sentenceSpan);
    }

    /**
     * The button delegates to DetailGrammarButtonListener. Taps on the voice line are throttled to
     * the first in each 500 ms window and ignored once the fragment has no activity.
     */
    private void bindRecordClicks() {
        btnRecord.setListener(new DetailGrammarButtonListener(this));
        RxView.clicks(viewVoiceLine)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> {
                    if (getActivity() == null) {
                        return;
                    }
                    handleRecordTap();
                }, (Action1<Throwable>) Logger::reportThrowable);
    }

    /**
     * Applies the text through applyIoSchedulers and the reactive chain, and skips it if tvPhrase
     * is gone by then. The subscriber uses the captured content, which is the same object emitted.
     */
    private void highlightPhrase(SpannableStringBuilder content) {
        Observable.just(content)
                .compose(applyIoSchedulers())
                .subscribe(spannableStringBuilder -> {
                    if (tvPhrase != null) {
                        // Each word tapped in the phrase is sent for translation only while
                        // translateEnabled is set. The result is handled by
                        // DetailGrammarTranslateListener.
                        tvPhrase.linkWords(content, selected -> {
                            if (translateEnabled) {
                                TranslateHelper.translate(selected, new DetailGrammarTranslateListener(this, selected));
                            }
                        });
                    }
                }, CrashReporter::reportException);
    }

    /**
     * Handles a Similarity result. A null result is stored, which clears the field, and nothing is
     * scored. Otherwise the equal value is the rate, and the coins and credit come straight from
     * the result.
     */
    @Override
    public void showSimilarity(Similarity result) {
        if (!isActivityAlive()) {
            return;
        }
        similarity = result;
        if (similarity == null) {
            return;
        }
        showSimilarityResult(similarity);
        double equal = similarity.getEqual();
        long coins = result.getCoins();
        long credit = result.getCredit();
        recordScore(coins, credit, equal);
        VoiceEngineHelper.trackVoiceRequest(engine, durationSeconds, "", credit);
        recordWordScore(sentence, reciteMode, equal, lessonId);
        passedList.add(computeGradeFor(sentence, reciteMode, equal));
        resultList.add(computeGradeFor(sentence, reciteMode, equal));
        updateStageAfterResult();
    }

    // Accessors used by the record button listener, playback callback, volume runnable and translate listener.
    public static void accessHandleTapIfAttached(DetailGrammarBrivoVioFragment fragment) {
        fragment.handleTapIfAttached();
    }

    public static void accessShowSpeechResultIfVisible(DetailGrammarBrivoVioFragment fragment) {
        fragment.showSpeechResultIfVisible();
    }

    public static boolean accessIsActivityAliveOnPlayback(DetailGrammarBrivoVioFragment fragment) {
        return fragment.isActivityAlive();
    }

    public static int accessRecordState(DetailGrammarBrivoVioFragment fragment) {
        return fragment.recordState;
    }

    public static long accessLastVolumeTime(DetailGrammarBrivoVioFragment fragment) {
        return fragment.lastVolumeTime;
    }

    public static long accessStartTime(DetailGrammarBrivoVioFragment fragment) {
        return fragment.startTime;
    }

    public static boolean accessIsRecording(DetailGrammarBrivoVioFragment fragment) {
        return fragment.recording;
    }

    public static boolean accessIsActivityAliveOnVolume(DetailGrammarBrivoVioFragment fragment) {
        return fragment.isActivityAlive();
    }

    public static Observable.Transformer accessSchedulersOnVolume(DetailGrammarBrivoVioFragment fragment) {
        return fragment.applyIoSchedulers();
    }

    public static boolean accessIsActivityAliveOnTranslate(DetailGrammarBrivoVioFragment fragment) {
        return fragment.isActivityAlive();
    }

    public static Observable.Transformer accessSchedulersOnTranslate(DetailGrammarBrivoVioFragment fragment) {
        return fragment.applyIoSchedulers();
    }

    /**
     * Returns its argument, so a caller can set the flag and use the value in one expression.
     */
    public static boolean accessSetRecording(DetailGrammarBrivoVioFragment fragment, boolean recording) {
        fragment.recording = recording;
        return recording;
    }
}
