/*
 * General view contract for info, warning, error and tip messages, showing and updating text
 * pairs, close, reset, status refresh and unsubscribe. It extends nothing.
 */
package app.presenter;

public interface ViewCallback {
    void showInfo(String msg);
    void showWarning(String msg);
    void showError(String msg);
    void showTip(String msg);
    void showPair(String leftText, String rightText);
    void updatePair(String leftText, String rightText);
    void onClose();
    void onReset();
    void refreshStatus();
    void unsubscribe();
}
