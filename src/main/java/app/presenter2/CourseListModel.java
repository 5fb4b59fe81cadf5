/*
 * Speech evaluator proxy tied to a LoadingView2. It passes the engine type from VoiceEngineHelper
 * to the superclass when it is constructed and keeps its own reference to the view.
 */
package app.presenter2;

import app.base.presenter.SpeechEvaluatorProxy;
import app.presenter.KindergartenWordPresenter;
import app.ui.contract.LoadingView2;
import app.util.VoiceEngineHelper;

public class CourseListModel extends SpeechEvaluatorProxy implements KindergartenWordPresenter {
    public LoadingView2 loadingView;

    public CourseListModel(LoadingView2 view) {
        super(view, VoiceEngineHelper.getEngineType());
        this.loadingView = view;
    }
}
