/*
 * Handles the string reply of an account-choice request for the login presenter. The loading
 * dialog is hidden in both outcomes. A true needChoose flag passes the raw reply to the view;
 * otherwise a HANDLE_ACCOUNT preference is saved before the empty chat state shows. Failures go to
 * the view's network-error handler.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;
import cn.selvonia.commons.tools.BaseJson;

public class AccountChoiceCallback extends StringCallback{
    public final LoginPresenter presenter;


    public AccountChoiceCallback(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void success(String s) {
        presenter.view.hideLoadingDialog();
        // A missing or unreadable needChoose field counts as false, so it takes the
        // save-and-show-empty path.
        boolean needChoose = BaseJson.getBoolean(s, "needChoose", false);
        if (needChoose) {
            presenter.view.showChatMessage(s);
        }else {
            LoginPresenter.getPreferences(presenter).saveBoolean("HANDLE_ACCOUNT",true);
            presenter.view.showChatEmpty();
        }
    }

    @Override
    public void failure(RetrofitError error) {
        presenter.view.hideLoadingDialog();
        presenter.view.onNetworkError(error);
    }
}
