/*
 * Posted to the UI thread by the exercises progress listener's start callback, it shows the
 * activity's loading dialog with the loading string.
 */
package app.ui.callback;

import com.alvodex.stu.R;

public class CourseExercisesLoadingRunnable implements Runnable {
	public final CourseExercisesProgressListener holder;

	public CourseExercisesLoadingRunnable(CourseExercisesProgressListener holder) {
		this.holder = holder;
	}

	@Override
	public void run() {
		holder.activity.showLoadingDialog(holder.activity.context.getString(R.string.loading));
	}
}
