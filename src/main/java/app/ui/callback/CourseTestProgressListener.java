/*
 * Relays screenshot events for the course test screen onto the UI thread through
 * activity.activity: start posts the loading runnable, failure posts a screenshot runnable, and
 * success posts a draw runnable carrying the message.
 */
package app.ui.callback;

import com.alvodex.stu.ui.activity.CourseTestActivity;

import app.util.ScreenShotListener;

public class CourseTestProgressListener implements ScreenShotListener {
	public final CourseTestActivity activity;

	public CourseTestProgressListener(CourseTestActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onScreenShotFailed() {
		activity.activity.runOnUiThread(new CourseTestScreenShotRunnable(this));
	}

	@Override
	public void onScreenShot(String message) {
		this.activity.activity.runOnUiThread(new CourseTestDrawRunnable(this, message));
	}

	@Override
	public void start() {
		this.activity.activity.runOnUiThread(new CourseTestLoadingRunnable(this));
	}
}
