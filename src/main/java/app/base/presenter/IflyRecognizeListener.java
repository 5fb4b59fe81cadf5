/*
 * Translates recognizer events into calls on an IFlySpeechEvaluator's view and state. Every
 * handler returns at once when the view is null. The delayed deliveries look the view up again
 * before using it, because it can be cleared in the meantime. The stored state takes 1 after the
 * final result and the error code after an error, and it is read back to choose the error
 * handling.
 */
package app.base.presenter;

import app.log.CrashReporter;
import app.speech.RecognizeCallback;
import app.util.EventTracker;
import app.util.Logger;

import java.util.concurrent.TimeUnit;

import rx.Observable;

/**
 * 讯飞语音识别请求回调
 */
public class IflyRecognizeListener implements RecognizeCallback {
    public final IFlySpeechEvaluator presenter;

    public IflyRecognizeListener(IFlySpeechEvaluator presenter) {
        this.presenter = presenter;
    }


    @Override
    public void onVolume(int volume) {
        if (IFlySpeechEvaluator.getView(presenter) == null) {
            return;
        }
        IFlySpeechEvaluator.getView(presenter).onVolumeChanged(volume);
    }

    @Override
    public void onRecognizeResult(String text, boolean isLast) {
        if (IFlySpeechEvaluator.getView(presenter) == null) {
            return;
        }
        // Partial results are ignored. Only the last one sets state to 1 and is delivered to the
        // view on the presenter's observe scheduler.
        if (isLast) {
            IFlySpeechEvaluator.setState(presenter, 1);
            Observable.just(text)
                    .compose(IFlySpeechEvaluator.getObserveScheduler(presenter))
                    .subscribe(s -> {
                        if (IFlySpeechEvaluator.getView(presenter) != null) {
                            IFlySpeechEvaluator.getView(presenter).onAudioRecognized(text, "iFly");
                        }
                    }, Throwable::printStackTrace);
        }
    }

    @Override
    public void onRecognizeError(int errorCd, String string) {
        Logger.logInfo("errorCd " + errorCd + " string  " + string);
        if (IFlySpeechEvaluator.getView(presenter) == null) {
            return;
        }
        // Any running recognition is cancelled before the error code replaces the stored state.
        if (IFlySpeechEvaluator.getRecognizer(presenter) != null) {
            IFlySpeechEvaluator.getRecognizer(presenter).cancel();
        }
        IFlySpeechEvaluator.setState(presenter, errorCd);
        // Code 11201 equals SelfVoiceEngine's noSpeechErrorCode and leads only to deleteCacheFile,
        // with no error shown to the view. Every other code is shown after a delay.
        if (IFlySpeechEvaluator.getState(presenter) == 11201) {
            presenter.deleteCacheFile();
        } else {
            // Codes 20001 and 20006 also stop the view before the error text arrives.
            if (IFlySpeechEvaluator.getState(presenter) == 20001 || IFlySpeechEvaluator.getState(presenter) == 20006) {
                IFlySpeechEvaluator.getView(presenter).onStop();
            }
            // The error text reaches the view 250 ms later on the presenter's subscribe scheduler,
            // tagged "iFly". Failures of that timer go to CrashReporter.
            Observable
                    .timer(250, TimeUnit.MILLISECONDS)
                    .compose(IFlySpeechEvaluator.getSubscribeScheduler(presenter))
                    .subscribe(t -> {
                        if (IFlySpeechEvaluator.getView(presenter) != null) {
                            IFlySpeechEvaluator.getView(presenter).onError(string, "iFly");
                        }
                    }, CrashReporter::reportException);
        }
        // The debug report is sent for every error code, including 11201.
        EventTracker.reportDebug("自主学习 ifly语音识别错误： errorCd " + errorCd + " msg " + string);
    }

    @Override
    public void onSpeechEnd() {
        Logger.logInfo("onEndRecord ");
        if (IFlySpeechEvaluator.getView(presenter) == null) {
            return;
        }
        IFlySpeechEvaluator.getView(presenter).onRecordStop();
    }
}
