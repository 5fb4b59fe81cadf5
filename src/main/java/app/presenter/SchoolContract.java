/*
 * Event-tracking contract whose only added method shows a plain message.
 */
package app.presenter;

import app.core.speech.EventTracker;

public interface SchoolContract extends EventTracker {
    void showMessage(String message);

}
