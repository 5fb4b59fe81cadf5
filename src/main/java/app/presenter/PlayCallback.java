/*
 * EventTracker extension for playback views: show and hide, a CourseList item with its list name,
 * an index, and a seek position against a duration with a seeking flag.
 */
package app.presenter;

import app.core.speech.EventTracker;

import app.model.CourseList;

public interface PlayCallback extends EventTracker {
    void onPlayShow();

    void onPlayHide();

    void onPlayItem(CourseList courseList, String listName);

    void onPlayIndex(int index);

    void onPlaySeek(int currentPosition, int duration, boolean isSeeking);
}
