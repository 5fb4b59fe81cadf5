/*
 * Holds one SpeechEvaluator, chosen from the engine type, and forwards each call to it, with
 * startEvaluation routed through the delegate's evaluate. That route passes EngineSwitchListener,
 * which can replace delegate and then start on the new evaluator. Because delegate is replaced in
 * place, every call after a switch goes to the new evaluator.
 */
package app.base.presenter;

import com.alvodex.stu.utils.config.ValueMaps;

import app.audio.SelectionCallback;
import app.core.speech.BasePresenter;
import app.ui.contract.SpeechListener;

/**
 * 代理，按引擎类型委托给具体的评测实现
 */
public abstract class SpeechEvaluatorProxy extends BasePresenter implements SpeechEvaluator {

    public SpeechListener view;
    public SpeechEvaluator delegate;
    /**
     * Built during field initialization with this proxy, before the constructor chooses delegate.
     */
    public SelectionCallback listener = new EngineSwitchListener(this);

    public SpeechEvaluatorProxy(SpeechListener view, ValueMaps.EngineType type) {
        this.view = view;

        switch (type) {
            case AlvoDex:
                createAlvoDexEvaluator();
                break;
            // Local and IFly both use the iFly evaluator.
            case Local:
            case IFly:
                createIFlyEvaluator();
                break;
            case YZS:
                createYzsEvaluator();
                break;
        }
    }

    private void createYzsEvaluator() {
        delegate = new YzsSpeechEvaluator(view);
    }

    private void createAlvoDexEvaluator() {
        delegate = new SelfVoiceEngine(view);
    }

    private void createIFlyEvaluator() {
        delegate = new IFlySpeechEvaluator(view);
    }

    /**
     * Each switch builds a fresh evaluator with the proxy's view; the previous delegate is simply
     * replaced.
     */
    public static void switchToYzs(SpeechEvaluatorProxy proxy) {
        proxy.createYzsEvaluator();
    }

    public static void switchToIFly(SpeechEvaluatorProxy proxy) {
        proxy.createIFlyEvaluator();
    }

    public static SpeechEvaluator getDelegate(SpeechEvaluatorProxy proxy) {
        return proxy.delegate;
    }

    @Override
    public void finishRecording() {
        delegate.finishRecording();
    }

    @Override
    public void startEvaluation(String text, String engineMode) {
        // Passes the proxy's own listener instead of a caller's, so the delegate may switch
        // engines before it starts.
        delegate.evaluate(text, engineMode, listener);
    }

    @Override
    public void evaluate(String text, String engineMode, SelectionCallback callback) {
        delegate.evaluate(text, engineMode, callback);
    }

    @Override
    public void onTimeout(String text, long timeout) {
        delegate.onTimeout(text, timeout);
    }

    @Override
    public void release() {
        delegate.release();
    }

    @Override
    public void evaluateText(String text, String engineMode) {
        delegate.evaluateText(text, engineMode);
    }

    @Override
    public void toggleRecording() {
        delegate.toggleRecording();
    }

    @Override
    public void cancelRecording() {
        delegate.cancelRecording();
    }
}
