/*
 * Bridges screenshot events to the exercises screen. Each ScreenShotListener callback posts a
 * matching runnable to the UI thread via activity.activity: start shows loading, failure hides it
 * with an error tip, and success passes the message to a draw runnable.
 */
package app.ui.callback;

import com.alvodex.stu.ui.activity.CourseExercisesActivity;

import app.util.ScreenShotListener;

public class CourseExercisesProgressListener implements ScreenShotListener {
	public final CourseExercisesActivity activity;

	public CourseExercisesProgressListener(CourseExercisesActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onScreenShotFailed() {
		activity.activity.runOnUiThread(new CourseExercisesErrorRunnable(this));
	}

	@Override
	public void onScreenShot(String message) {
		activity.activity.runOnUiThread(new CourseExercisesDrawRunnable(this, message));
	}

	@Override
	public void start() {
		activity.activity.runOnUiThread(new CourseExercisesLoadingRunnable(this));
	}
}
