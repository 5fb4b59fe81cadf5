/*
 * Handles the server's login reply for LoginPresenter3. The loading dialog is hidden first. A
 * successful login resets cached login flags, stores the returned token and shows the account
 * channel. A missing account shows the unbound state, and any other reply shows the server message
 * or a fallback error text.
 */
package app.presenter2;

import cn.selvonia.commons.converter.GsonCallback;
import cn.selvonia.commons.converter.RetrofitError;
import org.apache.commons.lang3.StringUtils;

import com.alvodex.stu.R;

import app.model.LoginInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * 处理服务器返回的登录状态
 */
public class LoginCallback3 extends GsonCallback<LoginInfo> {

    public final LoginPresenter3 presenter;

    public LoginCallback3(LoginPresenter3 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void success(LoginInfo loginInfo) {
        presenter.view.hideLoadingDialog();
        if (loginInfo.login()) {
            // On success, the apilogin cache entry and the api_platform token entry are cleared
            // and apilogin is saved as false before the new token is stored.
            LoginPresenter3.getCachePreferences(presenter).clear("apilogin");
            LoginPresenter3.getTokenPreferences(presenter).clear("api_platform");
            LoginPresenter3.getAccountPreferences(presenter).saveBoolean("apilogin",false);
            LoginPresenter3.getDevicePreferences(presenter).saveString("token", loginInfo.getToken());
            // A reply type of signup marks a new user, and the channel is always reported as
            // manual.
            boolean isNewUser = StringUtils.equals(loginInfo.getType(), "signup");
            presenter.view.showAccountChannel(loginInfo, "manual", isNewUser);
        } else if (loginInfo.isNotExist()) {
            presenter.view.showAccountUnbound();
        } else {
            String msg = loginInfo.getMsg();
            if (StringUtils.isNotEmpty(msg)) {
                presenter.view.showAccountToggle(msg, false);
            } else {
                presenter.view.showAccountToggle(LoginPresenter3.getPasswordErrorText(presenter, R.string.login_error), false);
            }
        }

    }

    @Override
    public void failure(RetrofitError error) {
        Map<String, Object> eventProperties = new HashMap<>();
        // The error code is recorded only when an error object exists; the message property is the
        // same fixed text in both cases.
        if (error != null) {
            eventProperties.put("server_error_code", error.getCode());
        }
        eventProperties.put("server_error_message", "Login server down");
        presenter.trackEvent("track", "assert_server_error", eventProperties);
        presenter.view.onTip(LoginPresenter3.getNetworkErrorText(presenter, R.string.login_error));
        presenter.view.hideLoadingDialog();
    }

}
