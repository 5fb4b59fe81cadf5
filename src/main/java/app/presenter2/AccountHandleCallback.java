/*
 * Handles the server reply to an account-choice request. The loading dialog is hidden on both
 * outcomes. A reply whose "message" is "success" records the account locally and switches the page
 * to loading; any other message shows the empty page. A network failure shows a failure tip and
 * passes the error to the view.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.BaseJson;

import com.alvodex.stu.R;

public class AccountHandleCallback extends StringCallback {

    public final PreferencePresenter presenter;

    public final String accountId;

    public AccountHandleCallback(PreferencePresenter presenter, String accountId) {
        this.presenter = presenter;
        this.accountId = accountId;
    }

    @Override
    public void failure(RetrofitError error) {
        presenter.view.hideLoadingDialog();
        presenter.view.onTip(PreferencePresenter.getStringById(presenter, R.string.choose_account_fail));
        presenter.view.onNetworkError(error);
    }

    @Override
    public void success(String response) {
        presenter.view.hideLoadingDialog();
        if (StringUtils.equals("success", BaseJson.getString(response, "message"))) {
            // The key is the prefix plus the raw id, so accountId "42" is stored as
            // "HANDLE_ACCOUNT42".
            PreferencePresenter.getPreferences(presenter).saveBoolean("HANDLE_ACCOUNT" + accountId, true);
            presenter.view.showPageLoading();
        } else {
            presenter.view.showPageEmpty();
        }
    }
}
