/*
 * EventTracker extension that delivers a CourseInfo alone, or with title and teacher strings for
 * display.
 */
package app.presenter;

import app.core.speech.EventTracker;

import com.alvodex.stu.model.CourseInfo;

public interface CourseInfoCallback extends EventTracker {
    void onCourseInfo(CourseInfo courseInfo);

    void showCourseInfo(CourseInfo info, String title, String teacher);
}
