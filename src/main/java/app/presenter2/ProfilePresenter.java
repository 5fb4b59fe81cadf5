package app.presenter2;

import app.api.ApiFactoryQ;
import app.base.presenter.SpeechEvaluatorProxy;
import app.presenter.TimerCallback;
import app.ui.contract.SpeechListenerE;
import app.util.VoiceEngineHelper;

public class ProfilePresenter extends SpeechEvaluatorProxy implements TimerCallback {
    public SpeechListenerE speechListener;
    public ApiFactoryQ model;

    /**
     * The view is passed to the superclass and also kept in speechListener. The engine type comes from
     * VoiceEngineHelper.
     */
    public ProfilePresenter(SpeechListenerE view, ApiFactoryQ model) {
        super(view, VoiceEngineHelper.getEngineType());
        this.speechListener = view;
    }

}
