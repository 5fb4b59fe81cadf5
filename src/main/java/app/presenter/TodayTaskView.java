package app.presenter;

import app.core.speech.EventTracker;
import app.core.speech.LearningStatistics;

import com.alvodex.stu.model.AwardShareData;
import com.alvodex.stu.model.CourseInfo;
import com.alvodex.stu.model.TaskCourse;
import com.alvodex.stu.model.TodayTaskShare;
import com.alvodex.stu.model.TodayTaskShareDetail;

import java.util.List;

/**
 * A large contract: implementers must supply every method below plus EventTracker's.
 * getTaskCourses is the only method that returns data, so the task list is read back from the
 * view.
 */
public interface TodayTaskView extends EventTracker{
    public void showCourseTask(CourseInfo courseInfo, long offlinePerSecond);
    public void showTaskCourse(String taskId, CourseInfo courseInfo, boolean checked, String taskDate);
    public void showCourseTime(CourseInfo courseInfo, long totalTime);
    public void showStatistics(LearningStatistics statistics, String taskId);
    public void showTaskEmpty();
    public void showTaskError(String tip);
    public void showTaskTip(String tip);
    public void showTaskShare(String taskId, String title, String cancel);
    /**
     * Passes three strings between the share object and the detail list. The list may be empty.
     */
    public void showTodayTaskShare(TodayTaskShare todayTaskShare, String toShareContent, String todayTaskShareTip, String freeAmount, List<TodayTaskShareDetail> todayTaskShareDetails);
    public void showTaskStatistics(String tip, LearningStatistics statistics);
    public void showTaskStatisticsDetail(String taskId, String title, LearningStatistics statistics);
    public void showTaskLink(String link, String title, String description);
    public void showTaskLoading();

    /**
     * Keyed by taskId, unlike CourseShareView.setShareEnabled, which keys by taskDate.
     */
    public void setTaskEnabled(String taskId, boolean enabled);
    public void showTaskResult(long total, String taskId, boolean cancelSuccess);
    public void showTaskFinished();
    public void showAwardShare(AwardShareData awardShareData, String title, String taskSuccess);
    public void showStatisticsTip(String tip, LearningStatistics statistics);
    public void showStatisticsDetailTip(String tip, String taskId, LearningStatistics statistics);
    public void hideTask();
    /**
     * Returns nothing, so any result can only come back through another callback.
     */
    public void getKeepLearnDay(String taskId);

    public List<TaskCourse> getTaskCourses();
}
