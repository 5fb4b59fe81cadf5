/*
 * EventTracker extension for a player: show, pause, resume, stop, end and error events, a
 * CourseList item with its list name, and progress as a long current against an int total.
 * TodayCallback and TodayPlayerCallback extend it.
 */
package app.presenter;

import app.core.speech.EventTracker;

import app.model.CourseList;

public interface PlayerCallback extends EventTracker {
    void onPlayerShow();

    void onPlayerItem(CourseList courseList, String listName);

    void onPlayerPause();

    void onPlayerResume();

    void onPlayerStop();

    void onPlayerEnd();

    void onPlayerProgress(long cur, int total);

    void onPlayerError();
}
