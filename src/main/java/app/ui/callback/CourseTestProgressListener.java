package app.ui.callback;

import com.alvodex.stu.ui.activity.CourseTestActivity;

import app.common.widget.BitmapProcessor;

/**
 * Moves bitmap-processing callbacks onto the UI thread. Each callback posts its own runnable
 * through the host activity.
 */
public class CourseTestProgressListener implements BitmapProcessor {
	public final CourseTestActivity activity;

	public CourseTestProgressListener(CourseTestActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onHideLoading() {
		activity.activity.runOnUiThread(new CourseTestScreenShotRunnable(this));
	}

	@Override
	public void onMessage(String message) {
		this.activity.activity.runOnUiThread(new CourseTestDrawRunnable(this, message));
	}

	@Override
	public void start() {
		this.activity.activity.runOnUiThread(new CourseTestLoadingRunnable(this));
	}
}
