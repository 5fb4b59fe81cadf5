/*
 * Drives phone and password account flows for an AccountView: verification codes, code login,
 * signup, password login and change, phone binding, and an agreement-driven school account bind.
 * Each action forwards to SignupApi with a dedicated callback built around this presenter. Signup
 * and login first validate input on the device, showing a tip and returning at the first failing
 * check. The static accessors let those callbacks read the inherited context, preferences and
 * string resources. saveLoginMethod is the one method here that writes preferences directly.
 */
package app.presenter2;

import android.content.Context;

import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.PreferenceU;
import cn.selvonia.commons.tools.StringU;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;

import app.core.speech.BasePresenter;
import app.api.SignupApi;
import app.model.LoginInfo;
import app.presenter.LoginView;
import app.ui.contract.AccountView;

import javax.inject.Inject;

public class LoginPresenter3 extends BasePresenter implements LoginView {

    public SignupApi model;
    public AccountView view;

    /**
     * Built by the injector with the screen and the API; context and preferences come from
     * BasePresenter and are not set here.
     */
    @Inject
    public LoginPresenter3(AccountView view, SignupApi model) {
        this.view = view;
        this.model = model;

    }

    /**
     * Accessors for the callbacks: each context, preferences and text accessor reads the same inherited field.
     */
    public static Context getPageContext(LoginPresenter3 presenter) { return presenter.context; }
    public static Context getWindowContext(LoginPresenter3 presenter) { return presenter.context; }
    public static Context getHostContext(LoginPresenter3 presenter) { return presenter.context; }
    public static Context getLoginContext(LoginPresenter3 presenter) { return presenter.context; }
    public static Context getSignupContext(LoginPresenter3 presenter) { return presenter.context; }
    public static Context getViewContext(LoginPresenter3 presenter) { return presenter.context; }
    public static Context getBaseContext(LoginPresenter3 presenter) { return presenter.context; }
    public static Context getResourcesContext(LoginPresenter3 presenter) { return presenter.context; }
    public static Context getActivityContext(LoginPresenter3 presenter) { return presenter.context; }
    /**
     * Every preferences accessor from here on returns the same inherited preferences object, so a
     * value saved through one can be read through any other.
     */
    public static PreferenceU getCachePreferences(LoginPresenter3 presenter) { return presenter.preferences; }
    public static PreferenceU getTokenPreferences(LoginPresenter3 presenter) { return presenter.preferences; }
    public static PreferenceU getAccountPreferences(LoginPresenter3 presenter) { return presenter.preferences; }
    public static PreferenceU getDevicePreferences(LoginPresenter3 presenter) { return presenter.preferences; }
    public static PreferenceU getLoginPreferences(LoginPresenter3 presenter) { return presenter.preferences; }
    public static PreferenceU getSessionPreferences(LoginPresenter3 presenter) { return presenter.preferences; }
    public static PreferenceU getSettingsPreferences(LoginPresenter3 presenter) { return presenter.preferences; }
    public static PreferenceU getPrivatePreferences(LoginPresenter3 presenter) { return presenter.preferences; }
    public static PreferenceU getAppPreferences(LoginPresenter3 presenter) { return presenter.preferences; }
    public static PreferenceU getStatePreferences(LoginPresenter3 presenter) { return presenter.preferences; }
    public static PreferenceU getConfigPreferences(LoginPresenter3 presenter) { return presenter.preferences; }
    public static PreferenceU getUserPreferences(LoginPresenter3 presenter) { return presenter.preferences; }
    /**
     * Each text accessor returns getString for whatever resource id is passed, whatever its name
     * says.
     */
    public static String getPasswordErrorText(LoginPresenter3 presenter, int resId) { return presenter.getString(resId); }
    public static String getNetworkErrorText(LoginPresenter3 presenter, int resId) { return presenter.getString(resId); }
    public static String getVerifyText(LoginPresenter3 presenter, int resId) { return presenter.getString(resId); }
    public static String getRegisterText(LoginPresenter3 presenter, int resId) { return presenter.getString(resId); }
    public static String getLoginText(LoginPresenter3 presenter, int resId) { return presenter.getString(resId); }
    public static String getLoginErrorText(LoginPresenter3 presenter, int resId) { return presenter.getString(resId); }
    public static String getSignupErrorText(LoginPresenter3 presenter, int resId) { return presenter.getString(resId); }
    public static String getTipText(LoginPresenter3 presenter, int resId) { return presenter.getString(resId); }
    public static String getNicknameErrorText(LoginPresenter3 presenter, int resId) { return presenter.getString(resId); }


    @Override
    public void sendVerificationCode(String phone) {
        // Sends the request with no network check and no loading dialog, unlike signup and login;
        // CodeCallback receives the result.
        model.resetPassword2(phone, new CodeCallback(this));
    }

    @Override
    public void checkVerificationCode(String phone, String code) {
        // The code is passed through unchanged, empty or not; ValidateCallback handles the reply.
        model.verifyCode(phone, code, new ValidateCallback(this));
    }

    @Override
    public void loginByCode(String phone, String code) {
        // Code login makes no local checks; LoginCallback3 handles the reply.
        model.loginByCode(phone, code, new LoginCallback3(this));
    }

    /**
     * 获取验证码 注册账号
     * @param phone
     */
    @Override
    public void sendResetCode(String phone) {
        // Uses the signup code endpoint; CodeSendCallback receives the reply.
        model.getVerificationCodeForSignUp(phone, new CodeSendCallback(this));
    }

    /**
     * 验证码注册
     * @param phone
     * @param code
     * @param nickname
     * @param password
     */
    @Override
    public void signup(String phone, String code, String password, String nickname) {
        // Checks run in a fixed order and stop at the first failure, so only one tip is shown:
        // network first, then nickname, then password.
        if (!StudentApplication.checkNetwork()) {
            view.onTip(getString2(R.string.network_unavailable));
            return;
        }

        if (StringUtils.isEmpty(nickname)) {
            view.onTip(getString2(R.string.tip_nickname_null));
            return;
        }

        if (StringU.containEmoji(nickname)) {
            view.onTip(getString2(R.string.tip_nickname_contain_emoji));
            return;
        }

        // Length is measured with StringU.length, and only values above 20 fail; 20 itself passes.
        if (StringU.length(nickname) > 20) {
            view.onTip(getString2(R.string.tip_nickname_length));
            return;
        }

        if (StringUtils.isEmpty(password)) {
            view.onTip(getString2(R.string.tip_password_null));
            return;
        }

        // Any plain space character anywhere in the password rejects it; other whitespace is not
        // tested here.
        if (StringUtils.contains(password, " ")) {
            view.onTip(getString2(R.string.tip_password_space));
            return;
        }

        // Passwords containing Chinese characters or emoji share one tip.
        if (StringU.containChinese(password) || StringU.containEmoji(password)) {
            view.onTip(getString2(R.string.tip_password_invalid));
            return;
        }

        // Length is counted in Java chars and must lie between 6 and 32 inclusive; for example, 5
        // and 33 fail while 6 and 32 pass.
        if (password.length() < 6 || password.length() > 32) {
            view.onTip(getString2(R.string.tip_password_length));
            return;
        }

        // The dialog is shown only after every check passes.
        view.showLoadingDialog(getString2(R.string.registering));
        // signup2 takes the password before the code, the reverse of this method's parameter
        // order; PhoneSignupCallback also receives the nickname.
        model.signup2(phone, password, code, nickname, new PhoneSignupCallback(this, nickname));
    }

    @Override
    public void login(String account, String password, boolean cached, boolean error, String source) {
        if (!StudentApplication.checkNetwork()) {
            view.onTip(getString2(R.string.network_unavailable));
            return;
        }

        // Empty account and empty password show the same login_error tip, so the user is not told
        // which field is missing.
        if (StringUtils.isEmpty(account)) {
            view.onTip(getString2(R.string.login_error));
            return;
        }

        if (StringUtils.isEmpty(password)) {
            view.onTip(getString2(R.string.login_error));
            return;
        }

        view.showLoadingDialog(getString2(R.string.logining));
        // LoginCallback2 receives the cached and error flags plus the account and password as
        // typed.
        model.login(account, password, new LoginCallback2(this, cached, account, password, error));
    }

    @Override
    public void changePassword(String account, String old, String passwdStr) {
        // Forwards the change without local checks; AliasModifyCallback handles the reply.
        model.changePassword(account, old, passwdStr, new AliasModifyCallback(this));
    }

    @Override
    public void saveLoginMethod(LoginInfo info, String method) {
        // Stores the method string under the login_method key, overwriting any earlier value.
        preferences.saveString("login_method", method);
    }


    @Override
    public void toggleAgreement(boolean agreed) {
        // The agreed flag is not sent in the request; it is handed only to
        // SchoolAccountBindCallback.
        model.bindSchoolAccount(new SchoolAccountBindCallback(this,agreed));
    }

    @Override
    public void bindPhone(String token, String code) {
        // LoginCallback4 also receives the token and code.
        model.bindPhone(token, code, new LoginCallback4(this, token, code));
    }
}
