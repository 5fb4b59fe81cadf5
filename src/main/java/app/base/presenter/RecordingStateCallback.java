/*
 * Mirrors audio player start, finish and error into the engine's recording flag and forwards each
 * one to the engine callback.
 */
package app.base.presenter;

import app.net.AudioPlayer;

public class RecordingStateCallback implements AudioPlayer.PlayerListener {
    public final SelfVoiceEngine owner;

    public RecordingStateCallback(SelfVoiceEngine owner) {
        this.owner = owner;
    }

    @Override
    public void onStart() {
        SelfVoiceEngine.setRecording(owner, true);
        SelfVoiceEngine.getCallback(owner).onRecordStart();
    }

    @Override
    public void onFinish() {
        SelfVoiceEngine.setRecording(owner, false);
        SelfVoiceEngine.getCallback(owner).onRecordStop();
    }

    @Override
    public void onError(String s) {
        // An error counts as a stop: the flag is cleared, onRecordStop is sent and the message is
        // dropped.
        SelfVoiceEngine.setRecording(owner, false);
        SelfVoiceEngine.getCallback(owner).onRecordStop();
    }
}
