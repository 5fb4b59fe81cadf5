/*
 * Takes the engine choice from an evaluator, swaps the proxy's delegate for a new YZS or iFly
 * evaluator, then starts on that delegate.
 */
package app.base.presenter;

import app.audio.SelectionCallback;
import app.util.EventTracker;
import app.util.VoiceEngineHelper;

/**
 * 选择评测引擎后开始评测
 */
public class EngineSwitchListener implements SelectionCallback {

    public final SpeechEvaluatorProxy proxy;

    public EngineSwitchListener(SpeechEvaluatorProxy evaluator) {
        this.proxy = evaluator;
    }

    @Override
    public void onSelected(String original, String engineMode, boolean isYzs) {
        // The YZS path also needs the recognition switch on; otherwise iFly is used even when
        // isYzs is true.
        if (isYzs && VoiceEngineHelper.isRecognitionSwitchOn()) { // 云知声
            EventTracker.reportDebug("采用云知声进行评测");
            SpeechEvaluatorProxy.switchToYzs(proxy);
        } else {// 讯飞评测方式
            EventTracker.reportDebug("采用讯飞进行评测");
            SpeechEvaluatorProxy.switchToIFly(proxy);
        }
        // Calls startEvaluation, not evaluate, so the new delegate starts directly without running
        // its own engine check.
        SpeechEvaluatorProxy.getDelegate(proxy).startEvaluation(original, engineMode);
    }
}
