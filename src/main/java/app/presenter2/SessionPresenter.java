/*
 * Presenter that holds an EmptyTargetView and the ApiStub passed in; it declares no methods beyond
 * the constructor.
 */
package app.presenter2;

import app.api.ApiStub;
import app.core.speech.BasePresenter;
import app.presenter.ProfileCallback;
import app.ui.contract.EmptyTargetView;

public class SessionPresenter extends BasePresenter implements ProfileCallback {
    public final EmptyTargetView view;
    public final ApiStub model;

    public SessionPresenter(EmptyTargetView view, ApiStub stub) {
        this.view = view;
        model = stub;
    }

}
