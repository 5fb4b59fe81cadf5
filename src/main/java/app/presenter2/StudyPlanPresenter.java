package app.presenter2;

import app.base.presenter.SpeechEvaluatorProxy;
import app.presenter.ScoreCallback;
import app.ui.contract.SpeechListenerC;
import app.util.VoiceEngineHelper;

public class StudyPlanPresenter extends SpeechEvaluatorProxy implements ScoreCallback {

    public SpeechListenerC speechListener;

    /**
     * The view is passed to the superclass and also kept in speechListener. The engine type comes from
     * VoiceEngineHelper.
     */
    public StudyPlanPresenter(SpeechListenerC view) {
        super(view, VoiceEngineHelper.getEngineType());
        this.speechListener = view;
    }
}
