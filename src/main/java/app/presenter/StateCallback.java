/*
 * EventTracker extension that sets a boolean state under a string name.
 */
package app.presenter;

import app.core.speech.EventTracker;

public interface StateCallback extends EventTracker {
    void setState(String name, boolean state);
}
