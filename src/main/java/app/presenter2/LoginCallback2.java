/*
 * Completes a login request for a LoginPresenter3. On an accepted login it resets the API-login
 * preferences, stores the token, records the credentials in LoginRecordCache and hands the result
 * to the view. On a rejected login it shows the server message or a default error text. On a
 * network failure it tracks an assert_server_error event and shows a tip.
 */
package app.presenter2;

import cn.selvonia.commons.converter.GsonCallback;
import cn.selvonia.commons.converter.RetrofitError;
import org.apache.commons.lang3.StringUtils;

import com.alvodex.stu.R;

import app.config.LoginRecordCache;
import app.model.LoginInfo;
import app.model.LoginRecord;

import java.util.HashMap;
import java.util.Map;

public class LoginCallback2 extends GsonCallback<LoginInfo> {
    public final LoginPresenter3 view;
    public final boolean remember;
    public final String username;
    public final String password;
    public final boolean toastOnFail;

    public LoginCallback2(LoginPresenter3 presenter, boolean remember, String username, String password, boolean toastOnFail) {
        this.view = presenter;
        this.remember = remember;
        this.username = username;
        this.password = password;
        this.toastOnFail = toastOnFail;
    }

    @Override
    public void success(LoginInfo login) {
        view.view.hideLoadingDialog();
        if (login.login()) {
            // Earlier apilogin and api_platform entries are removed and apilogin is then stored as
            // false, before the new token is saved.
            view.getAppPreferences(view).clear("apilogin");
            view.getStatePreferences(view).clear("api_platform");
            view.getConfigPreferences(view).saveBoolean("apilogin", false);
            view.getUserPreferences(view).saveString("token", login.getToken());
            // action is saved when remember is true and manual otherwise. The LoginRecord below is
            // inserted or replaced either way, with the username and password exactly as given.
            String action = remember ? "saved" : "manual";
            LoginRecord record = new LoginRecord();
            record.setId(login.getId());
            record.setUsername(username);
            record.setPassword(password);
            LoginRecordCache.getInstance().insertOrReplace(record);
            view.view.showAccountChannel(login, action, toastOnFail);
        } else {
            String loginMassage = login.getMsg();
            if (StringUtils.isNotEmpty(loginMassage)) {
                view.view.showAccountToggle(loginMassage, toastOnFail);
            } else {
                view.view.showAccountToggle(view.getLoginErrorText(view, R.string.login_error), toastOnFail);
            }
        }
    }

    @Override
    public void failure(RetrofitError error) {
        Map<String, Object> data = new HashMap<>();
        // A null error is tolerated: only the code is left out, and the fixed server_error_message
        // is tracked in every case.
        if (error != null) {
            data.put("server_error_code", error.getCode());
        }
        data.put("server_error_message", "Login server down");
        view.trackEvent("track", "assert_server_error", data);
        view.view.onTip(view.getSignupErrorText(view, R.string.login_error));
        view.view.hideLoadingDialog();
    }

}
