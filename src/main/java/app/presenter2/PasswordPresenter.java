/*
 * Checks a password change on the client and then sends it through
 * UserProfileService.changePassword2, with a ModifyCallback that holds this presenter. The static
 * helpers let package callbacks read strings and trigger the private trackPasswordChange.
 */
package app.presenter2;

import app.api.UserProfileService;
import app.core.speech.BasePresenter;
import app.presenter.PasswordCallback;
import app.ui.contract.TextFieldView;

import org.apache.commons.lang3.StringUtils;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;

import java.util.HashMap;
import java.util.Map;

public class PasswordPresenter extends BasePresenter implements PasswordCallback {

    public TextFieldView view;
    public UserProfileService dataManager;

    public PasswordPresenter(TextFieldView view, UserProfileService dataManager) {
        this.view = view;
        this.dataManager = dataManager;
    }

    @Override
    public void changePassword(String oldPwd, String newPwd, String confirmPwd) {
        // The checks run in a fixed order and stop at the first failure, so only one tip shows:
        // network, then each empty field, then old equal to new, then new against confirm.
        if (!StudentApplication.checkNetwork()) {
            view.onTip(getString2(R.string.network_unavailable));
            return;
        }
        if (StringUtils.isEmpty(oldPwd)) {
            view.onTip(getString2(R.string.tip_old_password_null));
            return;
        }
        if (StringUtils.isEmpty(newPwd)) {
            view.onTip(getString2(R.string.tip_new_password_null));
            return;
        }
        if (StringUtils.isEmpty(confirmPwd)) {
            view.onTip(getString2(R.string.tip_confirm_password_null));
            return;
        }
        // Example: old "a1" and new "a1" hit this tip before the confirm comparison, even when the
        // confirm field differs.
        if (StringUtils.equals(oldPwd, newPwd)) {
            view.onTip(getString2(R.string.tip_new_pwd_equals_old_pwd));
            return;
        }
        if (!StringUtils.equals(newPwd, confirmPwd)) {
            view.onTip(getString2(R.string.tip_new_pwd_not_match_confirm_pwd));
            return;
        }
        // The loading dialog opens only after every check passes, so no early return leaves it
        // open.
        view.showLoadingDialog(getString2(R.string.modifying_pwd));
        dataManager.changePassword2(oldPwd, newPwd, new ModifyCallback(this));

    }

    private void trackPasswordChange() {
        // No event is sent unless the switch is on, and the event carries an empty property map.
        if (!StudentApplication.isSwitchOn()) return;
        Map<String, Object> properties = new HashMap<>();
        trackEvent("track", "change_password", properties);
    }

    public static String getText(PasswordPresenter presenter, int resId) {
        return presenter.getString2(resId);
    }

    public static void onPasswordChanged(PasswordPresenter presenter) {
        presenter.trackPasswordChange();
    }

    static String getResourceString(PasswordPresenter p, int resId) {
        return p.getString(resId);
    }

    static void trackPasswordChangeOf(PasswordPresenter p) {
        p.trackPasswordChange();
    }
}
