/*
 * Extends EventTracker with six void methods. loadCourse takes a CourseInfo, two booleans and a
 * CourseProgressCallback. submitLearningCount and updateGoldIncrement take LearningStatistics
 * together with a date string.
 */
package app.presenter;

import app.audio.CourseProgressCallback;
import app.core.speech.EventTracker;
import app.core.speech.LearningStatistics;

import com.alvodex.stu.model.CourseInfo;
import com.alvodex.stu.model.UploadRecordBean;

public interface UploadRecordView extends EventTracker {
    /**
     * Two adjacent booleans, cancel then prepareTask; swapped values compile silently.
     */
    public void loadCourse(CourseInfo courseInfo, boolean cancel, boolean prepareTask, CourseProgressCallback callback);
    public void uploadRecord(UploadRecordBean recordBean);
    public void submitCourseGrading(String taskDate, String title);
    public void cancelRequests();
    /**
     * Two strings, then two adjacent booleans (coursePlan, playing), then LearningStatistics; the
     * booleans compile if swapped, so keep the declared order.
     */
    public void submitLearningCount(String content, String taskDate, boolean coursePlan, boolean playing, LearningStatistics statistics);
    public void updateGoldIncrement(LearningStatistics statistics, String taskDate);
}
