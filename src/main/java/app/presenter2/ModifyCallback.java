/*
 * Handles a password-change reply for PasswordPresenter by reading the error field of the response
 * body. An empty error counts as success: a success message is shown and the change is tracked.
 * Otherwise, the error text is shown as a field hint. The loading dialog is hidden after either
 * branch and after a network failure.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.BaseJson;

import com.alvodex.stu.R;

public class ModifyCallback extends StringCallback {
    public final PasswordPresenter presenter;

    public ModifyCallback(PasswordPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void success(String response) {
        String error = BaseJson.getString(response, "error");
        if (StringUtils.isEmpty(error)) {
            presenter.view.showFieldValue(PasswordPresenter.getResourceString(presenter, R.string.success_modify));
            PasswordPresenter.trackPasswordChangeOf(presenter);
        } else {
            presenter.view.showFieldHint(error);
        }
        presenter.view.hideLoadingDialog();
    }

    @Override
    public void failure(RetrofitError retrofitError) {
        presenter.view.onNetworkError(retrofitError);
        presenter.view.hideLoadingDialog();
    }
}
