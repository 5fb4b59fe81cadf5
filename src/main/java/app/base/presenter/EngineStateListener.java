/*
 * Mirrors audio playback state onto an IFlySpeechEvaluator: the pending-stop flag is raised when
 * playback starts and cleared when it ends, and the view hears of start and finish.
 */
package app.base.presenter;

import app.net.AudioPlayer;

/**
 * 音频播放回调
 */
public class EngineStateListener implements AudioPlayer.PlayerListener {
    public final IFlySpeechEvaluator presenter;

    public EngineStateListener(IFlySpeechEvaluator presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(String e) {
        // An error is handled exactly like onFinish, so the view leaves its playing state in both
        // cases.
        IFlySpeechEvaluator.setPendingStop(presenter, false);
        IFlySpeechEvaluator.getView(presenter).onPlayFinished();
    }

    @Override
    public void onFinish() {
        IFlySpeechEvaluator.setPendingStop(presenter, false);
        IFlySpeechEvaluator.getView(presenter).onPlayFinished();
    }

    @Override
    public void onStart() {
        IFlySpeechEvaluator.setPendingStop(presenter, true);
        IFlySpeechEvaluator.getView(presenter).onPlayStarted();
    }
}
