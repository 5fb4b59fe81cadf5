/*
 * Adapts RealnamePresenter to SchoolContract: the AlertView goes to the superclass, and
 * showMessage passes its content to modifyRealname.
 */
package app.presenter2;

import app.core.speech.RealnamePresenter;
import app.presenter.SchoolContract;
import app.ui.contract.AlertView;

public class SchoolListPresenter extends RealnamePresenter implements SchoolContract {
    
    public SchoolListPresenter(AlertView view) {
        super(view);
    }

    @Override
    public void showMessage(String content) {
        modifyRealname(content);
    }
}
