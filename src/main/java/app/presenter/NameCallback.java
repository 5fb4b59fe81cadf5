/*
 * EventTracker extension with one event passing a name string to show.
 */
package app.presenter;

import app.core.speech.EventTracker;

public interface NameCallback extends EventTracker {
    void showName(String s);
}
