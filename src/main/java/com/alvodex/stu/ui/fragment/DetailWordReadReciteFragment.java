/*
 * Shows one word from a LearningWord with its phonetic and definition, records the student reading
 * it aloud, and shows a score with coins and credits. Clicks on the record button or the voice
 * line go through onRecordClicked. Depending on the record state, it asks the presenter to start
 * an evaluation, reports elapsed time, or cancels. The presenter then calls back onRecordStart,
 * onRecordStop, onEvaluating, onRecordingFinished and one scoring callback. Scores come from a
 * self-engine JSON result, a YZS result, or a similarity result after text evaluation, and each
 * ends in updateResultView, which may post NextPageEvent. The state field and the flags
 * speechEnded, stopPending and stopRequested are shared by these callbacks and by delayed timers.
 */
package com.alvodex.stu.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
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
import cn.selvonia.commons.tools.PreferenceU;

import com.alvodex.stu.CommApplication;
import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.model.LearningWord;
import com.alvodex.stu.model.Similarity;
import com.alvodex.stu.model.VoiceSelfRecognition;
import com.alvodex.stu.model.YZS;
import com.alvodex.stu.ui.commons.BaseCourseFragment;
import com.alvodex.stu.views.CustomImageButtonView;
import com.alvodex.stu.views.VoiceLineView;
import com.alvodex.stu.views.textview.SPAnnotationTextView;
import com.google.gson.JsonSyntaxException;
import com.jakewharton.rxbinding.view.RxView;
import com.squareup.otto.Subscribe;

import app.student.core.ui.contract.ReadView;
import app.ui.listener.VoiceVolumeRunnable4;
import app.ui.listener.TranslateCallback2;
import app.presenter.CoinCallback;
import app.util.Logger;
import app.util.VoiceEngineHelper;
import app.util.TextFormatter;
import app.util.EventTracker;
import app.common.widget.RecordCoinView;
import app.ui.guide.GuideManager;
import app.common.widget.translate.TranslateHelper;
import app.di.component.StudyFragmentComponent;
import app.di.component.AppComponent;
import app.di.ServiceModule3;
import app.event.NextPageEvent;
import app.event.StopOriginalVoiceEvent;
import app.student.core.event.ScoreResultEvent;
import app.event.RecordStartEvent;
import app.student.core.event.FrequentRecordEvent;
import app.net.AudioPaths;
import app.log.CrashReporter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;

public class DetailWordReadReciteFragment extends BaseCourseFragment implements ReadView {
    /**
     * Record states: NONE before recording or after a result, RECORD_START from onRecordStart,
     * RECORD_END from onRecordStop until a result or cancel resets it.
     */
    private static final int STATE_NONE = 0;
    private static final int STATE_RECORD_START = 1;
    private static final int STATE_RECORD_END = 2;

    @BindView(R.id.iv_play_word)
    public ImageView ivPlayWord;
    @BindView(R.id.tv_text)
    public TextView tvText;
    @BindView(R.id.tv_phrase)
    public SPAnnotationTextView tvPhrase;
    @BindView(R.id.tv_phonetic)
    public TextView tvPhonetic;
    @BindView(R.id.iv_speech_result_top)
    public ImageView ivSpeechResultTop;
    @BindView(R.id.view_voice_line)
    public VoiceLineView viewVoiceLine;
    @BindView(R.id.ll_voice_line)
    public LinearLayout llVoiceLine;
    @BindView(R.id.cibv_record)
    public CustomImageButtonView btnRecord;
    @BindView(R.id.tv_definition)
    public TextView tvDefinition;
    @BindView(R.id.rl_definition)
    public RelativeLayout rlDefinition;
    @Inject
    public CoinCallback presenter;
    @BindView(R.id.tv_submit)
    public TextView tvSubmit;
    @BindView(R.id.tv_next)
    public TextView tvNext;
    @BindView(R.id.rl_root)
    public RelativeLayout rlRoot;
    @BindView(R.id.tv_all_text)
    public TextView tvAllText;
    @BindView(R.id.rl_phrase)
    public RelativeLayout rlPhrase;
    @BindView(R.id.sv_content)
    public ScrollView svContent;
    @BindView(R.id.tv_voice_remind)
    public TextView tvVoiceRemind;
    @BindView(R.id.rl_record)
    public RelativeLayout rlRecord;
    @BindView(R.id.rlGuide)
    public RelativeLayout rlGuide;
    @BindView(R.id.tvGuide)
    public TextView tvGuide;
    /**
     * Passed to every scoring, grading and saving helper; onRecordStart hides the phrase only when
     * it is true, and initView and resetState clear it.
     */
    public boolean hidePhrase;
    public int state;
    public RecordCoinView waveView;
    public String word;
    /**
     * Starts at 1 and grows by one on each showRecordButton call; finishWithDelay moves to the
     * next page only once it reaches 4.
     */
    public int round;//轮次
    /**
     * False until the first result has been shown; updateResultView never advances the page on
     * that first result.
     */
    public boolean started;
    public Similarity similarity;
    public String engine;
    public long durationSec = 0L;//音频时长，用在保存录音信息模块
    public long startTime = 0L;
    public long lastVolumeTime;//最后一次音量低于阈值的时间
    public boolean recording;
    public String courseId;//课程Id，用于保存录音信息
    public LearningWord learningWord;
    /**
     * True between onRecordStop and onEvaluating; a click in RECORD_END cancels the running
     * recording only while it is true.
     */
    public boolean speechEnded;
    /**
     * Set when evaluation begins and consumed by defaultTextColor once state is back to NONE.
     */
    public boolean stopRequested;
    public String recognizedText;
    public List<String> resultHistory;
    /**
     * Set just before a cancel so the next onEvaluating leaves the recording layout untouched;
     * onEvaluating clears it, so it covers one evaluation only.
     */
    public boolean stopPending;
    /**
     * Set by StopOriginalVoiceEvent and cleared in defaultTextColor after it plays an empty path.
     */
    public boolean pendingOriginalStop;
    /**
     * Counts results that displayed coins; from 21 on, onRecordStart posts FrequentRecordEvent
     * instead of RecordStartEvent, and it is also passed to checkLimitAndPost.
     */
    public int attemptCount;
    /**
     * Engine score divided by 100, so a raw 85 is stored as 0.85.
     */
    public double score;

    /**
     * getArgs reads the arguments back under the same two keys.
     */
    public static DetailWordReadReciteFragment newInstance(String courseId, LearningWord learningWord) {
        DetailWordReadReciteFragment detailWordFragment = new DetailWordReadReciteFragment();
        Bundle bundle = new Bundle();
        bundle.putString("COURSE_ID", courseId);
        bundle.putSerializable("learningWord", learningWord);
        detailWordFragment.setArguments(bundle);
        return detailWordFragment;
    }

    @Override
    public int setView() {
        return R.layout.frg_detail_word_read_recite;
    }

    @Override
    public void getArgs(Bundle bundle) {
        // initView reads learningWord without a check, so the fragment must be created with these
        // arguments, as newInstance does.
        if (bundle != null) {
            courseId = bundle.getString("COURSE_ID");
            learningWord = (LearningWord) bundle.getSerializable("learningWord");
        }
    }

    @Override
    public void initView() {
        // Resets per-word state, fills the word, definition and phonetic, and puts the record
        // button in its first-read form with the voice line hidden.
        resultHistory = new ArrayList<>();
        hidePhrase = false;//显示短语
        notifyParentVisibility(true);
        speechEnded = false;
        round = 1;
        started = false;
        stopRequested = false;
        pendingOriginalStop = false;
        word = learningWord.getWord();
        highlightPhrase(new SpannableStringBuilder(word));
        tvDefinition.setText(learningWord.getDefinition());
        tvPhonetic.setText(learningWord.getPhonetic());
        postWord(word, 500);
        btnRecord.setText(getString(R.string.read_module));
        btnRecord.setImageView(R.drawable.icon_btn_record);
        btnRecord.setVisibility(View.VISIBLE);
        rlDefinition.setVisibility(View.VISIBLE);
        llVoiceLine.setVisibility(View.INVISIBLE);
        state = STATE_NONE;
        // The coin view is created once here and added on top of rlRoot; every result path shows
        // coins and credits through it.
        waveView = new RecordCoinView(context);
        rlRoot.addView(waveView);
        visibleToUser = true;
        GuideManager.getInstance().showKeyed(activity, btnRecord, new
                SpannableString(getString(R.string.recorder))
                , 1, "recoder");
        // A per-student flag that defaults to true and is saved as false here, so the guide text
        // is set only on the first visit; both branches leave rlGuide gone.
        if (PreferenceU.getInstance(CommApplication.getAppContext()).getBoolean(StudentApplication.getStudentId() + "TRAIN_WORD_READ", true)) {
            rlGuide.setVisibility(View.GONE);
            tvGuide.setText(getString(R.string.training_read));
            PreferenceU.getInstance(CommApplication.getAppContext()).saveBoolean(StudentApplication.getStudentId() + "TRAIN_WORD_READ", false);
        } else {
            rlGuide.setVisibility(View.GONE);
        }

    }

    @Override
    public void setListener() {
        bindRecordClicks();

        // Replays the word's own audio, at most once per 500 ms of clicks.
        RxView.clicks(ivPlayWord).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe((Void aVoid) -> {
            playAudioFile(learningWord.getWordVoice());
        }, Logger::reportThrowable);

    }


    /**
     * Stops any playing audio first. In NONE it starts an evaluation. In RECORD_START it reports
     * the elapsed milliseconds to presenter.onTimeout. In RECORD_END it first cancels if speech
     * has ended, then starts a new evaluation.
     */
    private void onRecordClicked() {
        postStopAudio();
        if (state == STATE_NONE) {
            playNormalResult(false);
        } else if (state == STATE_RECORD_START) {
            long time = System.currentTimeMillis() - startTime;
            presenter.onTimeout(word, time);
        } else if (state == STATE_RECORD_END) {
            if (speechEnded) {
                stopPending = true;
                presenter.cancelRecording();
            }
            playNormalResult(speechEnded);
        }
    }

    /**
     * 开始录音
     */
    @Override
    public void onRecordStart() {
        // With 21 or more counted attempts the start event is replaced by the frequent-recording
        // event.
        if (attemptCount > 20) {
            OttoManager.getInstance().post(new FrequentRecordEvent(false));
        } else {
            OttoManager.getInstance().post(new RecordStartEvent(false));
        }
        state = STATE_RECORD_START;
        super.onRecordStart();
        notifyParentVisibility(false);
        rlGuide.setVisibility(View.GONE);
        llVoiceLine.setVisibility(View.VISIBLE);
        tvVoiceRemind.setText("");
        recording = false;
        tvVoiceRemind.setVisibility(View.INVISIBLE);
        btnRecord.setVisibility(View.GONE);
        tvPhrase.setVisibility(hidePhrase ? View.INVISIBLE : View.VISIBLE);
        rlDefinition.setVisibility(View.INVISIBLE);
        // startTime feeds the timeout report, the duration computed in onRecordingFinished and the
        // saved record.
        startTime = System.currentTimeMillis();
    }

    /**
     * 结束录音
     */
    @Override
    public void onRecordStop() {
        // If the parent page is no longer shown, defaultTextColor cancels the recording, since
        // state is now RECORD_END.
        state = STATE_RECORD_END;
        speechEnded = true;
        if (!getParentFragment().getUserVisibleHint()) {
            defaultTextColor();
        }
    }

    /**
     * 开始对录音文件进行评分
     */
    @Override
    public void onEvaluating() {
        // The recording layout is swapped back for the phrase, definition and button only when the
        // parent is shown, no cancel is pending, and the voice line is still visible.
        if (!isActivityAlive()) return;
        stopRequested = true;
        speechEnded = false;
        if (getParentFragment().getUserVisibleHint()) {
            if (!stopPending) {
                if (llVoiceLine != null && llVoiceLine.getVisibility() == View.VISIBLE) {
                    llVoiceLine.setVisibility(View.INVISIBLE);
                    rlPhrase.setVisibility(View.VISIBLE);
                    rlDefinition.setVisibility(View.VISIBLE);
                    notifyParentVisibility(true);
                    btnRecord.setVisibility(View.VISIBLE);
                }
            }
        }
        stopPending = false;
    }

    /**
     * 显示重新录音按钮
     */
    private void showRecordButton() {
        // Runs on the UI thread because it is reached from presenter callbacks; each call also
        // advances round.
        activity.runOnUiThread(() -> {
                    if (!isActivityAlive()) return;
                    notifyParentVisibility(true);
                    tvPhrase.setVisibility(View.VISIBLE);
                    rlPhrase.setVisibility(View.VISIBLE);
                    rlDefinition.setVisibility(View.VISIBLE);
                    llVoiceLine.setVisibility(View.INVISIBLE);
                    btnRecord.setVisibility(View.VISIBLE);
                    if (round >= 1) {
                        btnRecord.setImageView(R.drawable.icon_btn_record_again);
                        btnRecord.setText(getString(R.string.read_module_once));
                    }
                    round++;
                }
        );
    }


    /**
     * 根据评分结果显示当前题目轮次的评分结果
     */
    @Override
    public void onAudioRecognized(String result, String engineInfo) {
        // The engine name is parsed from engineInfo. The self engine is scored here from its JSON
        // result. Any other engine only stores the recognized text and hands it to
        // presenter.evaluateText, whose answer comes back through showSimilarity.
        if (!isActivityAlive()) return;
        OttoManager.getInstance().post(new ScoreResultEvent());
        this.engine = TextFormatter.parseEngine(engineInfo);
        if (StringUtils.equals(this.engine, "selfVoiceEngine")) {
            VoiceSelfRecognition voiceSelfRecognition = null;
            try {
                voiceSelfRecognition = GsonU.convert(result, VoiceSelfRecognition.class);
            } catch (JsonSyntaxException e) {
                EventTracker.reportDebug("自主学习 引擎评分转换异常");
            }
            // An unparsable result is reported and then dropped, so no score is shown or saved.
            if (voiceSelfRecognition == null) return;
            if (checkLimitAndPost(attemptCount)) return;
            durationSec = voiceSelfRecognition.getWave_len();
            score = voiceSelfRecognition.getScore_after_sentence() / 100.0;
            long coins = 0;
            long credit = 0;
            // Credits come from the score and the length of the word without punctuation. A word
            // that is only punctuation keeps 0 credits and 0 coins.
            String wordRemovedPunctuation = stripPunctuation(word);
            if (StringUtils.isNotEmpty(wordRemovedPunctuation)) {
                credit = computeCeilScore(score, wordRemovedPunctuation.length());
                // Half the credits, rounded up, so 5 credits give 3 coins.
                coins = (long) Math.ceil(credit / 2.0);
            }
            if (getParentFragment().getUserVisibleHint()) {
                // 0 credits hide the coin view. For 1 credit, coins are set to 1 before scaling.
                if (credit == 0) {
                    waveView.setVisibility(View.GONE);
                } else if (credit == 1) {
                    attemptCount++;
                    waveView.setVisibility(View.VISIBLE);
                    coins = scaleDurationSimple(1, hidePhrase);
                    credit = scaleDurationBy(credit, hidePhrase);
                    waveView.showRecordResult(coins, credit);
                } else {
                    attemptCount++;
                    waveView.setVisibility(View.VISIBLE);
                    coins = scaleDurationSimple(coins, hidePhrase);
                    credit = scaleDurationBy(credit, hidePhrase);
                    waveView.showRecordResult(coins, credit);
                }
            }
            // Saving below happens whether or not the parent page is shown.
            updateResultView();
            // Score times the word count, rounded to nearest. For example, 0.85 with 2 words gives
            // rint(1.7) = 2.
            int actualScore = (int) Math.rint(score * countStemWords(word));
            saveRecordUrl(word, hidePhrase, score, TextFormatter.parseAudioUrl(engineInfo));
            saveCountRecordWithTranslation(learningWord.getDefinition(), courseId, word, score, (int) coins, credit, actualScore, "", durationSec, startTime);
            VoiceEngineHelper.trackVoiceRequest(this.engine, durationSec, "", credit);
            resultHistory.add(getGradeFor(word, hidePhrase, score));
        } else {
            recognizedText = result;
            if (checkLimitAndPost(attemptCount)) return;
            presenter.evaluateText(word, recognizedText);
        }
    }


    /**
     * 根据评分结果显示当前题目轮次的评分结果  使用Yzs引擎进行评分时进行调用
     */
    @Override
    public void showEvaluateResult(YZS yzs) {
        // YZS results are scored from the first line only; the record URL is saved before
        // updateScore displays and stores the result.
        if (!isActivityAlive()) return;
        OttoManager.getInstance().post(new ScoreResultEvent());
        this.engine = "yzs";
        if (checkLimitAndPost(attemptCount)) return;
        score = yzs.getLines().get(0).getScore() / 100.0;
        long coins = 0;
        long credit = 0;
        String wordRemovedPunctuation = stripPunctuation(word);
        if (StringUtils.isNotEmpty(wordRemovedPunctuation)) {
            credit = computeCeilScore(score, wordRemovedPunctuation.length());
            // Same rule as the self-engine path: 1 credit still earns 1 coin, and otherwise coins
            // are half the credits, rounded up.
            if (credit == 1) {
                coins = 1;
            } else {
                coins = (long) Math.ceil(credit / 2.0);
            }
        }
        saveRecordUrl(word, hidePhrase, score, yzs.getUrl());
        updateScore(coins, credit, score);
        VoiceEngineHelper.trackVoiceRequest(this.engine, durationSec, "", credit);
        resultHistory.add(getGradeFor(word, hidePhrase, score));
    }


    /**
     * Zero coins, a hidden fragment or a dead activity skip the coin display and the attempt
     * count, but the result view and the saved record are still updated. The attempt is counted
     * even when only the parent is hidden.
     */
    private void updateScore(long coins, long credit, double score) {
        if (coins != 0 && waveView != null && getUserVisibleHint() && isActivityAlive()) {
            attemptCount++;
            if (getParentFragment().getUserVisibleHint()) {
                coins = scaleDurationSimple(coins, hidePhrase);
                credit = scaleDurationBy(credit, hidePhrase);
                waveView.setVisibility(View.VISIBLE);
                waveView.showRecordResult(coins, credit);
            }
        }
        updateResultView();
        //保存
        if (StringUtils.isEmpty(recognizedText)) {
            saveCountRecordWithTranslation(learningWord.getDefinition(), courseId, word, score, (int) coins, credit, 0, recognizedText, durationSec, startTime);
        } else {
            saveCountRecordWithTranslation(learningWord.getDefinition(), courseId, word, score, (int) coins, credit, countStemWords(recognizedText), recognizedText, durationSec, startTime);
        }
    }

    /**
     * 添加录音评测时的音量显示
     */
    @Override
    public void onVolumeChanged(int volume) {
        // Volumes below 10 stamp lastVolumeTime with the current time and louder ones reset it to
        // 0; drawing is posted to the UI thread.
        if (!isActivityAlive()) return;
        if (volume < 10) {
            lastVolumeTime = System.currentTimeMillis();
        } else {
            lastVolumeTime = 0;
        }
        activity.runOnUiThread(new VoiceVolumeRunnable4(this, volume));
    }

    /**
     * 根据相似度结果显示评分
     */
    @Override
    public void showSimilarity(Similarity similarity) {
        // The similarity is stored before the null check; its equal value serves as the score for
        // display, saving and grading.
        if (!isActivityAlive()) return;
        this.similarity = similarity;
        if (this.similarity == null) {
            return;
        }
        updateScore(similarity.getCoins(), similarity.getCredit(), similarity.getEqual());
        VoiceEngineHelper.trackVoiceRequest(engine, durationSec, "", similarity.getCredit());
        saveRecord(word, hidePhrase, similarity.getEqual());
        resultHistory.add(getGradeFor(word, hidePhrase, similarity.getEqual()));
    }

    @Override
    public void onAudioVerified() {

    }

    @Override
    public void onNoNetwork() {

    }

    /**
     * 录音、评分异常
     */
    @Override
    public void onError(String s, String engine) {
        // Shows the message, deletes the raw PCM file and returns to NONE without restoring the
        // record button; the request is tracked with 0 credits.
        if (!isActivityAlive()) return;
        onTip(s);
        File rawPcmFile = new File(AudioPaths.getRawPcmPath());
        FileU.deleteFile(rawPcmFile);
        state = STATE_NONE;
        this.engine = engine;
        VoiceEngineHelper.trackVoiceRequest(this.engine, durationSec, s, 0);
    }

    @Override
    public void onRecordingCancelled() {
        if (!isActivityAlive()) return;
        state = STATE_NONE;
        showRecordButton();
    }

    @Subscribe
    public void refreshLastPageStopPlayOriginalVoice(StopOriginalVoiceEvent stopOriginalVoiceEvent) {
        // Only flags the request; defaultTextColor acts on it after the next stop.
        pendingOriginalStop = true;
    }

    @Override
    public void onRecordingFinished() {
        if (!isActivityAlive()) return;
        // Runs on the UI thread. Duration is whole seconds, rounded down: 4500 ms gives 4. Zero or
        // negative elapsed time gives 0.
        activity.runOnUiThread(() -> {
                    state = STATE_NONE;
                    onRecordEnd();
                    showRecordButton();
                    long time = System.currentTimeMillis();
                    durationSec = time - startTime > 0 ? (time - startTime)
                            / 1000 : 0;
                }
        );

    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // The module is given this fragment, and the built component injects presenter, so
        // presenter results arrive through this fragment's callbacks.
        ServiceModule3 serviceModule = new ServiceModule3();
        serviceModule.setSessionSource(this);
        StudyFragmentComponent.builder().appComponent(appComponent).studyModule(serviceModule).build().inject(this);
    }

    /**
     * 停止当前的录音或评分
     */
    public void defaultTextColor() {
        // Waits 100 ms, then acts on the state. While recording it cancels. In RECORD_END it also
        // sets stopPending so onEvaluating leaves the layout alone. In NONE it clears
        // stopRequested and, if an original-voice stop is pending, plays an empty path once.
        Observable.timer(100, TimeUnit.MILLISECONDS).compose(applyIoSchedulers()).subscribe(aLong -> {
                    if (state == STATE_RECORD_START) {
                        presenter.cancelRecording();
                    } else if (state == STATE_RECORD_END) {
                        stopPending = true;
                        presenter.cancelRecording();
                    } else if (state == STATE_NONE) {
                        if (stopRequested) {
                            if (pendingOriginalStop) {
                                playAudioFile("");
                                pendingOriginalStop = false;
                            }
                            stopRequested = false;
                        }
                    }
                }, CrashReporter::reportException);
    }

    /**
     * Does nothing unless the parent page is visible, and only then resets state to NONE. The iFly
     * engine shows a similarity image and other engines show a score image.
     */
    private void updateResultView() {
        if (isParentVisible()) {
            if (!started) {
                started = true;
                if (StringUtils.equals(engine, "iFly")) {
                    showSimilarityScoreNoNext(ivSpeechResultTop, similarity, btnRecord, hidePhrase, true);
                } else {
                    showScoreImageNoNext(ivSpeechResultTop, normalizeScore(score), btnRecord, hidePhrase, true);
                }
            } else {
                if (StringUtils.equals(engine, "iFly")) {
                    showSimilarityScoreNoNext(ivSpeechResultTop, similarity, btnRecord, hidePhrase, true);
                } else {
                    showScoreImageNoNext(ivSpeechResultTop, normalizeScore(score), btnRecord, hidePhrase, true);
                }
                // A score or similarity of at least sentenceReciteB moves to the next page after 1
                // s. A lower one leaves the decision to finishWithDelay.
                if (score >= sentenceReciteB || (similarity != null && similarity.getEqual() >= sentenceReciteB)) {
                    reportReadDuration();
                    Observable.timer(1000, TimeUnit.MILLISECONDS).compose(applyIoSchedulers()).subscribe(aLong -> OttoManager.getInstance().post(new NextPageEvent()), CrashReporter::reportException);
                } else {
                    finishWithDelay();
                }
            }
            state = STATE_NONE;
        }
    }

    /**
     * With the self voice engine, the evaluation starts at once for a fresh recording and after
     * 100 ms when a cancel was just issued; otherwise it always waits 100 ms.
     */
    private void playNormalResult(boolean isRecordEnd) {
        if (VoiceEngineHelper.isSelfVoiceEnabled()) {
            long duration = isRecordEnd ? 100 : 0;
            Observable.timer(duration, TimeUnit.MILLISECONDS).compose(applyIoSchedulers()).subscribe(aLong -> presenter.startEvaluation(word, "YZS_NORMAL"), CrashReporter::reportException);
        } else {
            Observable.timer(100, TimeUnit.MILLISECONDS).compose(applyIoSchedulers()).subscribe(aLong -> presenter.startEvaluation(word, "YZS_NORMAL"), CrashReporter::reportException);
        }
    }

    /**
     * Reports elapsed time only if recording is still in progress.
     */
    private void reportReadDuration() {
        if (state == STATE_RECORD_START) {
            long time = System.currentTimeMillis() - startTime;
            presenter.onTimeout(word, time);
        }
    }

    /**
     * Record clicks are throttled to one per second and first ask a LearnWordsExpressionsFragment
     * parent to load its configuration. Voice-line clicks, throttled to 500 ms, take the same path
     * without that step.
     */
    private void bindRecordClicks() {
        RxView.clicks(btnRecord).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe((Void aVoid) -> {
                    if (getActivity() != null) {
                        if (getParentFragment() instanceof LearnWordsExpressionsFragment) {
                            LearnWordsExpressionsFragment parentFragment = (LearnWordsExpressionsFragment) getParentFragment();
                            parentFragment.loadIntegrationConfig();
                        }
                        onRecordClicked();
                    }
                }, Logger::reportThrowable);
        RxView.clicks(viewVoiceLine).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe((Void aVoid) -> {
                    if (getActivity() != null) {
                        onRecordClicked();
                    }
                }, Logger::reportThrowable
        );
    }

    /*
     * 设置该fragment 的录音图标是否显示
     * */
    private void notifyParentVisibility(boolean visible) {
        // Does nothing when the parent is not a LearnWordsExpressionsFragment.
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof LearnWordsExpressionsFragment) {
            LearnWordsExpressionsFragment readMutualFragment = (LearnWordsExpressionsFragment) parentFragment;
            readMutualFragment.hideQuestionIcon(visible);
        }
    }

    /**
     * Makes each word of the phrase tappable; a tap translates that word only while
     * translateEnabled is set. tvPhrase is checked because this runs on a scheduler after the
     * call.
     */
    private void highlightPhrase(final SpannableStringBuilder builder) {
        Observable.just(builder).compose(applyIoSchedulers()).subscribe(sentence -> {
                    if (tvPhrase != null)
                        tvPhrase.linkWords(builder, word -> {
                                    if (translateEnabled) {
                                        TranslateHelper.translate(word, new TranslateCallback2(DetailWordReadReciteFragment.this, word));
                                    }
                                }
                        );
                }
                , CrashReporter::reportException);
    }

    /**
     * Posts NextPageEvent after 1 s only when round is at least 4, which from the initial 1 takes
     * three showRecordButton calls.
     */
    private void finishWithDelay() {
        if (!isActivityAlive()) return;
        reportReadDuration();
        Observable.timer(1000, TimeUnit.MILLISECONDS).compose(applyIoSchedulers()).subscribe(aLong -> {
            if (round >= 4) {
                OttoManager.getInstance().post(new NextPageEvent());
            }
        }, CrashReporter::reportException);
    }
    /**
     * Restores the first-read icon and label; the null check allows calls when no views are bound.
     */
    public void loadIntegrationConfig() {
        if (btnRecord != null) {
            btnRecord.setImageView(R.drawable.icon_btn_record);
            btnRecord.setText(getString(R.string.icon_read));
        }
    }

    /**
     * Makes the next result count as the first again; state and attemptCount are left as they are.
     */
    public void resetState() {
        started = false;
        hidePhrase = false;
        speechEnded = false;
        round = 1;
    }

    public void setWordText() {
        if (tvPhrase != null)
            tvPhrase.setText(word);
    }

    public void resetRecordImage() {
        if (btnRecord != null) {
            btnRecord.setImageView(R.drawable.icon_btn_record);
            btnRecord.setText(getString(R.string.icon_read));
        }
    }

    /**
     * Same reset as resetRecordImage, but also makes the button visible again.
     */
    public void resetRecordIcon() {
        if (btnRecord != null) {
            btnRecord.setImageView(R.drawable.icon_btn_record);
            btnRecord.setText(getString(R.string.icon_read));
            btnRecord.setVisibility(View.VISIBLE);
        }
    }

}
