/*
 * Two void operations, each taking one string, with no parent interface.
 */
package app.presenter;

public interface ConfirmInfoContract {
    public void submitInfo(String reviewStuActive);
    public void sendVerifyCode(String m);
}
