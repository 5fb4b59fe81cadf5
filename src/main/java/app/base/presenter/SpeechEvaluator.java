/*
 * Common contract for the evaluators here, covering how evaluation starts, recording control,
 * playback, release and timeout.
 */
package app.base.presenter;

import app.audio.SelectionCallback;
import app.core.speech.EventTracker;

public interface SpeechEvaluator extends EventTracker {

    void startEvaluation(String text, String engineMode);

    void evaluate(String text, String engineMode, SelectionCallback callback);

    void evaluateText(String text, String engineMode);

    void toggleRecording();

    void finishRecording();

    void cancelRecording();

    void release();

    void onTimeout(String text, long timeout);
}
