package app.presenter;

import app.util.EventTracker;

/**
 * Adds only showMessage to EventTracker.
 */
public interface MessageView extends EventTracker{
    public void showMessage(String message);
}
