package app.presenter;

import app.core.speech.EventTracker;
import app.core.speech.LearningStatistics;

import com.alvodex.stu.model.CourseInfo;

/**
 * Implementers must supply all of these methods plus EventTracker's.
 */
public interface CourseShareView extends EventTracker {
    public void showCourseShare(CourseInfo courseInfo, LearningStatistics statistics);

    public void showShareTip(String taskDate, String title, String cancel);
    /**
     * Takes five strings in a row, so argument order is unchecked.
     */
    public void showShareDetail(String taskDate, String taskId, String status, String nextTask, String share);
    public void showShareStatistics(LearningStatistics statistics, String taskDate);
    public void showShareResult(String taskDate, String taskId, String status, String nextTask, String completed);
    public void showShareError(String tip);

    public void showShareLoading();
    public void showShareEmpty();

    /**
     * Keyed by taskDate rather than a task id.
     */
    public void setShareEnabled(String taskDate, boolean enabled);
    public void hideShare();
    /**
     * Has the same signature as the other share views' directClaimResult.
     */
    public void directClaimResult(String medalId);
}
