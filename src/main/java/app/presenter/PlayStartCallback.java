/*
 * EventTracker extension with one argument-free play-start event.
 */
package app.presenter;

import app.core.speech.EventTracker;

public interface PlayStartCallback extends EventTracker {
    void onPlayStart();
}
