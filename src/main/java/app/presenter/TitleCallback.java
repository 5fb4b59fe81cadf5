/*
 * EventTracker extension that updates a left and right title text pair.
 */
package app.presenter;

import app.core.speech.EventTracker;

public interface TitleCallback extends EventTracker {
    void updateTitlePair(String left, String right);
}
