/*
 * Holds a SpacerView for the LearnOralAIPresenter role and declares no methods of its own.
 */
package app.presenter2;

import app.core.speech.BasePresenter;
import app.presenter.LearnOralAIPresenter;
import app.ui.contract.SpacerView;

public class CourseStatePresenter extends BasePresenter implements LearnOralAIPresenter {

    public SpacerView view;

    public CourseStatePresenter(final SpacerView view) {
        this.view = view;
    }
}
