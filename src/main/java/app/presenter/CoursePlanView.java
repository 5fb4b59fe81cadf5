/*
 * Extends EventTracker with seven void methods. Each takes either a CourseCheck or a CourseInfo,
 * except configureSource and clearSubscriptions.
 */
package app.presenter;

import app.core.speech.EventTracker;

import com.alvodex.stu.model.CourseCheck;
import com.alvodex.stu.model.CourseInfo;

public interface CoursePlanView extends EventTracker{
    public void checkCourse(CourseCheck courseCheck);
    /**
     * Five positional parameters, four of them booleans; swapped flags compile silently, so match
     * the order source, useLatestApi, inClass, classTag, gradingMode.
     */
    public void configureSource(String source, boolean useLatestApi, boolean inClass, String classTag, boolean gradingMode);
    public void downloadResources(CourseCheck courseCheck);
    public void loadCourseInfo(CourseInfo courseInfo);
    public void loadSmartCourse(CourseInfo courseInfo);
    public void clearSubscriptions();
    public void trackBeginCourse(CourseInfo courseInfo);
}
