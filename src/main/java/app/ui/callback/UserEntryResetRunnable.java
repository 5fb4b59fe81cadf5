/*
 * When run, sets the static StudentApplication.initialized flag to false, a change seen across the
 * whole process.
 */
package app.ui.callback;

import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.ui.activity.UserEntryActivity;

public class UserEntryResetRunnable implements Runnable {
	public final UserEntryActivity activity;

	public UserEntryResetRunnable(UserEntryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		StudentApplication.initialized = false;
	}
}
