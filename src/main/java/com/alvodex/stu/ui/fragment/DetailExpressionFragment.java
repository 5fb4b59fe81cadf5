/*
 * Runs one read-aloud practice page for a single word or expression. It shows the English text,
 * translation, definition and phonetic, lets the learner record, and turns speech-engine callbacks
 * into scores, coin and credit rewards and per-attempt statistics. Arguments come in through
 * newInstance and getArgs, and initView resets the per-page state. Taps on the record views go
 * through handleRecordTap to the injected presenter. The presenter reports back through the
 * SpeechListenerB callbacks, which move recordState between 0 (idle), 1 (recording) and 2
 * (stopped, result pending). Scored and failed attempts are appended to parallel lists and running
 * totals, which loadIntegrationConfig copies into an AnalysisBean and then clears.
 */
package com.alvodex.stu.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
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
import com.alvodex.stu.ui.activity.CourseLearnActivity;
import com.alvodex.stu.ui.commons.BaseCourseFragment;
import com.alvodex.stu.views.CustomImageButtonView;
import com.alvodex.stu.views.VoiceLineView;
import com.alvodex.stu.views.textview.SPAnnotationTextView;
import com.google.gson.JsonSyntaxException;
import com.jakewharton.rxbinding.view.RxView;
import com.squareup.otto.Subscribe;

import app.ui.contract.SpeechListenerB;
import app.ui.listener.DetailExpressionCallback;
import app.ui.listener.ExpressionVoiceVolumeRunnable;
import app.ui.listener.ExpressionTranslateCallback;
import app.ui.listener.OssUploadSubscriber;
import app.ui.listener.DetailExpressionOnSubscribe;
import app.presenter.ShareCallback;
import app.util.Logger;
import app.util.VoiceEngineHelper;
import app.util.TextFormatter;
import app.util.EventTracker;
import app.net.AudioPaths;
import app.common.widget.RecordCoinView;
import app.common.widget.translate.TranslateHelper;
import app.ui.guide.GuideManager;
import app.event.NextPageEvent;
import app.event.StopOriginalVoiceEvent;
import app.event.SpeechResultEvent;
import app.event.RecordStartEvent;
import app.shared.core.event.RecordOverLimitEvent;
import app.di.ServiceModule3;
import app.di.component.AppComponent;
import app.di.component.StudyFragmentComponent;
import app.log.CrashReporter;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;

/**
 * A page fragment that is also the presenter's speech listener. Recording, recognition, scoring
 * and error callbacks all land here and update both the layout and the statistics fields below.
 */
public class DetailExpressionFragment extends BaseCourseFragment implements SpeechListenerB {

    @BindView(R.id.tv_text)
    public TextView tvText;
    @BindView(R.id.tv_all_text)
    public TextView tvAllText;
    @BindView(R.id.tv_phonetic)
    public TextView tvPhonetic;
    @BindView(R.id.tv_translation)
    public TextView tvTranslation;
    @BindView(R.id.tv_phrase)
    public SPAnnotationTextView tvPhrase;
    @BindView(R.id.tv_definition)
    public TextView tvDefinition;
    @BindView(R.id.cibv_record)
    public CustomImageButtonView btnRecord;
    @BindView(R.id.iv_next)
    public ImageView ivNext;
    @BindView(R.id.ll_voice_line)
    public LinearLayout llVoiceLine;
    @BindView(R.id.tv_voice_remind)
    public TextView tvVoiceRemind;
    @BindView(R.id.view_voice_line)
    public VoiceLineView viewVoiceLine;
    @BindView(R.id.sv_content)
    public ScrollView svContent;
    @BindView(R.id.tv_next)
    public TextView tvNext;
    @BindView(R.id.rl_recite)
    public RelativeLayout rlRecite;
    @BindView(R.id.iv_play_word)
    public ImageView ivPlayWord;
    @BindView(R.id.tv_submit)
    public TextView tvSubmit;
    @BindView(R.id.iv_speech_result_top)
    public ImageView ivSpeechResultTop;
    @BindView(R.id.rl_definition)
    public RelativeLayout rlDefinition;
    @BindView(R.id.rl_phrase)
    public RelativeLayout rlPhrase;
    @BindView(R.id.rl_record)
    public RelativeLayout rlRecord;
    @BindView(R.id.rl_root)
    public RelativeLayout rlRoot;
    @BindView(R.id.rlGuide)
    public RelativeLayout rlGuide;
    @BindView(R.id.tvGuide)
    public TextView tvGuide;

    /**
     * Starts at 1 in initView and resetFlags, and showResultUi raises it by one each time it runs.
     * At 1 the record button switches to the "again" look. Once it reaches 4,
     * postEvaluateTipDelayed advances to the next page.
     */
    public int attemptStage;
    public boolean triedOnce; //是否已经尝试过至少一次
    public String englishWord;    //要朗读的词
    public LearningWord learningWord;
    public boolean reciteMode;    //当前阶段是读还是背
    public boolean canRecord;  //是否可以开始录音
    public boolean needsStopPlayback;    //是否需要停止播放原音
    public boolean originalVoicePlaying;
    /**
     * 0 means idle, 1 means recording (set in onRecordStart) and 2 means stopped with a result
     * pending (set in onRecordStop). handleRecordTap and defaultTextColor branch on these three
     * values.
     */
    public int recordState;    //录音中 / 评分中
    /**
     * Engine score divided by 100, so an engine value of 87 becomes 0.87. It is compared against
     * the sentence thresholds and used to derive credit.
     */
    public double score;
    /**
     * In the self-engine path this is the engine's before-sentence score divided by 100. In
     * showSimilarity it is the similarity's equal value, and it is written to accuracyArray by
     * recordAttempt.
     */
    public double beforeScore;
    public String courseId;
    public List<String> resultLog;
    public boolean finished;
    public int recordCount;
    /**
     * Set just before presenter.cancelRecording so that the next onPlaybackFinished skips
     * restoring the layout. That callback then clears it, so exactly one restore is skipped.
     */
    public boolean pendingResult;
    /**
     * Comes from the engine's wave length in the self-engine path, or from wall-clock time in
     * onRecordingFinished. Whichever value was set last is what gets saved and tracked.
     */
    public long durationSeconds = 0;
    /**
     * Stamped in onRecordStart. It is used for the elapsed-time check in handleRecordTap and for
     * the duration in onRecordingFinished.
     */
    public long startTime = 0;
    public String sourceVoice;
    public boolean hasSpoken;
    public Similarity similarity;
    public String userAnswer;
    public int evaluation;
    public int keywordAudioTimes;
    public int addCoins;
    public int addCredit;
    /**
     * recordAttempt appends one entry to each of the length, ASR, error, credit, gold and accuracy
     * lists, so the same index refers to the same attempt. audioScoreArray is filled only by the
     * self-engine path.
     */
    public List<Long> audioLengthArray;
    public List<String> audioAsrArray;
    public List<String> audioErrorArray;
    public List<Long> audioCreditArray;
    public List<Long> audioGoldArray;
    public List<Integer> audioScoreArray;
    public List<Double> accuracyArray;
    /**
     * Reset to 0 whenever the volume is at least 10. Otherwise it is overwritten with the current
     * time on every low sample.
     */
    public long lowVolumeStartTime;


    /**
     * Created in initView and added to rlRoot. It is shown only when a positive reward is
     * displayed through showRecordResult.
     */
    public RecordCoinView waveView;

    @Inject
    public ShareCallback presenter;

    @Override
    public int setView() {
        return R.layout.frg_detail_expression;
    }

    public void refreshData() {
    }

    public void initData() {
    }

    /**
     * Hands this fragment to the module as its repository source, then injects presenter. This
     * must happen before any method that calls presenter.
     */
    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        ServiceModule3 serviceModule3 = new ServiceModule3();
        serviceModule3.setRepositorySource(this);
        StudyFragmentComponent.builder().appComponent(appComponent)
                .studyModule(serviceModule3)
                .build()
                .inject(this);
    }

    /**
     * Reads the keys written by newInstance. A null bundle leaves every field at its default.
     */
    @Override
    public void getArgs(Bundle bundle) {
        if (bundle != null) {
            courseId = bundle.getString("COURSE_ID");
            finished = bundle.getBoolean("isFinish");
            recordCount = bundle.getInt("recordCount", 0);
            learningWord = (LearningWord) bundle.getSerializable("learningWord");
        }
    }

    @Override
    public void initView() {
        resultLog = new ArrayList<>();
        setParentShowing(true);
        canRecord = false;
        attemptStage = 1;
        triedOnce = false;
        needsStopPlayback = false;
        originalVoicePlaying = false;
        // englishWord is the text that every evaluation, save and score calculation in this class
        // uses.
        englishWord = learningWord.getEnglish();
        showAnnotatedText(new SpannableStringBuilder(englishWord));
        tvTranslation.setText(learningWord.getChinese());
        tvDefinition.setText(learningWord.getDefinition());
        tvPhonetic.setText(learningWord.getPhonetic());
        postWord(englishWord, 500);

        btnRecord.setImageView(R.drawable.icon_btn_record);
        btnRecord.setText(getString(R.string.read_module));
        btnRecord.setVisibility(View.VISIBLE);
        rlDefinition.setVisibility(View.VISIBLE);
        llVoiceLine.setVisibility(View.INVISIBLE);
        // Starts idle, so the first tap on the record views begins a new evaluation.
        recordState = 0;

        waveView = new RecordCoinView(context);
        rlRoot.addView(waveView);
        visibleToUser = true;

        // Shows the keyed record-button guide anchored on btnRecord.
        GuideManager.getInstance().showKeyed(activity, btnRecord, new SpannableString(getString(R.string.recorder)), 1, "recoder");
        // Zeroes the counters and creates fresh lists that loadIntegrationConfig will later read
        // and reset.
        evaluation = 0;
        keywordAudioTimes = 0;
        addCoins = 0;
        addCredit = 0;
        audioLengthArray = new ArrayList<>();
        audioAsrArray = new ArrayList<>();
        audioErrorArray = new ArrayList<>();
        audioCreditArray = new ArrayList<>();
        audioGoldArray = new ArrayList<>();
        audioScoreArray = new ArrayList<>();
        accuracyArray = new ArrayList<>();

        // The key is the student id plus a fixed suffix, read with a default of true and saved as
        // false right away. The first branch therefore runs only on the first visit per student on
        // this device.
        if(PreferenceU.getInstance(CommApplication.getAppContext()).getBoolean(StudentApplication.getStudentId() + "TRAIN_SENTENCE_READ",true)){
            rlGuide.setVisibility(View.GONE);
            tvGuide.setText(getString(R.string.training_read));
            PreferenceU.getInstance(CommApplication.getAppContext()).saveBoolean(StudentApplication.getStudentId() + "TRAIN_SENTENCE_READ", false);
        }else{
            rlGuide.setVisibility(View.GONE);
        }


    }

    /**
     * throttleFirst keeps only the first tap in each window: 500 ms for replaying the word and
     * 3000 ms for the next arrow. Each replay also counts toward keywordAudioTimes.
     */
    @Override
    public void setListener() {
        bindListeners();
        RxView.clicks(ivPlayWord)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(v -> {
                    playAudioFile(learningWord.getWordVoice());
                    keywordAudioTimes += 1;
                }, Logger::reportThrowable);

        RxView.clicks(ivNext)
                .throttleFirst(3000, TimeUnit.MILLISECONDS)
                .subscribe(v -> {
                    postRefreshEvent();
                }, Logger::reportThrowable);
    }

    /**
     * Marks original-voice playback as active, so that defaultTextColor in state 0 calls
     * playAudioFile with an empty path to end it.
     */
    @Subscribe
    public void refreshLastPageStopPlayOriginalVoice(StopOriginalVoiceEvent event) {
        originalVoicePlaying = true;
    }

    /**
     * Acts only when the parent is a LearnWordsExpressionsFragment. It passes false while
     * recording and true once the result layout returns.
     */
    private void setParentShowing(boolean show) {
        if (getParentFragment() instanceof LearnWordsExpressionsFragment) {
            ((LearnWordsExpressionsFragment) getParentFragment()).hideQuestionIcon(show);
        }
    }

    /**
     * The record button's callback wraps this fragment. A tap on the voice-line view is ignored
     * once the fragment has no activity, since handleRecordTap needs the presenter and the views.
     */
    private void bindListeners() {
        btnRecord.setListener(new DetailExpressionCallback(this));

        RxView.clicks(viewVoiceLine)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(v -> {
                    if (getActivity() == null) {
                        return;
                    }
                    handleRecordTap();
                }, Logger::reportThrowable);
    }

    /**
     * After a 100 ms timer, acts on recordState. In state 1 it toggles recording. In state 2 it
     * sets pendingResult and cancels. In state 0 it stops original playback only when both
     * needsStopPlayback and originalVoicePlaying are set, then clears needsStopPlayback.
     */
    public void defaultTextColor() {
        Observable.timer(100, TimeUnit.MILLISECONDS).compose(applyIoSchedulers()).subscribe(aLong -> {
            if (recordState == 1) {
                presenter.toggleRecording();
            } else if (recordState == 2) {
                pendingResult = true;
                presenter.cancelRecording();
            } else if (recordState == 0) {
                if (needsStopPlayback) {
                    if (originalVoicePlaying) {
                        playAudioFile("");
                        originalVoicePlaying = false;
                    }
                    needsStopPlayback = false;
                }
            }
        }, CrashReporter::reportException);
    }


    /**
     * After one second, posts NextPageEvent once attemptStage is 4 or more, for example after
     * showResultUi has raised it from 1 three times. Below that it does nothing, and the learner
     * stays on the page.
     */
    private void postEvaluateTipDelayed() {
        if (!isActivityAlive()) {
            return;
        }
        Observable.timer(1000, TimeUnit.MILLISECONDS).compose(applyIoSchedulers()).subscribe(aLong -> {
            if (attemptStage >= 4)
                OttoManager.getInstance().post(new NextPageEvent());
        }, CrashReporter::reportException);
    }

    /**
     * Records the read-usage count on the parent when it is a LearnWordsExpressionsFragment, then
     * posts the refresh event.
     */
    private void onNextClicked() {
        if (getParentFragment() instanceof LearnWordsExpressionsFragment) {
            ((LearnWordsExpressionsFragment) getParentFragment()).recordMacReadUsage();
        }
        postRefreshEvent();
    }


    /**
     * Restores the result layout on the UI thread. Because attemptStage is raised inside the
     * runnable, after the alive check, a dead activity leaves the stage unchanged.
     */
    private void showResultUi() {
        activity.runOnUiThread(() -> {
            if (!isActivityAlive()) {
                return;
            }
            setParentShowing(true);
            tvPhrase.setVisibility(View.VISIBLE);
            rlPhrase.setVisibility(View.VISIBLE);
            rlDefinition.setVisibility(View.VISIBLE);
            llVoiceLine.setVisibility(View.INVISIBLE);
            rlRecite.setVisibility(View.GONE);
            btnRecord.setVisibility(View.VISIBLE);
            // Only the first result switches the button to the "again" icon and label. Later
            // results keep that look.
            if (attemptStage == 1) {
                btnRecord.setImageView(R.drawable.icon_btn_record_again);
                btnRecord.setText(getString(R.string.read_module_once));
            }
            attemptStage++;
        });

    }

    /**
     * Moving to state 2 with canRecord true means the next tap in handleRecordTap will cancel the
     * pending evaluation. When the parent page is not visible, defaultTextColor settles the
     * recorder instead.
     */
    @Override
    public void onRecordStop() {
        recordState = 2;
        canRecord = true;
        if (!getParentFragment().getUserVisibleHint()) {
            defaultTextColor();
        }
    }

    /**
     * Has two paths. For the self engine, the answer is JSON that is parsed and scored here. For
     * any other engine, the text is stored in userAnswer and passed to presenter.evaluateText.
     */
    @Override
    public void onAudioRecognized(String answer, String sourceFlag) {
        if (!isActivityAlive()) {
            return;
        }
        // Posted before the engine check, so listeners hear about every recognition that reaches
        // this point, including ones dropped later.
        OttoManager.getInstance().post(new SpeechResultEvent());
        sourceVoice = TextFormatter.normalizeEngine(sourceFlag);
        if (StringUtils.equals(sourceVoice, "selfVoiceEngine")) {
            VoiceSelfRecognition selfRecognition = null;
            try {
                // A malformed answer is reported and leaves selfRecognition null, so the method
                // returns without scoring.
                selfRecognition = GsonU.convert(answer, VoiceSelfRecognition.class);
            } catch (JsonSyntaxException e) {
                EventTracker.reportDebug("自主学习 引擎评分转换异常");
            }

            if (selfRecognition == null) {
                return;
            }

            // When checkLimitAndPost returns true for the current recordCount, the attempt is
            // dropped before any score, reward or statistic is recorded.
            if (checkLimitAndPost(recordCount)) {
                return;
            }
            durationSeconds = selfRecognition.getWave_len();//录音时长
            int sentenceScore = selfRecognition.getScore_after_sentence();
            audioScoreArray.add(sentenceScore);
            score = sentenceScore / 100d;//   评测返回的总评分
            Logger.logInfo("  mEqualScore  " + score);
            int before_sentence = selfRecognition.getScore_before_sentence();
            beforeScore = before_sentence / 100d;
            showRecognitionResult(selfRecognition);

            long credit = 0;
            long gold = 0;
            // Credit depends on the score and the length of the punctuation-stripped text. Gold is
            // half the credit rounded up, so credit 5 gives gold 3 and credit 2 gives gold 1.
            // Empty text leaves both at 0.
            String realSentenceStr = stripPunctuation(englishWord);
            if (StringUtils.isNotEmpty(realSentenceStr)) {
                credit = computeCeilScore(score, realSentenceStr.length());
                gold = (long) Math.ceil(credit / 2.0);
            }
            boolean isFull = isFullRecorderEnabled();
            // Rewards are shown and recordCount is raised only when the parent page is visible. In
            // that case gold and credit are replaced by their scaled values before saving. On a
            // hidden page the unscaled values are saved and no upload happens.
            if (getParentFragment().getUserVisibleHint()) {
                // Zero credit hides the reward view and counts no recording.
                if (credit == 0) {
                    waveView.setVisibility(View.GONE);
                } else if (credit == 1) {
                    recordCount += 1;
                    waveView.setVisibility(View.VISIBLE);
                    // A credit of 1 uses a gold base of exactly 1 before scaling.
                    gold = scaleDurationSimple(1L, reciteMode);
                    credit = scaleDurationBy(credit, reciteMode);
                    waveView.showRecordResult(gold, credit);
                    if (!isFull) {
                        uploadOssRecording(score, credit, "selfVoiceEngine");
                    }
                } else {
                    recordCount += 1;
                    waveView.setVisibility(View.VISIBLE);
                    gold = scaleDurationSimple(gold, reciteMode);
                    credit = scaleDurationBy(credit, reciteMode);
                    waveView.showRecordResult(gold, credit);
                    if (!isFull) {
                        uploadOssRecording(score, credit, "selfVoiceEngine");
                    }
                }
            }

            // Runs before the save calls, so evaluateResult sees the new score but the totals do
            // not yet include this attempt.
            evaluateResult();


            // Rounds half to even: a score of 0.8 over 5 words gives 4, and 0.5 over 5 words gives
            // 2.5, which rounds to 2.
            int count = (int) Math.rint(score * countStemWords(englishWord));
            saveRecordUrl(englishWord, reciteMode, score, TextFormatter.toSourceId(sourceFlag));
            saveCountRecordWithTranslation(learningWord.getChinese(), courseId, englishWord, score, (int) gold, credit, count, "", durationSeconds, startTime);
            // Running totals for the current page, handed out and zeroed by loadIntegrationConfig.
            addCoins += gold;
            addCredit += credit;
            recordAttempt(durationSeconds, englishWord, credit, gold, beforeScore, "");
            VoiceEngineHelper.trackVoiceRequest(sourceVoice, durationSeconds, "", credit);
            resultLog.add(getGradeFor(englishWord, reciteMode, score));
        } else {
            userAnswer = answer;
            if (checkLimitAndPost(recordCount)) {
                return;
            }
            // The evaluation result for this text is not handled here. It reaches the page through
            // the presenter's other callbacks.
            presenter.evaluateText(englishWord, userAnswer);
        }

    }


    /**
     * Null check because the view may already be unbound when this is called from outside.
     */
    public void resetRecordButtonIcon() {
        if (btnRecord != null) {
            btnRecord.setImageView(R.drawable.icon_btn_record);
            btnRecord.setText(getString(R.string.icon_read));
        }
    }

    /**
     * Same as resetRecordButtonIcon, and also makes the button visible again, for example after
     * onRecordStart hid it.
     */
    public void resetRecordButtonVisible() {
        if (btnRecord != null) {
            btnRecord.setImageView(R.drawable.icon_btn_record);
            btnRecord.setText(getString(R.string.icon_read));
            btnRecord.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A snapshot of one page's practice statistics, filled by loadIntegrationConfig. The list
     * fields are index-aligned per attempt, as appended by recordAttempt.
     */
    class AnalysisBean implements Serializable {
        public int recordCount;
        public int evaluation;
        public int keywordAudioTimes;
        public int addCoins;
        public int addCredit;
        public List<Long> audioLengthArray;
        public List<String> audioAsrArray;
        public List<String> audioErrorArray;
        public List<Long> audioCreditArray;
        public List<Long> audioGoldArray;
        public String sourceVoice;
        public List<Integer> audioScoreArray;
        public List<Double> accuracyArray;

        public AnalysisBean() {
        }

        /**
         * Only sourceVoice is quoted. Lists print through their own toString and show null when
         * they were never set.
         */
        @Override
        public String toString() {
            return "AnalysisBean{" +
                    "recordCount=" + recordCount +
                    ", evaluation=" + evaluation +
                    ", keywordAudioTimes=" + keywordAudioTimes +
                    ", addCoins=" + addCoins +
                    ", addCredit=" + addCredit +
                    ", audioLengthArray=" + audioLengthArray +
                    ", audioAsrArray=" + audioAsrArray +
                    ", audioErrorArray=" + audioErrorArray +
                    ", audioCreditArray=" + audioCreditArray +
                    ", audioGoldArray=" + audioGoldArray +
                    ", sourceVoice='" + sourceVoice + '\'' +
                    ", audioScoreArray=" + audioScoreArray +
                    ", accuracyArray=" + accuracyArray +
                    '}';
        }

        public int getRecordCount() {
            return recordCount;
        }

        public void setRecordCount(int recordCount) {
            this.recordCount = recordCount;
        }

        public int getEvaluation() {
            return evaluation;
        }

        public void setEvaluation(int evaluation) {
            this.evaluation = evaluation;
        }

        public int getKeywordAudioTimes() {
            return keywordAudioTimes;
        }

        public void setKeywordAudioTimes(int keywordAudioTimes) {
            this.keywordAudioTimes = keywordAudioTimes;
        }

        public int getAddCoins() {
            return addCoins;
        }

        public void setAddCoins(int addCoins) {
            this.addCoins = addCoins;
        }

        public int getAddCredit() {
            return addCredit;
        }

        public void setAddCredit(int addCredit) {
            this.addCredit = addCredit;
        }

        public List<Long> getAudioLengthArray() {
            return audioLengthArray;
        }

        public void setAudioLengthArray(List<Long> audioLengthArray) {
            this.audioLengthArray = audioLengthArray;
        }

        public List<String> getAudioAsrArray() {
            return audioAsrArray;
        }

        public void setAudioAsrArray(List<String> audioAsrArray) {
            this.audioAsrArray = audioAsrArray;
        }

        public List<String> getAudioErrorArray() {
            return audioErrorArray;
        }

        public void setAudioErrorArray(List<String> audioErrorArray) {
            this.audioErrorArray = audioErrorArray;
        }

        public List<Long> getAudioCreditArray() {
            return audioCreditArray;
        }

        public void setAudioCreditArray(List<Long> audioCreditArray) {
            this.audioCreditArray = audioCreditArray;
        }

        public List<Long> getAudioGoldArray() {
            return audioGoldArray;
        }

        public void setAudioGoldArray(List<Long> audioGoldArray) {
            this.audioGoldArray = audioGoldArray;
        }

        public String getSourceVoice() {
            return sourceVoice;
        }

        public void setSourceVoice(String sourceVoice) {
            this.sourceVoice = sourceVoice;
        }

        public List<Integer> getAudioScoreArray() {
            return audioScoreArray;
        }

        public void setAudioScoreArray(List<Integer> audioScoreArray) {
            this.audioScoreArray = audioScoreArray;
        }

        public List<Double> getAccuracyArray() {
            return accuracyArray;
        }

        public void setAccuracyArray(List<Double> accuracyArray) {
            this.accuracyArray = accuracyArray;
        }
    }

    /**
     * Read-and-reset: each counter is copied and then zeroed. Each non-empty list is copied into a
     * new list and the field is cleared, so the bean keeps its values while the fragment starts
     * over. Empty or null lists leave the bean's list null. recordCount and sourceVoice are copied
     * but not reset, so a second call with no new attempts returns the same recordCount with zero
     * totals.
     */
    public AnalysisBean loadIntegrationConfig() {
        AnalysisBean analysisBean = new AnalysisBean();
        analysisBean.setRecordCount(recordCount);
        analysisBean.setEvaluation(evaluation);
        evaluation = 0;
        analysisBean.setKeywordAudioTimes(keywordAudioTimes);
        keywordAudioTimes = 0;
        analysisBean.setAddCoins(addCoins);
        addCoins = 0;
        analysisBean.setAddCredit(addCredit);
        addCredit = 0;

        if (ListU.notEmpty(audioLengthArray)) {
            List<Long> copyLength = new ArrayList<>();
            copyLength.addAll(audioLengthArray);
            audioLengthArray.clear();
            analysisBean.setAudioLengthArray(copyLength);
        }
        if (ListU.notEmpty(audioAsrArray)) {
            List<String> copyWord = new ArrayList<>();
            copyWord.addAll(audioAsrArray);
            audioAsrArray.clear();
            analysisBean.setAudioAsrArray(copyWord);
        }
        if (ListU.notEmpty(audioCreditArray)) {
            List<Long> copycredit = new ArrayList<>();
            copycredit.addAll(audioCreditArray);
            audioCreditArray.clear();
            analysisBean.setAudioCreditArray(copycredit);
        }
        if (ListU.notEmpty(audioGoldArray)) {
            List<Long> copyGold = new ArrayList<>();
            copyGold.addAll(audioGoldArray);
            audioGoldArray.clear();
            analysisBean.setAudioGoldArray(copyGold);
        }
        if (ListU.notEmpty(audioErrorArray)) {
            List<String> copyError = new ArrayList<>();
            copyError.addAll(audioErrorArray);
            audioErrorArray.clear();
            analysisBean.setAudioErrorArray(copyError);
        }

        if (ListU.notEmpty(audioScoreArray)) {
            List<Integer> copyScore = new ArrayList<>();
            copyScore.addAll(audioScoreArray);
            audioScoreArray.clear();
            analysisBean.setAudioScoreArray(copyScore);
        }

        if (ListU.notEmpty(accuracyArray)) {
            List<Double> copyAccuracy = new ArrayList<>();
            copyAccuracy.addAll(accuracyArray);
            accuracyArray.clear();
            analysisBean.setAccuracyArray(copyAccuracy);
        }

        analysisBean.setSourceVoice(sourceVoice);
        return analysisBean;
    }

    /**
     * A volume below 10 counts as low. The view update is posted to the UI thread, since this
     * callback may arrive on another thread.
     */
    @Override
    public void onVolumeChanged(int volume) {
        if (!isActivityAlive()) {
            return;
        }
        if (volume < 10) {
            lowVolumeStartTime = System.currentTimeMillis();
        } else {
            lowVolumeStartTime = 0L;
        }
        activity.runOnUiThread(new ExpressionVoiceVolumeRunnable(this, volume));
    }

    /**
     * Returns to idle and shows the result layout without scoring.
     */
    @Override
    public void onRecordingCancelled() {
        if (!isActivityAlive()) {
            return;
        }
        recordState = 0;
        showResultUi();
    }

    /**
     * From the 21st recording on (recordCount above 20), the over-limit event is posted instead of
     * the start event. Recording still proceeds into state 1.
     */
    @Override
    public void onRecordStart() {
        if (recordCount > 20) {
            OttoManager.getInstance().post(new RecordOverLimitEvent(false));
        } else {
            OttoManager.getInstance().post(new RecordStartEvent(false));
        }
        recordState = 1;
        onRecordEnd();
        setParentShowing(false);
        llVoiceLine.setVisibility(View.VISIBLE);
        tvVoiceRemind.setText("");
        hasSpoken = false;
        tvVoiceRemind.setVisibility(View.INVISIBLE);
        btnRecord.setVisibility(View.GONE);
        rlGuide.setVisibility(View.GONE);
        ivNext.setVisibility(View.GONE);
        // In recite mode the phrase is hidden while recording, so the learner cannot read it.
        tvPhrase.setVisibility(reciteMode ? View.INVISIBLE : View.VISIBLE);
        rlDefinition.setVisibility(View.INVISIBLE);
        // Used by handleRecordTap for the elapsed time and by onRecordingFinished for the
        // duration.
        startTime = System.currentTimeMillis();
    }

    /**
     * Runs on the UI thread because it changes views. The state reset and showResultUi happen
     * before the duration is computed.
     */
    @Override
    public void onRecordingFinished() {
        if (!isActivityAlive()) {
            return;
        }
        activity.runOnUiThread(() -> {
            recordState = 0;
            onRecordEnd();
            showResultUi();
            long stopTime = System.currentTimeMillis();
            // Integer division truncates, so 2999 ms gives 2 seconds. A non-positive difference
            // gives 0.
            if (stopTime - startTime > 0) {
                durationSeconds = (stopTime - startTime) / 1000;
            } else {
                durationSeconds = 0;
            }
        });


    }

    /**
     * Sets needsStopPlayback so that a later defaultTextColor in state 0 stops playback, and
     * clears canRecord. The layout is restored only when the parent is visible, no cancel is
     * pending and the voice line is still showing.
     */
    @Override
    public void onPlaybackFinished() {
        if (!isActivityAlive()) {
            return;
        }
        needsStopPlayback = true;
        canRecord = false;
        if (getParentFragment().getUserVisibleHint() == true && !pendingResult) {
            if (llVoiceLine != null && llVoiceLine.getVisibility() == View.VISIBLE) {
                llVoiceLine.setVisibility(View.INVISIBLE);
                rlPhrase.setVisibility(View.VISIBLE);
                tvPhrase.setVisibility(View.VISIBLE);
                rlDefinition.setVisibility(View.VISIBLE);
                setParentShowing(true);
                rlRecite.setVisibility(View.GONE);
                btnRecord.setVisibility(View.VISIBLE);
            }
        }
        pendingResult = false;
    }

    /**
     * Deletes the raw PCM file and returns to idle, then redraws the plain word on the UI thread.
     * It records a failed attempt with zero values and the error text, so the per-attempt lists
     * stay the same length.
     */
    @Override
    public void onError(String error, String sourceFlag) {
        if (!isActivityAlive()) {
            return;
        }
        onTip(error);
        FileU.deleteFile(new File(AudioPaths.getRawPcmPath()));
        recordState = 0;
        sourceVoice = sourceFlag;
        activity.runOnUiThread(() -> {
            if (!isActivityAlive()) {
                return;
            }
            if (StringUtils.isNotEmpty(englishWord)) {
                showAnnotatedText(SpannableStringBuilder.valueOf(englishWord));
            }
        });

        recordAttempt(0, "", 0, 0, 0, error);
        VoiceEngineHelper.trackVoiceRequest(sourceVoice, durationSeconds, error, 0.0F);
    }

    /**
     * Does nothing while the parent page is hidden, which also leaves recordState as it was. The
     * first attempt only shows the score image. From the second attempt on, a score at or above
     * sentenceReciteB, or an iFly similarity at or above it, advances the page; a lower score
     * falls back to postEvaluateTipDelayed.
     */
    private void evaluateResult() {
        if (!isParentVisible()) {
            return;
        }
        if (!triedOnce) {
            triedOnce = true;
            if (StringUtils.equals(sourceVoice, "iFly")) {
                showSimilarityScoreNoNext(ivSpeechResultTop, similarity, btnRecord, reciteMode, true);
            } else {
                showScoreImageNoNext(ivSpeechResultTop, normalizeScore(score), btnRecord, reciteMode, true);
            }
        } else {
            if (StringUtils.equals(sourceVoice, "iFly")) {
                showSimilarityScoreNoNext(ivSpeechResultTop, similarity, btnRecord, reciteMode, true);
            } else {
                showScoreImageNoNext(ivSpeechResultTop, normalizeScore(score), btnRecord, reciteMode, true);
            }
            if (score >= sentenceReciteB || (similarity != null && similarity.getEqual() >= sentenceReciteB)) {
                // On a finished course the page refreshes and posts an update at once. Otherwise
                // NextPageEvent follows after 800 ms, giving time to see the score image.
                if (finished) {
                    postRefreshEvent();
                    postUpdateEvent(true, true, true);
                } else {
                    new Handler().postDelayed(() -> {
                        OttoManager.getInstance().post(new NextPageEvent());
                    }, 800);
                }
            } else {
                postEvaluateTipDelayed();
            }
        }
        recordState = 0;
    }

    /**
     * The A+ threshold depends on reciteMode. At or above it the plain text is shown; below it the
     * text is rebuilt from the recognition result by buildWordScoreText.
     */
    private void showRecognitionResult(VoiceSelfRecognition recognition) {
        if (score >= (reciteMode ? sentenceReciteAPlus : sentenceSpeechAPlus)) {
            showAnnotatedText(SpannableStringBuilder.valueOf(englishWord));
        } else {
            SpannableStringBuilder textBuilder = buildWordScoreText(recognition, englishWord);
            showAnnotatedText(textBuilder);
        }

    }

    /**
     * The null check covers a view that is unbound by the time the scheduled emission runs.
     * Tapping a linked word translates it only while translateEnabled is set.
     */
    private void showAnnotatedText(SpannableStringBuilder ssb) {
        Observable.just(ssb)
                .compose(applyIoSchedulers())
                .subscribe(s -> {
                    if (tvPhrase != null) {
                        tvPhrase.linkWords(ssb, word -> {
                            if (translateEnabled) {
                                TranslateHelper.translate(word, new ExpressionTranslateCallback(this, word));
                            }
                        });
                    }
                }, CrashReporter::reportException);
    }


    @Override
    public void showSimilarity(Similarity similarity) {
        if (!isActivityAlive()) {
            return;
        }
        // onPlaybackFinished runs before the null check, so the UI is restored even when no similarity
        // came back.
        this.similarity = similarity;
        onPlaybackFinished();
        if (this.similarity == null) {
            return;
        }
        showSimilarityFeedback(similarity);
        // From here on, the similarity's equal value is the score passed to showScore, saved and
        // logged.
        beforeScore = similarity.getEqual(); //评测返回的总评分
        // Coins and credit come straight from the similarity result rather than being computed
        // from length as in the other engine paths.
        long coins = similarity.getCoins();
        long credit = similarity.getCredit();//积分
        showScore(coins, credit, beforeScore);
        VoiceEngineHelper.trackVoiceRequest(sourceVoice, durationSeconds, "", credit);
        saveRecord(englishWord, reciteMode, beforeScore);
        resultLog.add(getGradeFor(englishWord, reciteMode, beforeScore));

    }

    /**
     * Handles the yzs result. It scores from the first line only, and a missing or empty line list
     * scores 0.
     */
    @Override
    public void showEvaluateResult(YZS yzsResult) {
        if (!isActivityAlive()) {
            return;
        }
        OttoManager.getInstance().post(new SpeechResultEvent());
        sourceVoice = "yzs";
        long credit = 0;
        long gold = 0;
        if (checkLimitAndPost(recordCount)) {
            return;
        }
        score = ListU.isEmpty(yzsResult.getLines()) ? 0 : yzsResult.getLines().get(0).getScore() / 100d;  //   评测返回的总评分
        showYzsFeedback(yzsResult);

        String realSentenceStr = stripPunctuation(englishWord);
        if (StringUtils.isNotEmpty(realSentenceStr)) {
            credit = computeCeilScore(score, realSentenceStr.length());
            // A credit of 1 gives gold 1. Otherwise gold is half the credit rounded up, so credit
            // 7 gives 4. Zero credit gives zero gold, which makes showScore skip the reward
            // display.
            if (credit != 1) {
                gold = (long) Math.ceil(credit / 2.0);
            } else {
                gold = 1;
            }
        }

        String soundUrl = yzsResult.getUrl();
        saveRecordUrl(englishWord, reciteMode, score, soundUrl);
        showScore(gold, credit, score);
        VoiceEngineHelper.trackVoiceRequest(sourceVoice, durationSeconds, "", credit);
        resultLog.add(getGradeFor(englishWord, reciteMode, score));
    }

    /**
     * Uses the same A+ threshold rule as showRecognitionResult. Below it, the marked-up text is
     * built from the similarity, the target text and userAnswer.
     */
    private void showSimilarityFeedback(Similarity similarity) {
        double overallScore = similarity.getEqual();
        if (overallScore >= (reciteMode ? sentenceReciteAPlus : sentenceSpeechAPlus)) {
            showAnnotatedText(SpannableStringBuilder.valueOf(englishWord));
        } else {
            SpannableStringBuilder ssb = buildSimilarityText(similarity, englishWord, userAnswer);
            showAnnotatedText(ssb);
        }
    }

    /**
     * An empty line list leaves the displayed text unchanged. Otherwise only the first line drives
     * the marked-up text.
     */
    private void showYzsFeedback(YZS yzsResult) {
        List<YZSLines> lines = yzsResult.getLines();
        if (ListU.isEmpty(lines)) {
            return;
        }
        if (score >= (reciteMode ? sentenceReciteAPlus : sentenceSpeechAPlus)) {
            showAnnotatedText(SpannableStringBuilder.valueOf(englishWord));
        } else {
            SpannableStringBuilder ssb = buildLinesText(lines.get(0));
            showAnnotatedText(ssb);
        }


    }

    /**
     * The reward block needs nonzero gold, an existing wave view, this page visible and a live
     * activity. Inside it, recordCount rises even when the parent is hidden, but scaling and
     * display happen only when the parent is visible. evaluateResult and the saves run in every
     * case, including zero gold.
     */
    private void showScore(long gold, long credit, double score) {
        if (gold != 0 && waveView != null && getUserVisibleHint() && isActivityAlive()) {
            recordCount += 1;
            if (getParentFragment().getUserVisibleHint()) {
                gold = scaleDurationSimple(gold, reciteMode);
                credit = scaleDurationBy(credit, reciteMode);
                waveView.setVisibility(View.VISIBLE);
                waveView.showRecordResult(gold, credit);
            }

            if (!isFullRecorderEnabled()) {
                // The upload source follows sourceVoice: iFly when it matches, and yzs for
                // anything else.
                if (StringUtils.equals(sourceVoice, "iFly")) {
                    uploadOssRecording(score, credit, "iFly");
                } else {
                    uploadOssRecording(score, credit, "yzs");
                }
            }
        }
        evaluateResult();
        // The word count passed to the save is 0 when there is no userAnswer, and otherwise the
        // stem-word count of that answer.
        if (StringUtils.isEmpty(userAnswer)) {
            saveCountRecordWithTranslation(learningWord.getChinese(), courseId, englishWord, score, (int) gold, credit, 0, userAnswer, durationSeconds, startTime);
        } else {
            saveCountRecordWithTranslation(learningWord.getChinese(), courseId, englishWord, score, (int) gold, credit, countStemWords(userAnswer), userAnswer, durationSeconds, startTime);
        }
        addCoins += gold;
        addCredit += credit;
        recordAttempt(durationSeconds, userAnswer, credit, gold, beforeScore, "");
    }

    public void setPhraseText() {
        if (tvPhrase != null) {
            tvPhrase.setText(englishWord);
        }
    }

    /**
     * 开始录音还是停止录音
     */
    public static void handleRecordTap(DetailExpressionFragment fragment) {
        fragment.handleRecordTap();
    }

    /**
     * Stops audio first. In state 0 it starts an evaluation. In state 1 it passes the elapsed
     * milliseconds since startTime to presenter.onTimeout. In state 2 it cancels the pending
     * evaluation when canRecord is set, then starts a new one, with a 100 ms delay in that case.
     */
    private void handleRecordTap() {
        postStopAudio();
        if (recordState == 0) {
            playOriginalVoice(false);
        } else if (recordState == 1) {
            long totalTime = System.currentTimeMillis() - startTime;
            presenter.onTimeout(englishWord, totalTime);
        } else if (recordState == 2) {
            if (canRecord) {
                pendingResult = true;
                presenter.cancelRecording();
            }
            playOriginalVoice(canRecord);
        }

    }

    /**
     * Starts presenter.startEvaluation for englishWord in the YZS_NORMAL mode. The delay is 0 ms
     * only when self voice is enabled and no cancel just happened; otherwise it waits 100 ms.
     */
    private void playOriginalVoice(boolean cleared) {
        if (VoiceEngineHelper.isSelfVoiceEnabled()) {
            Observable.timer(cleared ? 100 : 0, TimeUnit.MILLISECONDS)
                    .compose(applyIoSchedulers())
                    .subscribe(aLong -> {
                        presenter.startEvaluation(englishWord, "YZS_NORMAL");
                    }, CrashReporter::reportException);
        } else {
            Observable.timer(100, TimeUnit.MILLISECONDS)
                    .compose(applyIoSchedulers())
                    .subscribe(aLong -> {
                        presenter.startEvaluation(englishWord, "YZS_NORMAL");
                    }, CrashReporter::reportException);
        }

    }


    /**
     * 是否已打开全量录制
     */
    private boolean isFullRecorderEnabled() {
        return PreferenceU.getInstance(CommApplication.getAppContext()).getBoolean("ossRecorder_full");
    }

    /**
     * 上传Recorder录音
     */
    private void uploadOssRecording(double score, long credit, String source) {
        // The stored upload count persists across pages. The host activity must be a
        // CourseLearnActivity.
        int uploadNum = PreferenceU.getInstance(CommApplication.getAppContext()).getInt("recorder_count", 0);
        if (getActivity() != null) {
            float startEqual = ((CourseLearnActivity) getActivity()).getRecorderEqual();
            int maxNum = ((CourseLearnActivity) getActivity()).getRecorderCount();

            // Uploads only when the score reaches the activity's threshold and fewer than the
            // maximum have been sent. For example, with a maximum of 5 and an upload count of 5,
            // nothing is uploaded. The subscriber receives the next count, uploadNum plus one.
            if (score >= startEqual && uploadNum < maxNum) {
                final String fileName = "ossRecorder" + System.currentTimeMillis();
                Observable.create(new DetailExpressionOnSubscribe(this, fileName)).compose(applyIoSchedulers())
                        .subscribe(new OssUploadSubscriber(this, uploadNum + 1, maxNum, source, credit, fileName));
            }
        }
    }

    /**
     * Recreates any null or empty list, then appends one entry to each of the six lists so their
     * indexes stay aligned. audioScoreArray is not touched here.
     */
    private void recordAttempt(long length, String word, long credit, long gold, double score, String error) {
        if (ListU.isEmpty(audioLengthArray)) {
            audioLengthArray = new ArrayList<>();
        }
        if (ListU.isEmpty(audioAsrArray)) {
            audioAsrArray = new ArrayList<>();
        }
        if (ListU.isEmpty(audioErrorArray)) {
            audioErrorArray = new ArrayList<>();
        }
        if (ListU.isEmpty(audioCreditArray)) {
            audioCreditArray = new ArrayList<>();
        }
        if (ListU.isEmpty(audioGoldArray)) {
            audioGoldArray = new ArrayList<>();
        }
        if (ListU.isEmpty(accuracyArray)) {
            accuracyArray = new ArrayList<>();
        }


        audioLengthArray.add(length);
        audioAsrArray.add(word);
        audioCreditArray.add(credit);
        audioGoldArray.add(gold);
        accuracyArray.add(score);
        audioErrorArray.add(error);
    }

    /**
     * Resets only the attempt flags. recordState, the counters and the lists are left as they are.
     */
    public void resetFlags() {
        triedOnce = false;
        reciteMode = false;
        canRecord = false;
        attemptStage = 1;
    }

    /**
     * Restores the default record icon and label and hides the next arrow. Null checks let this
     * run before the views are bound or after they are unbound.
     */
    public void loadSpeechResultStandard() {
        if (btnRecord != null) {
            btnRecord.setImageView(R.drawable.icon_btn_record);
            btnRecord.setText(getString(R.string.icon_read));
        }
        if (ivNext != null) {
            ivNext.setVisibility(View.GONE);
        }

    }

    /**
     * The keys written here are the ones getArgs reads back. The word travels as a Serializable.
     */
    public static DetailExpressionFragment newInstance(String courseId, LearningWord word, boolean finished, int recordCount) {
        DetailExpressionFragment detailExpressionFragment = new DetailExpressionFragment();
        Bundle bundle = new Bundle();
        bundle.putString("COURSE_ID", courseId);
        bundle.putSerializable("learningWord", word);
        bundle.putBoolean("isFinish", finished);
        bundle.putInt("recordCount", recordCount);
        detailExpressionFragment.setArguments(bundle);
        return detailExpressionFragment;
    }
}
