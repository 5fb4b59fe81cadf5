package app.presenter;

import app.util.EventTracker;

/**
 * showStudyData carries no data, so implementers must pull whatever they display.
 */
public interface StudyRecord extends EventTracker {
    public void showStudyData();
}
