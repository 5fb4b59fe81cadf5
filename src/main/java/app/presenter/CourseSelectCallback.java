/*
 * EventTracker extension with one event passing the selected CourseInfo.
 */
package app.presenter;

import app.core.speech.EventTracker;

import com.alvodex.stu.model.CourseInfo;

public interface CourseSelectCallback extends EventTracker {
    void onCourseSelected(CourseInfo courseInfo);
}
