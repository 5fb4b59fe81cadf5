/*
 * Lesson-receiver listener for one word-task course. On success it offers membership through the
 * buy dialog. On failure it posts a TaskCourseEvent on the Otto bus and then opens the course. On
 * skip it only posts the event.
 */
package app.ui.callback;

import cn.selvonia.commons.OttoManager;

import com.alvodex.stu.R;
import com.alvodex.stu.model.TaskCourse;
import com.alvodex.stu.ui.activity.TodayTaskWordCourseListActivity;

import app.event.TaskCourseEvent;
import app.util.LessonReceiver;
import app.util.MemberUtils;

public class TodayTaskWordCallback extends LessonReceiver.EmptyReceiveListener {
	public final TaskCourse course;
	public final TodayTaskWordCourseListActivity activity;

	public TodayTaskWordCallback(TodayTaskWordCourseListActivity activity, TaskCourse course) {
		this.activity = activity;
		this.course = course;
	}

	@Override
	public void onSuccess() {
		// Courses flagged as notes get their own dialog content; all others share a second text.
		boolean isNotes = course.isFlagNotes();
		MemberUtils.showBuyDialog(activity.activity, activity.getString(R.string.go_bug_new_identity_title),
				isNotes ? activity.getString(R.string.go_bug_new_identity_content) : activity.getString(R.string.go_bug_new_identity_content_other), activity.getString(R
						.string.cancel), activity
						.getString(R.string.member_open_go_soon));
	}

	@Override
	public void onFailure() {
		OttoManager.getInstance().post(new TaskCourseEvent());
		// The event is posted before the course opens, so subscribers hear of it first.
		TodayTaskWordCourseListActivity.openCourse(activity, course);
	}

	@Override
	public void onSkip() {
		OttoManager.getInstance().post(new TaskCourseEvent());
	}
}
