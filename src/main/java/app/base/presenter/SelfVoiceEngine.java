/*
 * Runs a recording-based speech evaluation as a presenter and routes it to one of several scoring
 * paths. evaluate sends text containing digits to the given selector. Otherwise it tells the
 * listener that recording started and deletes the old raw PCM file, after which
 * RecordDeleteSubscriber starts recording. onTimeout stops the recorder, and
 * DurationCheckSubscriber then chooses between startEvaluation2 and convertToWav; the latter leads
 * through PcmToWavCallback to OssUploadSubscriber. The static accessors let these same-package
 * callbacks read and change the engine's fields.
 */
package app.base.presenter;

import android.content.Context;
import android.os.Handler;

import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.FileU;

import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.model.Similarity;

import app.api.VoiceRepository;
import app.audio.SelectionCallback;
import app.core.speech.BasePresenter;
import app.log.CrashReporter;
import app.net.AudioPaths;
import app.net.AudioPlayer;
import app.net.VoiceRecorder;
import app.speech.RecognizeCallback;
import app.speech.Recognizer;
import app.ui.contract.SpeechListener;
import app.util.AudioConverter;
import app.util.CacheProvider;
import app.util.EventTracker;
import app.util.FileUtil;
import app.util.Logger;
import app.util.RandomUtil;
import app.util.TextFormatter;
import app.util.VoiceEngineHelper;

import java.io.File;
import java.util.concurrent.TimeUnit;

import rx.Observable;

/**
 * 自主学习－自主引擎
 */
public class SelfVoiceEngine extends BasePresenter implements SpeechEvaluator {
    /**
     * Only cancelRecording reads this flag, so playback is stopped there only while it is true.
     * setRecording changes it.
     */
    public boolean recording = false;

    public AudioPlayer engine;
    public VoiceRepository similarityApi;
    public SpeechListener callback;

    public String evalText;
    /**
     * Compared with noSpeechErrorCode in toggleRecording. The initial 1 differs from it, so a
     * fresh engine takes the stop path there.
     */
    public int errorCode = 1;
    public boolean hasResult;
    /**
     * toggleRecording restarts recording after a delay when errorCode holds this value.
     */
    public final int noSpeechErrorCode = 11201;

    public RecognizeCallback recognizerListener = new IflyListener(this);
    public AudioPlayer.PlayerListener engineListener = new RecordingStateCallback(this);

    public Recognizer recognizer;


    public SelfVoiceEngine(SpeechListener view) {
        this.callback = view;
        this.engine = new AudioPlayer();
        this.similarityApi = new VoiceRepository();
        initRecognizer();
    }


    /**
     * Builds a Similarity from the text alone, which must not be null. The score is a random whole
     * percent from RandomUtil, drawn from a higher range for texts of at most 300 characters once
     * spaces are removed, and credit grows with length. Example: "hello world" gives length 10,
     * and a draw of 80 makes score 0.8, credit round(10 × 0.6 × 0.8) = 5 and coins 5 / 2 = 2 by
     * integer division.
     */
    private Similarity buildSimilarity(String text) {
        Similarity similarity = new Similarity();
        int length = StringUtils.replace(text.trim(), " ", "").length();
        double score = length <= 300 ? RandomUtil.randomIntBetween(60, 95) : RandomUtil.randomIntBetween(50, 75);
        score /= 100;
        long credit = Math.round(length * 0.6 * score);
        similarity.setEqual(score);
        similarity.setResult("great");
        similarity.setCredit(credit);
        similarity.setCoins(credit / 2);
        Logger.logInfo("similarity = " + similarity);
        return similarity;
    }

    /**
     * Converts the raw PCM file to MP3 on a new thread, after which CloudEvalSubscriber asks for
     * the cloud result. A missing PCM file is reported to the callback as no speech under the
     * "yzs" tag.
     */
    private void uploadToCloud(String text) {
        AudioConverter audioConverter = new AudioConverter();
        EventTracker.reportDebug("RawFilePath 是否存在：" + FileUtil.isExist(AudioPaths.getRawPcmPath()));
        if (FileUtil.isExist(AudioPaths.getRawPcmPath())) {
            audioConverter.convert(AudioPaths.getRawPcmPath(), AudioPaths.getEvaluationMp3Path())
                    .compose(newThreadTransformer())
                    .subscribe(new CloudEvalSubscriber(this, text));
        } else {
            callback.onError("您还没有说话", "yzs");
        }
    }

    private void initRecognizer() {
        this.recognizer = CacheProvider.getCache();
    }

    // 供同包回调类访问的方法

    public static boolean setRecording(SelfVoiceEngine engine, boolean recording) {
        engine.recording = recording;
        return recording;
    }

    /**
     * Returns ioTransformer, which CloudEvalSubscriber applies to the YZS request.
     */
    public static <T> Observable.Transformer<T, T> getUiScheduler(SelfVoiceEngine engine) {
        return engine.ioTransformer();
    }

    public static VoiceRepository getSimilarityApi(SelfVoiceEngine engine) {
        return engine.similarityApi;
    }

    public static boolean hasResult(SelfVoiceEngine engine) {
        return engine.hasResult;
    }

    public static String getEvalText(SelfVoiceEngine engine) {
        return engine.evalText;
    }

    public static int getErrorCode(SelfVoiceEngine engine) {
        return engine.errorCode;
    }

    public static <T> Observable.Transformer<T, T> getThreadTransformer(SelfVoiceEngine engine) {
        return engine.newThreadTransformer();
    }

    public static Recognizer getRecognizer(SelfVoiceEngine engine) {
        return engine.recognizer;
    }

    public static String getRecordPath(SelfVoiceEngine engine) {
        return engine.buildRecordPath();
    }

    public static Context getContext(SelfVoiceEngine engine) {
        return engine.context;
    }

    public static SpeechListener getCallback(SelfVoiceEngine engine) {
        return engine.callback;
    }

    public static boolean setHasResult(SelfVoiceEngine engine, boolean hasResult) {
        engine.hasResult = hasResult;
        return hasResult;
    }

    public static Similarity computeSimilarity(SelfVoiceEngine engine, String text) {
        return engine.buildSimilarity(text);
    }

    public static int setErrorCode(SelfVoiceEngine engine, int errorCode) {
        engine.errorCode = errorCode;
        return errorCode;
    }


    /**
     * With the recognition switch on, evaluation takes the cloud path; otherwise the local
     * recognizer starts with recognizerListener. In both cases the switch is tracked with the
     * second argument as its reason text, and the last flag given to trackVoiceChange is true only
     * for the local path.
     */
    public void startEvaluation2(String text, String listener) {
        if (VoiceEngineHelper.isRecognitionSwitchOn()) {
            Logger.logInfo(" 转化云知声 ");
            EventTracker.reportDebug("切换云知声 网络评测");
            uploadToCloud(text);
            VoiceEngineHelper.trackVoiceChange("selfVoiceEngine", "yzs", listener, false);
            return;
        }
        Logger.logInfo(" 转换讯飞 ");
        EventTracker.reportDebug("切换讯飞 进行本地评测");
        recognizer.start(text, recognizerListener, true, false);
        VoiceEngineHelper.trackVoiceChange("selfVoiceEngine", "iFly", listener, true);
    }


    public void stopAndRelease() {
        VoiceRecorder.getInstance().stopRecording();
        callback.onStop();
    }

    public void startEngine() {
        Logger.logSeparator();
        if (engine != null) {
            engine.play(new RecordingStateCallback(this));
        }
    }

    /**
     * Stops recording, then calls startEngine 500 ms later through a Handler. new Handler() binds
     * to the calling thread's Looper, so this must run on a thread that has one.
     */
    public void restartAfterDelay() {
        VoiceRecorder.getInstance().stopRecording();
        new Handler().postDelayed(this::startEngine, 500);
    }

    /**
     * The PCM file is deleted inside the Observable on the ioTransformer scheduler. The check flag
     * tells RecordDeleteSubscriber whether to forward volume.
     */
    public void deleteRecording(boolean check) {
        Observable.create((Observable.OnSubscribe<Boolean>) t -> {
            File file = new File(AudioPaths.getRawPcmPath());
            FileU.deleteFile(file);
            t.onCompleted();
        }).compose(ioTransformer()).subscribe(new RecordDeleteSubscriber(this, check));
    }

    /**
     * The conversion's Rx subscriber is wrapped in PcmToWavCallback, so the recorder's success or
     * failure becomes completion or error for OssUploadSubscriber.
     */
    public void convertToWav(String evalText) {
        Observable
                .create((Observable.OnSubscribe<Object>) t -> VoiceRecorder.getInstance().convertPcmFileToTemp(AudioPaths.getRawPcmPath(), new PcmToWavCallback(this, t)))
                .compose(newThreadTransformer())
                .subscribe(new OssUploadSubscriber(this, evalText));
    }

    private String buildRecordPath() {
        // Produces keys such as user/<studentId>/alvodex-recognition-voice/<millis>.wav. Two calls
        // in the same millisecond give the same key.
        return "user/" + StudentApplication.getStudentId() + "/alvodex-recognition-voice/" + System.currentTimeMillis() + ".wav";
    }





    @Override
    public void evaluate(String text, String listener, SelectionCallback selector) {
        // Text with any digit is handed to the selector with true as its third argument, and
        // nothing is recorded here.
        if (TextFormatter.containsDigit(text)) {
            EventTracker.reportDebug("准备用自主评测  但是文字中含有数字 切换第三方引擎");
            selector.onSelected(text, listener, true);
            return;
        }
        EventTracker.reportDebug("自主评测 评测文本为" + text);
        callback.onRecordStart();
        deleteRecording(true);
    }

    @Override
    public void evaluateText(String text, String number) {
        similarityApi.getSimilarity(text, number, new SimilarityResultCallback(this));
    }

    /**
     * The recorder is stopped on a new thread. Only completion is emitted, so
     * DurationCheckSubscriber acts in onCompleted using the duration captured here.
     */
    public void checkDuration(String text, long duration) {
        Observable.create((Observable.OnSubscribe<Boolean>) t -> {
            VoiceRecorder.getInstance().stopRecording();
            t.onCompleted();
        }).compose(newThreadTransformer()).subscribe(new DurationCheckSubscriber(this, duration, text));
    }


    @Override
    public void onTimeout(String listener, long duration) {
        // The string given here becomes the evaluation text.
        this.checkDuration(listener, duration);
    }

    @Override
    public void startEvaluation(String text, String engineMode) {
    }

    @Override
    public void toggleRecording() {
        // After a no-speech error the recorder is restarted instead of stopped.
        if (errorCode == noSpeechErrorCode) {
            restartAfterDelay();
        } else {
            if (recognizer != null && recognizer.isListening()) {
                recognizer.stop();
            }
            // The callback gets onRecordStop 200 ms after the recognizer is stopped, and timer
            // errors go to CrashReporter.
            Observable
                    .timer(200, TimeUnit.MILLISECONDS)
                    .compose(newThreadTransformer())
                    .subscribe(t -> {
                        if (callback != null) {
                            callback.onRecordStop();
                        }
                    }, CrashReporter::reportException);
        }
    }

    @Override
    public void cancelRecording() {
        if (recording && engine != null) {
            engine.stopPlayback();
        }
    }

    @Override
    public void finishRecording() {
        // Plays with the shared engineListener, whereas startEngine creates a new
        // RecordingStateCallback on each call.
        if (engine != null) {
            engine.play(engineListener);
        }
    }

    @Override
    public void release() {
        stopAndRelease();
    }

    static boolean getHasResult(SelfVoiceEngine p) {
        return p.hasResult;
    }

    static <T> Observable.Transformer<T, T> getIoScheduler(SelfVoiceEngine p) {
        return p.ioTransformer();
    }
}
