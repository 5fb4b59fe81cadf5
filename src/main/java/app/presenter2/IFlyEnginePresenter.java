/*
 * Drives a speech evaluator proxy bound to the IFly engine type and forwards its lifecycle steps
 * to a SpeechListenerAlt. The object given to the constructor serves both as the base proxy's view
 * and as speechListener.
 */
package app.presenter2;

import com.alvodex.stu.utils.config.ValueMaps;

import app.base.presenter.SpeechEvaluatorProxy;
import app.presenter.MedalCallback;
import app.ui.contract.SpeechListenerAlt;
import app.util.Logger;

/**
 * Speech evaluator proxy fixed to the IFly engine type. Each overridden step runs the base
 * behaviour first, then notifies speechListener.
 */
public class IFlyEnginePresenter extends SpeechEvaluatorProxy implements MedalCallback {

    public SpeechListenerAlt speechListener;

    public IFlyEnginePresenter(SpeechListenerAlt view) {
        super(view, ValueMaps.EngineType.IFly);
        speechListener = view;
    }

    @Override
    public void toggleRecording() {
        super.toggleRecording();
        speechListener.onRecordingToggled();
    }

    @Override
    public void release() {
        super.release();
        // A log separator is written after the base release and before the listener hears about
        // it.
        Logger.logSeparator();
        speechListener.onReleased();
    }

    @Override
    public void cancelRecording() {
        super.cancelRecording();
    }

    @Override
    public void evaluateText(String sessionBeginId, String rawText) {
        super.evaluateText(sessionBeginId, rawText);
        // onEvaluated fires before super.finishRecording(), so the listener runs ahead of the base
        // finish step.
        speechListener.onEvaluated();
        super.finishRecording();
    }

    /**
     * Timeouts are ignored; neither the base proxy nor the listener is told.
     */
    @Override
    public void onTimeout(final String text, final long sourceTime) {
    }
}
