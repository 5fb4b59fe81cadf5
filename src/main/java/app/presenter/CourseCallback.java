/*
 * EventTracker extension reporting success or failure messages and delivering a CourseInfo, either
 * alone or with a title and notice string.
 */
package app.presenter;

import app.core.speech.EventTracker;

import com.alvodex.stu.model.CourseInfo;

public interface CourseCallback extends EventTracker {
    void onSuccess(String msg);
    void onFail(String msg);
    void showCourse(CourseInfo courseInfo, String title, String noticeInfo);
    void onCourseLoaded(CourseInfo courseInfo);
}
