/*
 * Holds an EmptyMarker view and declares no methods besides the constructor; anything else comes
 * from BasePresenter or the implemented interfaces.
 */
package app.presenter2;

import app.core.speech.BasePresenter;
import app.presenter.PlainCallback;
import app.ui.contract.EmptyMarker;

public class OralPresenter extends BasePresenter implements PlainCallback, app.contract.interact.LearnGrammarBrivoVioContact.LearnGrammarPresenter, app.contract.interact.LearnGrammarKnowledgeBrivoVioContact.Presenter {
    public EmptyMarker view;

    public OralPresenter(EmptyMarker emptyMarker) {
        view = emptyMarker;
    }
}
