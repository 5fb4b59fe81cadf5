/*
 * Drives a listen-and-repeat exercise for one sentence. A three-value state (0 idle, 1 recording,
 * 2 stopped) decides what a tap on the record button or the voice line does, and callbacks from
 * the injected presenter move that state forward while swapping between the recording panel and
 * the result buttons. Self-engine results arrive as JSON in onAudioRecognized and are scored here;
 * other engines' text goes to the presenter's evaluateText, while showEvaluateResult and
 * showSimilarity take already-scored results. Scores become coin and credit amounts that are
 * scaled, shown on a coin view added in initView, saved and tracked. The presenter is injected in
 * setupFragmentComponent and must exist before any tap or callback uses it.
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
import com.alvodex.stu.ui.commons.BaseCourseFragment;
import com.alvodex.stu.views.CustomImageButtonView;
import com.alvodex.stu.views.VoiceLineView;
import com.google.gson.JsonSyntaxException;
import com.jakewharton.rxbinding.view.RxView;

import app.ui.contract.DialogView3;
import app.ui.listener.ListenReadSpeechListener;
import app.ui.listener.VoiceLineVolumeRunnable;
import app.presenter.MediaCallback;
import app.util.Logger;
import app.util.VoiceEngineHelper;
import app.util.TextFormatter;
import app.util.EventTracker;
import app.common.widget.RecordCoinView;
import app.di.component.StudyFragmentComponent;
import app.di.component.AppComponent;
import app.event.NextDetailFragmentEvent;
import app.event.DualFlagHolder;
import app.event.MultiFlagRecord;
import app.di.ServiceModule3;
import app.net.AudioPaths;
import app.log.CrashReporter;

import java.io.File;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;

/**
 * 跟读句子
 */
public class DetailListenAndReadSentenceFragment extends BaseCourseFragment implements DialogView3 {

    /**
     * Counts result screens: it starts at 1 in initView and recordMacReadUsage and grows by one in
     * showResultViews; from 2 upward the next button is shown as well as the record buttons.
     */
    public int pageIndex;
    /**
     * 0 is idle, 1 is recording (set in onRecordStart) and 2 is stopped (set in onRecordStop);
     * finishing, cancelling or an error puts it back to 0, and toggleRecord and defaultTextColor
     * branch on it.
     */
    public int state;
    /**
     * Set when a recording stops and cleared when evaluation ends; in state 2 it makes
     * toggleRecord finish the recording and request the 100 ms restart delay.
     */
    public boolean recordReady;
    /**
     * When true, the next onEvaluateEnd skips replaying the sentence audio, then clears it.
     */
    public boolean hasPlayed;

    public String englishWord;
    public String courseId;
    /**
     * Grows each time a result is shown; checkLimitAndPost receives it before scoring, and
     * onRecordStart compares it with 20.
     */
    public int attemptCount;
    public LearningWord learningWord;
    /**
     * Set by onEvaluateEnd; in state 0 it lets defaultTextColor play the empty prompt, which
     * emptyPrompted limits to once per initView.
     */
    public boolean waitingResult;
    public boolean emptyPrompted;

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
    @BindView(R.id.iv_speech_result_top)
    public ImageView ivSpeechResultTop;
    public RecordCoinView waveView;
    public Similarity similarity;

    public String engineType;
    public boolean speaking;
    public String recognizedText;
    public long startTime;
    public long duration;
    public double score;
    @Inject
    public MediaCallback presenter;
    /**
     * Time of the latest volume sample below 10, or 0 after a louder sample.
     */
    public long silenceStart;

    /**
     * The argument keys here must match the ones getArgs reads back.
     */
    public static DetailListenAndReadSentenceFragment newInstance(String courseId, LearningWord learningWord) {
        Bundle args = new Bundle();
        args.putString("COURSE_ID", courseId);
        args.putSerializable("learningWord", learningWord);
        DetailListenAndReadSentenceFragment f = new DetailListenAndReadSentenceFragment();
        f.setArguments(args);
        return f;
    }

    /**
     * 获取参数
     */
    @Override
    public void getArgs(Bundle bundle) {
        // A null bundle leaves the fields unset, and a missing learningWord leaves englishWord
        // null.
        if (bundle != null) {
            courseId = bundle.getString("COURSE_ID");
            learningWord = (LearningWord) bundle.getSerializable("learningWord");
            if (learningWord != null) {
                englishWord = learningWord.getEnglish();
            }
        }
    }

    /**
     * 布局加载
     */
    @Override
    public int setView() {
        return R.layout.frg_detail_listen_and_read_sentence;
    }

    /**
     * 初始化
     */
    @Override
    public void initView() {
        setPanelVisible(true);
        recordReady = false;
        waitingResult = false;
        emptyPrompted = false;
        pageIndex = 1;
        state = 0;
        // The coin view is built in code and added to the root on each initView.
        waveView = new RecordCoinView(context);
        rlRoot.addView(waveView);
        btnRecord.setImageView(R.drawable.icon_btn_record);
        btnRecord.setText(getString(R.string.recite_module));
        visibleToUser = true;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // The fragment is the module's client source so the presenter can call back here;
        // injection then fills the presenter field.
        ServiceModule3 module = new ServiceModule3();
        module.setClientSource(this);
        StudyFragmentComponent.builder().appComponent(appComponent).studyModule(module).build().inject(this);
    }

    @Override
    public void onError(String info, String engineType) {
        if (!isActivityAlive()) {
            return;
        }
        onTip(info);
        // An error deletes the raw PCM capture, returns to idle and tracks the request with an
        // amount of 0.
        FileU.deleteFile(new File(AudioPaths.getRawPcmPath()));
        state = 0;
        this.engineType = engineType;
        VoiceEngineHelper.trackVoiceRequest(this.engineType, duration, info, 0);
    }

    @Override
    public void onVolumeChanged(int i) {
        if (!isActivityAlive()) {
            return;
        }
        // Below 10 counts as quiet; each quiet sample overwrites silenceStart, so for samples 5
        // then 3 it holds the time of the 3.
        if (i < 10) {
            silenceStart = System.currentTimeMillis();
        }else{
            silenceStart = 0;
        }
        // The runnable gets this fragment and the level and runs on the UI thread.
        activity.runOnUiThread(new VoiceLineVolumeRunnable(this,i));
    }

    /**
     * 设置监听器
     */
    @Override
    public void setListener() {
        // throttleFirst keeps only the first tap in each 500 ms window: taps at 0, 200 and 600 ms
        // run at 0 and 600.
        RxView.clicks(btnRecord).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(aVoid -> {
            if (getActivity() == null) {
                return;
            }
            toggleRecord();
        });
        RxView.clicks(viewVoiceLine).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(aVoid -> toggleRecord(), Logger::reportThrowable);
        // The next button only posts an event on the Otto bus; moving on is handled by whoever
        // subscribes.
        RxView.clicks(tvNext).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(aVoid -> OttoManager.getInstance().post(new NextDetailFragmentEvent()));
    }

    /**
     * 切换录音状态
     */

    private void toggleRecord() {
        // Playing audio is stopped before any state branch runs.
        postStopAudio();
        switch (state) {
            case 0:
                playSentence(false);
                break;
            case 1:
                // This local shadows the field and is in milliseconds; the presenter gets it with
                // the sentence.
                long duration = System.currentTimeMillis() - startTime;
                presenter.onTimeout(englishWord, duration);
                break;
            case 2:
                if (recordReady) {
                    hasPlayed = true;
                    presenter.finishRecording();
                }
                // Restarts evaluation in both cases, with recordReady choosing the delay in
                // playSentence.
                playSentence(recordReady);
                break;
        }
    }

    /**
     * 播放例句
     */
    private void playSentence(boolean isPlayRecord) {
        // With self-voice on, the delay is 0 ms for a fresh start and 100 ms after a recording;
        // with it off it is always 100 ms. Both start evaluation in mode "YZS_NORMAL".
        if (VoiceEngineHelper.isSelfVoiceEnabled()) {
            Observable.timer(isPlayRecord ? 100 : 0, TimeUnit.MILLISECONDS).compose(applyIoSchedulers())
                    .subscribe(aLong -> presenter.startEvaluation(englishWord, "YZS_NORMAL"), CrashReporter::reportException);
        } else
            Observable.timer(100, TimeUnit.MILLISECONDS).compose(applyIoSchedulers()).subscribe(aLong -> presenter.startEvaluation(englishWord, "YZS_NORMAL"), CrashReporter::reportException);
    }

    public void defaultTextColor() {
        // Runs after 100 ms on the applyIoSchedulers schedulers: state 1 cancels, state 2 finishes
        // and sets hasPlayed to suppress the replay, state 0 with waitingResult plays the empty
        // prompt once.
        Observable.timer(100, TimeUnit.MILLISECONDS).compose(applyIoSchedulers()).subscribe(aLong -> {
            if (state == 1) {
                presenter.cancelRecording();
            } else if (state == 2) {
                hasPlayed = true;
                presenter.finishRecording();
            } else if (state == 0 && waitingResult) {
                if (!emptyPrompted) {
                    playAudioFile("");
                    emptyPrompted = true;
                }
                waitingResult = false;
            }
        }, CrashReporter::reportException);
    }

    private void setPanelVisible(boolean visible) {
        // Only a parent of that type is told; any other parent is ignored.
        Fragment parentFragment = this.getParentFragment();
        if (parentFragment instanceof LearnWordsExpressionsFragment) {
            ((LearnWordsExpressionsFragment) parentFragment).hideQuestionIcon(visible);
        }
    }

    /**
     * 声音播放结束
     */
    @Override
    public void onEvaluateEnd() {
        if (!isActivityAlive()) {
            return;
        }
        waitingResult = true;
        recordReady = false;
        // Expects a parent fragment; a replay happens only while the parent is visible and no
        // finish set hasPlayed.
        if (getParentFragment().getUserVisibleHint() && !hasPlayed) {
            // Restores the result buttons like showResultViews but without raising pageIndex.
            if (llVoiceLine != null && llVoiceLine.getVisibility() == View.VISIBLE) {
                llVoiceLine.setVisibility(View.GONE);
                setPanelVisible(true);
                if (pageIndex >= 2) {
                    tvNext.setVisibility(View.VISIBLE);
                    btnRecord.setVisibility(View.VISIBLE);
                    tvDoubleScore.setVisibility(View.VISIBLE);
                } else {
                    btnRecord.setVisibility(View.VISIBLE);
                    tvDoubleScore.setVisibility(View.VISIBLE);
                }
            }
            playAudio(learningWord.getSentenceVoice(), new ListenReadSpeechListener(this));
        }
        hasPlayed = false;
    }

    @Override
    public void onRecordStop() {
        state = 2;
        recordReady = true;
        // When the parent is hidden, nobody will tap, so defaultTextColor finishes the recording
        // itself.
        if (!this.getParentFragment().getUserVisibleHint()) {
            defaultTextColor();
        }
    }

    /**
     * 录音开始
     */

    @Override
    public void onRecordStart() {
        // Above 20 attempts a MultiFlagRecord is posted, otherwise a DualFlagHolder, both with
        // false.
        if (attemptCount > 20) {
            OttoManager.getInstance().post(new MultiFlagRecord(false));
        } else {
            OttoManager.getInstance().post(new DualFlagHolder(false));
        }
        state = 1;
        super.onRecordStart();
        // Recording shows the voice line and hides the record, score and next buttons until a
        // result arrives.
        llVoiceLine.setVisibility(View.VISIBLE);
        tvVoiceRemind.setText("");
        tvVoiceRemind.setVisibility(View.INVISIBLE);
        btnRecord.setVisibility(View.GONE);
        tvDoubleScore.setVisibility(View.GONE);
        setPanelVisible(false);
        tvNext.setVisibility(View.GONE);
        speaking = false;
        // Start time feeds the timeout duration in toggleRecord and the seconds computed in
        // onRecordingFinished.
        startTime = System.currentTimeMillis();
    }

    /**
     * 录音结束
     */
    @Override
    public void onRecordingFinished() {
        if (!isActivityAlive()) {
            return;
        }
        // State, views and the presenter call all run on the UI thread.
        activity.runOnUiThread(() -> {
            state = 0;
            onRecordEnd();
            showResultViews();
            long elapsed = System.currentTimeMillis() - startTime;
            // Milliseconds become whole seconds: 2750 gives 2, and a non-positive value gives 0;
            // onAudioRecognized may later overwrite it with the wave length.
            duration = elapsed > 0 ? elapsed / 1000 : 0;
            presenter.toggleRecording();
        });
    }

    private void showResultViews() {
        // Posted again and checked for liveness inside, since it may run after the activity has
        // gone.
        activity.runOnUiThread(() -> {
            if (isActivityAlive()) {
                llVoiceLine.setVisibility(View.GONE);
                setPanelVisible(true);
                if (pageIndex >= 2) {
                    tvNext.setVisibility(View.VISIBLE);
                    btnRecord.setVisibility(View.VISIBLE);
                    tvDoubleScore.setVisibility(View.VISIBLE);
                } else {
                    btnRecord.setVisibility(View.VISIBLE);
                    tvDoubleScore.setVisibility(View.VISIBLE);
                }
                // Raised after the buttons are chosen, so the first result shows no next button
                // and the second does.
                pageIndex++;
            }
        });
    }

    //无声音显示录音菜单
    @Override
    public void onRecordingCancelled() {
        if (!isActivityAlive()) {
            return;
        }
        state = 0;
        showResultViews();
    }

    @Override
    public void showSimilarity(Similarity similarity) {
        if (!isActivityAlive()) {
            return;
        }
        // Stored even when null, as showNextTips reads it later.
        this.similarity = similarity;
        if (similarity == null) {
            return;
        }
        double score = similarity.getEqual();
        long credit = similarity.getCoins();
        long creditLimit = similarity.getCredit();
        // getCoins goes in as credit and getCredit as the coin argument and the tracked amount.
        saveRecord(englishWord, true, score);
        showScoreBar(credit, creditLimit, score);
        VoiceEngineHelper.trackVoiceRequest(engineType, duration, "", creditLimit);
    }


    @Override
    public void onAudioRecognized(String results, String sessionId) {
        if (!isActivityAlive()) {
            return;
        }
        // The engine name taken from the session id picks the scoring path.
        engineType = TextFormatter.extractEngineType(sessionId);
        if (StringUtils.equals(engineType, "selfVoiceEngine")) {
            VoiceSelfRecognition recognition = null;
            // A parse failure is reported and leaves recognition null, so nothing is scored and
            // the request is tracked with 0.
            try {
                recognition = GsonU.convert(results, VoiceSelfRecognition.class);
            } catch (JsonSyntaxException e) {
                EventTracker.reportDebug("自主学习 引擎评分转换异常");
            }
            long coin = 0, credit = 0;
            // When checkLimitAndPost returns true, scoring and saving are skipped.
            if (recognition != null && !checkLimitAndPost(attemptCount)) {
                duration = recognition.getWave_len();
                // Sentence score is on a 0–100 scale; 85 becomes 0.85.
                score = recognition.getScore_after_sentence() / 100.0;
                String ew = stripPunctuation(englishWord);
                if (StringUtils.isNotEmpty(ew)) {
                    coin = computeCeilScore(score, ew.length());
                    // Credit is half the coin rounded up: coin 5 gives 3, coin 1 gives 1, coin 0
                    // gives 0.
                    credit = (long) Math.ceil(coin / 2.0);
                }
                // Display and attemptCount happen only while the parent is visible; coin 1
                // rescales from 1, larger coins from their own values, and coin 0 hides the view.
                if (getParentFragment().getUserVisibleHint()) {
                    if (coin == 0) {
                        waveView.setVisibility(View.GONE);
                    } else if (coin == 1) {
                        credit = scaleDurationSimple(1, true);
                        coin = scaleDurationBy(1, true);
                        attemptCount++;
                        waveView.setVisibility(View.VISIBLE);
                        waveView.showRecordResult(credit, coin);
                    } else {
                        credit = scaleDurationSimple(credit, true);
                        coin = scaleDurationBy(coin, true);
                        attemptCount++;
                        waveView.setVisibility(View.VISIBLE);
                        waveView.showRecordResult(credit, coin);
                    }
                }
                // Tips and saving use the scaled amounts when scaling ran.
                showNextTips(score, similarity, tvNext, pageIndex);
                saveRecordUrl(englishWord, true, score, TextFormatter.extractUrl(sessionId));
                saveCountRecordWithTranslation(learningWord.getEnglish(), courseId, englishWord, score, (int) credit, coin, 0, "", duration, startTime);
            }
            VoiceEngineHelper.trackVoiceRequest(engineType, duration, "", coin);
        } else {
            // Text from other engines is kept for the saved record in showScoreBar and sent to the
            // presenter for scoring.
            recognizedText = results;
            if (!checkLimitAndPost(attemptCount)) {
                presenter.evaluateText(englishWord, recognizedText);
            }
        }
    }


    @Override
    public void showEvaluateResult(YZS yzs) {
        if (!isActivityAlive()) {
            return;
        }
        engineType = "yzs";
        if (!checkLimitAndPost(attemptCount)) {
            // Expects at least one line and uses only the first line's score, divided by 100.
            score = yzs.getLines().get(0).getScore() / 100.0;
            String ew = stripPunctuation(englishWord);
            long coin = 0, credit = 0;
            if (StringUtils.isNotEmpty(ew)) {
                coin = computeCeilScore(score, ew.length());
                // The coin 1 case gives the same 1 that ceil(0.5) would.
                credit = coin == 1 ? 1 : (long) Math.ceil(coin / 2.0);
            }
            showScoreBar(credit, coin, score);
            VoiceEngineHelper.trackVoiceRequest(engineType, duration, "", coin);
            saveRecordUrl(englishWord, true, score, yzs.getUrl());
        }
    }

    private void showScoreBar(long credit, long coin, double score1) {
        // Only a nonzero credit on a visible, live fragment counts as an attempt; the coin view
        // also needs the parent visible.
        if (credit != 0 && waveView != null && getUserVisibleHint() && isActivityAlive()) {
            attemptCount++;
            if (getParentFragment().getUserVisibleHint()) {
                credit = scaleDurationSimple(credit, true);
                coin = scaleDurationBy(coin, true);
                waveView.setVisibility(View.VISIBLE);
                waveView.showRecordResult(credit, coin);
            }
        }
        // Tips and the count record are saved on every call, with whatever credit and coin values
        // reached this point.
        showNextTips(score1, similarity, tvNext, pageIndex);
        saveCountRecordWithTranslation(learningWord.getEnglish(), courseId, englishWord, score1, (int) credit, coin, 0, recognizedText, duration, startTime);
    }


    /**
     * Returns to the first result screen without a pending recording.
     */
    public void recordMacReadUsage() {
        recordReady = false;
        pageIndex = 1;
    }

    public void initData() {}

    public void refreshData() {}

}
