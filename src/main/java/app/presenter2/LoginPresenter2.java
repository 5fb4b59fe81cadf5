/*
 * Validates email and password, then starts a login through SignupApi, with LoginCallback carrying
 * the auto-login flag. The static accessors give that callback and others the inherited
 * preferences and strings.
 */
package app.presenter2;

import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.PreferenceU;

import com.alvodex.stu.R;

import app.core.speech.BasePresenter;
import app.ui.contract.ShareView2;
import app.api.SignupApi;
import app.model.LoginInfo;
import app.presenter.LegacyCallback;

import javax.inject.Inject;

public class LoginPresenter2 extends BasePresenter implements LegacyCallback {
    public ShareView2 view;
    private SignupApi repository;

    @Inject
    public LoginPresenter2(ShareView2 view, SignupApi repository) {
        this.view = view;
        this.repository = repository;
    }

    @Override
    public void onDownloadDone(String email, String pwd, final boolean autoLogin) {
        // Email is checked before password, so with both empty only the email tip appears; if
        // either is empty there is no request and no loading dialog.
        if (StringUtils.isEmpty(email)) {
            view.onTip(getString2(R.string.tip_email_null));
            return;
        }

        if (StringUtils.isEmpty(pwd)) {
            view.onTip(getString2(R.string.please_enter_pwd));
            return;
        }

        view.showLoadingDialog(getString2(R.string.logining));
        // autoLogin is not used here beyond being handed to LoginCallback.
        repository.login(email, pwd, new LoginCallback(this, autoLogin));
    }

    /**
     * Stores how the user logged in ("saved" or "manual") under login_method.
     */
    public void saveLoginMethod(LoginInfo info, String method) {
        preferences.saveString("login_method", method);
    }

    /**
     * Every one of these accessors returns the same inherited preferences object, so values
     * written through any of them land in one store; the names do not select different stores.
     */
    static PreferenceU getPreference(LoginPresenter2 p) { return p.preferences; }
    static PreferenceU getStudentPreference(LoginPresenter2 p) { return p.preferences; }
    static PreferenceU getTokenPreference(LoginPresenter2 p) { return p.preferences; }
    static PreferenceU getStudentIdPreference(LoginPresenter2 p) { return p.preferences; }
    static PreferenceU getApiLoginPreference(LoginPresenter2 p) { return p.preferences; }
    static PreferenceU getPlatformPreference(LoginPresenter2 p) { return p.preferences; }
    static PreferenceU getLoginStatePreference(LoginPresenter2 p) { return p.preferences; }
    static PreferenceU getTokenStorePreference(LoginPresenter2 p) { return p.preferences; }
    static PreferenceU getStudentIdStorePreference(LoginPresenter2 p) { return p.preferences; }

    /**
     * Resolves a string resource through the inherited getString.
     */
    static String getString(LoginPresenter2 p, int resId) { return p.getString(resId); }
}
