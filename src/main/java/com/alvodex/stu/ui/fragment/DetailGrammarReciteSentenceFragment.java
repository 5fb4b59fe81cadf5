/*
 * Drives one grammar sentence-reading page: the user taps to record, an injected presenter scores
 * the speech, and the page shows coins, a result image and, from the second attempt on, a Next
 * control. recordState (0 idle, 1 recording, 2 stopped and ready) is shared by click handling,
 * presenter callbacks and the delayed check in defaultTextColor. Scores arrive through
 * onAudioRecognized (iFly text, which is later answered by showSimilarity, or raw engine JSON) or
 * through showEvaluateResult for YZS. onEvaluateEnd then plays the reference voice before the
 * result image appears. setupComponent must run before any click so the presenter exists.
 */
package com.alvodex.stu.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.selvonia.commons.OttoManager;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.FileU;
import cn.selvonia.commons.tools.GsonU;

import com.alvodex.stu.R;
import com.alvodex.stu.model.LearningGrammar;
import com.alvodex.stu.model.Similarity;
import com.alvodex.stu.model.VoiceSelfRecognition;
import com.alvodex.stu.model.YZS;
import com.alvodex.stu.ui.commons.BaseCourseFragment;
import com.alvodex.stu.views.CustomImageButtonView;
import com.alvodex.stu.views.VoiceLineView;
import com.google.gson.JsonSyntaxException;
import com.jakewharton.rxbinding.view.RxView;

import app.ui.contract.ReciteView;
import app.ui.listener.ReciteSentenceCallback;
import app.ui.listener.DetailGrammarVolumeRunnable;
import app.presenter.ScoreCallback;
import app.util.Logger;
import app.util.VoiceEngineHelper;
import app.util.TextFormatter;
import app.util.EventTracker;
import app.common.widget.RecordCoinView;
import app.di.component.GrammarFragmentComponent;
import app.di.component.AppComponent;
import app.event.NextDetailFragmentEvent;
import app.event.DualFlagHolder;
import app.event.MultiFlagRecord;
import app.di.ReciteModule;
import app.net.AudioPaths;
import app.log.CrashReporter;

import java.io.File;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;

/**
 * 语法句子跟读
 */
public class DetailGrammarReciteSentenceFragment extends BaseCourseFragment implements ReciteView {

    public String courseId;
    public LearningGrammar learningGrammar;
    @BindView(R.id.tv_double_score)
    public TextView tvDoubleScore;
    @BindView(R.id.iv_speech_result_top)
    public ImageView ivSpeechResultTop;
    @BindView(R.id.ll_voice_line)
    public LinearLayout llVoiceLine;
    @BindView(R.id.view_voice_line)
    public VoiceLineView viewVoiceLine;
    @BindView(R.id.tv_voice_remind)
    public TextView tvVoiceRemind;
    @BindView(R.id.btn_record)
    public CustomImageButtonView btnRecord;
    @BindView(R.id.tv_next)
    public TextView tvNext;
    @BindView(R.id.rl_root)
    public RelativeLayout rlRoot;

    /**
     * Set when a recording is finished explicitly, by a click or by defaultTextColor. It stops
     * onEvaluateEnd from playing or restoring controls for that one round, after which
     * onEvaluateEnd clears it.
     */
    public boolean finished;
    public boolean speaking;
    public RecordCoinView recordCoinView;
    /**
     * Recording phase: 0 idle, 1 recording, 2 stopped with the take ready to be finished.
     */
    public int recordState;
    /**
     * Wall-clock millis of the latest onRecordStart.
     */
    public long startTime;
    public Similarity similarity;
    /**
     * Starts at 1 and grows after each return to the record button; at 2 or more the Next control
     * is shown.
     */
    public int attemptCount;
    /**
     * True after an evaluation ends, meaning a result image is still owed; defaultTextColor
     * consumes it.
     */
    public boolean pendingPlay;
    /**
     * Latest engine score on a 0–1 scale.
     */
    public double score;
    public boolean replayRequested;
    /**
     * Counts displayed scores. It feeds checkLimitAndPost and the over-20 check in onRecordStart.
     */
    public int recordCount;
    public String engineType;
    /**
     * Whole seconds of the last recording, or the engine-reported wave length on the raw-JSON
     * path.
     */
    public long durationSeconds;
    /**
     * True between onRecordStop and the next evaluation end. It decides whether a click in state 2
     * finishes the take.
     */
    public boolean recordReady;
    /**
     * Time of the latest volume reading under 10, or 0 after a louder one.
     */
    public long lowVolumeStartTime;
    public String recognizedText;
    @Inject
    public ScoreCallback presenter;
    public boolean grammarPronunciation;
    public String englishWord;
    /**
     * Lets defaultTextColor show the result image at most once until initView resets it.
     */
    public boolean hasSpoken;

    /**
     * Static pass-throughs so that code holding a fragment reference can read or change its state.
     * setSpeaking returns the value it stored.
     */
    public static void showResult(DetailGrammarReciteSentenceFragment fragment) {
        fragment.showResultImage();
    }

    public static int getRecordState(DetailGrammarReciteSentenceFragment fragment) {
        return fragment.recordState;
    }

    public static long getLowVolumeStartTime(DetailGrammarReciteSentenceFragment fragment) {
        return fragment.lowVolumeStartTime;
    }

    public static long getStartTime(DetailGrammarReciteSentenceFragment fragment) {
        return fragment.startTime;
    }

    public static boolean isSpeaking(DetailGrammarReciteSentenceFragment fragment) {
        return fragment.speaking;
    }

    public static boolean setSpeaking(DetailGrammarReciteSentenceFragment fragment, boolean speaking) {
        fragment.speaking = speaking;
        return speaking;
    }

    /**
     * Keys match newInstance, including the 'grammer_pronunciation' spelling. englishWord stays
     * null when no LearningGrammar was passed, and that null then reaches every presenter call.
     */
    @Override
    public void getArgs(Bundle bundle) {
        if (bundle != null) {
            courseId = bundle.getString("COURSE_ID");
            learningGrammar = (LearningGrammar) bundle.getSerializable("learningGrammar");
            if (learningGrammar != null) {
                englishWord = learningGrammar.getEnglish();
            }
            grammarPronunciation = bundle.getBoolean("grammer_pronunciation");
        }
    }

    /**
     * Resets per-page state before any recording: attemptCount goes back to 1, the state returns
     * to idle, and a new coin overlay is added to rlRoot for score display.
     */
    @Override
    public void initView() {
        updateParentQuestion(true);
        pendingPlay = false;
        recordReady = false;
        this.hasSpoken = false;
        attemptCount = 1;
        recordState = 0;
        recordCoinView = new RecordCoinView(context);
        rlRoot.addView(recordCoinView);

        btnRecord.setImageView(R.drawable.icon_read_recite);
        btnRecord.setText("Listen and Read");
        visibleToUser = true;
    }

    @Override
    public int setView() {
        return R.layout.frg_detail_grammar_recite_sentence;
    }

    public static DetailGrammarReciteSentenceFragment newInstance(String courseId, LearningGrammar learningGrammar, boolean grammarPronunciation) {
        Bundle args = new Bundle();
        args.putString("COURSE_ID", courseId);
        args.putSerializable("learningGrammar", learningGrammar);
        args.putBoolean("grammer_pronunciation", grammarPronunciation);
        DetailGrammarReciteSentenceFragment fragment = new DetailGrammarReciteSentenceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Each control ignores repeat taps within 500 ms of the first.
     */
    @Override
    public void setListener() {
        RxView.clicks(btnRecord).throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(o -> {
                    // Clicks arriving after the fragment is detached are dropped.
                    if (getActivity() == null) {
                        return;
                    }
                    // A video in the knowledge parent is paused before the record action runs.
                    if (getParentFragment() instanceof LearnGrammarKnowledgeFragment) {
                        ((LearnGrammarKnowledgeFragment) getParentFragment()).pauseVideoIfPlaying();
                    }
                    handleRecordClick();
                });

        // Tapping the waveform uses the same record handler, so during state 1 it ends the take.
        RxView.clicks(viewVoiceLine).throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(o -> handleRecordClick(), Logger::reportThrowable);

        // Next is broadcast on the Otto bus; this fragment does not navigate by itself.
        RxView.clicks(tvNext).throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> OttoManager.getInstance().post(new NextDetailFragmentEvent()));
    }

    /**
     * 处理录音对话动作
     */
    private void handleRecordClick() {
        // Any playing reference audio is stopped before the state is acted on.
        postStopAudio();
        switch (recordState) {
            case 0:
                playAfterDelay(false);
                break;
            case 1:
                // Elapsed millis since onRecordStart: a tap 4,200 ms after the start passes 4200
                // to presenter.onTimeout.
                long recordPeroid = System.currentTimeMillis() - startTime;//录制时间
                presenter.onTimeout(englishWord, recordPeroid);

                break;
            case 2:
                // Only a take marked ready by onRecordStop is finished; a new evaluation is
                // started either way.
                if (recordReady) {
                    finished = true;
                    presenter.finishRecording();
                }
                playAfterDelay(recordReady);
                break;
        }
    }

    /**
     * 延迟播放
     */
    private void playAfterDelay(boolean short_sentence) {
        // With the self-voice engine, the start waits 0 ms from idle and 100 ms after finishing a
        // ready take; otherwise it waits 100 ms. Both paths start a YZS_NORMAL evaluation of
        // englishWord.
        if (VoiceEngineHelper.isSelfVoiceEnabled()) {
            Observable.timer(!short_sentence ? 0L : 100L, TimeUnit.MILLISECONDS).compose(applyIoSchedulers()).subscribe(ignored -> {
                presenter.startEvaluation(englishWord, "YZS_NORMAL");
            }, CrashReporter::reportException);
        } else {
            Observable.timer(100L, TimeUnit.MILLISECONDS).compose(applyIoSchedulers()).subscribe(ignored -> {
                presenter.startEvaluation(englishWord, "YZS_NORMAL");
            }, CrashReporter::reportException);
        }
    }

    @Override
    public void onError(String message, String engine) {
        if (!isActivityAlive()) {
            return;
        }
        onTip(message);
        // Deletes the raw PCM file of the failed take and returns to idle, so the next tap starts
        // over. The request is tracked with a score of 0.
        FileU.deleteFile(new File(AudioPaths.getRawPcmPath()));

        recordState = 0;
        engineType = engine;
        VoiceEngineHelper.trackVoiceRequest(engineType, durationSeconds, message, 0.0F);
    }

    @Override
    public void onAudioRecognized(String result, String engine) {
        if (!isActivityAlive()) {
            return;
        }
        engineType = engine;
        // iFly text is compared by the presenter, and the result comes back through
        // showSimilarity.
        if (StringUtils.equals(engine, "iFly")) {
            recognizedText = result;
            // When checkLimitAndPost reports the limit for recordCount, nothing is evaluated or
            // saved.
            if (checkLimitAndPost(recordCount)) {
                return;
            }
            presenter.evaluateText(englishWord, recognizedText);
        } else {
            // Other engines send JSON. A parse error leaves this null, so scoring and saving are
            // skipped, but the request is still tracked with 0.
            VoiceSelfRecognition selfRecognition = null;
            try {
                selfRecognition = GsonU.convert(result, VoiceSelfRecognition.class);
            } catch (JsonSyntaxException e) {
                EventTracker.reportDebug("自主学习 引擎评分转换异常");
            }
            long totalScore = 0;
            if (selfRecognition != null && !checkLimitAndPost(recordCount)) {
                durationSeconds = selfRecognition.getWave_len();
                // The engine score out of 100 is scaled to 0–1, so 85 becomes 0.85.
                score = selfRecognition.getScore_after_sentence() / 100.0;

                long coins = 0;
                String filter = stripPunctuation(englishWord);
                // An englishWord that is empty or holds only punctuation leaves totalScore and
                // coins at 0.
                if (StringUtils.isNotEmpty(filter)) {
                    totalScore = computeCeilScore(score, filter.length());
                    // Half of totalScore, rounded up, so 5 gives 3 coins and 1 gives 1.
                    coins = (long) Math.ceil(totalScore / 2.0);
                }
                // Coins are shown only while the parent page is visible, and recordCount grows
                // only then; a zero total hides the overlay instead.
                if (getParentFragment().getUserVisibleHint()) {
                    if (totalScore == 0) {
                        recordCoinView.setVisibility(View.GONE);
                    } else if (totalScore == 1) {
                        // One point earns one coin.
                        coins = (long) 1;
                        totalScore = (long) 1;
                        coins = scaleDurationAll(coins, true, grammarPronunciation);
                        totalScore = computeDuration(totalScore, true, grammarPronunciation);
                        recordCount++;
                        recordCoinView.setVisibility(View.VISIBLE);
                        recordCoinView.showRecordResult(coins, totalScore);
                    } else {
                        coins = scaleDurationAll(coins, true, grammarPronunciation);
                        totalScore = computeDuration(totalScore, true, grammarPronunciation);
                        recordCount++;
                        recordCoinView.setVisibility(View.VISIBLE);
                        recordCoinView.showRecordResult(coins, totalScore);
                    }
                }
                // Tips and saving happen whether or not the parent is visible.
                showNextTips(score, similarity, tvNext, attemptCount);
                saveCountRecord(courseId, englishWord, score, (int) coins, totalScore, 0, "", durationSeconds, startTime);
                saveRecordUrl(englishWord, true, score, TextFormatter.getAudioUrl(engine));
            }

            VoiceEngineHelper.trackVoiceRequest(engineType, durationSeconds, "", totalScore);
        }
    }

    /**
     * Handles a YZS result. The field score holds the 0–1 value of the first line, while the local
     * score becomes the point total from computeCeilScore. Coins are half of that rounded up, so 7
     * points give 4. yzs must carry at least one line.
     */
    @Override
    public void showEvaluateResult(YZS yzs) {
        if (!isActivityAlive()) {
            return;
        }
        engineType = "yzs";
        long score;
        if (checkLimitAndPost(recordCount)) {
            return;
        }
        this.score = yzs.getLines().get(0).getScore() / 100.0;
        double score2 = this.score;
        String filter = stripPunctuation(englishWord);
        long coins = 0;
        int count = 0;
        // Empty stripped text gives 0 points and 0 coins, so showScore skips the overlay but still
        // saves.
        if (StringUtils.isNotEmpty(filter)) {
            count = filter.length();
            score = computeCeilScore(score2, count);
            coins = (long) Math.ceil(score / 2.0);
            if (score == 1) {
                coins = 1;
            }
        } else {
            score = 0;
        }
        showScore(coins, score, score2);
        VoiceEngineHelper.trackVoiceRequest(engineType, durationSeconds, "", score);
        saveRecordUrl(englishWord, true, score2, yzs.getUrl());
    }

    /**
     * Coins appear only when they are nonzero, the overlay exists, and this page and its activity
     * are live. recordCount then grows even if the parent is hidden and the overlay stays
     * untouched.
     */
    private void showScore(long coins, long score, double scores) {
        if (coins != 0 && recordCoinView != null && getUserVisibleHint() && isActivityAlive()) {
            recordCount++;
            if (getParentFragment().getUserVisibleHint()) {
                coins = scaleDurationAll(coins, true, grammarPronunciation);
                score = computeDuration(score, true, grammarPronunciation);
                recordCoinView.setVisibility(View.VISIBLE);
                recordCoinView.showRecordResult(coins, score);
            }
        }
        // Tips and the saved record both use the scores argument (0–1).
        showNextTips(scores, similarity, tvNext, attemptCount);
        saveCountRecord(courseId, englishWord, scores, (int) coins, score, 0, recognizedText, durationSeconds, startTime);
    }

    @Override
    public void showSimilarity(Similarity similarity) {
        if (!isActivityAlive()) {
            return;
        }
        this.similarity = similarity;
        if (similarity == null) return;

        double score = similarity.getEqual();
        long coins = similarity.getCoins();
        long duration = similarity.getCredit();
        showScore(coins, duration, score);
        VoiceEngineHelper.trackVoiceRequest(engineType, durationSeconds, "", duration);
        // Saved without an audio URL, unlike the other two result paths.
        saveRecord(englishWord, true, score);

    }

    @Override
    public void onVolumeChanged(int volume) {
        if (!isActivityAlive()) {
            return;
        }
        // Every quiet reading restamps the time, so this holds the latest quiet sample; a reading
        // of 10 or more clears it to 0.
        if (volume < 10) {
            lowVolumeStartTime = System.currentTimeMillis();
        } else {
            lowVolumeStartTime = 0;
        }
        // View updates are posted to the UI thread through a runnable that holds this fragment.
        activity.runOnUiThread(new DetailGrammarVolumeRunnable(this, volume));
    }

    @Override
    public void onRecordStop() {
        // Marks the take ready, so the next record click finishes it.
        recordState = 2;
        recordReady = true;
        // When the parent page is not visible, the delayed check in defaultTextColor settles the
        // state instead of waiting for a click.
        if (!getParentFragment().getUserVisibleHint()) {
            defaultTextColor();
        }
    }

    /**
     * After 100 ms, acts on whatever state holds then: it cancels a running take, finishes a
     * stopped one, or, when idle with a result owed, shows the result image once and clears
     * pendingPlay.
     */
    public void defaultTextColor() {
        Observable.timer(100L, TimeUnit.MILLISECONDS).compose(applyIoSchedulers()).subscribe(aLong -> {
            switch (recordState) {
                case 1:
                    presenter.cancelRecording();
                    break;
                case 2:
                    finished = true;
                    presenter.finishRecording();
                    break;
                case 0:
                    if (pendingPlay) {
                        if (!hasSpoken) {
                            showResultImage();
                            hasSpoken = true;
                        }
                        pendingPlay = false;
                    }
                    break;
            }
        }, CrashReporter::reportException);
    }

    @Override
    public void onRecordStart() {
        // The 21st and later starts post MultiFlagRecord; earlier ones post DualFlagHolder.
        if (recordCount > 20) {
            OttoManager.getInstance().post(new MultiFlagRecord(false));
        } else {
            OttoManager.getInstance().post(new DualFlagHolder(false));
        }
        recordState = 1;
        onRecordEnd();
        // Swaps the controls for the waveform and blocks the parent's question for the length of
        // the take.
        llVoiceLine.setVisibility(View.VISIBLE);
        tvVoiceRemind.setText("");
        tvVoiceRemind.setVisibility(View.INVISIBLE);

        btnRecord.setVisibility(View.GONE);
        tvDoubleScore.setVisibility(View.GONE);
        updateParentQuestion(false);
        tvNext.setVisibility(View.GONE);
        speaking = false;
        // Start stamp for both the click-time elapsed value and durationSeconds.
        startTime = System.currentTimeMillis();
    }

    @Override
    public void onPageVisible() {

    }

    @Override
    public void onPageHidden() {

    }

    /**
     * Runs on the UI thread. It returns to idle, calls the base class's onRecordStart rather than
     * this override, and restores the controls. It then stores durationSeconds in whole seconds
     * (3,700 ms gives 3, and a non-positive span gives 0) before toggling the presenter.
     */
    @Override
    public void onRecordingFinished() {
        if (!isActivityAlive()) {
            return;
        }
        activity.runOnUiThread(() -> {
            recordState = 0;
            super.onRecordStart();
            showRecordButton();
            long currentTimeMillis = System.currentTimeMillis();
            if (currentTimeMillis - startTime > 0) {
                durationSeconds = (currentTimeMillis - startTime) / 1000;
            } else {
                durationSeconds = 0;
            }

            presenter.toggleRecording();

        });
    }

    @Override
    public void onRecordingCancelled() {
        if (!isActivityAlive()) {
            return;
        }
        // Returns to idle and the record button without scoring.
        recordState = 0;
        showRecordButton();
    }

    /**
     * Restores the idle layout and counts the attempt after deciding visibility. With attemptCount
     * at 1, Next stays hidden and the count becomes 2, so Next shows from the second completed
     * attempt.
     */
    private void showRecordButton() {
        activity.runOnUiThread(() -> {
            // The activity may be gone by the time the posted block runs.
            if (!isActivityAlive()) return;
            llVoiceLine.setVisibility(View.GONE);
            updateParentQuestion(true);
            if (attemptCount >= 2) {
                tvNext.setVisibility(View.VISIBLE);
                btnRecord.setVisibility(View.VISIBLE);
                tvDoubleScore.setVisibility(View.VISIBLE);
            } else {
                btnRecord.setVisibility(View.VISIBLE);
                tvDoubleScore.setVisibility(View.VISIBLE);
            }
            attemptCount++;
        });
    }

    @Override
    public void onEvaluateEnd() {
        if (!isActivityAlive()) {
            return;
        }
        // A result image is now owed, and a later click in state 2 will not finish this take.
        pendingPlay = true;
        recordReady = false;
        //具备播放条件
        if (getParentFragment().getUserVisibleHint() && !finished) {
            // Controls are restored here only if the waveform is still showing.
            if (llVoiceLine != null && llVoiceLine.getVisibility() == View.VISIBLE) {
                llVoiceLine.setVisibility(View.GONE);
                updateParentQuestion(true);
                if (attemptCount >= 2) {
                    tvNext.setVisibility(View.VISIBLE);
                    btnRecord.setVisibility(View.VISIBLE);
                    tvDoubleScore.setVisibility(View.VISIBLE);
                } else {
                    btnRecord.setVisibility(View.VISIBLE);
                    tvDoubleScore.setVisibility(View.VISIBLE);
                }
            }
            String voice = learningGrammar.getVoice();
            // With a reference voice, the image waits for ReciteSentenceCallback; without one, it
            // is shown now.
            if (StringUtils.isNotEmpty(voice)) {
                playAudio(voice, new ReciteSentenceCallback(this));
            } else {
                showResultImage();
            }
        }
        finished = false;
    }

    /**
     * 展示结果图片
     */
    private void showResultImage() {
        // Needs a live activity and a parent that is non-null and visible.
        if (!canShowResult()) {
            return;
        }
        hasSpoken = true;
        // iFly results are drawn from the stored similarity, and the others from the 0–1 score
        // after normalizeScore.
        if (StringUtils.equals(engineType, "iFly")) {
            showSimilarityScoreNoNext(ivSpeechResultTop, similarity, btnRecord, true, true);
        } else {
            showScoreImageNoNext(ivSpeechResultTop, normalizeScore(score), btnRecord, true, true);
        }
        // Showing a result also returns the cycle to idle.
        recordState = 0;
    }

    private boolean canShowResult() {
        return isActivityAlive() && getParentFragment() != null && getParentFragment().getUserVisibleHint();
    }

    /**
     * Tells the parent whether its question may be answered; parents of any other type are
     * ignored.
     */
    private void updateParentQuestion(boolean canAnswerQuestion) {
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof LearnGrammarFragment) {
            ((LearnGrammarFragment) parentFragment).hideQuestionIcon(canAnswerQuestion);
        } else if (parentFragment instanceof LearnGrammarKnowledgeFragment) {
            ((LearnGrammarKnowledgeFragment) parentFragment).hideQuestion(canAnswerQuestion);
        }
    }

    @Override
    public void setupComponent(AppComponent appComponent) {
        // The module receives this fragment as its view so the presenter can call back. inject
        // then fills presenter, which every recording action relies on.
        ReciteModule configModule2 = new ReciteModule();
        configModule2.setNetworkConfig(this);
        GrammarFragmentComponent.builder().appComponent(appComponent).component(configModule2).build().inject(this);
    }

    /**
     * Resets readiness and the attempt count, so Next is hidden again until a second attempt
     * completes.
     */
    public void recordMacReadUsage() {
        recordReady = false;
        attemptCount = 1;
    }
}
