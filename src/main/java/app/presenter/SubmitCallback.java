/*
 * EventTracker extension with one argument-free submit-done event.
 */
package app.presenter;

import app.core.speech.EventTracker;

public interface SubmitCallback extends EventTracker {
    void onSubmitDone();
}
