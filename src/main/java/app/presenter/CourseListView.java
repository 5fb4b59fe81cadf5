package app.presenter;

import app.core.speech.EventTracker;

import com.alvodex.stu.model.CourseInfo;

/**
 * Adds a list callback and an error callback to EventTracker.
 */
public interface CourseListView extends EventTracker {
    public void showCourseList(CourseInfo courseInfo);
    public void showCourseListError(String errorStatus);
}
