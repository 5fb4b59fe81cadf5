/*
 * EventTracker extension for tests: show and end events, result and score events with an id, a
 * part and a success flag, and show and update calls for id and message pairs.
 */
package app.presenter;

import app.core.speech.EventTracker;

public interface TestCallback extends EventTracker {
    void onTestShow();

    void onTestResult(String id, String part, boolean isSuccess);

    void updateTestPair(String id, String msg);

    void showTestPair(String id, String msg);

    void onTestEnd();

    void onTestScore(String id, String part, boolean isSuccess);

}
