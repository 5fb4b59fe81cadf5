/*
 * EventTracker extension with one event reporting a visibility change as a boolean.
 */
package app.presenter;

import app.core.speech.EventTracker;

public interface VisibleCallback extends EventTracker {
    void onVisibleChange(boolean visible);
}
