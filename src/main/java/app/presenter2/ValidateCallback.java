/*
 * Shows the result of a validation request for LoginPresenter3. A "status" of "valid" moves the
 * view to its account loading state. Any other result, or a failure, shows a message through
 * showAccountId.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.BaseJson;

import com.alvodex.stu.R;

import app.util.Logger;

public class ValidateCallback extends StringCallback {
    public final LoginPresenter3 presenter;

    public ValidateCallback(LoginPresenter3 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void failure(RetrofitError retrofitError) {
        // The error body's "message" field is preferred, and an empty one falls back to
        // validate_error. A null body uses validate_error directly.
        if (retrofitError.getBody() != null) {
            String body = retrofitError.getBody().toString();
            String mmessage = BaseJson.getString(body, "message");
            if (StringUtils.isEmpty(mmessage)) {
                mmessage = LoginPresenter3.getLoginContext(presenter).getString(R.string.validate_error);
            }
            presenter.view.showAccountId(mmessage);
        } else {
            presenter.view.showAccountId(LoginPresenter3.getSignupContext(presenter).getString(R.string.validate_error));
        }
    }

    @Override
    public void success(String data) {
        Logger.logInfoTagged("======response", data);
        String status = BaseJson.getString(data, "status");
        // Only the exact, case-sensitive string "valid" counts; anything else takes the server
        // message or the validate_error text.
        if (status.equals("valid")) {
            presenter.view.showAccountLoading();
        } else {
            String message = BaseJson.getString(data, "message");
            if (StringUtils.isEmpty(message)) {
                message = LoginPresenter3.getViewContext(presenter).getString(R.string.validate_error);
            }
            presenter.view.showAccountId(message);
        }
    }
}
