/*
 * Starts recording after the raw PCM file is deleted, and can forward microphone energy to the
 * engine's callback as volume.
 */
package app.base.presenter;

import app.net.VoiceRecorder;
import app.util.EventTracker;

import rx.Observer;

/**
 * 删除录音文件后开始录音
 */
public class RecordDeleteSubscriber implements Observer<Object> {

    public final SelfVoiceEngine engine;
    public final boolean checkEnergy;

    public RecordDeleteSubscriber(SelfVoiceEngine engine, boolean checkEnergy) {
        this.engine = engine;
        this.checkEnergy = checkEnergy;
    }

    @Override
    public void onCompleted() {
        // evaluate passes true through deleteRecording; with false the energy values are dropped.
        if (checkEnergy) {
            VoiceRecorder.getInstance().startRecording(energy -> {
                // Energies of 15 and above are lowered by 12, and lower ones pass unchanged: 20
                // becomes 8, 15 becomes 3 and 14 stays 14.
                int adjustedEnergy = energy >= 15 ? energy - 12 : energy;
                SelfVoiceEngine.getCallback(engine).onVolumeChanged(adjustedEnergy);
            });

        } else {
            VoiceRecorder.getInstance().startRecording((int energy) -> {
            });
        }
    }

    @Override
    public void onError(Throwable e) {
        EventTracker.reportDebug("自主学习 删除录音文件失败 " + e.getMessage());
    }

    @Override
    public void onNext(Object o) {

    }
}
