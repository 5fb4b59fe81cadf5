/*
 * Forwards playback events from AudioPlayer to the evaluator's view; playback errors are only
 * logged in YZS_NORMAL mode and are shown as a tip in any other mode.
 */
package app.base.presenter;

import org.apache.commons.lang3.StringUtils;

import app.net.AudioPlayer;
import app.util.Logger;

/**
 * 云知声相关监测
 */
public class CloudStatusCallback implements AudioPlayer.PlayerListener {

    public final CloudSpeechEvaluator recorder;

    public CloudStatusCallback(CloudSpeechEvaluator recorder) {
        this.recorder = recorder;
    }
    @Override
    public void onError(String error) {
        // engineMode is read when the error arrives, so it follows the evaluator's latest
        // startEvaluation.
        if (StringUtils.equals(recorder.engineMode, "YZS_NORMAL")) {
            Logger.logInfo(error);
        } else {
            recorder.view.onTip(error);
        }
    }

    @Override
    public void onFinish() {
        recorder.view.onPlaybackFinished();
    }

    @Override
    public void onStart() {
        recorder.view.onPlaybackStarted();
    }
}
