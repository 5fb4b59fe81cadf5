/*
 * Speech-evaluation presenter that keeps the view as an ErrorView while handing the same object to
 * CloudSpeechEvaluator as a SpeechListener.
 */
package app.presenter2;

import app.base.presenter.CloudSpeechEvaluator;
import app.core.speech.ErrorView;
import app.presenter.OralContract;
import app.ui.contract.SpeechListener;

public class DelegatePresenter extends CloudSpeechEvaluator implements OralContract {

    public ErrorView errorView;

    public DelegatePresenter(ErrorView view) {
        // The view must also implement SpeechListener, or this cast throws ClassCastException
        // during construction.
        super((SpeechListener) view);
        this.errorView = view;
    }
}
