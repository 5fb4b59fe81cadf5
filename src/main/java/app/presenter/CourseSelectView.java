/*
 * Extends EventTracker with one method that takes a CourseInfo.
 */
package app.presenter;

import app.core.speech.EventTracker;

import com.alvodex.stu.model.CourseInfo;

public interface CourseSelectView extends EventTracker {
    public void loadCourse(CourseInfo courseInfo);
}
