/*
 * EventTracker extension for a search show event, a left and right text update and a result tip.
 */
package app.presenter;

import app.core.speech.EventTracker;

public interface SearchCallback extends EventTracker {
    void onSearchShow();

    void updateSearchPair(String left, String right);

    void showSearchTip(String result);

}
