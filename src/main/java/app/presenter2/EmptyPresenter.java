/*
 * A presenter that stores an EmptyStateView and declares several callback and presenter interfaces
 * without adding any methods of its own.
 */
package app.presenter2;

import app.core.speech.BasePresenter;
import app.presenter.EmptyStateCallback;
import app.ui.contract.EmptyStateView;

public class EmptyPresenter extends BasePresenter implements EmptyStateCallback, app.presenter.EmptyCallback, app.contract.interact.DetailLongDialogBrivoVioContact.DetailLongDialogPresenter {

    public EmptyStateView view;

    public EmptyPresenter(EmptyStateView view) {
        this.view = view;
    }

}
