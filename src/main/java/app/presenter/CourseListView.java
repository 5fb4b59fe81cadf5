/*
 * Two void EventTracker operations: one takes a CourseInfo, the other a single string.
 */
package app.presenter;

import app.core.speech.EventTracker;

import com.alvodex.stu.model.CourseInfo;

public interface CourseListView extends EventTracker {
    public void loadByCourse(CourseInfo courseInfo);
    public void loadByCourseId(String errorStatus);
}
