package app.presenter;

import app.util.EventTracker;

/**
 * One submit hook.
 */
public interface SubmitCallback extends EventTracker {
    void onSubmitDone();
}
