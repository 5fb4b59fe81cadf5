/*
 * Drives the school-account screen. onAccountShow fetches the unbound account, and
 * updateAccountPair submits a username and password to bind. Each shows the view's loading dialog
 * first and leaves the reply to a callback that receives this presenter.
 */
package app.presenter2;

import app.core.speech.BasePresenter;
import app.presenter.AccountCallback;
import app.ui.contract.ControlView;
import app.api.PreferenceApi;

public class AccountPresenter extends BasePresenter implements AccountCallback {

    private ControlView view;
    private PreferenceApi repository;

    public AccountPresenter(ControlView view) {
        this.view = view;
        repository = new PreferenceApi();
    }

    /**
     * Lets TaskResultCallback reach the private view.
     */
    public static ControlView getView(AccountPresenter presenter) {
        return presenter.view;
    }

    @Override
    public void onAccountShow() {
        view.showLoadingDialog("");
        repository.getNoBindSchoolAccount(new TaskResultCallback(this));
    }

    @Override
    public void updateAccountPair(String username, String password) {
        view.showLoadingDialog("");
        repository.bindSchoolAccount2(username, password, new BindSchoolAccountCallback2(this));
    }
}
