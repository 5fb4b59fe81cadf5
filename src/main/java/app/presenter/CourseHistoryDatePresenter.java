/*
 * Extends EventTracker with a single no-argument void loadCourseHistory method.
 */
package app.presenter;

import app.core.speech.EventTracker;

public interface CourseHistoryDatePresenter extends EventTracker{
    public void loadCourseHistory();
}
