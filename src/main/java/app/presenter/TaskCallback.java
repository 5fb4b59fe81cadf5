/*
 * EventTracker extension for task show, start and end, plus a limit claim result message.
 */
package app.presenter;

import app.core.speech.EventTracker;

public interface TaskCallback extends EventTracker {
    void onTaskShow();

    void onTaskStart();

    void onTaskEnd();

    void limitClaimResult(String msg);
}
