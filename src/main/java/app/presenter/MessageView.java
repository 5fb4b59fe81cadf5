/*
 * Extends EventTracker with one void method taking a single string.
 */
package app.presenter;

import app.core.speech.EventTracker;

public interface MessageView extends EventTracker{
    public void showMessage(String message);
}
