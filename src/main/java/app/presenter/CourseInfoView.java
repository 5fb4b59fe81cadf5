/*
 * Extends EventTracker with one method taking a CourseInfo and another taking a course name and an
 * int progress.
 */
package app.presenter;

import app.core.speech.EventTracker;

import com.alvodex.stu.model.CourseInfo;

public interface CourseInfoView extends EventTracker {
    public void loadCourseInfo(CourseInfo courseInfo);
    public void loadExercises(String courseName, int progress);

}
