/*
 * Observes the deletion of a previous recording and starts a new recording once deletion
 * completes. Volume updates go to the owner's view24; failures are only reported.
 */
package app.presenter2;

import app.net.VoiceRecorder;
import app.util.EventTracker;

import rx.Observer;

/**
 * 开放式问答删除录音文件后重新开始录音
 */
public class RecordDeleteObserver implements Observer<Object> {
    private final QuestionSharePresenter owner;

    public RecordDeleteObserver(QuestionSharePresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onCompleted() {
        VoiceRecorder.getInstance().startRecording(volume -> {
            //音量达到15及以上时减去12
            int newVolume = volume;
            // Example: a volume of 20 is shown as 8, while 14 stays 14.
            if (newVolume >= 15) {
                newVolume -= 12;
            }

            owner.view24.onVolumeChanged(newVolume);
        });
    }

    @Override
    public void onError(Throwable e) {
        EventTracker.reportDebug("自主学习 开放式问答删除录音文件失败 " + e.getMessage());
    }

    @Override
    public void onNext(Object o) {

    }
}
