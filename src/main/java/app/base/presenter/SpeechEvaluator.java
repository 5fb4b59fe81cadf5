package app.base.presenter;

import app.audio.SelectionCallback;
import app.base.Presenter;

/**
 * Common contract for every engine, so SpeechEvaluatorProxy can swap implementations without
 * callers changing.
 */
public interface SpeechEvaluator extends Presenter {

    void startEvaluation(String text, String engineMode);

    void evaluate(String text, String engineMode, SelectionCallback callback);

    void evaluateText(String text, String engineMode);

    void toggleRecording();

    void finishRecording();

    void cancelRecording();

    void release();

    void onTimeout(String text, long timeout);
}
