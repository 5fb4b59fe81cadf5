package app.presenter;

import app.audio.CourseProgressCallback;
import app.core.speech.EventTracker;
import app.core.speech.LearningStatistics;

import com.alvodex.stu.model.CourseInfo;
import com.alvodex.stu.model.UploadRecordBean;

/**
 * Adds six record callbacks to EventTracker.
 */
public interface UploadRecordView extends EventTracker {
    /**
     * cancel and prepareTask are adjacent booleans, so swapping them compiles.
     */
    public void showUploadRecord(CourseInfo courseInfo, boolean cancel, boolean prepareTask, CourseProgressCallback callback);
    public void showRecordBean(UploadRecordBean recordBean);
    public void showRecordTip(String taskDate, String title);
    public void hideRecord();
    /**
     * Two strings are followed by two booleans, so misordered flags are not caught.
     */
    public void showRecordResult(String content, String taskDate, boolean coursePlan, boolean playing, LearningStatistics statistics);
    public void showRecordStatistics(LearningStatistics statistics, String taskDate);
}
