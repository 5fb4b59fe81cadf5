/*
 * Turns the reply to a verification code request into view updates for LoginPresenter3. A
 * successful reply hides the account loading state. Any failure shows a message through
 * showAccountName, taken from the server's "message" field when present and otherwise from the
 * get_code_error resource.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.BaseJson;

import com.alvodex.stu.R;

import app.util.Logger;

public class CodeSendCallback extends StringCallback {
    public final LoginPresenter3 presenter;

    public CodeSendCallback(LoginPresenter3 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void failure(RetrofitError retrofitError) {
        Logger.logInfoTagged("======response_failurae", retrofitError);
        // With an error body, its "message" field is preferred; a null body goes straight to the
        // fallback text.
        if (retrofitError.getBody() != null) {
            String body = retrofitError.getBody().toString();
            String mmessage = BaseJson.getString(body, "message");
            if (StringUtils.isEmpty(mmessage)) {
                mmessage = LoginPresenter3.getBaseContext(presenter).getString(R.string.get_code_error);
            }
            presenter.view.showAccountName(mmessage);
        } else {
            presenter.view.showAccountName(LoginPresenter3.getResourcesContext(presenter).getString(R.string.get_code_error));
        }
    }

    @Override
    public void success(String data) {
        Logger.logInfoTagged("======response", data);
        // The success path still checks the "success" flag in the JSON, so a reply with success
        // false is shown as an error.
        boolean success = BaseJson.getBoolean(data, "success");
        if (success) {
            presenter.view.hideAccountLoading();
        } else {
            String message = BaseJson.getString(data, "message");
            if (StringUtils.isEmpty(message)) {
                message = LoginPresenter3.getActivityContext(presenter).getString(R.string.get_code_error);
            }
            presenter.view.showAccountName(message);
        }
    }
}
