/*
 * Adapts speech recognizer events to the callback of the owning SelfVoiceEngine, reading and
 * writing engine state through its static accessors. Each event is dropped when the engine has no
 * callback. An error cancels the recognizer and records the error code. Only the final recognition
 * result is forwarded, and it runs on the scheduler set by the engine's IO transformer.
 */
package app.base.presenter;

import app.speech.RecognizeCallback;
import app.util.EventTracker;
import app.util.Logger;

import rx.functions.Action1;
import rx.Observable;

public class IflyListener implements RecognizeCallback {
    public final SelfVoiceEngine owner;

    public IflyListener(SelfVoiceEngine owner) {
        this.owner = owner;
    }

    @Override
    public void onVolume(int volume) {
        if (SelfVoiceEngine.getCallback(owner) == null) return;
        SelfVoiceEngine.getCallback(owner).onVolumeChanged(volume);
    }

    @Override
    public void onRecognizeError(int errorCode, String string) {
        Logger.logInfo("errorCd " + errorCode + " string  " + string);
        if (SelfVoiceEngine.getCallback(owner) == null) return;
        // The recognizer is cancelled before anything is reported, so it produces no further
        // events for this attempt.
        if (SelfVoiceEngine.getRecognizer(owner) != null) SelfVoiceEngine.getRecognizer(owner).cancel();
        SelfVoiceEngine.setErrorCode(owner, errorCode);
        // Code 11201 only deletes the recording, with false, and tells the callback nothing. Any
        // other code goes to onError, and code 20001 also triggers onEngineError.
        if (SelfVoiceEngine.getErrorCode(owner) == 11201) owner.deleteRecording(false);
        else {
            SelfVoiceEngine.getCallback(owner).onError(string, "iFly");
            if (SelfVoiceEngine.getErrorCode(owner) == 20001) SelfVoiceEngine.getCallback(owner).onEngineError();
        }
        EventTracker.reportDebug("自主学习 ifly语音识别错误：" + " errorCd "
                + errorCode + " msg " + string);
    }

    @Override
    public void onRecognizeResult(final String finalResult, boolean isLast) {
        if (SelfVoiceEngine.getCallback(owner) == null) return;
        // Partial results, where isLast is false, are ignored.
        if (isLast) {
            // A final result overwrites any earlier error code with 1.
            SelfVoiceEngine.setErrorCode(owner, 1);
            Observable.just(finalResult)
                    .compose(SelfVoiceEngine.getIoScheduler(owner))
                    .subscribe(new Action1<String>() {
                        @Override
                        public void call(String o) {
                            // Checked again because the callback may have been cleared between
                            // scheduling and running.
                            if (SelfVoiceEngine.getCallback(owner) == null) return;
                            SelfVoiceEngine.getCallback(owner).onAudioRecognized(finalResult, "iFly");
                        }
                    }, Throwable::printStackTrace);
        }
    }

    @Override
    public void onSpeechEnd() {
        Logger.logInfo("onEndRecord ");
        if (SelfVoiceEngine.getCallback(owner) == null) return;
        SelfVoiceEngine.getCallback(owner).onEvaluateEnd();
    }
}
