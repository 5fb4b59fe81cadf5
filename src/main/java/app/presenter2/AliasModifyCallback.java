/*
 * Handles the reply to an alias change made through LoginPresenter3. A failure shows an error tip
 * and passes the error to the view's network error handler; a success shows a success tip and then
 * shows the account-bound screen.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;

import com.alvodex.stu.R;

/**
 * 修改昵称回调
 */
public class AliasModifyCallback extends StringCallback {
    public final LoginPresenter3 presenter;

    public AliasModifyCallback(LoginPresenter3 presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void failure(RetrofitError err) {
        final String tip = LoginPresenter3.getTipText(presenter, R.string.change_alias_error);
        presenter.view.onTip(tip);
        presenter.view.onNetworkError(err);
    }

    @Override
    public void success(String response) {
        final String tip = LoginPresenter3.getNicknameErrorText(presenter, R.string.success_modify);
        presenter.view.onTip(tip);
        presenter.view.showAccountBound();
    }
}
