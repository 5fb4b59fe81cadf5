/*
 * EventTracker extension for repeats: show and end events, and score and result events that each
 * pass a long score, a string and a success flag.
 */
package app.presenter;

import app.core.speech.EventTracker;

public interface RepeatCallback extends EventTracker {
    void onRepeatShow();

    void onRepeatScore(long score, String part, boolean isSuccess);

    void onRepeatResult(long score, String right, boolean isSuccess);

    void onRepeatEnd();
}
