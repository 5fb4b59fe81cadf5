/*
 * Runs one listen-and-read exercise for a single word: a tap starts an evaluation, the word's
 * audio plays, the user records, and the result becomes a score, coins and a saved record. Taps
 * reach onRecordClicked, which calls the injected presenter. The presenter calls back into
 * onEvaluateEnd, onRecordStart, onRecordStop, onRecordingFinished and the result methods, which
 * move the shared state field between 0 (idle), 1 (recording) and 2 (stopped). Scores arrive as a
 * YZS result, as self-engine JSON, or as a Similarity; other engines' text goes to
 * presenter.evaluateText. The stage counter decides when Next appears, and the parent fragment's
 * visibility hint gates playback and the coin animation.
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
import com.alvodex.stu.model.LearningWord;
import com.alvodex.stu.model.Similarity;
import com.alvodex.stu.model.VoiceSelfRecognition;
import com.alvodex.stu.model.YZS;
import com.alvodex.stu.model.YZSLines;
import com.alvodex.stu.ui.commons.BaseCourseFragment;
import com.alvodex.stu.views.CustomImageButtonView;
import com.alvodex.stu.views.VoiceLineView;
import com.google.gson.JsonSyntaxException;
import com.jakewharton.rxbinding.view.RxView;

import app.ui.contract.PopupView;
import app.ui.listener.DetailListenAndReadSpeechListener;
import app.ui.listener.DetailListenAndReadVolumeTask;
import app.presenter.GiftCallback;
import app.net.AudioPaths;
import app.util.Logger;
import app.util.VoiceEngineHelper;
import app.util.TextFormatter;
import app.util.EventTracker;
import app.common.widget.RecordCoinView;
import app.log.CrashReporter;
import app.di.component.AppComponent;
import app.di.component.StudyFragmentComponent;
import app.event.NextDetailFragmentEvent;
import app.event.DualFlagHolder;
import app.event.MultiFlagRecord;
import app.di.ServiceModule3;

import rx.Observable;

import java.io.File;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class DetailListenAndReadFragment extends BaseCourseFragment implements PopupView {
    /**
     * Injected in setupFragmentComponent, so it stays null until that runs; every recording and
     * evaluation call goes through it.
     */
    @Inject
    public GiftCallback presenter;
    @BindView(R.id.view_voice_line)
    public VoiceLineView viewVoiceLine;
    @BindView(R.id.tv_voice_remind)
    public TextView tvVoiceRemind;
    @BindView(R.id.ll_voice_line)
    public LinearLayout llVoiceLine;
    @BindView(R.id.btn_record)
    public CustomImageButtonView btnRecord;
    @BindView(R.id.tv_double_score)
    public TextView tvDoubleScore;
    @BindView(R.id.tv_next)
    public TextView tvNext;
    @BindView(R.id.rl_root)
    public RelativeLayout rlRoot;
    public String word;             //当前显示的单词
    public LearningWord learningWord;
    /**
     * Coin animation view; it is created in initView and added to rlRoot in code rather than bound
     * from the layout.
     */
    public RecordCoinView waveView;
    /**
     * Set in onRecordStart; used for the elapsed time of a stop tap, for the seconds duration, and
     * saved with each count record.
     */
    public long recordStartTime;
    public String courseId;
    /**
     * Whole seconds of the last recording from onRecordingFinished; the self-voice engine
     * overwrites it with its own reported wave length.
     */
    public long duration;
    public String voiceResult;
    /**
     * Raised only when a result awards coins, or for the self engine when a visible score is
     * non-zero; above 20, onRecordStart posts MultiFlagRecord instead of DualFlagHolder.
     */
    public int attemptCount;  //连续尝试阅读次数
    /**
     * Set by onRecordStop and cleared by onEvaluateEnd; a tap in state 2 while it is set cancels
     * first and delays the new evaluation by 100 ms.
     */
    public boolean recordStopped;           //录音是否停止
    @BindView(R.id.iv_speech_result_top)
    public ImageView ivSpeechResultTop;
    public double score;
    public String engineName;
    /**
     * 0 is idle, set by initView and after a finish, cancel or error.
     */
    public int state = 0;              //1: 录音中   2: 录音已停止
    public Similarity similarity;
    public boolean scoreShown;
    /**
     * Set just before cancelRecording in state 2 so that the next onEvaluateEnd skips word
     * playback.
     */
    public boolean pendingPlay;
    /**
     * Time of the latest volume reading below 10, or 0 after a louder one.
     */
    public long silenceStartTime;
    /**
     * True from onEvaluateEnd until defaultTextColor handles it in state 0.
     */
    public boolean waitingRecord;
    @BindView(R.id.tv_desc)
    public TextView tvDesc;
    /**
     * Keeps defaultTextColor from calling playAudioFile again until initView resets it.
     */
    public boolean playing;
    /**
     * Starts at 1 and is raised by each showResultButtons; the Next button only shows once it is 2
     * or more.
     */
    public int stage;

    /**
     * Stores the course id and word under the keys getArgs reads back.
     */
    public static DetailListenAndReadFragment newInstance(String courseId, LearningWord learningWord) {
        Bundle arg = new Bundle();
        arg.putString("COURSE_ID", courseId);
        arg.putSerializable("learningWord", learningWord);
        DetailListenAndReadFragment fragment = new DetailListenAndReadFragment();
        fragment.setArguments(arg);
        return fragment;
    }

    @Override
    public int setView() {
        return R.layout.frg_detail_listen_and_read;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        ServiceModule3 module = new ServiceModule3();
        module.setNetworkSource(this);
        StudyFragmentComponent.builder()
                .appComponent(appComponent)
                .studyModule(module)
                .build()
                .inject(this);
    }

    public void refreshData() {

    }

    @Override
    public void getArgs(Bundle args) {
        // Missing args leave courseId and word null; a null learningWord also leaves word null,
        // and that null then reaches stripPunctuation and the presenter.
        if (args != null) {
            courseId = args.getString("COURSE_ID");

            learningWord = (LearningWord) args.getSerializable("learningWord");
            if (learningWord != null) {
                word = learningWord.getWord();
            }
        }
    }

    @Override
    public void initView() {
        // Resets every flow flag so the view starts idle at stage 1 with the result description
        // hidden.
        setParentControlsVisible(true);
        recordStopped = false;
        visibleToUser = true;
        waitingRecord = false;
        playing = false;
        stage = 1;
        state = 0;
        waveView = new RecordCoinView(context);
        rlRoot.addView(waveView);
        btnRecord.setImageView(R.drawable.icon_btn_record);
        btnRecord.setText("Listen and Read");
        tvDesc.setVisibility(View.GONE);
    }

    public void initData() {

    }

    /**
     * Each click stream keeps only the first tap in any 500 ms window, so a quick second tap never
     * reaches onRecordClicked.
     */
    @Override
    public void setListener() {
        //录音按钮监听
        RxView.clicks(btnRecord)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(state -> {
                    // When the fragment has no activity the tap is dropped.
                    if (getActivity() == null){
                        return;
                    }
                    onRecordClicked();
                });

        // Tapping the voice line while recording uses the same handler, so in state 1 it ends the
        // recording; errors go to Logger.reportThrowable.
        RxView.clicks(viewVoiceLine)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(state -> onRecordClicked(), Logger::reportThrowable);

        // Posts on the Otto bus for whichever subscriber advances the exercise.
        RxView.clicks(tvNext)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(state -> OttoManager.getInstance().post(new NextDetailFragmentEvent()));

    }

    /**
     * Any playing audio stops first. State 0 starts an evaluation, state 1 ends the recording by
     * passing elapsed milliseconds to onTimeout (a tap 3200 ms after onRecordStart sends 3200),
     * and state 2 cancels a stopped recording if needed and restarts.
     */
    private void onRecordClicked() {
        //  停止播放
        postStopAudio();
        if (state == 0) {
            playWordSound(false);
            return;
        }

        if (state == 1) {
            // 停止录音
            long dura = System.currentTimeMillis() - recordStartTime;
            presenter.onTimeout(word,dura);
            return;
        }
        if (state == 2) {
            // pendingPlay makes the following onEvaluateEnd skip playback, and passing true delays
            // startEvaluation 100 ms after the cancel.
            if (recordStopped) {
                pendingPlay = true;
                presenter.cancelRecording();
            }
            playWordSound(recordStopped);
        }
    }

    /**
     * longDelay only matters with the self-voice engine, where it picks 100 ms or 0 ms; any other
     * engine always waits 100 ms. Failures go to CrashReporter.
     */
    private void playWordSound(boolean longDelay) {
        if (VoiceEngineHelper.isSelfVoiceEnabled()) {
            Observable.timer(longDelay ? 100L : 0L, TimeUnit.MILLISECONDS)
                    .compose(applyIoSchedulers())
                    .subscribe(it -> presenter.startEvaluation(word, "YZS_NORMAL"), CrashReporter::reportException);
            return;
        }
        Observable.timer(100L, TimeUnit.MILLISECONDS)
                .compose(applyIoSchedulers())
                .subscribe(it -> presenter.startEvaluation(word, "YZS_NORMAL"), CrashReporter::reportException);
    }

    /**
     * Arms waitingRecord. When the parent is visible and no cancel is pending, it restores the
     * result buttons if the voice line was still showing, then plays the word's audio with
     * DetailListenAndReadSpeechListener.
     */
    @Override
    public void onEvaluateEnd() {
        if (!isActivityAlive()) {
            return;
        }
        waitingRecord = true;
        recordStopped = false; //确保初始值
        if (getParentFragment().getUserVisibleHint() && !pendingPlay) {
            if (null != llVoiceLine && llVoiceLine.getVisibility() == View.VISIBLE) {
                llVoiceLine.setVisibility(View.GONE);
                setParentControlsVisible(true);
                if (stage >= 2) {
                    tvNext.setVisibility(View.VISIBLE);
                    btnRecord.setVisibility(View.VISIBLE);
                    tvDoubleScore.setVisibility(View.VISIBLE);
                } else {
                    btnRecord.setVisibility(View.VISIBLE);
                    tvDoubleScore.setVisibility(View.VISIBLE);
                }
            }
            playAudio(learningWord.getWordVoice(), new DetailListenAndReadSpeechListener(this));
        }
        // Cleared whether or not playback ran, so one cancel suppresses exactly one playback.
        pendingPlay = false;
    }

    /**
     * Which flag event is posted depends on attemptCount. The UI then switches to recording mode:
     * the voice line replaces the button, text and Next are hidden, and the parent's controls are
     * hidden.
     */
    @Override
    public void onRecordStart() {        // 录音按钮点击后
        if (attemptCount > 20) {
            OttoManager.getInstance().post(new MultiFlagRecord(false));
        } else {
            OttoManager.getInstance().post(new DualFlagHolder(false));
        }
        state = 1;
        super.onRecordStart();
        // 用可视的线条代替麦克风图标
        llVoiceLine.setVisibility(View.VISIBLE);
        btnRecord.setVisibility(View.GONE);
        tvDoubleScore.setVisibility(View.GONE);
        tvVoiceRemind.setText("");
        tvDesc.setVisibility(View.GONE);
        scoreShown = false;
        setParentControlsVisible(false);
        tvVoiceRemind.setVisibility(View.INVISIBLE);
        tvNext.setVisibility(View.GONE);
        recordStartTime = System.currentTimeMillis();
    }

    @Override
    public void onRecordStop() {
        // After this, a tap restarts rather than stops; if the parent is not visible,
        // defaultTextColor cancels the recording.
        state = 2;
        recordStopped = true;
        if (!getParentFragment().getUserVisibleHint()) {
            defaultTextColor();
        }
    }

    /**
     * The branch is chosen by state 100 ms later, not at call time. State 1 cancels, state 2
     * cancels with playback suppressed, and state 0 with waitingRecord set plays once and clears
     * waitingRecord.
     */
    public void defaultTextColor() {
        Observable.timer(100L, TimeUnit.MILLISECONDS)
                .compose(applyIoSchedulers())
                .subscribe(it -> {
                    if (state == 1) {
                        presenter.cancelRecording();  //结束录音
                    } else if (state == 2) {
                        pendingPlay = true;
                        presenter.cancelRecording();    //结束播音
                    } else if (state == 0 && waitingRecord) {  // state==0 即语音和录音完毕
                        if (!playing) {
                            playAudioFile("");
                            playing = true;
                        }
                        waitingRecord = false;
                    }
                }, CrashReporter::reportException);
    }

    /**
     * stage is read before it is raised: the first result at stage 1 shows only the record and
     * double-score buttons and makes stage 2; the next result also shows Next.
     */
    private void showResultButtons() {
        activity.runOnUiThread(() -> {
            if (isActivityAlive()) {
                llVoiceLine.setVisibility(View.GONE);
                setParentControlsVisible(true);
                if (stage >= 2) {
                    tvNext.setVisibility(View.VISIBLE);
                    btnRecord.setVisibility(View.VISIBLE);
                    tvDoubleScore.setVisibility(View.VISIBLE);
                } else {
                    btnRecord.setVisibility(View.VISIBLE);
                    tvDoubleScore.setVisibility(View.VISIBLE);
                }
                stage += 1;
            }
        });
    }

    /**
     * Duration is truncated to whole seconds: 2500 ms gives 2, and a zero or negative gap gives 0.
     * showResultButtons posts its own runnable, so the buttons update after this one ends.
     */
    @Override
    public void onRecordingFinished() {
        if (!isActivityAlive()) {
            return;
        }
        activity.runOnUiThread(() -> {
            state = 0;
            onRecordEnd();
            showResultButtons();
            long thisTime = System.currentTimeMillis();
            duration = thisTime - recordStartTime > 0 ? (thisTime - recordStartTime) / 1000 : 0;
            presenter.toggleRecording();
        });
    }

    /**
     * State resets on the calling thread here; showResultButtons still moves the view work to the
     * UI thread and raises stage.
     */
    @Override
    public void onRecordingCancelled() {
        if (!isActivityAlive()) {
            return;
        }
        state = 0;
        showResultButtons();
    }

    /**
     * If checkLimitAndPost returns true, nothing is scored or saved.
     */
    @Override
    public void showEvaluateResult(YZS yzs) {
        if (!isActivityAlive()) {
            return;
        }
        engineName = "yzs";
        if (checkLimitAndPost(attemptCount)) {
            return;
        }
        // The first line must exist and be a YZSLines; a raw score of 85 becomes 0.85.
        score = ((YZSLines) yzs.getLines().get(0)).getScore() / 100d;
        long score2 = 0;
        //转换得分
        String s2o = stripPunctuation(word);
        long coinCount = 0;
        // A word that is empty after stripping keeps coins and score2 at 0, so showScore skips the
        // animation.
        if (StringUtils.isNotEmpty(s2o)) {
            score2 = computeCeilScore(score, s2o.length());
            // Half of score2, rounded up: 4 gives 2 coins and 5 gives 3; 1 gives the explicit
            // single coin.
            coinCount = score2 == 1 ? 1 : (long) Math.ceil(score2 / 2.0);
        }
        showScore(coinCount, score2, score);
        VoiceEngineHelper.trackVoiceRequest(engineName, duration, "", score2);
        // Saves the engine's own URL, unlike the self-engine path.
        saveRecordUrl(word, true, score, yzs.getUrl());
    }

    @Override
    public void showSimilarity(Similarity similarity) {
        if (!isActivityAlive())
            return;
        // Stored before the null check, so a null result also clears the value later given to
        // showNextTips.
        this.similarity = similarity;
        if (similarity == null)
            return;
        // All three figures come straight from the Similarity; no local conversion is done.
        double similarityScore = similarity.getEqual(); //相似度
        long coinCount = similarity.getCoins(); //播放特效的硬币数；
        long score = similarity.getCredit(); //score得分
        showScore(coinCount, score, similarityScore);
        VoiceEngineHelper.trackVoiceRequest(engineName, duration, "", score);
        saveRecord(word, true, similarityScore);
    }

    @Override
    public void onAudioRecognized(String result, String engineName) {
        if (!isActivityAlive()) {
            return;
        }
        this.engineName = engineName;
        // The self engine returns JSON scored here; any other engine's text is stored in
        // voiceResult and sent to evaluateText unless the limit check stops it.
        if (StringUtils.equals(engineName, "selfVoiceEngine")) {
            VoiceSelfRecognition vr = null;
            try {
                vr = GsonU.convert(result, VoiceSelfRecognition.class);
            } catch (JsonSyntaxException ex) {
                // On bad JSON vr stays null, and only the request is tracked with score 0.
                EventTracker.reportDebug("自主学习 引擎评分转换异常");
            }
            long score2 = 0;
            long coinCount = 0;
            if (vr != null) {
                if (checkLimitAndPost(attemptCount)) {
                    VoiceEngineHelper.trackVoiceRequest(engineName, duration, "", score2);
                    return;
                }
                // The engine's wave length replaces the seconds from onRecordingFinished.
                duration = vr.getWave_len();
                score = vr.getScore_after_sentence() / 100d;
                //转换得分
                String s2o = stripPunctuation(word);
                if (StringUtils.isNotEmpty(s2o)) {
                    score2 = computeCeilScore(score, s2o.length());
                    // Plain half rounded up: 5 gives 3 and 1 gives 1.
                    coinCount = (long) Math.ceil(score2 / 2.0);
                }
                // The animation and attemptCount only change when the parent is visible. A score
                // of 0 hides the coins, and any other score shows scaled values, which are then
                // the ones saved.
                if (getParentFragment().getUserVisibleHint()) {
                    if (score2 == 0) {
                        waveView.setVisibility(View.GONE);
                    } else if (score2 == 1) {
                        coinCount = scaleDurationSimple(1, true);
                        score2 = scaleDurationBy(1, true); //用于绘制
                        attemptCount++;
                        waveView.setVisibility(View.VISIBLE);
                        waveView.showRecordResult(coinCount, score2);
                    } else {
                        coinCount = scaleDurationSimple(coinCount, true);
                        score2 = scaleDurationBy(score2, true); //用于绘制
                        attemptCount++;
                        waveView.setVisibility(View.VISIBLE);
                        waveView.showRecordResult(coinCount, score2);
                    }
                }
                showNextTips(score, similarity, tvNext, stage);
                // An empty string is saved as the recognized text on this path.
                saveCountRecord(courseId, word, score, (int) coinCount, score2, 0,
                        "", duration, recordStartTime);
                saveRecordUrl(word, true, score, TextFormatter.formatRecordUrl(engineName));

            }
            // Runs once per self-engine result, including a parse failure.
            VoiceEngineHelper.trackVoiceRequest(engineName, duration, "", score2);
        } else {
            voiceResult = result;
            if (checkLimitAndPost(attemptCount)) {
                return;
            }
            presenter.evaluateText(word, voiceResult);
        }
    }

    @Override
    public void onVolumeChanged(int volume) {
        if (!isActivityAlive()) {
            return;
        }
        // Below 10 counts as quiet; each quiet reading refreshes the timestamp, and the view
        // update runs on the UI thread.
        if (volume < 10) {
            silenceStartTime = System.currentTimeMillis();
        } else {
            silenceStartTime = 0;
        }
        activity.runOnUiThread(new DetailListenAndReadVolumeTask(this,volume));
    }



    @Override
    public void onError(String error, String engineName) {
        if (!isActivityAlive()) {
            return;
        }
        onTip(error);
        // Removes the raw PCM recording so a failed take is not reused, then returns to idle;
        // recordStopped and stage are kept.
        FileU.deleteFile(new File(AudioPaths.getRawPcmPath()));
        state = 0;
        this.engineName = engineName;
        VoiceEngineHelper.trackVoiceRequest(this.engineName, duration, error, 0);
    }

    /**
     * Back at stage 1, the next result again hides Next.
     */
    public void recordMacReadUsage() {
        recordStopped = false;
        stage = 1;
    }

    /**
     * A non-zero coinCount counts an attempt. When the animation can show, the scaled coin and
     * score values replace the raw ones, and those are what saveCountRecord stores; otherwise the
     * raw values are saved.
     */
    private void showScore(long coinCount, long score2, double score1) {
        if (coinCount != 0) {
            attemptCount++;
            if (null != waveView && getParentFragment().getUserVisibleHint() && isActivityAlive()) {
                coinCount = scaleDurationSimple(coinCount, true); //播放特效的硬币数；
                score2 = scaleDurationBy(score2, true);
                waveView.setVisibility(View.VISIBLE);
                waveView.showRecordResult(coinCount, score2);
            }

        }
        showNextTips(score1, similarity, tvNext, stage);
        saveCountRecord(courseId, word, score1, (int) coinCount, score2, 0,
                voiceResult, duration, recordStartTime);
    }


    //传送数据到父类
    private void setParentControlsVisible(boolean visible) {
        // Only a LearnWordsExpressionsFragment parent receives the flag, through hideQuestionIcon;
        // any other parent is left alone.
        Fragment frg = getParentFragment();
        if (frg instanceof LearnWordsExpressionsFragment) {
            LearnWordsExpressionsFragment f = (LearnWordsExpressionsFragment) frg;
            f.hideQuestionIcon(visible);
        }
    }
}
