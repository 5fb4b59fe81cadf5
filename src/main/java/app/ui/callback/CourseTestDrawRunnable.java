/*
 * Hides the course-test screen's loading dialog and opens the drawing screen on imagePath. The
 * extras are the service teacher's chat user, that user's chat username and a service-teacher
 * flag, with the same keys the exercise screen uses.
 */
package app.ui.callback;

import android.os.Bundle;

import com.alvodex.stu.R;
import com.alvodex.stu.ui.activity.CourseTestActivity;
import com.alvodex.stu.ui.activity.DrawActivity;

import app.model.EMChatUser;

public class CourseTestDrawRunnable implements Runnable {
	public final CourseTestProgressListener presenter;
	public final String imagePath;

	public CourseTestDrawRunnable(CourseTestProgressListener presenter, String imagePath) {
		this.presenter = presenter;
		this.imagePath = imagePath;
	}

	@Override
	public void run() {
		presenter.activity.hideLoadingDialog();
		Bundle bundle = new Bundle();
		// A null user here would throw on the username read on the next line.
		EMChatUser serviceTeacher = CourseTestActivity.chatUserOf(presenter.activity);
		bundle.putString("userId", serviceTeacher.getEasemob_username());
		bundle.putSerializable("emchatuser_of_service_teacher", serviceTeacher);
		bundle.putBoolean("is_service_teacher", true);
		bundle.putString("DRAW_IMG_PATH", imagePath);
		presenter.activity.activity.overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
		CourseTestActivity.startActivityOf(presenter.activity, DrawActivity.class, bundle);
	}
}
