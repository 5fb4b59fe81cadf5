/*
 * Runs a recording-and-evaluation session on the recognizer from CacheProvider.getSecureCache,
 * with CloudResultListener as the recognizer callback and CloudStatusCallback as the playback
 * listener. startEvaluation must run first: it sets engineMode, which every later step and both
 * listeners read to choose YZS_NORMAL behaviour. It stores text only when the delayed start finds
 * a recognizer. In YZS_NORMAL mode, evaluate first checks a stored failure count and may hand the
 * attempt to the caller's SelectionCallback instead.
 */
package app.base.presenter;

import android.content.Context;

import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.PreferenceU;

import com.alvodex.stu.CommApplication;

import app.core.speech.BasePresenter;
import app.net.AudioPlayer;
import app.speech.RecognizeCallback;
import app.speech.Recognizer;
import app.ui.contract.SpeechListener;
import app.util.CacheProvider;
import app.util.EventTracker;
import app.util.FilePaths;
import app.util.Logger;
import app.util.VoiceEngineHelper;
import app.audio.SelectionCallback;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import app.log.CrashReporter;

public abstract class CloudSpeechEvaluator extends BasePresenter implements SpeechEvaluator {

    public SpeechListener view;
    public AudioPlayer evaluator;
    public Recognizer recorder;
    public String engineMode;
    public String text;

    public CloudSpeechEvaluator(SpeechListener view) {
        this.view = view;
        evaluator = new AudioPlayer();
        createRecorder();
    }

    private void createRecorder() {
        recorder = CacheProvider.getSecureCache();
    }

    /**
     * Instance initializers run before the constructor body, so this listener is built while view
     * is still unset; it only reads the evaluator's fields when a callback fires.
     */
    public RecognizeCallback resultListener = new CloudResultListener(this);

    @Override
    public void evaluate(String text, String engineMode, SelectionCallback callback) {
        if (StringUtils.equals(engineMode, "YZS_NORMAL")) {
            evaluateWithFallback(text, engineMode, callback);
        } else {
            startEvaluation(text, engineMode);
        }
    }

    @Override
    public void evaluateText(String text, String engineMode) {

    }

    // 云知声累计失败3次后改用讯飞
    private void evaluateWithFallback(String text, String engineMode, SelectionCallback callback) {
        // Reads a preference counter that CloudResultListener increments on each YZS_NORMAL error;
        // for example, a count of 3 takes the fallback branch.
        int yzsRecordFail = PreferenceU.getInstance(CommApplication.getAppContext()).getInt("YZS_RECORD_FAIL", 0);
        if (yzsRecordFail >= 3) {
            VoiceEngineHelper.trackVoiceChange("yzs", "iFly", "云知声失败3次切换讯飞", false);
            // When this is called through SpeechEvaluatorProxy, isYzs false makes
            // EngineSwitchListener switch the proxy to the iFly evaluator and start there.
            callback.onSelected(text, "", false);
        } else {
            startEvaluation(text, engineMode);
        }
    }

    @Override
    public void cancelRecording() {
        if (evaluator != null) evaluator.stopPlayback();
    }

    @Override
    public void finishRecording() {
        if (evaluator == null) return;
        // YZS_NORMAL plays an empty url; other modes play back the evaluation PCM file.
        String url = StringUtils.equals(engineMode, "YZS_NORMAL") ? "" : FilePaths.getEvaluationPcmPath();
        evaluator.playFile(url, new CloudStatusCallback(this));
    }

    @Override
    public void startEvaluation(String text, String engineMode) {
        this.engineMode = engineMode;
        Logger.logInfo("用于评测的文本" + text);

        // The start is delayed 10 ms in YZS_NORMAL and 300 ms in other modes; onRecordStart below
        // fires at once, before the recognizer has started.
        Observable.timer(StringUtils.equals(engineMode, "YZS_NORMAL") ? 10L : 300L, TimeUnit.MILLISECONDS)
                .compose(newThreadTransformer())
                .subscribe(aLong -> {
                    // With no recognizer or empty text nothing starts and text keeps its earlier
                    // value, though the view has already been told that recording began.
                    if (recorder != null && StringUtils.isNotEmpty(text)) {
                        this.text = text;
                        // The last flag is true for every mode except YZS_NORMAL.
                        recorder.start(text, resultListener, false, !StringUtils.equals(engineMode, "YZS_NORMAL"));
                    }
                }, e -> {
                    Logger.logInfo(e.getMessage());
                    EventTracker.reportDebug("开始录音发生错误" + e.toString());
                });
        view.onRecordStart();
    }

    @Override
    public void release() {
        if (recorder != null) {
            recorder.cancel();
        }
        view.onRecordingCancelled();
    }

    @Override
    public void toggleRecording() {
        if (recorder != null) {
            recorder.stop();
        }

        if (StringUtils.equals(engineMode, "YZS_NORMAL")) {

            // In YZS_NORMAL the finished callback waits 200 ms after stop; other modes notify the
            // view at once.
            Observable.timer(200L, TimeUnit.MILLISECONDS)
                    .compose(newThreadTransformer())
                    .subscribe(aLong -> {
                        if (view != null) view.onRecordingFinished();
                    }, CrashReporter::reportException);
        } else {
            view.onRecordingFinished();
        }
    }

    @Override
    public void onTimeout(String text, long timeout) {
        toggleRecording();
    }

    public Context getAppContext() {
        return context;
    }

    public Context getPreferenceContext() {
        return context;
    }

    public <T> Observable.Transformer<T, T> getScoreScheduler() {
        return newThreadTransformer();
    }

    public <T> Observable.Transformer<T, T> getResultScheduler() {
        return newThreadTransformer();
    }

    public <T> Observable.Transformer<T, T> getErrorScheduler() {
        return newThreadTransformer();
    }
}
