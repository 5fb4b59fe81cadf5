/*
 * Extends EventTracker with ten void operations whose parameters are mostly strings. Only
 * saveLoginMethod takes a model object, a LoginInfo. Several methods end with a cid string, so
 * keep that trailing position consistent at call sites.
 */
package app.presenter;

import app.core.speech.EventTracker;
import app.model.LoginInfo;

public interface LoginView extends EventTracker {
    public void sendVerificationCode(String uri);
    public void saveLoginMethod(LoginInfo login, String cid);
    /**
     * Three strings and two booleans in one positional list; swapping the two booleans compiles
     * without warning.
     */
    public void login(String username, String passwdOrCode, boolean material, boolean openFireReconnect, String cid);
    public void changePassword(String username, String code, String cid);
    /**
     * Same two-string shape as loginByCode, so calling one by mistake with the other's arguments
     * still compiles.
     */
    public void checkVerificationCode(String telName,String code);
    public void toggleAgreement(boolean loading);
    public void loginByCode(String telName,String code);

    public void bindPhone(String phone, String cid);

    /**
     * Four strings, so call sites must keep passwd and confirmPasswd in their declared positions.
     */
    public void signup(String username, String confirmCode, String passwd,
                       String confirmPasswd);

    public void sendResetCode(String tag);
}
