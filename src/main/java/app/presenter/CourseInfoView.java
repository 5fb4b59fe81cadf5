package app.presenter;

import app.core.speech.EventTracker;

import com.alvodex.stu.model.CourseInfo;

/**
 * progress is a plain int with no declared range.
 */
public interface CourseInfoView extends EventTracker {
    public void showCourseInfo(CourseInfo courseInfo);
    public void showCourseProgress(String courseName, int progress);

}
