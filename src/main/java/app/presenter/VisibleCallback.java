package app.presenter;

import app.util.EventTracker;

/**
 * One visibility hook.
 */
public interface VisibleCallback extends EventTracker {
    void onVisibleChange(boolean visible);
}
