package app.presenter;

import app.util.EventTracker;

/**
 * One refresh hook on top of EventTracker.
 */
public interface RefreshListCallback extends EventTracker {
    void onRefreshListDone();
}
