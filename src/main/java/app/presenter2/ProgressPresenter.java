/*
 * Holds an EmptyView2 for the EmptyCallback contract and adds no behaviour beyond the base
 * presenter.
 */
package app.presenter2;

import app.core.speech.BasePresenter;
import app.presenter.EmptyCallback;
import app.ui.contract.EmptyView2;

public class ProgressPresenter extends BasePresenter implements EmptyCallback {
    public EmptyView2 model;

    public ProgressPresenter(EmptyView2 model) {
        this.model = model;
    }

}
