package app.presenter2;

import app.base.presenter.SpeechEvaluatorProxy;
import app.presenter.GiftCallback;
import app.ui.contract.PopupView;
import app.util.VoiceEngineHelper;

/**
 * Speech evaluator proxy for study screens. The engine type is read once at construction.
 */
public class StudyPresenter extends SpeechEvaluatorProxy implements GiftCallback {
    public PopupView popupView;

    public StudyPresenter(PopupView view) {
        super(view, VoiceEngineHelper.getEngineType());
        // The view is also kept as popupView for use alongside the proxy.
        this.popupView = view;
    }

}
