/*
 * EventTracker extension with one event delivering a list of word strings.
 */
package app.presenter;

import app.core.speech.EventTracker;

import java.util.List;

public interface WordListCallback extends EventTracker {
    void onWordList(List<String> list);
}
