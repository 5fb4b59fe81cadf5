/*
 * EventTracker extension for showing a message with retry and cancel events.
 */
package app.presenter;

import app.core.speech.EventTracker;

public interface RetryCallback extends EventTracker {
    void showMessage(String msg);
    void onRetry();
    void onCancel();
}
