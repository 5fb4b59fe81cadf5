package app.presenter;

import app.core.speech.EventTracker;

/**
 * Adds load and clear callbacks to EventTracker.
 */
public interface ListContract extends EventTracker {
    public void loadList();
    public void clearList();
}
