/*
 * Posted to the UI thread by the course test progress listener's start callback, it shows the
 * activity's loading dialog with the loading string.
 */
package app.ui.callback;

import com.alvodex.stu.R;

public class CourseTestLoadingRunnable implements Runnable {
	public final CourseTestProgressListener holder;

	public CourseTestLoadingRunnable(CourseTestProgressListener holder) {
		this.holder = holder;
	}

	@Override
	public void run() {
		holder.activity.showLoadingDialog(holder.activity.context.getString(R.string.loading));
	}
}
