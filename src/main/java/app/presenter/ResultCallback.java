/*
 * EventTracker extension with argument-free result show and hide events.
 */
package app.presenter;

import app.core.speech.EventTracker;

public interface ResultCallback extends EventTracker {
    void onResultShow();

    void onResultHide();

}
