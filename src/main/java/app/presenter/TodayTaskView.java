/*
 * Extends EventTracker with twenty-two methods, all void except getRewardList, which returns a
 * List of TaskCourse. Eight methods take a taskId string and five take a LearningStatistics
 * object, so the same identifiers and statistics objects recur across calls. Parameters are mostly
 * positional strings, so argument order is the only guard against swapped values.
 */
package app.presenter;

import app.core.speech.EventTracker;
import app.core.speech.LearningStatistics;

import com.alvodex.stu.model.AwardShareData;
import com.alvodex.stu.model.CourseInfo;
import com.alvodex.stu.model.TaskCourse;
import com.alvodex.stu.model.TodayTaskShare;
import com.alvodex.stu.model.TodayTaskShareDetail;

import java.util.List;

public interface TodayTaskView extends EventTracker{
    public void uploadModuleTime(CourseInfo courseInfo, long offlinePerSecond);
    /**
     * taskId comes first and taskDate last, with a CourseInfo and a boolean between them; two
     * strings at opposite ends can be swapped without a compile error.
     */
    public void recordCourseEntry(String taskId, CourseInfo courseInfo, boolean checked, String taskDate);
    /**
     * Has the same CourseInfo-plus-long shape as uploadModuleTime; only the name differs.
     */
    public void saveModuleTime(CourseInfo courseInfo, long totalTime);
    /**
     * Statistics come first and taskId second, the reverse of setModuleStatistic; because the two
     * types differ, a swap fails to compile.
     */
    public void setLearnStatistic(LearningStatistics statistics, String taskId);
    public void markRewardSkipped();
    public void sendShareRequest(String tip);
    public void loadPrepareCourse(String tip);
    public void startRecord(String taskId, String title, String cancel);
    /**
     * Takes a TodayTaskShare, three strings and a list of TodayTaskShareDetail; the declaration
     * sets no size or null rule for the list.
     */
    public void postTodayTaskShare(TodayTaskShare todayTaskShare, String toShareContent, String todayTaskShareTip, String freeAmount, List<TodayTaskShareDetail> todayTaskShareDetails);
    public void setModuleStatistic(String tip, LearningStatistics statistics);
    /**
     * Two strings followed by LearningStatistics, the same shape as submitResult.
     */
    public void reportLearnResult(String taskId, String title, LearningStatistics statistics);
    public void saveRecordType(String link, String title, String description);
    public void showActivityEntry();

    public void updateTodayTask(String taskId, boolean enabled);
    /**
     * A long total comes before taskId, and the trailing boolean is the only flag.
     */
    public void submitTodayTask(long total, String taskId, boolean cancelSuccess);
    public void clearRecord();
    /**
     * Takes an AwardShareData followed by two positional strings, title and then taskSuccess.
     */
    public void reportAwardFinish(AwardShareData awardShareData, String title, String taskSuccess);
    public void loadCourseResult(String tip, LearningStatistics statistics);
    public void submitResult(String tip, String taskId, LearningStatistics statistics);
    public void claimPracticeCourse();
    public void getKeepLearnDay(String taskId);

    /**
     * The only method here with a return value; the declared List type fixes neither null nor
     * empty behaviour.
     */
    public List<TaskCourse> getRewardList();
}
