/*
 * Handles the reply to a code request made by LoginPresenter3. A true "success" field hides the
 * account loading state; otherwise a message is shown through showAccountName.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.BaseJson;

import com.alvodex.stu.R;

import app.util.Logger;

public class CodeCallback extends StringCallback {
    public final LoginPresenter3 presenter;

    public CodeCallback(LoginPresenter3 loginPresenter3) {
        this.presenter = loginPresenter3;
    }

    @Override
    public void success(String str) {
        Logger.logInfoTagged("======response", str);
        if (BaseJson.getBoolean(str, "success")) {
            this.presenter.view.hideAccountLoading();
            return;
        }
        // The reply's "message" replaces str, and the get_code_error string is used when it is
        // empty.
        str = BaseJson.getString(str, "message");
        if (StringUtils.isEmpty(str)) {
            str = LoginPresenter3.getPageContext(this.presenter).getString(R.string.get_code_error);
        }
        this.presenter.view.showAccountName(str);
    }

    @Override
    public void failure(RetrofitError retrofitError) {
        Logger.logInfoTagged("======response_failurae", retrofitError);
        // An error with a body shows that body's "message", or the generic error if it has none;
        // an error without a body shows the generic error directly.
        if (retrofitError.getBody() != null) {
            String string = BaseJson.getString(retrofitError.getBody().toString(), "message");
            if (StringUtils.isEmpty(string)) {
                string = LoginPresenter3.getWindowContext(this.presenter).getString(R.string.get_code_error);
            }
            this.presenter.view.showAccountName(string);
            return;
        }
        this.presenter.view.showAccountName(LoginPresenter3.getHostContext(this.presenter).getString(R.string.get_code_error));
    }
}
