/*
 * Callback contract for home screen tips and errors, a progress string, and show and hide events.
 */
package app.presenter;

public interface HomeCallback {
    void showHomeTip(String msg);
    void showHomeError(String msg);
    void showHomeItem(String progress);
    void onShowHome();
    void onHideHome();
}
