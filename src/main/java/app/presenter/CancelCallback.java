/*
 * Callback contract with three argument-free events, named for show, tip and end of a cancel.
 */
package app.presenter;

public interface CancelCallback {
    void onCancelShow();

    void onCancelTip();

    void onCancelEnd();
}
