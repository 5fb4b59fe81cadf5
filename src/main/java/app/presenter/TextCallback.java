/*
 * EventTracker extension for text tip and error messages.
 */
package app.presenter;

import app.core.speech.EventTracker;

public interface TextCallback extends EventTracker {
    void showTextTip(String msg);
    void showTextError(String msg);
}
