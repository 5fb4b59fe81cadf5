/*
 * Runs on the UI thread after a failed screenshot: it hides the activity's loading dialog, then
 * shows the screen_shot_error string as a tip.
 */
package app.ui.callback;

import com.alvodex.stu.R;
import com.alvodex.stu.ui.activity.CourseExercisesActivity;

public class CourseExercisesErrorRunnable implements Runnable {
	public final CourseExercisesProgressListener holder;

	public CourseExercisesErrorRunnable(CourseExercisesProgressListener holder) {
		this.holder = holder;
	}

	@Override
	public void run() {
		holder.activity.hideLoadingDialog();
		CourseExercisesActivity activity = holder.activity;
		activity.onTip(activity.getString(R.string.screen_shot_error));
	}
}
