/*
 * Runs a recording-and-recognition session on the recognizer from CacheProvider.getDefaultCache,
 * passing IflyRecognizeListener as the recognizer callback and EngineStateListener as the playback
 * listener for finishRecording. startEvaluation tells the view that recording began and starts
 * recognition 10 ms later through the new-thread transformer. toggleRecording restarts recording
 * when state equals idleState; otherwise it stops recognition and reports completion after 200 ms.
 * The session fields are public and are also reachable through package-private static accessors.
 * evaluate ignores its callback, so no engine switch starts from here.
 */
package app.base.presenter;

import android.os.Handler;

import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.FileU;

import com.alvodex.stu.R;
import com.alvodex.stu.model.Similarity;

import app.api.VoiceRepository;
import app.audio.SelectionCallback;
import app.core.speech.BasePresenter;
import app.net.AudioPaths;
import app.net.AudioPlayer;
import app.net.VoiceRecorder;
import app.log.CrashReporter;
import app.speech.RecognizeCallback;
import app.speech.Recognizer;
import app.ui.contract.SpeechListener;
import app.util.CacheProvider;
import app.util.EventTracker;
import app.util.Logger;
import app.util.RandomUtil;

import java.io.File;
import java.util.concurrent.TimeUnit;

import rx.Observable;

public class IFlySpeechEvaluator extends BasePresenter implements SpeechEvaluator {

    public SpeechListener view;
    public AudioPlayer engine;
    public VoiceRepository textEvaluator;
    public Recognizer recognizer;
    public String text;

    public boolean recognizing;

    /**
     * When this is false, cancelRecording does nothing; it is set through setPendingStop.
     */
    public boolean pendingStop = false;

    public final int idleState = 11201;
    /**
     * Compared with idleState in toggleRecording; because it starts at 1, the first toggle takes
     * the stop branch.
     */
    public int state = 1;

    public IFlySpeechEvaluator(SpeechListener view) {
        this.view = view;
        engine = new AudioPlayer();
        textEvaluator = new VoiceRepository();
        createRecognizer();
    }

    /**
     * Both listeners are built by field initializers before the constructor body runs, so they
     * hold this evaluator before view and recognizer are assigned.
     */
    public AudioPlayer.PlayerListener recognizerCallback = new EngineStateListener(this);
    public RecognizeCallback resultListener = new IflyRecognizeListener(this);

    private void createRecognizer() {
        recognizer = CacheProvider.getDefaultCache();
    }

    @Override
    public void cancelRecording() {
        if (pendingStop) {
            if (engine != null)
                engine.stopPlayback();
        }
    }

    @Override
    public void finishRecording() {
        // Plays back with recognizerCallback; startRecording uses a fresh ResultCacheListener
        // instead.
        if (engine != null) engine.play(recognizerCallback);
    }

    @Override
    public void evaluate(String text, String engineMode, SelectionCallback callback) {
        Logger.logInfo(" originalWord 文本" + text);
        startEvaluation(text, engineMode);
    }

    @Override
    public void release() {
        stopAndRelease();
    }

    @Override
    public void evaluateText(String text, String engineMode) {
        textEvaluator.getSimilarity(text, engineMode, new SimilarityCallback(this));
    }

    /**
     * 停止录音并且回收资源
     */
    private void stopAndRelease() {
        // Cancel is sent only while the recognizer is listening; the view is told of the
        // cancellation either way, if it is set.
        if (recognizer != null && recognizer.isListening()) {
            recognizer.cancel();
        }
        if (view != null) view.onRecordingCancelled();
    }

    @Override
    public void startEvaluation(String text, String engineMode) {
        Logger.logInfo("初始化讯飞咯。。。。。");
        EventTracker.reportDebug("讯飞引擎评测 用于评测的文本是 " + text);
        view.onRecordStart();
        recognizeText(text);
    }

    @Override
    public void toggleRecording() {
        if (state == idleState) {
            prepareAndStart();
        } else {
            if (recognizer != null && recognizer.isListening()) {
                recognizer.stop();
            }

            Observable.timer(200L, TimeUnit.MILLISECONDS)
                    .compose(newThreadTransformer())
                    .subscribe(aLong -> {
                        if (view != null) view.onRecordingFinished();
                    }, CrashReporter::reportException);
        }
    }

    @Override
    public void onTimeout(String text, long timeout) {
        toggleRecording();
    }

    public void startRecording() {
        Logger.logSeparator();
        if (engine != null) {
            engine.play(new ResultCacheListener(this));
        }
    }

    /**
     * 删除录音文件
     */
    public void deleteCacheFile() {
        // Deletion runs through the io transformer, and FileDeleteSubscriber sees only completion,
        // or an error if the deletion throws.
        Observable.create((Observable.OnSubscribe<Object>) subscriber -> {
            FileU.deleteFile(new File(AudioPaths.getRawPcmPath()));
            subscriber.onCompleted();
        })
                .compose(ioTransformer())
                .subscribe(new FileDeleteSubscriber(this));
    }

    public void prepareAndStart() {
        VoiceRecorder.getInstance().stopRecording();
        // A Handler built with no arguments posts to the calling thread's Looper, so
        // prepareAndStart must run on a thread that has one; recording starts 500 ms after the
        // recorder is stopped.
        Handler handler = new Handler();
        handler.postDelayed(this::startRecording, 500);
    }

    public void recognizeText(String text) {
        this.text = text;
        Observable.timer(10L, TimeUnit.MILLISECONDS)
                .compose(newThreadTransformer())
                .subscribe(l -> {
                    startRecognition();
                }, e -> {
                    // If the timer or the start fails, the view gets a recording-failed error
                    // tagged iFly and is told that recording was cancelled.
                    view.onError(getResString(R.string.recording_fail), "iFly");
                    view.onRecordingCancelled();
                    EventTracker.reportDebug("自主学习 iFly语音识别错误：" + e.getMessage());
                    Logger.logInfo(e.getMessage());
                });
    }

    private void startRecognition() {
        recognizer.start(text, resultListener, false, false);
    }

    private Similarity buildSimilarity(String templateText) {

        Similarity similarity = new Similarity();

        // Spaces are removed after trimming, so length counts only non-space characters.
        String originalText = StringUtils.replace(templateText.trim(), " ", "");
        int length = originalText.length();
        // The ratio is a random whole percentage, 60 to 95 for up to 300 characters and 50 to 75
        // above that, divided by 100.
        double equal = (length <= 300 ? RandomUtil.randomIntBetween(60, 95) : RandomUtil.randomIntBetween(50, 75)) / 100.0;
        // Example: 100 characters with equal 0.8 gives round(48.0) = 48 credit and 24 coins, since
        // coins use integer division by 2.
        long points = Math.round(0.6 * length * equal);

        similarity.setEqual(equal);
        similarity.setResult("great");
        similarity.setCredit(points);
        similarity.setCoins(points / 2);

        Logger.logInfo("similarity = " + similarity);

        return similarity;
    }

    /**
     * These package-private static accessors give same-package code access to the session fields
     * and to buildSimilarity.
     */
    static void setRecognizing(IFlySpeechEvaluator p, boolean v) {
        p.recognizing = v;
    }

    static boolean isRecognizing(IFlySpeechEvaluator p) {
        return p.recognizing;
    }

    static SpeechListener getView(IFlySpeechEvaluator p) {
        return p.view;
    }

    static String getText(IFlySpeechEvaluator p) {
        return p.text;
    }

    static Similarity computeSimilarity(IFlySpeechEvaluator p, String text) {
        return p.buildSimilarity(text);
    }

    static void setState(IFlySpeechEvaluator p, int v) {
        p.state = v;
    }

    static Recognizer getRecognizer(IFlySpeechEvaluator p) {
        return p.recognizer;
    }

    static int getState(IFlySpeechEvaluator p) {
        return p.state;
    }

    static void setPendingStop(IFlySpeechEvaluator p, boolean v) {
        p.pendingStop = v;
    }

    static <T> Observable.Transformer<T, T> getObserveScheduler(IFlySpeechEvaluator p) {
        return p.ioTransformer();
    }

    static <T> Observable.Transformer<T, T> getSubscribeScheduler(IFlySpeechEvaluator p) {
        return p.ioTransformer();
    }
}
