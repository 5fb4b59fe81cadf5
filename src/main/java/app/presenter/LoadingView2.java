/*
 * Two void methods, each taking one string, with no parent interface.
 */
package app.presenter;

public interface LoadingView2 {
    public void requestVerification(String tag);
    public void validateAccount(String msg);
}
