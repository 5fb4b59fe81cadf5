/*
 * EventTracker extension with argument-free list show and hide events.
 */
package app.presenter;

import app.core.speech.EventTracker;

public interface ListCallback extends EventTracker {
    void onListShow();

    void onListHide();
}
