/*
 * Runs when a screenshot on the course-test screen fails: it closes the loading dialog, then shows
 * the screenshot-error tip.
 */
package app.ui.callback;

import com.alvodex.stu.R;
import com.alvodex.stu.ui.activity.CourseTestActivity;

public class CourseTestScreenShotRunnable implements Runnable {
	public final CourseTestProgressListener presenter;

	public CourseTestScreenShotRunnable(CourseTestProgressListener presenter) {
		this.presenter = presenter;
	}

	@Override
	public void run() {
		presenter.activity.hideLoadingDialog();
		CourseTestActivity activity = presenter.activity;
		activity.onTip(activity.getString(R.string.screen_shot_error));
	}
}
