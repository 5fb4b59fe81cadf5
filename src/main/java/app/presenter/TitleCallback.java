package app.presenter;

import app.util.EventTracker;

/**
 * Left text then right text.
 */
public interface TitleCallback extends EventTracker {
    void updateTitlePair(String left, String right);
}
