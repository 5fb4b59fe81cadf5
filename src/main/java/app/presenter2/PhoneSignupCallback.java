/*
 * Completes a phone sign-up for a LoginPresenter3. A JSON status of success marks the user as
 * signed up, records phone as the sign-up type and the phone number as nickname, and notifies the
 * view via showAccountMail. Any other status shows a tip with the server msg or the register_error
 * text.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.BaseJson;

import com.alvodex.stu.R;

import app.log.CrashReporter;

public class PhoneSignupCallback extends StringCallback {
    public final LoginPresenter3 presenter;
    public final String phone;

    public PhoneSignupCallback(LoginPresenter3 presenter, String phone) {
        this.presenter = presenter;
        this.phone = phone;
    }

    @Override
    public void failure(RetrofitError error) {
        // A network failure shows only the register_error tip; the error body is not read.
        presenter.view.hideLoadingDialog();
        presenter.view.onTip(presenter.getVerifyText(presenter, R.string.register_error));
    }

    @Override
    public void success(String json) {
        presenter.view.hideLoadingDialog();
        // Any exception while reading the JSON or saving preferences is reported and turned into
        // the register_error tip instead of being left unhandled.
        try {
            String status = BaseJson.getString(json, "status");
            if (StringUtils.equals(status, "success")) {
                presenter.getLoginPreferences(presenter).saveBoolean("isSignup", true);
                presenter.getSessionPreferences(presenter).saveString("signup_type", "phone");
                presenter.getSettingsPreferences(presenter).saveBoolean("signup_has_avatar", false);
                presenter.getPrivatePreferences(presenter).saveString("signup_nickname", phone);
                presenter.view.showAccountMail(status);
            } else {
                String message = BaseJson.getString(json, "msg");
                if (StringUtils.isNotEmpty(message)) {
                    presenter.view.onTip(message);
                } else {
                    presenter.view.onTip(presenter.getRegisterText(presenter, R.string.register_error));
                }
            }
        } catch (Exception e) {
            CrashReporter.reportException(e);
            presenter.view.onTip(presenter.getLoginText(presenter, R.string.register_error));
        }
    }
}
