/*
 * Presenter for PracticeContract that only stores a MarkerView and adds no behaviour beyond
 * BasePresenter.
 */
package app.presenter2;

import app.core.speech.BasePresenter;
import app.presenter.PracticeContract;
import app.ui.contract.MarkerView;

public class PracticePresenter extends BasePresenter implements PracticeContract {
    public MarkerView view;

    public PracticePresenter(MarkerView view) {
        this.view = view;
    }
}
