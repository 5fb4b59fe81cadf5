/*
 * EventTracker extension with one argument-free event signalling that a list refresh is done.
 */
package app.presenter;

import app.core.speech.EventTracker;

public interface RefreshListCallback extends EventTracker {
    void onRefreshListDone();
}
