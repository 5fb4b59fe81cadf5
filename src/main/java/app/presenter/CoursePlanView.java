package app.presenter;

import app.core.speech.EventTracker;

import com.alvodex.stu.model.CourseCheck;
import com.alvodex.stu.model.CourseInfo;

/**
 * Implementers must provide all seven methods plus EventTracker's.
 */
public interface CoursePlanView extends EventTracker{
    public void showCourseCheck(CourseCheck courseCheck);
    /**
     * Has three booleans, then a string, then another boolean; misordered flags still compile.
     */
    public void showCoursePlan(String day, boolean nextDay, boolean checked, String status, boolean early);
    public void showCheckResult(CourseCheck courseCheck);
    public void showCourseInfo(CourseInfo courseInfo);
    public void showCourseStatus(CourseInfo courseInfo);
    public void hideCoursePlan();
    public void showCourseDone(CourseInfo courseInfo);
}
