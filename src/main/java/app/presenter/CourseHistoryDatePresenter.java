package app.presenter;

import app.util.EventTracker;

/**
 * showCourseHistoryDate passes no data.
 */
public interface CourseHistoryDatePresenter extends EventTracker{
    public void showCourseHistoryDate();
}
