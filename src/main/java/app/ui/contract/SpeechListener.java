/*
 * Speech recording and evaluation callbacks, extending ErrorView. Abstract methods cover
 * recognition, similarity, evaluation results, recording start, stop, finish and cancel, the score
 * map, errors and volume. The remaining callbacks default to no-ops, so implementers override only
 * the ones they need.
 */
package app.ui.contract;

import app.core.speech.ErrorView;

import com.alvodex.stu.model.Similarity;
import com.alvodex.stu.model.YZS;

import java.util.Map;

public interface SpeechListener extends ErrorView {

    public void onAudioRecognized(String audio, String text);

    public void showSimilarity(Similarity similaritys);

    /**
     * The default forwards to showSimilarity, so an implementer that overrides only showSimilarity
     * still receives onSimilarity events.
     */
    public default void onSimilarity(Similarity similarity) { showSimilarity(similarity); }

    public void showEvaluateResult(YZS detail);

    public void onRecordStart();

    public default void onSpeechBegin() {}

    public default void onEvaluateVolume() {}

    public default void onEvaluateEnd() {}

    public void onRecordStop();

    public void onRecordingFinished();

    public void onRecordingCancelled();

    public default void onStop() {}

    public default void onEngineError() {}

    public default void onPlayStarted() {}

    public default void onPlayFinished() {}

    public default void onPlaybackStarted() {}

    public default void onPlaybackFinished() {}

    public default void onScoreResult(String score, String result) {}

    /**
     * The only method here that returns a value, and every implementer must supply the map.
     */
    public Map<String, Integer> getScoreMap();

    public void onError(String error, String msg);

    public void onVolumeChanged(int volume);
}
