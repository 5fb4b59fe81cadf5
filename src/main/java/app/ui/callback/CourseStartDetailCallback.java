/*
 * Forwards the two choices of a PictureSheet to CourseStartDetailActivity. Taking a picture opens
 * the OCR camera, while scanning a course goes through the activity's camera permission request.
 */
package app.ui.callback;

import com.alvodex.stu.ui.activity.CourseStartDetailActivity;

import app.guide.shade.PictureSheet;

public class CourseStartDetailCallback implements PictureSheet.PictureSheetListener {

    public final CourseStartDetailActivity activity;

    public CourseStartDetailCallback(CourseStartDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTakePicture() {
        activity.openOcrCamera();
    }

    @Override
    public void onScanCourse() {
        activity.requestCameraPermissions();
    }
}
