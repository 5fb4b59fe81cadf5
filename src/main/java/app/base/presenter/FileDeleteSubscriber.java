/*
 * Starts a fresh recording once a file deletion completes, with a volume listener that discards
 * every energy value. If the deletion fails, the error is only reported and no recording starts.
 */
package app.base.presenter;

import app.net.VoiceRecorder;
import app.util.EventTracker;

import rx.Observer;

/**
 * 删除文件追加观察者
 */
public class FileDeleteSubscriber implements Observer<Object> {
    public final IFlySpeechEvaluator presenter;

    public FileDeleteSubscriber(IFlySpeechEvaluator presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {
        VoiceRecorder.getInstance().startRecording((int energy) -> {
        });
    }

    @Override
    public void onError(Throwable e) {
        EventTracker.reportDebug("自主学习 删除录音文件失败 " + e.getMessage());
    }

    @Override
    public void onNext(Object o) {

    }
}
