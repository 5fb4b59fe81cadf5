package app.presenter2;

import app.base.presenter.SpeechEvaluatorProxy;
import app.presenter.ShareCallback;
import app.ui.contract.SpeechListenerB;
import app.util.VoiceEngineHelper;

public class CoursePagePresenter extends SpeechEvaluatorProxy implements ShareCallback, app.contract.interact.DetailExpressionBrivoVioContact.DetailExpressionPresenter {

    public SpeechListenerB speechListener;

    public CoursePagePresenter (SpeechListenerB view) {
        // The speech engine type is fixed at construction through VoiceEngineHelper. The view is
        // also kept as speechListener.
        super(view, VoiceEngineHelper.getEngineType());
        speechListener = view;
    }
}
