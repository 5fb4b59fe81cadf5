/*
 * Hides the course-exercise screen's loading dialog, then opens the drawing screen for the image
 * at imagePath. It passes the learn-session chat user and that user's chat username to the drawing
 * screen, with a flag that marks the chat partner as the service teacher.
 */
package app.ui.callback;

import android.os.Bundle;

import com.alvodex.stu.R;
import com.alvodex.stu.ui.activity.CourseExercisesActivity;
import com.alvodex.stu.ui.activity.DrawActivity;

import app.model.EMChatUser;

public class CourseExercisesDrawRunnable implements Runnable {
	public final CourseExercisesProgressListener presenter;
	public final String imagePath;

	public CourseExercisesDrawRunnable(CourseExercisesProgressListener presenter, String imagePath) {
		this.presenter = presenter;
		this.imagePath = imagePath;
	}

	@Override
	public void run() {
		presenter.activity.hideLoadingDialog();
		Bundle bundle = new Bundle();
		// The result must not be null, because its username is read two lines below.
		EMChatUser serviceTeacher = CourseExercisesActivity.getLearnSession(presenter.activity);
		bundle.putSerializable("emchatuser_of_service_teacher", serviceTeacher);
		bundle.putString("userId", serviceTeacher.getEasemob_username());
		bundle.putString("DRAW_IMG_PATH", imagePath);
		bundle.putBoolean("is_service_teacher", true);
		// The slide transition is set on the presenter's activity before the drawing screen is
		// launched.
		presenter.activity.activity.overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
		CourseExercisesActivity.launchActivity(presenter.activity, DrawActivity.class, bundle);
	}
}
