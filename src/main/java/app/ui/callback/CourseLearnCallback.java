/*
 * Connects screenshot events to the course-learn screen: start shows a loading dialog, a captured
 * image opens the drawing screen, and a failure hides the dialog and shows an error tip.
 */
package app.ui.callback;

import com.alvodex.stu.ui.activity.CourseLearnActivity;

import app.util.ScreenShotListener;

public class CourseLearnCallback implements ScreenShotListener {

    public final CourseLearnActivity activity;

    public CourseLearnCallback(CourseLearnActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScreenShotFailed() {
        // Each event is posted through runOnUiThread, so dialog and activity work runs on the main
        // thread whichever thread reports the event.
        activity.activity.runOnUiThread(new ScreenShotErrorTask(this));
    }

    @Override
    public void onScreenShot(String imagePath) {
        activity.activity.runOnUiThread(new DrawStarter(this, imagePath));
    }

    @Override
    public void start() {
        activity.activity.runOnUiThread(new LoadingDialogTask(this));
    }
}
