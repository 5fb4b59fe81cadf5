/*
 * Runs after the recorder has been stopped on a worker thread and picks the evaluation path from
 * the recording duration. When VoiceEngineHelper.isRecordLongEnough accepts the duration, the
 * engine's startEvaluation2 takes over; otherwise the PCM is converted to WAV for the OSS upload
 * path.
 */
package app.base.presenter;

import app.log.CrashReporter;
import app.util.VoiceEngineHelper;

import rx.Observer;

/**
 * 停止录音后检查录音时长
 */
public class DurationCheckSubscriber implements Observer<Boolean> {
    public final SelfVoiceEngine engine;
    public final String evalText;
    public final long duration;

    public DurationCheckSubscriber(SelfVoiceEngine engine, long duration, String evalText) {
        this.engine = engine;
        this.duration = duration;
        this.evalText = evalText;
    }

    @Override
    public void onCompleted() {
        if (VoiceEngineHelper.isRecordLongEnough(duration)) {
            // The duration is written into the reason string that startEvaluation2 passes on for
            // tracking.
            engine.startEvaluation2(evalText, "自主录音时长超过限制时间 录音时间 " + duration);
        } else {
            engine.convertToWav(evalText);
        }
        // The recording's end is told after either branch, but only when a callback is set.
        if (SelfVoiceEngine.getCallback(engine) != null) {
            SelfVoiceEngine.getCallback(engine).onRecordingFinished();
        }
    }

    @Override
    public void onError(Throwable e) {
        CrashReporter.reportException(e);
    }

    @Override
    public void onNext(Boolean aBoolean) {

    }
}
