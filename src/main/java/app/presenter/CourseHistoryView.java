/*
 * Extends EventTracker with a loadCourseHistory that takes a string and a method that takes
 * CourseHistoryInfo. This loadCourseHistory is a different overload from
 * CourseHistoryDatePresenter's no-argument one, so a class implementing both interfaces must
 * supply both.
 */
package app.presenter;

import app.core.speech.EventTracker;

import com.alvodex.stu.model.CourseHistoryInfo;

public interface CourseHistoryView extends EventTracker {
    public void loadCourseHistory(String source);
    public void showCourseHistory(CourseHistoryInfo courseHistoryInfo);
}
