package app.presenter;

import app.core.speech.EventTracker;
import app.audio.CourseFragmentsCallback;

import com.alvodex.stu.model.CourseInfo;
import com.alvodex.stu.model.UploadRecordBean;

/**
 * Adds seven upload callbacks to EventTracker.
 */
public interface UploadView extends EventTracker {
    public void showUpload(CourseInfo courseInfo);
    public void showUploadLoading();
    public void showUploadEmpty();
    /**
     * Passes a CourseFragmentsCallback with the course; CourseOrderView uses
     * InteractFragmentsCallback instead.
     */
    public void showUploadFragments(CourseInfo courseInfo, CourseFragmentsCallback callback, String tag);
    public void hideUpload();
    public void showUploadRecord(UploadRecordBean uploadRecord);
    public void showUploadError(String tip);
}
