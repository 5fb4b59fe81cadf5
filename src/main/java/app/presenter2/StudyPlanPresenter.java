package app.presenter2;

import app.base.presenter.SpeechEvaluatorProxy;
import app.presenter.ScoreCallback;
import app.ui.contract.SpeechListenerC;
import app.util.VoiceEngineHelper;

public class StudyPlanPresenter extends SpeechEvaluatorProxy implements ScoreCallback {

    public SpeechListenerC view10;

    /**
     * The view is passed to the superclass and also kept in view10. The engine type comes from
     * VoiceEngineHelper.
     */
    public StudyPlanPresenter(SpeechListenerC view) {
        super(view, VoiceEngineHelper.getEngineType());
        this.view10 = view;
    }
}
