/*
 * EventTracker extension for a payment result with status, message, pay type and success flag,
 * plus dialog hiding and tips.
 */
package app.presenter;

import app.core.speech.EventTracker;

public interface PayCallback extends EventTracker {
    void showPayResult(String status, String statusMsg, String payType, boolean isSuccess);

    void hideDialog();

    void showPayTip(String tip);
}
