/*
 * Extends EventTracker with eleven void operations. Several take a taskDate string, and
 * uploadLearnResult and requestResult take a LearningStatistics object. All results are observable
 * only through the implementation's side effects.
 */
package app.presenter;

import app.core.speech.EventTracker;
import app.core.speech.LearningStatistics;

import com.alvodex.stu.model.CourseInfo;

public interface CourseShareView extends EventTracker {
    public void uploadLearnResult(CourseInfo courseInfo, LearningStatistics statistics);

    public void fetchCourseResult(String taskDate, String title, String cancel);
    /**
     * Same five-string shape as shareCourseAchievement; argument order is the only thing that
     * tells the strings apart.
     */
    public void shareTaskAchievement(String taskDate, String taskId, String status, String nextTask, String share);
    public void requestResult(LearningStatistics statistics, String taskDate);
    /**
     * The last string here is named completed, while shareTaskAchievement uses share in that
     * position; the compiler treats the two methods as identical in shape.
     */
    public void shareCourseAchievement(String taskDate, String taskId, String status, String nextTask, String completed);
    public void refreshResult(String tip);

    public void requestScholarshipActivity();
    public void detachView();

    public void checkTaskStatus(String taskDate, boolean enabled);
    public void fetchStageInfo();
    /**
     * DownloadShareView, MedalShareView, PayShareView and ShareDataView declare this exact
     * signature too, so a class implementing several of them needs only one method body.
     */
    public void directClaimResult(String medalId);
}
