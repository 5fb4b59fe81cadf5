package app.presenter2;

import com.alvodex.stu.utils.config.ValueMaps;

import app.base.presenter.SpeechEvaluatorProxy;
import app.presenter.MedalCallback;
import app.ui.contract.SpeechListenerAlt;
import app.util.Logger;

/**
 * Speech evaluator proxy fixed to the IFly engine type. Each overridden step runs the base
 * behaviour first, then notifies view4.
 */
public class IFlyEnginePresenter extends SpeechEvaluatorProxy implements MedalCallback {

    public SpeechListenerAlt view4;

    public IFlyEnginePresenter(SpeechListenerAlt view) {
        super(view, ValueMaps.EngineType.IFly);
        view4 = view;
    }

    @Override
    public void toggleRecording() {
        super.toggleRecording();
        view4.onRecordingToggled();
    }

    @Override
    public void release() {
        super.release();
        Logger.logSeparator();
        view4.onReleased();
    }

    @Override
    public void cancelRecording() {
        super.cancelRecording();
    }

    @Override
    public void evaluateText(String sessionBeginId, String rawText) {
        // The view hears onEvaluated before the base finishRecording runs.
        super.evaluateText(sessionBeginId, rawText);
        view4.onEvaluated();
        super.finishRecording();
    }

    @Override
    public void onTimeout(final String text, final long sourceTime) {
    }
}
