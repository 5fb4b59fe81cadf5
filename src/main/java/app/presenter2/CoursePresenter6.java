package app.presenter2;

import app.base.presenter.SpeechEvaluatorProxy;
import app.ui.contract.SpeechEvaluateView;
import app.presenter.CourseView;
import app.util.VoiceEngineHelper;

/**
 * Speech evaluation presenter built on the default voice engine. The same view is also kept
 * locally as speechEvaluateView.
 */
public class CoursePresenter6 extends SpeechEvaluatorProxy {

    public SpeechEvaluateView speechEvaluateView;

    public CoursePresenter6(SpeechEvaluateView view) {
        super(view, VoiceEngineHelper.getDefaultEngine());
        this.speechEvaluateView = view;
    }
}
