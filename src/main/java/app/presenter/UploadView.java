/*
 * Extends EventTracker with seven void methods. loadCourse here takes only a CourseInfo, while
 * loadModules adds a CourseFragmentsCallback and a string tag.
 */
package app.presenter;

import app.core.speech.EventTracker;
import app.audio.CourseFragmentsCallback;

import com.alvodex.stu.model.CourseInfo;
import com.alvodex.stu.model.UploadRecordBean;

public interface UploadView extends EventTracker {
    public void loadCourse(CourseInfo courseInfo);
    public void checkPrepareCourse();
    public void loadScheduleConfig();
    public void loadModules(CourseInfo courseInfo, CourseFragmentsCallback callback, String tag);
    public void destroy();
    /**
     * Matches UploadRecordView.uploadRecord(UploadRecordBean), so a class implementing both writes
     * it once.
     */
    public void uploadRecord(UploadRecordBean uploadRecord);
    public void setCourseId(String tip);
}
