/*
 * Routes the two picture-sheet choices to the learn-result activity: taking a picture opens its
 * OCR camera, and scanning a course first requests camera permission.
 */
package app.brivovio.listeners;

import com.alvodex.stu.ui.activity.brivoVio.LearnResultMicroOnlineBrivoVioActivity;

import app.guide.shade.PictureSheet;

public class LearnResultCallback implements PictureSheet.PictureSheetListener {
    public final LearnResultMicroOnlineBrivoVioActivity activity;

    public LearnResultCallback(LearnResultMicroOnlineBrivoVioActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTakePicture() {
        activity.openOcrCamera();
    }

    @Override
    public void onScanCourse() {
        activity.requestCameraPermission();
    }
}
