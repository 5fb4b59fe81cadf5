package app.presenter2;

import app.base.presenter.SpeechEvaluatorProxy;
import app.ui.contract.SpeechListenerD;
import app.presenter.ReviewCallback;
import app.util.VoiceEngineHelper;

/**
 * speechListener keeps the speech view that is also given to the superclass, together with the current
 * engine type.
 */
public class SchedulePresenter extends SpeechEvaluatorProxy implements ReviewCallback, app.contract.interact.DetailGrammarBrivoVioContact.DetailGrammarPresenter {
    public SpeechListenerD speechListener;

    public SchedulePresenter(SpeechListenerD view) {
        super(view, VoiceEngineHelper.getEngineType());
        this.speechListener = view;
    }
}
