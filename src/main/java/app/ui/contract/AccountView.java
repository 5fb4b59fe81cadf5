/*
 * Account screen contract that extends ErrorView. Callbacks push the name, id and mail, channel
 * state with a LoginInfo and platform, bound and unbound states and toggles, and control loading,
 * enabled state and visibility.
 */
package app.ui.contract;

import app.core.speech.ErrorView;

import app.model.LoginInfo;

public interface AccountView extends ErrorView {
    void showAccountName(String name);

    void showAccountId(String id);

    void showAccountMail(String mail);

    /**
     * The isAdd flag travels with the LoginInfo and platform string.
     */
    void showAccountChannel(LoginInfo loginInfo, String platform, boolean isAdd);

    void showAccountBound();

    void showAccountToggle(String name, boolean isCheck);

    void showAccountUnbound();

    void setAccountEnabled(boolean enabled);

    void showAccountLoading();

    void hideAccountLoading();

    void setAccountVisible(boolean visible);
}
